/*
 * Common entry point: holds the mod id and the config loaded through AutoConfig with a Jankson
 * serializer. init() wires up the mod in order: content registration, then the server-side packet
 * handlers, then two level lifecycle hooks. Those hooks load CachedPets from the server's "data"
 * save path and write it back there on save.
 */
package com.lansavik.pickablepets;

import com.lansavik.pickablepets.config.PPConfig;
import com.lansavik.pickablepets.network.ConvertPacket;
import com.lansavik.pickablepets.network.ManagePetsPacket;
import com.lansavik.pickablepets.network.PickupPacket;
import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.event.events.common.LifecycleEvent;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import net.minecraft.class_5218;

public class PickablePets {
    // Constants
    public static final String MOD_ID = "pickablepets";
    /**
     * CONFIG is set during class initialization, so PPRegistry's static fields that read it
     * trigger this config load first.
     */
    public static final PPConfig CONFIG = AutoConfig.register(PPConfig.class, JanksonConfigSerializer::new).getConfig();

    public static void init() {
        PPRegistry.register();

        // Packets
        ConvertPacket.Server.register();
        PickupPacket.Server.register();
        ManagePetsPacket.Server.register();

        //Events
        LifecycleEvent.SERVER_LEVEL_LOAD.register(level -> {
            // The callback gets a level but only uses its server, so every level load reloads the
            // same server-wide cache.
            CachedPets.load(level.method_8503().method_27050(new class_5218("data")), level.method_8503());
        });
        LifecycleEvent.SERVER_LEVEL_SAVE.register(level -> {
            CachedPets.save(level.method_8503().method_27050(new class_5218("data")));
        });
    }
}
