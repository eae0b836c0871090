/*
 * Registers the server side of the pet protocol. One channel answers a player's list request from
 * the PetStateData records stored under that player's id. Another applies a numbered command to
 * one of those pets. Both handlers do their work inside server.execute. A command passes three
 * gates in order: the pet must be among the sender's records, its recorded level must exist, and
 * the live entity found there must still be a class_1321 owned by the sender.
 */
package com.dortazo.network;

import com.dortazo.DortaZoMod;
import com.dortazo.FreeWalkable;
import com.dortazo.PetStateData;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1321;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5454;

public class DortaZoNetwork {
    public static final class_2960 REQUEST_PETS_ID = DortaZoMod.id("request_pets");
    public static final class_2960 SEND_PETS_ID = DortaZoMod.id("send_pets");
    public static final class_2960 PET_COMMAND_ID = DortaZoMod.id("pet_command");

    /**
     * These are the command codes sent as the first int of a PET_COMMAND_ID packet. Any other
     * value passes all checks and then does nothing.
     */
    public static final int CMD_TELEPORT = 0;
    public static final int CMD_SET_SIT = 1;
    public static final int CMD_SET_FREEWALK = 2;
    public static final int CMD_SET_FOLLOW = 3;

    public static void registerServerReceivers() {
        ServerPlayNetworking.registerGlobalReceiver(REQUEST_PETS_ID, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> {
                PetStateData stateData = PetStateData.getServerState(server);
                List<PetStateData.PetInfo> pets = stateData.getPetsForOwner(player.method_5667());

                class_2540 outBuf = PacketByteBufs.create();
                // The layout is a count followed by, for each pet, its id, name, dimension
                // identifier, position, state enum, health and max health. The reader of
                // SEND_PETS_ID must consume the fields in exactly this order.
                outBuf.writeInt(pets.size());
                for (PetStateData.PetInfo pet : pets) {
                    outBuf.method_10797(pet.petId);
                    outBuf.method_10814(pet.name);
                    outBuf.method_10812(pet.dimension.method_29177());
                    outBuf.method_10807(pet.pos);
                    outBuf.method_10817(pet.state);
                    outBuf.writeFloat(pet.health);
                    outBuf.writeFloat(pet.maxHealth);
                }
                ServerPlayNetworking.send(player, SEND_PETS_ID, outBuf);
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(PET_COMMAND_ID, (server, player, handler, buf, responseSender) -> {
            // Both fields are read before the task is queued, so the lambda captures plain values
            // instead of the buffer.
            int commandId = buf.readInt();
            UUID petId = buf.method_10790();

            server.execute(() -> {
                PetStateData stateData = PetStateData.getServerState(server);
                List<PetStateData.PetInfo> pets = stateData.getPetsForOwner(player.method_5667());
                PetStateData.PetInfo targetPet = null;
                for (PetStateData.PetInfo p : pets) {
                    if (p.petId.equals(petId)) {
                        targetPet = p;
                        break;
                    }
                }

                // An id not found among the sender's records is ignored, so a player cannot
                // address pets filed under another owner.
                if (targetPet == null) return;

                class_3218 petLevel = server.method_3847(targetPet.dimension);
                if (petLevel == null) return;

                // The lookup uses the level and position from the record, which can be up to 19
                // ticks old, so a pet that has just changed level may not be found here.
                class_1297 entity = petLevel.method_14190(petId);
                if (entity == null) {
                    // Force chunk load and try getting the entity again
                    petLevel.method_22350(targetPet.pos);
                    entity = petLevel.method_14190(petId);
                }

                // Because the record may be stale, ownership is checked again on the live entity
                // before anything is changed.
                if (entity instanceof class_1321 tamable && tamable.method_6139() != null && tamable.method_6139().equals(player.method_5667())) {
                    if (commandId == CMD_TELEPORT) {
                        class_3218 playerLevel = (class_3218) player.method_37908();
                        if (petLevel != playerLevel) {
                            // The entity returned by the teleport is assigned back, so the flag
                            // changes below act on the instance returned for the player's level.
                            tamable = FabricDimensions.teleport(tamable, playerLevel, new class_5454(player.method_19538(), class_243.field_1353, tamable.method_36454(), tamable.method_36455()));
                        } else {
                            tamable.method_5859(player.method_23317(), player.method_23318(), player.method_23321());
                        }
                        // After a teleport, the pet ends with method_24346 false and free walking
                        // off, the same result as CMD_SET_FOLLOW.
                        tamable.method_24346(false);
                        ((FreeWalkable) tamable).setFreeWalking(false);
                    } else if (commandId == CMD_SET_SIT) {
                        tamable.method_24346(true);
                        ((FreeWalkable) tamable).setFreeWalking(false);
                    } else if (commandId == CMD_SET_FREEWALK) {
                        tamable.method_24346(false);
                        ((FreeWalkable) tamable).setFreeWalkAnchor(tamable.method_24515());
                        ((FreeWalkable) tamable).setFreeWalking(true);
                    } else if (commandId == CMD_SET_FOLLOW) {
                        tamable.method_24346(false);
                        ((FreeWalkable) tamable).setFreeWalking(false);
                    }
                }
            });
        });
    }
}
