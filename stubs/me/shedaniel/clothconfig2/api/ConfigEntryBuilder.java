// Stand-in for Cloth Config's entry builder.
package me.shedaniel.clothconfig2.api;

import java.util.Map;

import net.minecraft.class_2561;

/**
 * Each method returns an entry directly, while Cloth Config's start methods return a builder
 * finished by build().
 */
public class ConfigEntryBuilder {
    public ConfigEntry<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new ConfigEntry<>(label, value, Map.of("true", true, "false", false)::get, "%s");
    }

    public ConfigEntry<Integer> startIntSlider(class_2561 label, int value, int min, int max) {
        return new ConfigEntry<>(label, value, text -> Math.max(min, Math.min(max, Integer.parseInt(text))), "%s");
    }

    public ConfigEntry<Integer> startColorField(class_2561 label, int value) {
        return new ConfigEntry<>(label, value, text -> Integer.parseUnsignedInt(text.replaceFirst("^#", ""), 16), "#%08X");
    }

    public ConfigEntry<Integer> startIntField(class_2561 label, int value) {
        return new ConfigEntry<>(label, value, Integer::valueOf, "%s");
    }
}
