/*
 * Exercises the revive altar end to end through GameTest's helpers. A pet is picked up with the
 * pickup key, and its item is used on an altar to link the two. The pet is then put back in the
 * level and removed so that it counts as dead, and the configured revive item brings it back.
 * Assertions read the server level, the client level and CachedPets, which keeps each pet UUID's
 * alive, in-item and in-altar flags. Each test works at its own x, so altars and pets from other
 * steps stay apart. Config edits last for one test only, since GameTest resets every field before
 * each one.
 */
package com.lansavik.pickablepets;

import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablepets.blocks.ReviveAltarBlock;
import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;
import com.lansavik.pickablepets.utils.CachedPets;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1158;
import net.minecraft.class_1160;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_898;

import org.junit.jupiter.api.Test;

class AltarTest extends GameTest {
    @Test
    void onlyAKillOnTheServerMarksAPetDead() {
        class_1321 wolf = pet(class_1299.WOLF, 1, 1);
        pressPickup(wolf);
        use(stone(3, 3), class_2350.field_11036);
        // Removing the cached copy that CachedPets.getPet returns, even with field_26998, leaves
        // the pet alive.
        CachedPets.getPet(wolf.method_5667()).method_5650(class_1297.class_5529.field_26998);
        assertTrue(CachedPets.isPetAlive(wolf.method_5667()));
        class_1297 placed = inLevel(wolf.method_5667());
        // The entity placed in the level, removed with field_26999, also keeps the pet alive.
        placed.method_5650(class_1297.class_5529.field_26999);
        assertTrue(CachedPets.isPetAlive(wolf.method_5667()));
        // It is added back first so that the field_26998 removal hits an entity in the server
        // level, and that removal alone flips isPetAlive to false.
        level.method_8649(placed);
        placed.method_5650(class_1297.class_5529.field_26998);
        assertFalse(CachedPets.isPetAlive(wolf.method_5667()));
    }

    @Test
    void aPetItemLinksItsPetToAnEmptyAltar() {
        class_2338 pos = altar(10, 0);
        class_1321 wolf = pet(class_1299.WOLF, 1, 1);
        pressPickup(wolf);
        // Linking answers field_21466 and must show on both sides: ACTIVE, the block entity's pet
        // UUID and the CachedPets flag on the server, and the same state and UUID in
        // client.field_1687.
        assertEquals(class_1269.field_21466, use(pos, class_2350.field_11036));
        assertTrue(level.method_8320(pos).method_11654(ReviveAltarBlock.ACTIVE));
        assertEquals(wolf.method_5667(), ((ReviveAltarBlockEntity) level.method_8321(pos)).getPetUUID());
        assertTrue(CachedPets.isInAltar(wolf.method_5667()));
        assertTrue(client.field_1687.method_8320(pos).method_11654(ReviveAltarBlock.ACTIVE));
        assertEquals(wolf.method_5667(), ((ReviveAltarBlockEntity) client.field_1687.method_8321(pos)).getPetUUID());

        class_1799 linked = held();
        class_2338 second = altar(12, 0);
        // The item that was just linked, put back in the hand, is refused with field_5814 by a
        // second, empty altar.
        player.method_31548().field_7547.set(0, linked);
        assertEquals(class_1269.field_5814, use(second, class_2350.field_11036));
        player.method_31548().field_7547.set(0, class_1799.field_8037);
        // A fresh wolf's item is refused by the first altar, which already holds a pet.
        pressPickup(pet(class_1299.WOLF, 1, 1));
        assertEquals(class_1269.field_5814, use(pos, class_2350.field_11036));
        // With UUID taken out of pet_info, even the empty second altar refuses the item.
        held().method_7911("pet_info").remove("UUID");
        assertEquals(class_1269.field_5814, use(second, class_2350.field_11036));
    }

    @Test
    void theReviveItemOnAnAltarWithADeadPetRevivesItBesideTheAltar() {
        UUID uuid = deadPetInAltar(20, 0);
        ((class_1321) CachedPets.getPet(uuid)).sitting = true;
        player.method_31548().field_7547.set(0, new class_1799(class_1792.TOTEM_OF_UNDYING));
        // The totem is the default ReviveAltarReviveItem, and a revive answers field_5812.
        assertEquals(class_1269.field_5812, use(new class_2338(20, 0, 0), class_2350.field_11036));
        class_1321 revived = (class_1321) inLevel(uuid);
        // The altar is at block 20, 0, 0 and the pet comes back at 18.5, 0, -1.5, the centre of
        // block 18, 0, -2, two blocks off in both x and z.
        assertEquals(List.of(18.5, 0.0, -1.5), List.of(revived.x, revived.y, revived.z));
        assertFalse(revived.sitting);
        // The revived pet has field_6213 reset to 0 and health at 20.0F, and the totem is used up,
        // leaving the hand empty.
        assertEquals(0, revived.field_6213);
        assertEquals(20.0F, revived.getHealth());
        assertTrue(CachedPets.isPetAlive(uuid));
        assertTrue(held().method_7960());
    }

    @Test
    void nothingIsRevivedWithoutAFreeSpotADeadPetOrTheReviveItem() {
        UUID uuid = deadPetInAltar(30, 0);
        class_2338 pos = new class_2338(30, 0, 0);
        // Stone fills all 24 blocks of the 5 by 5 square around the altar at its height, every one
        // except the altar itself, so no spot is free.
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) if (x != 0 || z != 0) level.method_8652(new class_2338(30 + x, 0, z), class_2248.STONE.method_9564(), 3);
        class_1799 totem = new class_1799(class_1792.TOTEM_OF_UNDYING);
        player.method_31548().field_7547.set(0, totem);
        use(pos, class_2350.field_11036);
        // The failed revive is reported through the client player's messages, and the pet stays
        // dead.
        assertEquals("No free space around the altar to revive the pet", client.field_1724.messages.get(0));
        assertFalse(CachedPets.isPetAlive(uuid));
        // An altar placed fresh at x 40 has no pet, so using it answers field_5811.
        assertEquals(class_1269.field_5811, use(altar(40, 0), class_2350.field_11036));
        // The totem's count is still 1, because the failed revive did not consume it.
        assertEquals(1, totem.getCount());
        // Once the revive item is set to stone, the totem no longer revives: the answer is
        // field_5811 again and the count stays at 1.
        PickablePets.CONFIG.ReviveAltarReviveItem = "minecraft:stone";
        deadPetInAltar(50, 0);
        player.method_31548().field_7547.set(0, totem);
        assertEquals(class_1269.field_5811, use(new class_2338(50, 0, 0), class_2350.field_11036));
        assertEquals(1, totem.getCount());
    }

    @Test
    void breakingAnActiveAltarUnlinksItsPet() {
        UUID uuid = deadPetInAltar(60, 0);
        // Replacing the altar with air, using flag 3, removes its block entity and clears the
        // pet's altar link in CachedPets.
        level.method_8652(new class_2338(60, 0, 0), class_2248.AIR.method_9564(), 3);
        assertFalse(CachedPets.isInAltar(uuid));
        assertNull(level.method_8321(new class_2338(60, 0, 0)));
    }

    @Test
    void theAltarFacesItsPlacerTurnsGlowsAndShowsItsDeadPet() {
        // Placing with yRot 0 gives FACING field_11043. CLOCKWISE_90 turns it to field_11034,
        // mirroring with FRONT_BACK makes it field_11039, and LEFT_RIGHT leaves it at field_11034.
        player.yRot = 0;
        class_2680 placed = level.method_8320(altar(70, 0));
        assertEquals(class_2350.field_11043, placed.method_11654(ReviveAltarBlock.FACING));
        class_2680 turned = placed.method_26186(class_2470.CLOCKWISE_90);
        assertEquals(class_2350.field_11034, turned.method_11654(ReviveAltarBlock.FACING));
        assertEquals(class_2350.field_11039, turned.method_26204().method_9569(turned, class_2415.FRONT_BACK).method_11654(ReviveAltarBlock.FACING));
        assertEquals(class_2350.field_11034, turned.method_26204().method_9569(turned, class_2415.LEFT_RIGHT).method_11654(ReviveAltarBlock.FACING));
        // Light is 0 while the altar is idle and 7 once ACTIVE is set.
        assertEquals(0, placed.method_26213());
        assertEquals(7, placed.method_28493(ReviveAltarBlock.ACTIVE).method_26213());

        deadPetInAltar(80, 0);
        // recorded is cleared before each client tick so that only that tick's output is counted.
        client.field_1687.recorded.clear();
        client.tick();
        // For the altar at 80, 0, 0 the particle sits at 80.5, 1.0, 0.5, the block's centre in x
        // and z at y 1.0, and one tick emits five of them.
        String particle = "particle minecraft:field_23190 80.5 1.0 0.5";
        assertEquals(Collections.nCopies(5, particle), client.field_1687.recorded.stream().filter(particle::equals).toList());
        // With ReviveAltarParticles off, the next tick records nothing at all.
        PickablePets.CONFIG.ReviveAltarParticles = false;
        client.field_1687.recorded.clear();
        client.tick();
        assertEquals(List.of(), client.field_1687.recorded);

        // Rendering the level draws the dead wolf on the altar: the last draw is a wolf at scale
        // 0.55F / 0.85F, about 0.65, turned 180 about field_20704 and then -90 about field_20706.
        client.renderLevel();
        class_898.Draw draw = client.method_1561().drawn.get(client.method_1561().drawn.size() - 1);
        assertSame(class_1299.WOLF, draw.entity().method_5864());
        assertEquals(0.55F / 0.85F, draw.scale());
        assertEquals(List.of(new class_1158(class_1160.field_20704, 180), new class_1158(class_1160.field_20706, -90)), draw.rotations());
    }
}
