// Stand-in for Cloth Config's screen builder and the screen it builds.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final Screen screen = new Screen();

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    /**
     * The parent is dropped in this stub, unlike Cloth Config, which keeps it as the screen to
     * return to on close.
     */
    public ConfigBuilder setParentScreen(class_437 parent) { return this; }

    public ConfigBuilder setTitle(class_2561 title) { screen.title = title; return this; }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { screen.savingRunnable = savingRunnable; return this; }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public ConfigCategory getOrCreateCategory(class_2561 name) { return screen.categories.computeIfAbsent(name.toString(), key -> new ConfigCategory()); }

    public class_437 build() { return screen; }

    public static class Screen extends class_437 {
        private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
        private class_2561 title;
        private Runnable savingRunnable = () -> {};

        public String set(String label, String text) {
            try {
                return find(label).set(text);
            } catch (RuntimeException e) {
                return "refused: " + text + " is no value for " + label;
            }
        }

        public String reset(String label) { return find(label).reset(); }

        public void save() {
            categories.values().forEach(category -> category.forEach(ConfigEntry::save));
            savingRunnable.run();
        }

        private ConfigEntry<?> find(String label) {
            return categories.values().stream().flatMap(ConfigCategory::stream).filter(entry -> entry.label.toString().equals(label)).findFirst().orElseThrow(IllegalArgumentException::new);
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(title + "\n");
            categories.forEach((name, category) -> {
                text.append("[").append(name).append("]\n");
                category.forEach(entry -> text.append("  ").append(entry).append("\n"));
            });
            return text.toString();
        }
    }
}
