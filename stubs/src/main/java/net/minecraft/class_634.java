// Stand-in for Minecraft's ClientPlayNetworkHandler: a type only.
package net.minecraft;

public class class_634 {}
