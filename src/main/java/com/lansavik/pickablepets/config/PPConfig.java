package com.lansavik.pickablepets.config;

import com.lansavik.pickablepets.PickablePets;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/**
 * The mod's settings, read from config/pickablepets.json5 and written there with these defaults when it is missing.
 */
@Config(name = PickablePets.MOD_ID)
public class PPConfig implements ConfigData {
    // Revive altar: whether it exists, the item id that revives its pet, and its particles while the pet is dead.
    public boolean ReviveAltar = true;
    public String ReviveAltarReviveItem = "minecraft:totem_of_undying";
    public boolean ReviveAltarParticles = true;

    // Pickup: entity type ids that can't be picked up, pet items a player may hold (0 or less: no limit), adults only,
    // the farthest distance, the cost in experience levels, and whether the key picks up at all.
    public List<String> BlacklistedPets = new ArrayList<>();
    /**
     * Counts pet items already held; with 1, a player holding one pet item is refused another
     * pickup.
     */
    public int MaxPetsInInventory = 0;
    public boolean OnlyAdults = false;
    /**
     * In blocks; with 5.0 a pet standing at 5.5 is refused as too far away.
     */
    public double PickupDistance = 5.0;
    /**
     * Levels taken per pickup; 5 levels with cost 3 leave 2, and a player with fewer is refused.
     */
    public int PickupCost = 0;
    public boolean KeyShortcut = true;
}
