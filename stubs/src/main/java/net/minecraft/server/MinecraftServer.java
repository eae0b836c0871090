// Stand-in for Minecraft's MinecraftServer: an overworld and a nether in a save folder.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.*;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public MinecraftServer(Path dir) {
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.NETHER)) worlds.put(key, new class_3218(this, dir.resolve(key.method_29177().method_12832()), key));
    }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    /**
     * Always defers the task to the next tick, whereas Minecraft runs it at once on the server
     * thread.
     */
    public void execute(Runnable task) { tasks.add(task); }
    public void save() { worlds.values().forEach(class_3218::save); }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        worlds.values().forEach(class_3218::tick);
    }
}
