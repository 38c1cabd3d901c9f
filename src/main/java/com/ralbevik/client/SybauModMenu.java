/*
 * Gives Mod Menu a factory for a Cloth Config settings screen that edits the shared
 * SybauClient.CONFIG. Each time the screen is opened, the factory builds four categories of
 * entries. Every entry starts from the current field value and writes back through its save
 * consumer. When the screen saves, the saving runnable writes the whole object to disk. Since the
 * HUD reads the same object, saved changes show on its next frame without a reload. The corner
 * index that F4 cycles has no entry here.
 */
package com.ralbevik.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class SybauModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The screen is rebuilt on every open, so it always starts from whatever F4 presses or
        // earlier saves left in the config.
        return parent -> {
            SybauConfig config = SybauClient.CONFIG;
            // config::save runs when the screen saves, writing the fields the save consumers have
            // just set.
            ConfigBuilder builder = ConfigBuilder.create().setParentScreen(parent).setTitle(class_2561.method_43470("Sybau Pure Settings")).setSavingRunnable(config::save);
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General Settings"));
            // The tooltip matches renderHud: with compact mode on, damageable items get their
            // number over the icon and no bar.
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Compact Mode (Text on Icon)"), config.compactMode).setDefaultValue(false)
                .setTooltip(class_2561.method_43470("Dayanıklılık rakamını ikonun üstünde gösterir. Açıksa barlar gizlenir."))
                .setSaveConsumer(v -> config.compactMode = v).build());
            // This toggle sets showHealthBar, which renderHud checks before drawing the bar after
            // each row's text; compact mode skips that path for damageable items.
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Show Durability Bars"), config.showHealthBar).setDefaultValue(true)
                .setTooltip(class_2561.method_43470("İkonların yanındaki dayanıklılık çubuklarını açar/kapatır."))
                .setSaveConsumer(v -> config.showHealthBar = v).build());
            // The slider keeps the scale between 50 and 150 percent, so renderHud divides by at
            // least 0.5 for any value set through this screen.
            general.addEntry(entryBuilder.startIntSlider(class_2561.method_43470("HUD Scale (%)"), config.scale, 50, 150).setDefaultValue(100).setSaveConsumer(v -> config.scale = v).build());
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Show 3D Labels (On Players)"), config.show3DLabels).setDefaultValue(false)
                .setTooltip(class_2561.method_43470("Dayanıklılık rakamlarını direkt rakibin üzerinde gösterir."))
                .setSaveConsumer(v -> config.show3DLabels = v).build());

            // Each toggle here is checked in renderHud's slot loop; turning one off removes that
            // row and moves the rows below it up.
            ConfigCategory filters = builder.getOrCreateCategory(class_2561.method_43470("Visible Items"));
            filters.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Show Helmet"), config.showHelmet).setDefaultValue(true).setSaveConsumer(v -> config.showHelmet = v).build());
            filters.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Show Chestplate"), config.showChestplate).setDefaultValue(true).setSaveConsumer(v -> config.showChestplate = v).build());
            filters.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Show Leggings"), config.showLeggings).setDefaultValue(true).setSaveConsumer(v -> config.showLeggings = v).build());
            filters.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Show Boots"), config.showBoots).setDefaultValue(true).setSaveConsumer(v -> config.showBoots = v).build());

            ConfigCategory visuals = builder.getOrCreateCategory(class_2561.method_43470("Visual Style"));
            // The default matches the field's initial value in SybauConfig, so resetting gives the
            // same color as a fresh config.
            visuals.addEntry(entryBuilder.startColorField(class_2561.method_43470("Target Name Color"), config.titleColor).setDefaultValue(0xFFFFFF00).setSaveConsumer(v -> config.titleColor = v).build());
            visuals.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Text Shadow"), config.textShadow).setDefaultValue(true).setSaveConsumer(v -> config.textShadow = v).build());
            visuals.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Bold Text"), config.textBold).setDefaultValue(false).setSaveConsumer(v -> config.textBold = v).build());

            ConfigCategory position = builder.getOrCreateCategory(class_2561.method_43470("Position Settings"));
            // Custom X and Y are in screen units, and renderHud divides them by the scale. They
            // only apply when the F4 cycle is on position 4; at positions 0–3 the fixed corners
            // override them.
            position.addEntry(entryBuilder.startIntField(class_2561.method_43470("Custom X"), config.hudX).setDefaultValue(10).setSaveConsumer(v -> config.hudX = v).build());
            position.addEntry(entryBuilder.startIntField(class_2561.method_43470("Custom Y"), config.hudY).setDefaultValue(10).setSaveConsumer(v -> config.hudY = v).build());

            // The built screen returns to the parent screen passed in by Mod Menu when it closes.
            return builder.build();
        };
    }
}
