// Stand-in for Cloth Config's field builders and the entries they build.
package me.shedaniel.clothconfig2.api;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class ConfigEntry<T> {
    final class_2561 label;
    private final Function<String, T> parser;
    private final String format;
    private T value, defaultValue;
    private class_2561 tooltip;
    private Consumer<T> saveConsumer = v -> {};

    ConfigEntry(class_2561 label, T value, Function<String, T> parser, String format) {
        this.label = label;
        this.value = value;
        this.parser = parser;
        this.format = format;
    }

    public ConfigEntry<T> setDefaultValue(T defaultValue) { this.defaultValue = defaultValue; return this; }

    public ConfigEntry<T> setTooltip(class_2561 tooltip) { this.tooltip = tooltip; return this; }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }

    /**
     * Here build returns the builder itself, which doubles as the entry, while Cloth Config's
     * build makes a separate list entry from the builder's settings.
     */
    public ConfigEntry<T> build() { return this; }

    String set(String text) {
        value = Objects.requireNonNull(parser.apply(text));
        return toString();
    }

    String reset() {
        value = defaultValue;
        return toString();
    }

    void save() { saveConsumer.accept(value); }

    @Override
    public String toString() {
        return String.format("%s = " + format + " (default " + format + ")", label, value, defaultValue) + (tooltip == null ? "" : " - " + tooltip);
    }
}
