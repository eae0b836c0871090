// Stand-in for Fabric API's ServerPlayNetworking: hands packets to and from the one stand-in client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        class_746 clientPlayer = class_310.method_1551().field_1724;
        // Packets for any player but the client's own are dropped, unlike Fabric, which sends them
        // to that player.
        if (clientPlayer != null && clientPlayer.connection() == player) ClientPlayNetworking.receive(channel, buf);
    }

    public static void receive(class_3222 player, class_2960 channel, class_2540 buf) {
        if (RECEIVERS.containsKey(channel)) RECEIVERS.get(channel).receive(player.method_5682(), player, null, buf, null);
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
