/*
 * Checks what booting the game registers under the mod's ids. Under pickablepets:altar it expects
 * a ReviveAltarBlock, a block item with tab class_1761.field_7928, and a block entity type that
 * creates ReviveAltarBlockEntity. Under pickablepets:pet it expects a PetItem with maxStackSize 1.
 * It also checks that the default config was written with the totem as revive item, that exactly
 * one key mapping exists, and that the pet item and altar renderers are in place.
 */
package com.lansavik.pickablepets;

import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablepets.blocks.ReviveAltarBlock;
import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;
import com.lansavik.pickablepets.client.ItemRendererRegistry;
import com.lansavik.pickablepets.items.PetItem;
import com.lansavik.pickablepets.items.PetItemRenderer;

import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;

import java.nio.file.Files;

import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    @Test
    void bootThroughFabricModJsonRegistersTheModAndWritesItsConfig() throws Exception {
        class_2960 altarId = new class_2960("pickablepets:altar");
        class_2248 altar = class_2378.field_25105.get(altarId);
        assertInstanceOf(ReviveAltarBlock.class, altar);
        class_1792 altarItem = class_2378.field_25108.get(altarId);
        assertInstanceOf(class_1747.class, altarItem);
        assertSame(class_1761.field_7928, altarItem.tab);
        class_2591<?> type = class_2378.field_25073.get(altarId);
        assertInstanceOf(ReviveAltarBlockEntity.class, type.method_11032(new class_2338(0, 0, 0), altar.method_9564()));
        class_1792 pet = class_2378.field_25108.get(new class_2960("pickablepets:pet"));
        assertInstanceOf(PetItem.class, pet);
        assertEquals(1, pet.maxStackSize);

        // The only key mapping, key.pickablepets.pickup, uses code 71, the same key that
        // pressPickup clicks in every other test.
        assertTrue(Files.readString(gameDir.resolve("config/pickablepets.json5")).contains("\"ReviveAltarReviveItem\": \"minecraft:totem_of_undying\""));
        assertEquals(1, KeyMappingRegistry.MAPPINGS.size());
        assertEquals("key.pickablepets.pickup", KeyMappingRegistry.MAPPINGS.get(0).name);
        assertEquals(71, KeyMappingRegistry.MAPPINGS.get(0).keyCode);
        assertInstanceOf(PetItemRenderer.class, ItemRendererRegistry.INSTANCE.get(pet));
        assertNotNull(BlockEntityRendererRegistry.PROVIDERS.get(type));
    }
}
