// Stand-in for Minecraft's ServerWorld: flat and empty; entities by UUID, saved NBT of chunks not loaded.
package net.minecraft;

import java.nio.file.*;
import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final Path dir;
    private final class_26 states;
    private final Map<UUID, class_1297> entities = new LinkedHashMap<>();
    private final Set<Long> loadedChunks = new HashSet<>();
    private final HashMap<Long, List<class_2487>> unloadedChunks;

    @SuppressWarnings("unchecked")
    public class_3218(MinecraftServer server, Path dir, class_5321<class_1937> key) {
        super(key);
        this.server = server;
        this.dir = dir;
        states = new class_26(dir.resolve("data"));
        unloadedChunks = Files.exists(dir.resolve("entities.dat")) ? (HashMap<Long, List<class_2487>>) class_2487.read(dir.resolve("entities.dat")) : new HashMap<>();
    }

    private static long chunk(class_2338 pos) { return (long) (pos.method_10263() >> 4) << 32 | (pos.method_10260() >> 4) & 0xFFFFFFFFL; }
    @Override public MinecraftServer method_8503() { return server; }
    public class_26 method_17983() { return states; }
    public class_1297 method_14190(UUID id) { return entities.get(id); }
    public void remove(class_1297 entity) { entities.remove(entity.method_5667()); }

    public class_2791 method_22350(class_2338 pos) {
        // A chunk once loaded is never unloaded here, so its entities stay in the world while it
        // runs, whereas Minecraft unloads chunks away from players.
        if (loadedChunks.add(chunk(pos))) {
            for (class_2487 nbt : unloadedChunks.getOrDefault(chunk(pos), List.of())) {
                class_1297 entity = class_1299.byId(nbt.method_10558("id")).create(this);
                entity.method_5651(nbt);
                spawn(entity);
            }
            unloadedChunks.remove(chunk(pos));
        }
        return new class_2791();
    }

    public void spawn(class_1297 entity) {
        entity.world = this;
        method_22350(entity.method_24515());
        // An entity whose UUID is already present replaces the old one here, while Minecraft
        // refuses to add the second.
        entities.put(entity.method_5667(), entity);
    }

    public void tick() {
        for (class_1297 player : List.copyOf(entities.values())) {
            if (!(player instanceof class_3222)) continue;
            for (int dx = -128; dx <= 128; dx += 16) {
                for (int dz = -128; dz <= 128; dz += 16) method_22350(new class_2338((int) player.method_23317() + dx, 0, (int) player.method_23321() + dz));
            }
        }
        for (class_1297 entity : List.copyOf(entities.values())) {
            if (entities.get(entity.method_5667()) == entity) entity.method_5773();
        }
    }

    public void save() {
        states.method_125();
        HashMap<Long, List<class_2487>> chunks = new HashMap<>();
        unloadedChunks.forEach((c, list) -> chunks.put(c, new ArrayList<>(list)));
        for (class_1297 e : entities.values()) {
            if (!(e instanceof class_3222)) chunks.computeIfAbsent(chunk(e.method_24515()), c -> new ArrayList<>()).add(e.method_5647(new class_2487()));
        }
        class_2487.write(dir.resolve("entities.dat"), chunks);
    }
}
