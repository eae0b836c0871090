// Stand-in for Fabric API's FabricDimensions: moves the entity itself to the target.
package net.fabricmc.fabric.api.dimension.v1;

import net.minecraft.*;

public final class FabricDimensions {
    public static <E extends class_1297> E teleport(E teleported, class_3218 destination, class_5454 target) {
        ((class_3218) teleported.method_37908()).remove(teleported);
        teleported.method_5814(target.position().field_1352, target.position().field_1351, target.position().field_1350);
        teleported.setAngles(target.yaw(), target.pitch());
        destination.spawn(teleported);
        return teleported;
    }
}
