// Stand-in for Minecraft's draw context: prints what is drawn, at screen coordinates.
package net.minecraft;

import java.io.PrintStream;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final PrintStream out;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public class_332(PrintStream out) { this.out = out; }

    public Matrix3x2fStack method_51448() { return matrices; }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(textRenderer, "" + text, x, y, color, shadow);
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        out.printf("text %s at %s color %08X%s%n", text, at(x, y), color, shadow ? " shadow" : "");
    }

    public void method_51427(class_1799 stack, int x, int y) { out.printf("item %s at %s%n", stack, at(x, y)); }

    /**
     * Prints corners as given; Minecraft's fill first swaps reversed corners, so either order
     * covers the same area.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        out.printf("fill %s to %s color %08X%n", at(x1, y1), at(x2, y2), color);
    }

    private String at(int x, int y) {
        Vector2f point = matrices.transformPosition(x, y, new Vector2f());
        return point.x + "," + point.y;
    }
}
