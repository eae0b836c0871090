// Stand-in for Minecraft's NbtList.
package net.minecraft;

public class class_2499 extends java.util.ArrayList<class_2520> implements class_2520 {
    /**
     * An index out of range throws here, unlike Minecraft, which returns an empty compound.
     */
    public class_2487 method_10602(int i) { return get(i) instanceof class_2487 c ? c : new class_2487(); }
}
