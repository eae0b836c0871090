// Stand-in for Minecraft's LivingEntity: health, a random source and death, which removes it.
package net.minecraft;

public class class_1309 extends class_1297 {
    private final class_5819 random = new java.util.Random()::nextInt;
    private float health = 20;
    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }
    public float method_6032() { return health; }
    public float method_6063() { return 20; }
    public class_5819 method_6051() { return random; }
    public boolean method_5643(class_1282 source, float amount) { if ((health -= amount) <= 0) method_6078(source); return true; }
    public void method_6078(class_1282 source) { ((class_3218) world).remove(this); }
}
