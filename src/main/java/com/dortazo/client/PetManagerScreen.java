/*
 * Shows currentPets four per page, with text drawn by method_25394 and buttons added by
 * buildWidgets. Each row has buttons that send a PET_COMMAND_ID packet (a command int, then the
 * pet UUID) and close the screen. Both methods compute the same page slice and rows at y = 40, 70,
 * 100, 130, so text lines up with buttons only while they agree.
 */
package com.dortazo.client;

import com.dortazo.PetStateData;
import com.dortazo.network.DortaZoNetwork;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class PetManagerScreen extends class_437 {
    /**
     * Zero-based, changed only by Prev and Next, and never clamped to the list size.
     */
    private int page = 0;
    private final int petsPerPage = 4;

    public PetManagerScreen() {
        super(class_2561.method_43470("Pet Manager"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        buildWidgets();
    }

    private void buildWidgets() {
        this.method_37067();

        int yOffset = 40;
        // Example: on page 1 with 6 pets, startIdx is 4 and endIdx is min(8, 6) = 6, so two rows
        // are shown.
        int startIdx = page * petsPerPage;
        int endIdx = Math.min(startIdx + petsPerPage, DortaZoClient.currentPets.size());

        // Button x offsets from the center are -20, 40, 90 and 125, with widths 55, 45, 30 and 65,
        // leaving a 5-pixel gap between buttons.
        for (int i = startIdx; i < endIdx; ++i) {
            PetStateData.PetInfo pet = DortaZoClient.currentPets.get(i);
            
            // Each lambda captures its own pet, so a button acts on the pet it was built for.
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Teleport"), btn -> {
                sendCommand(DortaZoNetwork.CMD_TELEPORT, pet.petId);
                field_22787.method_1507(null);
            }).method_46434(field_22789 / 2 - 20, yOffset, 55, 20).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43470("Follow"), btn -> {
                sendCommand(DortaZoNetwork.CMD_SET_FOLLOW, pet.petId);
                field_22787.method_1507(null);
            }).method_46434(field_22789 / 2 + 40, yOffset, 45, 20).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43470("Sit"), btn -> {
                sendCommand(DortaZoNetwork.CMD_SET_SIT, pet.petId);
                field_22787.method_1507(null);
            }).method_46434(field_22789 / 2 + 90, yOffset, 30, 20).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43470("Free Walk"), btn -> {
                sendCommand(DortaZoNetwork.CMD_SET_FREEWALK, pet.petId);
                field_22787.method_1507(null);
            }).method_46434(field_22789 / 2 + 125, yOffset, 65, 20).method_46431());

            yOffset += 30;
        }

        // Prev appears only after page 0. Next appears only while pets remain past endIdx; with
        // exactly 4 pets, endIdx equals the size, so there is no Next.
        if (page > 0) {
            this.method_37063(class_4185.method_46430(class_2561.method_43470("< Prev"), btn -> {
                page--;
                // Paging rebuilds the widgets on this same screen instead of opening a new one.
                buildWidgets();
            }).method_46434(field_22789 / 2 - 50, field_22790 - 30, 45, 20).method_46431());
        }

        if (endIdx < DortaZoClient.currentPets.size()) {
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Next >"), btn -> {
                page++;
                buildWidgets();
            }).method_46434(field_22789 / 2 + 5, field_22790 - 30, 45, 20).method_46431());
        }
    }

    /**
     * Writes the command int before the UUID; the reader must take them in that order.
     */
    private void sendCommand(int cmd, UUID petId) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(cmd);
        buf.method_10797(petId);
        ClientPlayNetworking.send(DortaZoNetwork.PET_COMMAND_ID, buf);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);

        // Repeats the slice from buildWidgets, so text and buttons share rows. Name and location
        // start at center - 210, left of the buttons.
        int yOffset = 40;
        int startIdx = page * petsPerPage;
        int endIdx = Math.min(startIdx + petsPerPage, DortaZoClient.currentPets.size());

        for (int i = startIdx; i < endIdx; ++i) {
            PetStateData.PetInfo pet = DortaZoClient.currentPets.get(i);
            // Only the identifier's path is shown, not its namespace.
            String locStr = pet.dimension.method_29177().method_12832() + " [" + pet.pos.method_10263() + ", " + pet.pos.method_10264() + ", " + pet.pos.method_10260() + "]";
            // Values are rounded to the nearest whole number, for example 19.5 becomes 20.
            String hpStr = "HP: " + Math.round(pet.health) + "/" + Math.round(pet.maxHealth);
            String status = pet.state.name();

            context.method_25303(this.field_22793, pet.name, field_22789 / 2 - 210, yOffset, 0xFFFFFF);
            context.method_25303(this.field_22793, locStr, field_22789 / 2 - 210, yOffset + 10, 0xAAAAAA);
            context.method_25303(this.field_22793, hpStr, field_22789 / 2 - 100, yOffset - 5, 0xFF5555);
            context.method_25303(this.field_22793, status, field_22789 / 2 - 100, yOffset + 5, 0xFFFF55);

            yOffset += 30;
        }

        // Shown only when the whole list is empty, not when the current page has no rows.
        if (DortaZoClient.currentPets.isEmpty()) {
            context.method_25300(this.field_22793, "You don't have any pets.", this.field_22789 / 2, this.field_22790 / 2, 0xFF5555);
        }

        // Called last, so the widgets are drawn over the text.
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
