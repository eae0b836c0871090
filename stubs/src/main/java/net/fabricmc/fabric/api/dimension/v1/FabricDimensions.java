// Stand-in for Fabric API's FabricDimensions: as the game does, removes the entity and spawns a copy at the target.
package net.fabricmc.fabric.api.dimension.v1;

import net.minecraft.*;

public final class FabricDimensions {
    @SuppressWarnings("unchecked")
    public static <E extends class_1297> E teleport(E teleported, class_3218 destination, class_5454 target) {
        ((class_3218) teleported.method_37908()).remove(teleported);
        E copy = (E) teleported.method_5864().create(destination);
        copy.method_5651(teleported.method_5647(new class_2487()));
        copy.method_5814(target.position().field_1352, target.position().field_1351, target.position().field_1350);
        copy.setAngles(target.yaw(), target.pitch());
        destination.spawn(copy);
        return copy;
    }
}
