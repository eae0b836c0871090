/*
 * Shared base for the mod's tests: start joins a fresh client as ME over the test's temp
 * directory, and restart saves and calls start again there, so only saved state survives. The
 * helpers spawn wolves, tick the client and read ME's pet list from the server's saved state.
 */
package com.dortazo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** A client with its player in the overworld at (0.5, 64, 0.5), on the stand-in host, with the agent on. */
abstract class HostTest {
    /**
     * ME is the joined player; OTHER owns wolves that ME must not see.
     */
    static final UUID ME = new UUID(0, 1), OTHER = new UUID(0, 2);
    @TempDir Path dir;
    class_310 client;
    class_3222 player;

    @BeforeEach
    void start() {
        client = new class_310(dir);
        player = client.joinWorld(ME);
    }

    class_1493 wolf(UUID owner, class_5321<class_1937> world, double x, double z) {
        class_1493 wolf = class_1299.WOLF.create(client.server.method_3847(world));
        wolf.method_6173(owner != null);
        wolf.method_6174(owner);
        wolf.method_5814(x, 64, z);
        client.server.method_3847(world).spawn(wolf);
        return wolf;
    }

    class_1493 wolf(double x, double z) { return wolf(ME, class_1937.field_25179, x, z); }

    void tick(int ticks) { for (int i = 0; i < ticks; i++) client.tick(); }

    List<PetStateData.PetInfo> pets() { return PetStateData.getServerState(client.server).getPetsForOwner(ME); }

    List<UUID> ids(List<PetStateData.PetInfo> pets) { return pets.stream().map(p -> p.petId).toList(); }

    /**
     * On each of 1500 ticks, the pet must stay within 20 blocks of the anchor and at least 10 from
     * the player; farthest > 1 then shows that it moved.
     */
    void assertWandersNear(class_1493 pet, class_243 anchor) {
        double farthest = 0;
        for (int i = 0; i < 1500; i++) {
            tick(1);
            farthest = Math.max(farthest, pet.method_19538().method_1022(anchor));
            assertTrue(pet.method_19538().method_1022(anchor) <= 20 && pet.method_19538().method_1022(player.method_19538()) >= 10);
        }
        assertTrue(farthest > 1);
    }

    void restart() {
        client.server.save();
        start();
    }
}
