package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.utils.Helper;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_6025;

public class PickupPacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablepets", "input");

    public static void sendToServer(UUID petUUID) {
        class_2540 buf = new class_2540(Unpooled.buffer());

        buf.method_10797(petUUID);

        NetworkManager.sendToServer(PACKET_ID, buf);
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext context) {
            // With KeyShortcut off in the config, every packet is ignored whatever the client
            // sends.
            if(!PickablePets.CONFIG.KeyShortcut) return;

            class_1657 playerEntity = context.getPlayer();

            UUID petUUID = buf.method_10790();

            // Only entities inside the player's box, grown by 5.0 on each side, are searched, so a
            // far UUID does nothing. Pickup still applies its own distance and ownership checks.
            // The search and pickup run on the server thread, not the network thread.
            context.queue(() -> playerEntity.field_6002.method_8390(class_1309.class, playerEntity.method_5829().method_1014(5.0D), (entity) -> entity.method_5667().equals(petUUID)).stream().findAny().ifPresent((entity) -> {
                // Pickup casts to class_6025, so other entities are skipped here.
                if (entity instanceof class_6025) {
                    Helper.Pickup(entity, playerEntity);
                }
            }));
        }
    }
}
