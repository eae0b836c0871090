/*
 * Goal that moves a tamed mob toward random points around a stored anchor while its FreeWalkable
 * flag is on. method_6264 runs the gate checks and, on success, caches the chosen point in
 * wantedX, wantedY and wantedZ. method_6269 passes that cached point to method_5942().method_6337.
 * method_6266 keeps the goal running until method_6357 reports true, free walking ends, or the mob
 * becomes method_24345.
 */
package com.dortazo.goal;

import com.dortazo.FreeWalkable;

import java.util.EnumSet;

import net.minecraft.class_1321;
import net.minecraft.class_1352;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_5532;

public class FreeWanderGoal extends class_1352 {
    private final class_1321 mob;
    private final double speedModifier;
    /**
     * These are set only by a successful method_6264 and read by method_6269, so method_6269
     * depends on running after it.
     */
    private double wantedX, wantedY, wantedZ;
    private final int maxDist;

    public FreeWanderGoal(class_1321 mob, double speedModifier, int maxDist) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.maxDist = maxDist;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (!this.mob.method_6181() || this.mob.method_24345()) {
            return false;
        }
        if (!((FreeWalkable) this.mob).isFreeWalking()) {
            return false;
        }
        
        class_2338 anchor = ((FreeWalkable) this.mob).getFreeWalkAnchor();
        if (anchor == null) {
            return false;
        }

        // The bound-120 draw must come out as 0, so even when every other check passes the goal
        // starts on roughly one call in 120.
        if (this.mob.method_6051().method_43048(120) != 0) {
            return false;
        }

        class_243 target = this.getPosition();
        if (target == null) {
            return false;
        }

        this.wantedX = target.field_1352;
        this.wantedY = target.field_1351;
        this.wantedZ = target.field_1350;
        return true;
    }

    private class_243 getPosition() {
        class_2338 anchorPos = ((FreeWalkable) this.mob).getFreeWalkAnchor();
        if (anchorPos == null) return null;

        // The candidate comes from class_5532.method_31512 around the anchor's center vector. With
        // maxDist 20, as TamableAnimalMixin builds it, a candidate whose method_1022 to that
        // vector is 20.5 is dropped and one at 20.0 is kept.
        class_243 pos = class_5532.method_31512(this.mob, 10, 7, class_243.method_24955(anchorPos), Math.PI / 2);
        if (pos != null && pos.method_1022(class_243.method_24955(anchorPos)) > maxDist) {
            return null; // Failed to find a valid position within distance of anchor
        }
        return pos;
    }

    @Override
    public boolean method_6266() {
        // Unlike method_6264, this skips the random, anchor and method_6181 checks. Turning free
        // walking off or setting method_24345 ends the goal before the path finishes.
        return !this.mob.method_5942().method_6357() && ((FreeWalkable) this.mob).isFreeWalking() && !this.mob.method_24345();
    }

    @Override
    public void method_6269() {
        this.mob.method_5942().method_6337(this.wantedX, this.wantedY, this.wantedZ, this.speedModifier);
    }
}
