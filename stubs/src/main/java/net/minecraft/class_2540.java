// Stand-in for Minecraft's PacketByteBuf over a netty buffer.
package net.minecraft;

import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_2540 extends UnpooledHeapByteBuf {
    public class_2540() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }
    public class_2540 method_10797(UUID id) { writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); return this; }
    public UUID method_10790() { return new UUID(readLong(), readLong()); }
    /**
     * Strings, and enum ordinals below, are prefixed with a four-byte int here; Minecraft writes
     * both as a VarInt and caps string length.
     */
    public class_2540 method_10814(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); writeInt(b.length).writeBytes(b); return this; }
    public String method_19772() { return readCharSequence(readInt(), StandardCharsets.UTF_8).toString(); }
    public class_2540 method_10812(class_2960 id) { return method_10814(id.toString()); }
    public class_2960 method_10810() { return new class_2960(method_19772()); }
    public class_2540 method_10807(class_2338 pos) { writeLong(pos.method_10063()); return this; }
    public class_2338 method_10811() { return class_2338.method_10092(readLong()); }
    public class_2540 method_10817(Enum<?> value) { writeInt(value.ordinal()); return this; }
    public <T extends Enum<T>> T method_10818(Class<T> type) { return type.getEnumConstants()[readInt()]; }
}
