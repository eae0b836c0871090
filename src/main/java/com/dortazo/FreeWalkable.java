/*
 * Contract for a free-walking flag and an anchor block position, each with a getter and setter.
 */
package com.dortazo;

import net.minecraft.class_2338;

public interface FreeWalkable {
    boolean isFreeWalking();
    void setFreeWalking(boolean freeWalking);
    
    class_2338 getFreeWalkAnchor();
    void setFreeWalkAnchor(class_2338 pos);
}
