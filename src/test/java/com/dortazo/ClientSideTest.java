/*
 * Drives the pet manager end to end through the client and its integrated server. Each test spawns
 * wolves, ticks so the server records them, opens the screen with the J key and clicks a row
 * button, then checks both the wolf entity and the server's recorded state. The helpers act on
 * whatever screen client.field_1755 holds, so a test reopens the manager after anything that
 * closes it. The last test skips the screen and writes command packets by hand.
 */
package com.dortazo;

import static com.dortazo.PetStateData.PetState.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dortazo.client.*;
import com.dortazo.network.DortaZoNetwork;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientSideTest extends HostTest {
    /**
     * These are button x-offsets that click adds to 428. For example, SIT lands at x = 518, and
     * TELEPORT, being negative, lands at x = 408.
     */
    static final int TELEPORT = -20, FOLLOW = 40, SIT = 90, FREE_WALK = 125;

    void openManager() {
        class_304.method_1420(new class_3675.class_306(GLFW.GLFW_KEY_J));
        tick(2);
    }

    void click(int button, int row) {
        // Presses mouse button 0 at x = 428 + button and y = 41 + 30 per row, so click(TELEPORT,
        // 1) hits (408, 71). One tick follows so the command can take effect.
        client.field_1755.method_25402(427 + button + 1, 41 + 30 * row, 0);
        tick(1);
    }

    String screen() {
        class_332 context = new class_332();
        // Renders into a fresh context and joins what was drawn one entry per line, giving
        // searchable text.
        client.field_1755.method_25394(context, 0, 0, 0);
        return String.join("\n", context.drawn);
    }

    @Test
    void jOpensThePetManagerWithThisPlayersPets() {
        class_1493 mine = wolf(3, 0);
        wolf(OTHER, class_1937.field_25179, 4, 0);
        tick(20);
        // Without a client player, the key must open nothing.
        client.field_1724 = null;
        openManager();
        assertNull(client.field_1755);
        client.field_1724 = new class_746(player);
        openManager();
        class_437 screen = assertInstanceOf(PetManagerScreen.class, client.field_1755);
        // Only this player's wolf reaches the client list; the wolf owned by OTHER is left out.
        assertEquals(List.of(mine.method_5667()), ids(DortaZoClient.currentPets));
        wolf(5, 0);
        tick(20);
        openManager();
        // A second press while the screen is open keeps the same screen object, yet the list is
        // fetched again and now holds the wolf at (5, 0).
        assertSame(screen, client.field_1755);
        assertEquals(2, DortaZoClient.currentPets.size());
    }

    @Test
    void thePetManagerShowsFourPetsAPageOrThatThereAreNone() {
        openManager();
        assertTrue(screen().endsWith("You don't have any pets.") && screen().lines().count() == 2);
        client.method_1507(null);
        for (int i = 0; i < 5; i++) wolf(i, 3).setCustomName(class_2561.method_43470("Pet" + i));
        tick(20);
        openManager();
        String page = screen();
        // Pets go four to a page, so page one ends at Pet3 and shows only the Next button.
        assertTrue(page.contains("Pet Manager") && page.contains("Pet3") && !page.contains("Pet4") && page.contains("Next >") && !page.contains("< Prev"), page);
        // Each row shows the dimension and block position, so Pet1, spawned at (1, 3), reads
        // overworld [1, 64, 3], followed by health out of max and the state name.
        assertTrue(page.contains("overworld [1, 64, 3]") && page.contains("HP: 20/20") && page.contains("FOLLOWING"), page);
        // Clicks (433, 451), where Next is expected. The page is read without a tick, so paging
        // cannot wait on the server.
        client.field_1755.method_25402(427 + 6, 480 - 29, 0);
        page = screen();
        assertTrue(page.contains("Pet4") && !page.contains("Pet3") && page.contains("< Prev") && !page.contains("Next >"), page);
    }

    @Test
    void teleportBringsThePetFromAnUnloadedChunkAndFromTheNether() {
        // Both wolves start sitting and free-walking, so teleport must clear both flags.
        for (class_1493 pet : List.of(wolf(300.5, 0.5), wolf(ME, class_1937.NETHER, 5, 5))) {
            pet.method_24346(true);
            ((FreeWalkable) pet).setFreeWalking(true);
        }
        tick(20);
        List<UUID> ids = ids(pets());
        restart();
        // Teleport closes the screen, so the manager is reopened for each row; rows follow the
        // order of ids.
        for (int row = 0; row < 2; row++) {
            openManager();
            click(TELEPORT, row);
            assertNull(client.field_1755);
            class_1321 pet = (class_1321) client.server.method_3847(class_1937.field_25179).method_14190(ids.get(row));
            assertEquals(0, pet.method_19538().method_1022(player.method_19538()));
            assertFalse(pet.method_24345() || ((FreeWalkable) pet).isFreeWalking());
        }
    }

    @Test
    void sitMakesThePetSitAndStay() {
        class_1493 pet = wolf(15.5, 0.5);
        ((FreeWalkable) pet).setFreeWalking(true);
        tick(20);
        openManager();
        click(SIT, 0);
        // Sit also ends free walking, and the wolf is 15 blocks out, past the follow goal's
        // 10-block start, so only sitting keeps it in place.
        class_243 at = pet.method_19538();
        tick(20);
        assertTrue(pet.method_24345() && !((FreeWalkable) pet).isFreeWalking());
        assertEquals(0, at.method_1022(pet.method_19538()));
        assertEquals(SITTING, pets().get(0).state);
    }

    @Test
    void freeWalkAnchorsThePetWhereItStands() {
        class_1493 pet = wolf(15.5, 0.5);
        pet.method_24346(true);
        tick(20);
        openManager();
        click(FREE_WALK, 0);
        assertFalse(pet.method_24345());
        // The anchor is the floor of (15.5, 64, 0.5), compared as packed longs.
        assertEquals(new class_2338(15, 64, 0).method_10063(), ((FreeWalkable) pet).getFreeWalkAnchor().method_10063());
        assertTrue(((FreeWalkable) pet).isFreeWalking());
        tick(20);
        assertEquals(FREE_WALKING, pets().get(0).state);
    }

    @Test
    void followMakesThePetStandAndFollowAgain() {
        class_1493 pet = wolf(15.5, 0.5);
        pet.method_24346(true);
        ((FreeWalkable) pet).setFreeWalking(true);
        tick(20);
        openManager();
        click(FOLLOW, 0);
        // At 0.3 blocks a tick, the 15 blocks take about 50 ticks, so 100 ticks leave room to
        // arrive within 3.
        tick(100);
        assertFalse(pet.method_24345() || ((FreeWalkable) pet).isFreeWalking());
        assertTrue(pet.method_19538().method_1022(player.method_19538()) <= 3);
        assertEquals(FOLLOWING, pets().get(0).state);
    }

    @Test
    void commandsForAnotherOwnersPetOrWithAnUnknownIdChangeNothing() {
        class_1493 others = wolf(OTHER, class_1937.field_25179, 3, 0), taken = wolf(4, 0), mine = wolf(5, 0);
        mine.method_24346(true);
        tick(20);
        taken.method_6174(OTHER);
        // Sends two sit commands for pets ME no longer or never owned, and code 7, which the test
        // treats as unknown, for ME's sitting wolf.
        for (Object[] command : new Object[][] {{DortaZoNetwork.CMD_SET_SIT, others}, {DortaZoNetwork.CMD_SET_SIT, taken}, {7, mine}}) {
            class_2540 buf = new class_2540();
            buf.writeInt((int) command[0]);
            buf.method_10797(((class_1297) command[1]).method_5667());
            ClientPlayNetworking.send(DortaZoNetwork.PET_COMMAND_ID, buf);
        }
        tick(1);
        assertFalse(others.method_24345() || taken.method_24345() || ((FreeWalkable) mine).isFreeWalking());
        assertTrue(mine.method_24345());
    }
}
