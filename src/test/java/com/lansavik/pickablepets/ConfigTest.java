/*
 * Checks that an edited config file is read at start and that setting ReviveAltar to false keeps
 * the altar out of the game. The file is written into a fresh game folder before class_310.start
 * reads it, so this class boots on its own instead of through GameTest. With the altar off, no
 * altar block, item, block entity type or block entity renderer is registered. The pet item, its
 * item renderer and its tooltip still work.
 */
package com.lansavik.pickablepets;

import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablepets.client.ItemRendererRegistry;

import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    @Test
    void anEditedConfigIsReadAndReviveAltarOffLeavesOutTheAltar(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Only two keys are given, so every other field keeps its PPConfig default.
        Files.writeString(gameDir.resolve("config/pickablepets.json5"), "{ \"ReviveAltar\": false, \"BlacklistedPets\": [\"minecraft:cat\"] }");
        class_310.start(gameDir, "Player");

        assertFalse(PickablePets.CONFIG.ReviveAltar);
        assertEquals(List.of("minecraft:cat"), PickablePets.CONFIG.BlacklistedPets);
        class_2960 altarId = new class_2960("pickablepets:altar");
        assertNull(class_2378.field_25105.get(altarId));
        assertNull(class_2378.field_25108.get(altarId));
        assertNull(class_2378.field_25073.get(altarId));
        assertTrue(BlockEntityRendererRegistry.PROVIDERS.isEmpty());

        class_1792 pet = class_2378.field_25108.get(new class_2960("pickablepets:pet"));
        assertNotNull(ItemRendererRegistry.INSTANCE.get(pet));
        class_1799 stack = new class_1799(pet);
        // A pet item holding only a UUID gets exactly one tooltip line, with no level passed.
        stack.method_7911("pet_info").method_25927("UUID", UUID.randomUUID());
        List<class_2561> tooltip = new ArrayList<>();
        pet.method_7851(stack, null, tooltip, null);
        assertEquals(1, tooltip.size());
    }
}
