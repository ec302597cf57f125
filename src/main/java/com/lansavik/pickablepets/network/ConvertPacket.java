/*
 * Lets a client ask the server to stamp a pet item stack with the current PetItem.VERSION. The
 * client writes the whole stack into the packet. The server decodes it, finds an equal stack in
 * the sender's inventory, passes that stack's pet_info tag to CachedPets.addOldPet, then writes
 * the version into that same tag. Server.register must run before such packets can be handled.
 */
package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.items.PetItem;
import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class ConvertPacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablepets", "convert");

    public static void sendToServer(class_1799 stack) {
        // Callers must pass a non-empty stack; an empty one throws instead of being sent.
        if (stack.method_7960()) throw new IllegalStateException("ConvertPacket.create called on an empty stack!");

        class_2540 buf = new class_2540(Unpooled.buffer());

        buf.method_10793(stack);

        NetworkManager.sendToServer(PACKET_ID, buf);
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext context) {
            // The decoded stack is only used to find an equal stack (method_7973) in the sender's
            // inventory. All tag changes go to that inventory stack. The lookup and changes run on
            // the server thread, not the network thread.
            class_1799 stack = buf.method_10819();

            context.queue(() -> {
                class_1799 heldStack = findMatchingStack(context.getPlayer(), stack);
                if (heldStack == null) return;

                class_2487 tag = heldStack.method_7911("pet_info");
                // A stack already at the current VERSION returns here, so a repeated packet that
                // finds a stamped stack doesn't add the pet to the cache again.
                if (tag.method_10545("VERSION") && tag.method_10550("VERSION") == PetItem.VERSION) return;

                CachedPets.addOldPet(tag);

                // The stamp comes after addOldPet, so the cache is built from the tag as it was
                // before stamping.
                tag.method_10569("VERSION", PetItem.VERSION);
            });
        }

        private static class_1799 findMatchingStack(class_1657 player, class_1799 stack) {
            // Null is returned for a missing player, an empty stack or any item other than
            // PET_ITEM. Otherwise slots are scanned from index 0 and the first equal stack wins,
            // so duplicates resolve to the lowest slot.
            if (player == null || stack.method_7960() || !PPRegistry.PET_ITEM.get().equals(stack.method_7909())) return null;
            class_1661 inventory = player.method_31548();
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 candidate = inventory.method_5438(i);
                if (class_1799.method_7973(candidate, stack)) return candidate;
            }
            return null;
        }
    }
}
