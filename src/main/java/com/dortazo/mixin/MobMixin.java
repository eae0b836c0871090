/*
 * Hooks the end of method_5773 on every class_1308. For class_1321 instances that are owned, have
 * an owner id and are on a level where method_8608 is false, it files a PetInfo snapshot into
 * PetStateData on each tick count divisible by 20. DortaZoNetwork answers pet-list requests and
 * checks commands against these snapshots, so they can lag the live mob by up to 19 ticks.
 */
package com.dortazo.mixin;

import com.dortazo.FreeWalkable;
import com.dortazo.PetStateData;

import net.minecraft.class_1308;
import net.minecraft.class_1321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public class MobMixin {
    
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        if ((Object) this instanceof class_1321 tamable) {
            if (!tamable.method_37908().method_8608() && tamable.method_6181() && tamable.method_6139() != null) {
                // Update state every second or so (approx 20 ticks)
                if (tamable.field_6012 % 20 == 0) {
                    PetStateData stateData = PetStateData.getServerState(tamable.method_5682());
                    
                    // Sitting wins over free walking, so a mob with both flags set is reported as
                    // SITTING. With neither flag set it is FOLLOWING.
                    PetStateData.PetState state = PetStateData.PetState.FOLLOWING;
                    if (tamable.method_24345()) {
                        state = PetStateData.PetState.SITTING;
                    } else if (((FreeWalkable) tamable).isFreeWalking()) {
                        state = PetStateData.PetState.FREE_WALKING;
                    }

                    // A custom name is used when method_16914 says one exists; otherwise the name
                    // of the entity type is used.
                    String name = tamable.method_16914() ? tamable.method_5797().getString() : tamable.method_5864().method_5897().getString();
                    
                    PetStateData.PetInfo info = new PetStateData.PetInfo(
                        tamable.method_5667(),
                        name,
                        tamable.method_37908().method_27983(),
                        tamable.method_24515(),
                        state,
                        tamable.method_6032(),
                        tamable.method_6063()
                    );
                    
                    // The snapshot is filed under the owner id from method_6139.
                    // TamableAnimalMixin removes it on death under the same checks.
                    stateData.updatePet(tamable.method_6139(), info);
                }
            }
        }
    }
}
