// Stand-in for Minecraft's NbtCompound; a missing or mistyped key reads as a default. Files by Java serialization.
package net.minecraft;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T fallback) { return fallback.getClass().isInstance(values.get(key)) ? (T) values.get(key) : fallback; }
    public boolean method_10545(String key) { return values.containsKey(key); }
    public class_2520 method_10566(String key, class_2520 value) { return (class_2520) values.put(key, value); }
    public void method_10544(String key, long value) { values.put(key, value); }
    public long method_10537(String key) { return get(key, 0L); }
    public void method_10548(String key, float value) { values.put(key, value); }
    public float method_10583(String key) { return get(key, 0f); }
    public void putDouble(String key, double value) { values.put(key, value); }
    public double getDouble(String key) { return get(key, 0d); }
    public void method_10556(String key, boolean value) { values.put(key, value); }
    public boolean method_10577(String key) { return get(key, false); }
    public void method_10582(String key, String value) { values.put(key, value); }
    public String method_10558(String key) { return get(key, ""); }
    public void method_25927(String key, UUID value) { values.put(key, value); }
    /**
     * A missing key gives null in this stub, unlike Minecraft, which throws when the key holds no
     * UUID.
     */
    public UUID method_25926(String key) { return (UUID) values.get(key); }
    /**
     * The element type argument is ignored here; Minecraft returns an empty list when the stored
     * list holds another type.
     */
    public class_2499 method_10554(String key, int type) { return get(key, new class_2499()); }
    public class_2487 getCompound(String key) { return get(key, new class_2487()); }

    public static Object read(Path file) {
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) { return in.readObject(); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public static void write(Path file, Serializable data) {
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(Files.createDirectories(file.getParent()).resolve(file.getFileName())))) {
            out.writeObject(data);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
