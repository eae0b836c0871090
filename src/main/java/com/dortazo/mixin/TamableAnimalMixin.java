/*
 * Adds the free-walk flag and its anchor position to every class_1321, persists both in the mob's
 * NBT data, registers FreeWanderGoal on construction, and drops the mob's PetStateData record when
 * it dies. DortaZoNetwork calls the setters here when a pet command arrives. The getters feed
 * FreeWanderGoal, FollowOwnerGoalMixin and MobMixin.
 */
package com.dortazo.mixin;

import com.dortazo.FreeWalkable;
import com.dortazo.PetStateData;
import com.dortazo.goal.FreeWanderGoal;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1321.class)
public abstract class TamableAnimalMixin extends class_1429 implements FreeWalkable {

    protected TamableAnimalMixin(class_1299<? extends class_1429> entityType, class_1937 level) { super(entityType, level); }

    /**
     * With these defaults, a fresh mob, or one loaded from data without these keys, is not free
     * walking and has no anchor.
     */
    @Unique private boolean isFreeWalking = false;
    @Unique private class_2338 freeWalkAnchor = null;

    @Override
    public boolean isFreeWalking() { return isFreeWalking; }

    @Override
    public void setFreeWalking(boolean freeWalking) { this.isFreeWalking = freeWalking; }

    @Override
    public class_2338 getFreeWalkAnchor() { return freeWalkAnchor; }

    @Override
    public void setFreeWalkAnchor(class_2338 anchor) { this.freeWalkAnchor = anchor; }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void onAddSaveData(class_2487 nbt, CallbackInfo ci) {
        // The flag is written on every save. The anchor is written only when non-null, packed into
        // a long by method_10063 and unpacked by method_10092 on read.
        nbt.method_10556("DortaZo_FreeWalking", isFreeWalking);
        if (freeWalkAnchor != null) {
            nbt.method_10544("DortaZo_FreeWalkAnchor", freeWalkAnchor.method_10063());
        }
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void onReadSaveData(class_2487 nbt, CallbackInfo ci) {
        // Each key is applied only if present, so a missing key leaves the current value untouched
        // rather than resetting it.
        if (nbt.method_10545("DortaZo_FreeWalking")) {
            isFreeWalking = nbt.method_10577("DortaZo_FreeWalking");
        }
        if (nbt.method_10545("DortaZo_FreeWalkAnchor")) {
            freeWalkAnchor = class_2338.method_10092(nbt.method_10537("DortaZo_FreeWalkAnchor"));
        }
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void onInit(class_1299<?> entityType, class_1937 level, CallbackInfo ci) {
        // The goal is added at priority 5 with speed 1.0 and maxDist 20. It still does nothing
        // until the flag and an anchor are both set.
        this.field_6201.method_6277(5, new FreeWanderGoal((class_1321) (Object) this, 1.0D, 20));
    }

    @Inject(method = "method_6078", at = @At("HEAD"))
    private void onDie(class_1282 cause, CallbackInfo ci) {
        class_1321 tamable = (class_1321) (Object) this;
        // These are the same method_8608, method_6181 and owner checks MobMixin uses when filing
        // records, so removal matches the records that could have been written.
        if (!this.method_37908().method_8608() && tamable.method_6181() && tamable.method_6139() != null) {
            PetStateData stateData = PetStateData.getServerState(this.method_5682());
            stateData.removePet(tamable.method_6139(), tamable.method_5667());
        }
    }
}
