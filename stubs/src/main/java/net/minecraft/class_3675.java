// Stand-in for Minecraft 1.20.1's InputUtil: only its Key, a GLFW key code.
package net.minecraft;

public class class_3675 {
    public record class_306(int code) {}
}
