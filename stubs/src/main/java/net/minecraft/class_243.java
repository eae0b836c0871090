// Stand-in for Minecraft's Vec3d.
package net.minecraft;

/**
 * Unlike Minecraft's Vec3d, this has no equals, so vectors compare by identity.
 */
public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352, field_1351, field_1350;
    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }
    public double method_1022(class_243 o) { return Math.hypot(Math.hypot(o.field_1352 - field_1352, o.field_1351 - field_1351), o.field_1350 - field_1350); }
    public static class_243 method_24955(class_2382 v) { return new class_243(v.method_10263() + 0.5, v.method_10264(), v.method_10260() + 0.5); }
}
