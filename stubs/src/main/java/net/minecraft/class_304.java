// Stand-in for Minecraft's KeyBinding: counts the presses of its key.
package net.minecraft;

import java.util.*;

public class class_304 {
    public static final Map<Integer, class_304> BOUND = new HashMap<>();
    public final String translationKey, category;
    public final int code;
    private int timesPressed;
    /**
     * The constructor does not enter the binding in BOUND, unlike Minecraft, which maps each new
     * binding from its key.
     */
    public class_304(String translationKey, int code, String category) { this.translationKey = translationKey; this.code = code; this.category = category; }
    public boolean method_1436() { return timesPressed > 0 && timesPressed-- > 0; }
    public static void method_1420(class_3675.class_306 key) { if (BOUND.containsKey(key.code())) BOUND.get(key.code()).timesPressed++; }
}
