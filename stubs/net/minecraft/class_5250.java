// Stand-in for Minecraft's mutable text: its words and its style.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final String text;
    private class_2583 style = new class_2583(false);

    class_5250(String text) { this.text = text; }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) { style = styleUpdater.apply(style); return this; }

    @Override
    public String toString() { return style.bold() ? text + " (bold)" : text; }
}
