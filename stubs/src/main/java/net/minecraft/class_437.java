// Stand-in for Minecraft's Screen: a title, and children that draw and take clicks.
package net.minecraft;

import java.util.*;

public abstract class class_437 implements class_364, class_4068 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    protected class_437(class_2561 title) { field_22785 = title; }
    protected void method_25426() {}
    public void method_25420(class_332 context) {}
    protected <T extends class_364 & class_4068> T method_37063(T child) { children.add(child); return child; }
    protected void method_37067() { children.clear(); }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        method_37067();
        method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        children.forEach(c -> ((class_4068) c).method_25394(context, mouseX, mouseY, delta));
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Unlike Minecraft, the child that takes the click is not made the focused element, and no
        // dragging is set.
        for (class_364 c : children) if (c.method_25402(mouseX, mouseY, button)) return true;
        return false;
    }
}
