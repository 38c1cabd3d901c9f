// Stand-in for Minecraft's window: a real GLFW window without OpenGL, at GUI scale 1.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    private final long handle;
    private final int width, height;

    public class_1041(int width, int height) {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW needs an X display");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(width, height, "Minecraft", 0, 0);
        this.width = width;
        this.height = height;
    }

    public long method_4490() { return handle; }

    /**
     * Fixed here; Minecraft's scaled width changes with resizing and GUI scale.
     */
    public int method_4486() { return width; }

    public int method_4502() { return height; }
}
