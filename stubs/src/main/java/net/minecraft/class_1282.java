// Stand-in for Minecraft's DamageSource: carries nothing.
package net.minecraft;

public class class_1282 {}
