/*
 * Client side of the pet manager. A key binding (J by default) sends an empty REQUEST_PETS_ID
 * packet for each press while a player exists. A SEND_PETS_ID reply is decoded into PetInfo
 * records, which replace currentPets on the client thread; the manager screen opens if it is not
 * already showing.
 */
package com.dortazo.client;

import com.dortazo.PetStateData;
import com.dortazo.network.DortaZoNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class DortaZoClient implements ClientModInitializer {
    private static class_304 openManagerKey;
    /**
     * Replaced as a whole rather than edited. PetManagerScreen reads it when building buttons and
     * on every frame.
     */
    public static List<PetStateData.PetInfo> currentPets = new ArrayList<>();

    @Override
    public void onInitializeClient() {
        openManagerKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.dortazo.open_manager",
                GLFW.GLFW_KEY_J,
                "category.dortazo.main"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The while loop drains every queued press, sending one request each. Presses made
            // with no player are consumed without sending.
            while (openManagerKey.method_1436()) {
                if (client.field_1724 != null) {
                    ClientPlayNetworking.send(DortaZoNetwork.REQUEST_PETS_ID, PacketByteBufs.create());
                }
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(DortaZoNetwork.SEND_PETS_ID, (client, handler, buf, responseSender) -> {
            // Fields are read as a count, then per pet a UUID, string, identifier, block position,
            // enum and two floats. This must match the order in which the packet is written.
            int count = buf.readInt();
            List<PetStateData.PetInfo> pets = new ArrayList<>();
            for (int i = 0; i < count; ++i) {
                UUID petId = buf.method_10790();
                String name = buf.method_19772();
                class_2960 dimLoc = buf.method_10810();
                class_2338 pos = buf.method_10811();
                PetStateData.PetState state = buf.method_10818(PetStateData.PetState.class);
                float health = buf.readFloat();
                float maxHealth = buf.readFloat();
                pets.add(new PetStateData.PetInfo(petId, name, class_5321.method_29179(class_7924.field_41223, dimLoc), pos, state, health, maxHealth));
            }
            // Swapping the list and opening the screen go through client.execute so they happen on
            // the client's own thread, not the one running the receiver.
            client.execute(() -> {
                currentPets = pets;
                // An open manager is not replaced. Its render step reads currentPets directly.
                if (!(client.field_1755 instanceof PetManagerScreen)) {
                    client.method_1507(new PetManagerScreen());
                }
            });
        });
    }
}
