/*
 * Checks that starting the client has already registered the mod's two server receivers, its
 * client receiver, the J key binding and a client tick listener. It also checks that the mixins
 * made wolves FreeWalkable with a FreeWanderGoal and injected handlers into the follow-owner goal
 * and the mob tick. All registries are read through the public maps of the networking, key-binding
 * and event classes.
 */
package com.dortazo;

import static org.junit.jupiter.api.Assertions.*;

import com.dortazo.goal.FreeWanderGoal;
import java.lang.reflect.Method;
import java.util.Arrays;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The client, once started, has run the mod's entrypoints, and the mixins of its config are applied. */
class ModStartTest extends HostTest {
    @Test
    void startingTheClientStartsTheMod() {
        assertTrue(ServerPlayNetworking.RECEIVERS.keySet().containsAll(Arrays.asList(DortaZoMod.id("request_pets"), DortaZoMod.id("pet_command"))));
        assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(DortaZoMod.id("send_pets")));
        assertEquals("key.dortazo.open_manager category.dortazo.main", class_304.BOUND.get(GLFW.GLFW_KEY_J).translationKey + " " + class_304.BOUND.get(GLFW.GLFW_KEY_J).category);
        assertFalse(ClientTickEvents.END_CLIENT_TICK.listeners.isEmpty());
        class_1493 wolf = assertInstanceOf(class_1493.class, assertInstanceOf(FreeWalkable.class, wolf(0, 0)));
        // Priority 5 puts this goal between the wolf's sit goal at 2 and its follow goal at 6.
        assertTrue(wolf.field_6201.goals().stream().anyMatch(e -> e.priority() == 5 && e.goal() instanceof FreeWanderGoal));
        assertTrue(injected(class_1350.class, "onCanUse") && injected(class_1350.class, "onCanContinueToUse") && injected(class_1308.class, "onTick"));
    }

    private static boolean injected(Class<?> target, String handler) {
        // Matches declared methods whose names end in '$' plus the handler name, the form merged
        // mixin handlers take.
        return Arrays.stream(target.getDeclaredMethods()).map(Method::getName).anyMatch(name -> name.endsWith("$" + handler));
    }
}
