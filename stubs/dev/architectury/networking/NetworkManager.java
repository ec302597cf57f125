package dev.architectury.networking;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;

/**
 * Stand-in for Architectury's NetworkManager over a loopback in the same JVM: a packet is delivered at once, on a copy
 * of its bytes, to the receiver registered for its id on the other side. Client to server, the context's player is
 * the server player of the client's player; server to client, it is the local player. As in the game, the receiver
 * runs on a network thread; what it queues runs afterwards on the sender's thread, the stand-in's one game thread.
 */
public final class NetworkManager {
    public enum Side {
        S2C, C2S
    }

    public interface PacketContext {
        class_1657 getPlayer();

        void queue(Runnable task);
    }

    public interface NetworkReceiver {
        void receive(class_2540 buf, PacketContext context);
    }

    private static final Map<Side, Map<class_2960, NetworkReceiver>> RECEIVERS = new EnumMap<>(Side.class);
    private static final Queue<Runnable> TASKS = new ConcurrentLinkedQueue<>();

    public static Side s2c() {
        return Side.S2C;
    }

    public static Side c2s() {
        return Side.C2S;
    }

    public static void registerReceiver(Side side, class_2960 id, NetworkReceiver receiver) {
        RECEIVERS.computeIfAbsent(side, s -> new HashMap<>()).put(id, receiver);
    }

    public static void sendToServer(class_2960 id, class_2540 buf) {
        class_310 client = class_310.method_1551();
        class_1657 player = client.method_1576().method_30002().getPlayerByUUID(client.field_1724.method_5667());
        if (player != null) deliver(Side.C2S, id, buf, player);
    }

    public static void sendToPlayer(class_3222 player, class_2960 id, class_2540 buf) {
        class_746 local = class_310.method_1551().field_1724;
        // Packets for any other player are dropped, unlike Architectury, which sends to that
        // player.
        if (local.method_5667().equals(player.method_5667())) deliver(Side.S2C, id, buf, local);
    }

    private static void deliver(Side side, class_2960 id, class_2540 buf, class_1657 player) {
        NetworkReceiver receiver = RECEIVERS.getOrDefault(side, Map.of()).get(id);
        if (receiver == null) return;
        class_2540 copy = new class_2540(buf.source.copy());
        PacketContext context = new PacketContext() {
            public class_1657 getPlayer() {
                return player;
            }

            public void queue(Runnable task) {
                TASKS.add(task);
            }
        };
        CompletableFuture.runAsync(() -> receiver.receive(copy, context), task -> new Thread(task, "Netty IO").start()).join();
        // Queued tasks run right after the receiver, before the send returns; in Architectury they
        // run later on the game thread.
        for (Runnable task; (task = TASKS.poll()) != null; ) task.run();
    }
}
