// Stand-in for Minecraft's ButtonWidget: draws its label; a click inside it presses it.
package net.minecraft;

public class class_4185 implements class_364, class_4068 {
    private final class_7840 spec;
    private class_4185(class_7840 spec) { this.spec = spec; }
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }
    public void method_25306() { spec.onPress.onPress(this); }

    @Override
    public boolean method_25402(double x, double y, int button) {
        // Any mouse button presses it here, while Minecraft's button takes only the left button,
        // and only while active and visible.
        boolean inside = x >= spec.x && y >= spec.y && x < spec.x + spec.width && y < spec.y + spec.height;
        if (inside) method_25306();
        return inside;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(null, spec.message, spec.x + spec.width / 2, spec.y + (spec.height - 8) / 2, 0xFFFFFF);
    }

    public interface class_4241 { void onPress(class_4185 button); }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;
        private class_7840(class_2561 message, class_4241 onPress) { this.message = message; this.onPress = onPress; }
        public class_7840 method_46434(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }
        public class_4185 method_46431() { return new class_4185(this); }
    }
}
