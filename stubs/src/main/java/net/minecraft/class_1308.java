// Stand-in for Minecraft's MobEntity: goals and navigation, ticked with the entity.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); }
    public class_1408 method_5942() { return navigation; }
    @Override public void method_5773() { super.method_5773(); field_6201.method_6275(); navigation.method_6360(); }
}
