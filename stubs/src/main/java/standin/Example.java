// The example: does the game's part only; the README says what it does and prints.
package standin;

import java.nio.file.Files;
import java.util.UUID;
import net.minecraft.*;

public class Example {
    public static void main(String[] args) throws Exception {
        class_310 client = new class_310(Files.createTempDirectory("dortazo"));
        class_3222 player = client.joinWorld(UUID.randomUUID());
        for (int x : new int[] {3, -3, 0, 400}) {
            class_1493 wolf = class_1299.WOLF.create(player.method_37908());
            wolf.method_6173(true);
            wolf.method_6174(player.method_5667());
            wolf.method_5814(x, 64, 4);
            if (x == 3) wolf.setCustomName(class_2561.method_43470("Rex"));
            ((class_3218) player.method_37908()).spawn(wolf);
        }
        openAndPrint(client, 20);
        client.field_1755.method_25402(427 - 19, 41 + 3 * 30, 0);
        openAndPrint(client, 40);
    }

    static void openAndPrint(class_310 client, int ticks) {
        for (int i = 0; i < ticks; i++) client.tick();
        class_304.method_1420(new class_3675.class_306(74));
        client.tick();
        client.tick();
        class_332 context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0);
        System.out.println(String.join("\n", context.drawn) + "\n");
    }
}
