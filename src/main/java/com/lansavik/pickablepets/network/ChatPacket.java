/*
 * Sends a fixed translation key from the server to one player on the pickablepets:chat channel,
 * and the client shows it translated through method_7353 with true as its second argument.
 */
package com.lansavik.pickablepets.network;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ChatPacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablepets", "chat");

    public static void sendToPlayer(class_3222 player) {
        class_2540 buf = new class_2540(Unpooled.buffer());

        // Only the key travels, so the text is translated on the receiving client.
        buf.method_10814("message.pickablepets.spawn");

        NetworkManager.sendToPlayer(player, PACKET_ID, buf);
    }

    public static class Client {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.s2c(), PACKET_ID, Client::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext context) {
            // The client drops the packet, without reading it, unless method_7340 is true for its
            // player.
            if(!context.getPlayer().method_7340()) return;

            String key = buf.method_19772();

            context.getPlayer().method_7353(class_2561.method_43471(key), true);
        }
    }
}
