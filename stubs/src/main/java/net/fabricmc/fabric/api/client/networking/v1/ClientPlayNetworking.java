// Stand-in for Fabric API's ClientPlayNetworking: hands packets to and from the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;

public final class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }

    public static void send(class_2960 channel, class_2540 buf) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) throw new IllegalStateException("not in a world");
        ServerPlayNetworking.receive(player.connection(), channel, buf);
    }

    public static void receive(class_2960 channel, class_2540 buf) {
        // Runs at once with a null handler and sender; Fabric calls handlers on the network thread
        // with both set.
        if (RECEIVERS.containsKey(channel)) RECEIVERS.get(channel).receive(class_310.method_1551(), null, buf, null);
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
