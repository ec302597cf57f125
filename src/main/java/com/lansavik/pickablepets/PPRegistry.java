/*
 * Declares deferred registers for blocks, block entity types and items under the mod id, and
 * queues the mod's content into them. The altar block and its block entity type are only created
 * when the ReviveAltar config flag is set. When the flag is off, their fields are null. The pet
 * item is always queued. PickablePets.init calls register(), which flushes blocks first, then
 * gives every queued block an item, then flushes block entity types and finally items.
 */
package com.lansavik.pickablepets;

import com.lansavik.pickablepets.blocks.ReviveAltarBlock;
import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;
import com.lansavik.pickablepets.items.PetItem;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.function.Supplier;

import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_3614;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

public class PPRegistry {
    public static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create(PickablePets.MOD_ID, class_2378.field_25105);
    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITIES = DeferredRegister.create(PickablePets.MOD_ID, class_2378.field_25073);
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create(PickablePets.MOD_ID, class_2378.field_25108);

    /**
     * This is null when the ReviveAltar flag is off, so any use must be guarded by the same flag,
     * as PickablePetsClient.registerRenderers does.
     */
    public static final RegistrySupplier<class_2248> REVIVE_ALTAR = PickablePets.CONFIG.ReviveAltar ? createBlock("altar", () ->
            new ReviveAltarBlock(class_4970.class_2251.method_9639(class_3614.field_15914, class_3620.field_16009).method_29292().method_9629(1.0F, 1200.0F).method_9631(ReviveAltarBlock::getLightLevel).method_22488())
    ) : null;

    /**
     * The supplier calls REVIVE_ALTAR.get(), so it only works once the block exists; register()
     * ensures this by flushing BLOCKS before BLOCK_ENTITIES.
     */
    public static final RegistrySupplier<class_2591<ReviveAltarBlockEntity>> REVIVE_ALTAR_BLOCKENTITY = PickablePets.CONFIG.ReviveAltar ? createBlockEntity("altar", () ->
            class_2591.class_2592.<ReviveAltarBlockEntity>method_20528(ReviveAltarBlockEntity::new, REVIVE_ALTAR.get()).method_11034(null)
    ) : null;

    public static final RegistrySupplier<class_1792> PET_ITEM = createItem("pet", () ->
            new PetItem(new class_1792.class_1793().method_7889(1))
    );

    public static void register() {
        BLOCKS.register();
        // Each block held in BLOCKS gets a class_1747 item under the same id. It is registered
        // straight through the items registrar, so no separate createItem call is needed per
        // block.
        BLOCKS.forEach(obj -> ITEMS.getRegistrar().register(obj.getId(), () -> new class_1747(obj.get(), new class_1792.class_1793().method_7892(class_1761.field_7928))));

        BLOCK_ENTITIES.register();

        ITEMS.register();
    }

    private static RegistrySupplier<class_2248> createBlock(String id, Supplier<class_2248> blockSupplier) {
        return BLOCKS.register(id, blockSupplier);
    }

    private static <T extends class_2591<?>> RegistrySupplier<T> createBlockEntity(String id, Supplier<T> blockEntitySupplier) {
        return BLOCK_ENTITIES.register(id, blockEntitySupplier);
    }

    private static RegistrySupplier<class_1792> createItem(String id, Supplier<class_1792> itemSupplier) {
        return ITEMS.register(id, itemSupplier);
    }
}
