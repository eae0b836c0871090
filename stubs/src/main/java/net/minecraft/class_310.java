// Stand-in for Minecraft's MinecraftClient: no window; runs its integrated server on the same thread.
package net.minecraft;

import java.nio.file.Path;
import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_437 field_1755;
    public final MinecraftServer server;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310(Path saveDir) {
        instance = this;
        standin.Loader.startMods();
        server = new MinecraftServer(saveDir);
    }

    public static class_310 method_1551() { return instance; }
    public void execute(Runnable task) { tasks.add(task); }

    public class_3222 joinWorld(UUID playerId) {
        class_3222 player = new class_3222(server.method_3847(class_1937.field_25179), playerId);
        player.method_5814(0.5, 64, 0.5);
        server.method_3847(class_1937.field_25179).spawn(player);
        field_1724 = new class_746(player);
        return player;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // The size is fixed at 854 by 480 here, while Minecraft uses the window's scaled size and
        // calls removed on the screen it replaces.
        if (screen != null) screen.method_25423(this, 854, 480);
    }

    public void tick() {
        server.tick();
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
