// Stand-in for Minecraft's InputUtil: only its Key, a GLFW key code.
package net.minecraft;

public class class_3675 {
    public record class_306(int code) {}
}
