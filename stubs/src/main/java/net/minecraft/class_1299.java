// Stand-in for Minecraft's EntityType: an id, a name and a factory.
package net.minecraft;

import java.util.*;
import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    private static final Map<String, class_1299<?>> BY_ID = new HashMap<>();
    public static final class_1299<class_1493> WOLF = new class_1299<>("wolf", "Wolf", class_1493::new);
    /**
     * Here create throws, since the factory is null; Minecraft's player type returns null.
     */
    public static final class_1299<class_3222> PLAYER = new class_1299<>("player", "Player", null);
    public final String id;
    private final String name;
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    private class_1299(String id, String name, BiFunction<class_1299<T>, class_1937, T> factory) { this.id = id; this.name = name; this.factory = factory; BY_ID.put(id, this); }
    public static class_1299<?> byId(String id) { return BY_ID.get(id); }
    public class_2561 method_5897() { return class_2561.method_43470(name); }
    public T create(class_1937 world) { return factory.apply(this, world); }
}
