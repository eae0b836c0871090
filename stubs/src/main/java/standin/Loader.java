// Stand-in for Fabric Loader: a Java agent that applies the mods' mixins and calls their entrypoints.
package standin;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import net.fabricmc.api.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Loader {
    private static final List<JsonObject> MODS = new ArrayList<>();
    private static boolean started;

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            MODS.add(JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject());
            // Each mixins entry must be a plain string and the key must exist, while Fabric Loader
            // also accepts config objects and mods without mixins.
            MODS.get(MODS.size() - 1).getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        }
        MixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.transformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                try {
                    return loader == null || redefined != null ? null : transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    public static synchronized void startMods() {
        if (started) return;
        started = true;
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : MODS) {
                // Here every mod needs both main and client arrays of plain class names, while
                // Fabric Loader lets either be left out and takes objects and field or method
                // references.
                for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                    try {
                        Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                        if (entrypoint instanceof ModInitializer main) main.onInitialize();
                        else ((ClientModInitializer) entrypoint).onInitializeClient();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
