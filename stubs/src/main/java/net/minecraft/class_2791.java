// Stand-in for Minecraft's Chunk: no blocks; only what a chunk load returns.
package net.minecraft;

public class class_2791 {}
