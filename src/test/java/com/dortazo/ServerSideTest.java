/*
 * Checks the server half of the mod: which wolves enter an owner's recorded list and with what
 * fields, removal on death, saving across restart, and free-walk wandering and its NBT. It also
 * tests PetStateData's update, remove and load rules directly, without a world.
 */
package com.dortazo;

import static com.dortazo.PetStateData.PetState.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dortazo.PetStateData.PetInfo;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ServerSideTest extends HostTest {
    @Test
    void tamedOwnedPetsAreRecordedOnceInTheirOwnersList() {
        class_1493 rex = wolf(3, 0), walker = wolf(-3, 0), sitter = wolf(ME, class_1937.NETHER, 40, 9);
        // A wild wolf and one owned by OTHER must stay out of ME's list.
        wolf(null, class_1937.field_25179, 4, 0);
        wolf(OTHER, class_1937.field_25179, 5, 0);
        rex.setCustomName(class_2561.method_43470("Rex"));
        sitter.method_24346(true);
        ((FreeWalkable) walker).setFreeWalking(true);
        tick(60);
        List<PetInfo> pets = pets();
        // Despite 60 ticks of updates, each pet appears once, in spawn order, with the nether wolf
        // included.
        assertEquals(List.of(rex.method_5667(), walker.method_5667(), sitter.method_5667()), ids(pets));
        assertEquals("Rex Wolf Wolf", pets.get(0).name + " " + pets.get(1).name + " " + pets.get(2).name);
        // Plain wolves read FOLLOWING, free-walkers FREE_WALKING and sitters SITTING.
        assertEquals(List.of(FOLLOWING, FREE_WALKING, SITTING), pets.stream().map(p -> p.state).toList());
        assertEquals(class_1937.NETHER, pets.get(2).dimension);
        assertEquals(sitter.method_24515().method_10063(), pets.get(2).pos.method_10063());
        assertEquals(20f, pets.get(2).health);
        assertEquals(20f, pets.get(2).maxHealth);
    }

    @Test
    void aPetThatDiesIsDropped() {
        class_1493 dying = wolf(3, 0), staying = wolf(-3, 0);
        tick(20);
        // 100 damage against 20 health kills the wolf, and no tick follows, so removal must happen
        // at death.
        dying.method_5643(new class_1282(), 100);
        assertEquals(List.of(staying.method_5667()), ids(pets()));
    }

    @Test
    void thePetListIsSavedWithTheWorld() {
        wolf(3, 0).setCustomName(class_2561.method_43470("Rex"));
        wolf(ME, class_1937.NETHER, 7, 2).method_24346(true);
        tick(20);
        List<String> before = pets().stream().map(ServerSideTest::fields).toList();
        restart();
        assertEquals(before, pets().stream().map(ServerSideTest::fields).toList());
        // Guards against two empty lists passing as equal.
        assertEquals(2, before.size());
    }

    static String fields(PetInfo p) { return List.of(p.petId, p.name, p.dimension, p.pos.method_10063(), p.state, p.health, p.maxHealth).toString(); }

    @Test
    void aFreeWalkingPetWandersNearItsAnchorWhileOthersFollowOrSit() {
        // The player at x = 30.5 is 30 blocks from the anchor, so staying within 20 of the anchor
        // also keeps the walker at least 10 from the player.
        player.method_5814(30.5, 64, 0.5);
        // The follower starts about 19.2 blocks away, past the 10-block follow start; the sitter
        // must not move at all.
        class_1493 walker = wolf(0.5, 0.5), follower = wolf(15.5, 12.5), sitter = wolf(15.5, -12.5);
        ((FreeWalkable) walker).setFreeWalkAnchor(walker.method_24515());
        ((FreeWalkable) walker).setFreeWalking(true);
        sitter.method_24346(true);
        assertWandersNear(walker, new class_243(0.5, 64, 0.5));
        assertTrue(follower.method_19538().method_1022(player.method_19538()) <= 3);
        assertEquals(new class_243(15.5, 64, -12.5).method_1022(sitter.method_19538()), 0);
    }

    @Test
    void freeWalkIsSavedWithThePetAndAbsentInOldSaves() {
        class_1493 walker = wolf(2.5, 2.5);
        ((FreeWalkable) walker).setFreeWalkAnchor(new class_2338(2, 64, 2));
        ((FreeWalkable) walker).setFreeWalking(true);
        restart();
        tick(1);
        FreeWalkable loaded = (FreeWalkable) client.server.method_3847(class_1937.field_25179).method_14190(walker.method_5667());
        assertTrue(loaded.isFreeWalking());
        assertEquals(new class_2338(2, 64, 2).method_10063(), loaded.getFreeWalkAnchor().method_10063());
        // The anchor centre is about 37.5 blocks from here, so within 20 of it the pet stays at
        // least 17.5 from the player.
        player.method_5814(40, 64, 2);
        assertWandersNear((class_1493) loaded, new class_243(2.5, 64, 2.5));

        // Reading an empty compound stands for an old save without the free-walk keys, so the wolf
        // must default to off with no anchor.
        class_1493 old = class_1299.WOLF.create(walker.method_37908());
        old.method_5651(new class_2487());
        assertFalse(((FreeWalkable) old).isFreeWalking());
        assertNull(((FreeWalkable) old).getFreeWalkAnchor());
    }

    @Test
    void petStateDataReplacesInPlaceIgnoresUnknownPetsAndLoadsOddEntriesWithDefaults() {
        PetStateData data = new PetStateData();
        UUID a = UUID.randomUUID(), b = UUID.randomUUID();
        // A and A2 share one UUID, so A2 must replace A in place, ahead of B.
        for (String name : List.of("A", "B", "A2")) data.updatePet(ME, new PetInfo(name.startsWith("A") ? a : b, name, class_1937.field_25179, new class_2338(0, 0, 0), SITTING, 1, 2));
        assertEquals(List.of("A2", "B"), data.getPetsForOwner(ME).stream().map(p -> p.name).toList());
        data.setDirty(false);
        // An unknown UUID, and a real pet under the wrong owner, must change nothing and leave the
        // dirty flag clear.
        data.removePet(ME, UUID.randomUUID());
        data.removePet(OTHER, a);
        assertFalse(data.method_79());
        assertEquals(2, data.getPetsForOwner(ME).size());

        // Builds a minimal save: Players holds owners with OwnerId and Pets, and the one pet has
        // only PetId and State FLYING.
        class_2487 pet = new class_2487(), owner = new class_2487(), root = new class_2487();
        pet.method_25927("PetId", a);
        pet.method_10582("State", "FLYING");
        owner.method_25927("OwnerId", ME);
        owner.method_10566("Pets", list(pet));
        root.method_10566("Players", list(owner));
        PetInfo loaded = PetStateData.load(root).getPetsForOwner(ME).get(0);
        // Missing or unaccepted fields load as FOLLOWING with 20 of 20 health.
        assertEquals(List.of(FOLLOWING, 20f, 20f), List.of(loaded.state, loaded.health, loaded.maxHealth));
    }

    static class_2499 list(class_2487 element) {
        class_2499 list = new class_2499();
        list.add(element);
        return list;
    }
}
