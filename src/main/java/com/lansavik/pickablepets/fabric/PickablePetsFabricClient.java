/*
 * Fabric's client entry point: it runs PickablePetsClient.init, then registers the client
 * renderers through PickablePetsClient.registerRenderers.
 */
package com.lansavik.pickablepets.fabric;

import com.lansavik.pickablepets.PickablePetsClient;

import net.fabricmc.api.ClientModInitializer;

public class PickablePetsFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        PickablePetsClient.init();
        PickablePetsClient.registerRenderers();
    }
}
