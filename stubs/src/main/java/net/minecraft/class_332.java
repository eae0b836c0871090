// Stand-in for Minecraft's DrawContext: keeps each text drawn and where, to be printed.
package net.minecraft;

import java.util.*;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    public void method_25300(class_327 renderer, String text, int x, int y, int color) { drawn.add(String.format("%4d,%4d %s", x, y, text)); }
    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) { method_25300(renderer, text.getString(), x, y, color); }
    public int method_25303(class_327 renderer, String text, int x, int y, int color) { method_25300(renderer, text, x, y, color); return x + 6 * text.length(); }
}
