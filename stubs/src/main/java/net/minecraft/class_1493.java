// Stand-in for Minecraft's WolfEntity: sits, and follows its owner from 10 blocks until 2.
package net.minecraft;

import java.util.EnumSet;

public class class_1493 extends class_1321 {
    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
        field_6201.method_6277(2, new class_1352() {
            { method_6265(EnumSet.of(class_4134.field_18405)); }
            @Override public boolean method_6264() { return method_24345(); }
            @Override public void method_6269() { method_5942().stop(); }
        });
        field_6201.method_6277(6, new class_1350(this, 1.0, 10, 2));
    }
}
