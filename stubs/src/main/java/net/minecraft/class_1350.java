// Stand-in for Minecraft's FollowOwnerGoal.
package net.minecraft;

import java.util.EnumSet;

public class class_1350 extends class_1352 {
    private final class_1321 field_6448;
    private final double speed;
    private final float minDistance, maxDistance;

    public class_1350(class_1321 tameable, double speed, float minDistance, float maxDistance) {
        field_6448 = tameable;
        this.speed = speed;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    private double ownerDistance() { return field_6448.getOwner() == null ? -1 : field_6448.getOwner().method_19538().method_1022(field_6448.method_19538()); }
    @Override public boolean method_6264() { return !field_6448.method_24345() && ownerDistance() >= minDistance; }
    @Override public boolean method_6266() { return !field_6448.method_5942().method_6357() && !field_6448.method_24345() && ownerDistance() > maxDistance; }
    @Override public void method_6269() { tick(); }

    /**
     * Re-paths every tick and never teleports, unlike Minecraft's goal, which re-paths every ten
     * ticks and teleports the pet from twelve blocks away.
     */
    @Override
    public void tick() {
        class_1297 owner = field_6448.getOwner();
        if (owner != null) field_6448.method_5942().method_6337(owner.method_23317(), owner.method_23318(), owner.method_23321(), speed);
    }
}
