// Stand-in for Minecraft's EntityNavigation: walks straight to its target, 0.3 blocks a tick times speed.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 target;
    private double speed;
    public class_1408(class_1308 mob) { this.mob = mob; }
    /**
     * Always reports success; Minecraft's returns false when no path is found.
     */
    public boolean method_6337(double x, double y, double z, double speed) { target = new class_243(x, y, z); this.speed = speed; return true; }
    public boolean method_6357() { return target == null; }
    public void stop() { target = null; }

    public void method_6360() {
        if (target == null) return;
        class_243 p = mob.method_19538();
        double step = Math.min(1, 0.3 * speed / p.method_1022(target));
        mob.method_5814(p.field_1352 + (target.field_1352 - p.field_1352) * step, p.field_1351 + (target.field_1351 - p.field_1351) * step, p.field_1350 + (target.field_1350 - p.field_1350) * step);
        if (step == 1) target = null;
    }
}
