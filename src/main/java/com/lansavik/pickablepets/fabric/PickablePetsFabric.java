/*
 * Fabric's common entry point, which hands all mod setup to PickablePets.init.
 */
package com.lansavik.pickablepets.fabric;

import com.lansavik.pickablepets.PickablePets;

import net.fabricmc.api.ModInitializer;

public class PickablePetsFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        PickablePets.init();
    }
}
