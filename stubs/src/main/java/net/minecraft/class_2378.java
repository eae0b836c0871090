// Stand-in for Minecraft 1.20.1's Registry: a type for registry keys only.
package net.minecraft;

public interface class_2378<T> {}
