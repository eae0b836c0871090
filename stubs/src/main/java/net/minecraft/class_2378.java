// Stand-in for Minecraft's Registry: a type for registry keys only.
package net.minecraft;

public interface class_2378<T> {}
