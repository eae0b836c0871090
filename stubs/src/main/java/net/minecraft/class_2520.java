// Stand-in for Minecraft 1.20.1's NbtElement; the stand-in saves NBT by Java serialization.
package net.minecraft;

public interface class_2520 extends java.io.Serializable {}
