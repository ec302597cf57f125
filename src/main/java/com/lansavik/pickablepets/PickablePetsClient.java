package com.lansavik.pickablepets;

import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarRenderer;
import com.lansavik.pickablepets.client.ItemRendererRegistry;
import com.lansavik.pickablepets.items.PetItemRenderer;
import com.lansavik.pickablepets.network.ChatPacket;
import com.lansavik.pickablepets.network.ManagePetsPacket;
import com.lansavik.pickablepets.network.PickupPacket;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;

import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Client setup: registers a pickup key binding and checks it after every client tick. While the
 * key reports true and client.field_1692 is set, it sends the result of field_1692.method_5667()
 * to the server through PickupPacket. It also registers the client packet handlers. Separately,
 * registerRenderers attaches the pet item renderer and, only when the altar is enabled, the altar
 * block entity renderer.
 */
public class PickablePetsClient{
    private static final class_304 KEY = new class_304("key.pickablepets.pickup", class_3675.class_307.field_1668, 71, "category.pickablepets.mod");

    public static void init() {
        KeyMappingRegistry.register(KEY);
        ClientTickEvent.CLIENT_POST.register(client -> {
            // The null check skips ticks where field_1692 is unset, which would otherwise fail at
            // method_5667.
            if (KEY.method_1436() && client.field_1692 != null) {
                PickupPacket.sendToServer(client.field_1692.method_5667());
            }
        });

        //Packets
        ChatPacket.Client.register();
        ManagePetsPacket.Client.register();
    }

    public static void registerRenderers() {
        // PET_ITEM.get() needs the pet item registered already, so this must run after
        // PPRegistry.register.
        ItemRendererRegistry.INSTANCE.register(PPRegistry.PET_ITEM.get(), new PetItemRenderer());

        // REVIVE_ALTAR_BLOCKENTITY is null when the flag is off, so the same flag guards it here.
        if(PickablePets.CONFIG.ReviveAltar) {
            BlockEntityRendererRegistry.register(PPRegistry.REVIVE_ALTAR_BLOCKENTITY.get(), ReviveAltarRenderer::new);
        }
    }
}
