// Stand-in for Minecraft's Entity: a position, angles, a name and an age in a world.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    public int field_6012;
    class_1937 world;
    private final class_1299<?> type;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_2561 customName;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world.method_8503(); }
    public UUID method_5667() { return uuid; }
    public void setUuid(UUID uuid) { this.uuid = uuid; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void setAngles(float yaw, float pitch) { this.yaw = yaw; this.pitch = pitch; }
    public boolean method_16914() { return customName != null; }
    public class_2561 method_5797() { return customName; }
    public void setCustomName(class_2561 name) { customName = name; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5859(double x, double y, double z) { method_5814(x, y, z); }
    /**
     * Only counts age, unlike Minecraft, whose tick also applies movement and physics.
     */
    public void method_5773() { field_6012++; }
    protected void method_5652(class_2487 nbt) {}
    protected void method_5749(class_2487 nbt) {}

    /**
     * Writes only id, UUID, X/Y/Z and a plain-text name, whereas Minecraft saves position as a Pos
     * list and the name as JSON text.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10582("id", type.id);
        nbt.method_25927("UUID", uuid);
        nbt.putDouble("X", x);
        nbt.putDouble("Y", y);
        nbt.putDouble("Z", z);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        uuid = nbt.method_25926("UUID");
        method_5814(nbt.getDouble("X"), nbt.getDouble("Y"), nbt.getDouble("Z"));
        if (nbt.method_10545("CustomName")) customName = class_2561.method_43470(nbt.method_10558("CustomName"));
        method_5749(nbt);
    }
}
