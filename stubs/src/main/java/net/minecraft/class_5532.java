// Stand-in for Minecraft's NoPenaltyTargeting: the world is flat, so any spot in range towards the end.
package net.minecraft;

public class class_5532 {
    public static class_243 method_31512(class_1314 entity, int horizontalRange, int verticalRange, class_243 end, double angleRange) {
        class_243 p = entity.method_19538();
        class_5819 random = entity.method_6051();
        double angle = Math.atan2(end.field_1350 - p.field_1350, end.field_1352 - p.field_1352) + (random.method_43048(2001) / 1000.0 - 1) * angleRange;
        int r = random.method_43048(horizontalRange + 1);
        return class_243.method_24955(new class_2338((int) Math.floor(p.field_1352 + r * Math.cos(angle)), (int) Math.floor(p.field_1351), (int) Math.floor(p.field_1350 + r * Math.sin(angle))));
    }
}
