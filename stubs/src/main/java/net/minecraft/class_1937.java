// Stand-in for Minecraft's World.
package net.minecraft;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public static final class_5321<class_1937> NETHER = class_5321.method_29179(class_7924.field_41223, new class_2960("the_nether"));
    private final class_5321<class_1937> key;
    protected class_1937(class_5321<class_1937> key) { this.key = key; }
    /**
     * Always false here; Minecraft returns true for client worlds.
     */
    public boolean method_8608() { return false; }
    public class_5321<class_1937> method_27983() { return key; }
    public abstract net.minecraft.server.MinecraftServer method_8503();
}
