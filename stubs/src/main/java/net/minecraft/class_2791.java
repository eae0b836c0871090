// Stand-in for Minecraft 1.20.1's Chunk: no blocks; only what a chunk load returns.
package net.minecraft;

public class class_2791 {}
