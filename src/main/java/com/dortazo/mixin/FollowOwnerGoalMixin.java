/*
 * Makes both method_6264 and method_6266 of class_1350 return false for a free-walking mob, so
 * that goal neither starts nor keeps running while FreeWanderGoal may be moving it. When the flag
 * is off, the original methods run unchanged.
 */
package com.dortazo.mixin;

import com.dortazo.FreeWalkable;

import net.minecraft.class_1321;
import net.minecraft.class_1350;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1350.class)
public class FollowOwnerGoalMixin {

    /**
     * The cast to FreeWalkable below depends on TamableAnimalMixin adding that interface to
     * class_1321.
     */
    @Shadow @Final private class_1321 field_6448;

    @Inject(method = "method_6264", at = @At("HEAD"), cancellable = true)
    private void onCanUse(CallbackInfoReturnable<Boolean> cir) {
        if (((FreeWalkable) this.field_6448).isFreeWalking()) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_6266", at = @At("HEAD"), cancellable = true)
    private void onCanContinueToUse(CallbackInfoReturnable<Boolean> cir) {
        if (((FreeWalkable) this.field_6448).isFreeWalking()) {
            cir.setReturnValue(false);
        }
    }
}
