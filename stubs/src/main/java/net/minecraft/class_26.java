// Stand-in for Minecraft's PersistentStateManager: a file per state id, holding {data: writeNbt()}.
package net.minecraft;

import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class class_26 {
    private final Map<String, class_18> states = new HashMap<>();
    private final Path dir;
    public class_26(Path dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        Path file = dir.resolve(id + ".dat");
        return (T) states.computeIfAbsent(id, k -> Files.exists(file) ? readFunction.apply(((class_2487) class_2487.read(file)).getCompound("data")) : supplier.get());
    }

    public void method_125() {
        states.forEach((id, state) -> {
            if (!state.method_79()) return;
            class_2487 nbt = new class_2487();
            nbt.method_10566("data", state.method_75(new class_2487()));
            // Only the data tag is written here, while Minecraft's saved states also carry a data
            // version.
            class_2487.write(dir.resolve(id + ".dat"), nbt);
            state.setDirty(false);
        });
    }
}
