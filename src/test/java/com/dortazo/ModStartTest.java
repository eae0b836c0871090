package com.dortazo;

import static org.junit.jupiter.api.Assertions.*;

import com.dortazo.goal.FreeWanderGoal;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Arrays;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/** The mod starts as Fabric Loader would start it: from its fabric.mod.json and mixin config, through the agent. */
class ModStartTest {
    @Test
    void startingTheClientRunsTheEntrypointsAndTheMixinsAreApplied(@TempDir Path dir) {
        class_310 client = new class_310(dir);
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(new class_2960("dortazo:request_pets")));
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(new class_2960("dortazo:pet_command")));
        assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(new class_2960("dortazo:send_pets")));
        class_304 key = class_304.BOUND.get(GLFW.GLFW_KEY_J);
        assertEquals("key.dortazo.open_manager", key.translationKey);
        assertEquals("category.dortazo.main", key.category);
        assertFalse(ClientTickEvents.END_CLIENT_TICK.listeners.isEmpty());

        class_1493 wolf = class_1299.WOLF.create(client.server.method_3847(class_1937.field_25179));
        assertInstanceOf(FreeWalkable.class, wolf);
        assertTrue(wolf.field_6201.goals().stream().anyMatch(e -> e.priority() == 5 && e.goal() instanceof FreeWanderGoal));
        assertTrue(injected(class_1350.class, "onCanUse") && injected(class_1350.class, "onCanContinueToUse"));
        assertTrue(injected(class_1308.class, "onTick"));
    }

    private static boolean injected(Class<?> target, String handler) {
        return Arrays.stream(target.getDeclaredMethods()).map(Method::getName).anyMatch(name -> name.endsWith("$" + handler));
    }
}
