// Stand-in for Minecraft's ClientPlayerEntity: only the integrated server's player it plays as.
package net.minecraft;

public record class_746(class_3222 connection) {}
