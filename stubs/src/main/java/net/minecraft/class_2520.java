// Stand-in for Minecraft's NbtElement; the stand-in saves NBT by Java serialization.
package net.minecraft;

public interface class_2520 extends java.io.Serializable {}
