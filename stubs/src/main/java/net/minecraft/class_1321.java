// Stand-in for Minecraft's TameableEntity: tamed, owner and sitting; owner and sitting are saved.
package net.minecraft;

import java.util.UUID;

public abstract class class_1321 extends class_1429 {
    private boolean tamed, sitting;
    private UUID owner;
    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }
    public boolean method_6181() { return tamed; }
    public void method_6173(boolean tamed) { this.tamed = tamed; }
    public UUID method_6139() { return owner; }
    public void method_6174(UUID owner) { this.owner = owner; }
    public boolean method_24345() { return sitting; }
    public void method_24346(boolean sitting) { this.sitting = sitting; }
    /**
     * Finds any entity with the owner's UUID through a server-world cast, whereas Minecraft looks
     * up players only.
     */
    public class_1297 getOwner() { return owner == null ? null : ((class_3218) world).method_14190(owner); }
    @Override public void method_6078(class_1282 source) { super.method_6078(source); }

    @Override
    public void method_5652(class_2487 nbt) {
        if (owner != null) nbt.method_25927("Owner", owner);
        nbt.method_10556("Sitting", sitting);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        tamed = nbt.method_10545("Owner");
        owner = nbt.method_25926("Owner");
        sitting = nbt.method_10577("Sitting");
    }
}
