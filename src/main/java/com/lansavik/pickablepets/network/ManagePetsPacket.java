package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

/**
 * One id carries both directions. The client asks with a bare UUID, and the server answers with
 * that UUID plus the pet's saved tag.
 */
public class ManagePetsPacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablepets", "manager");

    public static void sendToPlayer(UUID petUUID, class_2487 tag, class_3222 player) {
        class_2540 buf = new class_2540(Unpooled.buffer());

        // Write order must match Client.receive: UUID first, then the tag.
        buf.method_10797(petUUID);
        buf.method_10794(tag);

        NetworkManager.sendToPlayer(player, PACKET_ID, buf);
    }

    public static void sendToServer(UUID uuid) {
        class_2540 buf = new class_2540(Unpooled.buffer());

        buf.method_10797(uuid);

        NetworkManager.sendToServer(PACKET_ID, buf);
    }

    public static class Client {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.s2c(), PACKET_ID, Client::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext context) {
            if(!context.getPlayer().method_7340()) return;

            // Replaces the cached entry, loading it into the current level field_1687, on the client
            // thread, not the network thread.
            UUID petUUID = buf.method_10790();
            class_2487 tag = buf.method_10798();
            context.queue(() -> CachedPets.getPetFromServer(petUUID, tag, class_310.method_1551().field_1687));
        }
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext context) {
            // Requests are dropped when method_7340 is true, so the cast below only runs for the
            // other kind of player.
            if(context.getPlayer().method_7340()) return;

            class_3222 player = (class_3222) context.getPlayer();

            UUID uuid = buf.method_10790();

            // If the UUID isn't cached nothing is sent back, and the client keeps getting null
            // from getRender. The cache is read on the server thread, not the network thread.
            context.queue(() -> CachedPets.sendPetsToPlayer(player, uuid));
        }
    }
}
