/*
 * Tests the pickup key and the pet item it produces. A tamed pet the player looks at leaves the
 * level for a pet item whose pet_info holds its UUID, owner and type, and the pickup charges the
 * configured level cost. Each refusal leaves the pet in the level and the hand empty, with a chat
 * message or without one. The item places the pet back on the clicked face, and it refuses the off
 * hand, items without an owner and items without a cached pet. The item also names itself and
 * builds its tooltip from the pet. pressPickup aims the client at the pet, clicks key 71 and
 * ticks, so each pickup is finished when it returns.
 */
package com.lansavik.pickablepets;

import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablepets.items.PetItem;
import com.lansavik.pickablepets.utils.CachedPets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class PickupTest extends GameTest {
    @Test
    void theKeyPicksUpAnOwnPetIntoAPetItemAndChargesTheCost() {
        // With a cost of 3 and 5 levels the pickup succeeds, and field_7520 drops to 2.
        PickablePets.CONFIG.PickupCost = 3;
        player.field_7520 = 5;
        class_1321 wolf = pet(class_1299.WOLF, 0.5, 2.5);
        pressPickup(wolf);

        assertInstanceOf(PetItem.class, held().method_7909());
        // pet_info carries the wolf's UUID, the owner's UUID, the type id minecraft:wolf, the
        // translation key as default name, and VERSION 1.
        class_2487 info = held().method_7911("pet_info");
        assertEquals(wolf.method_5667(), info.method_25926("UUID"));
        assertEquals(player.method_5667(), info.method_25926("Owner"));
        assertEquals("minecraft:wolf", info.method_10558("pet_type"));
        assertEquals("entity.minecraft.wolf", info.method_10558("pet_default_name"));
        assertEquals(1, info.method_10550("VERSION"));
        // The wolf leaves the level with field_26999, which the cache treats as still alive and
        // now in an item.
        assertEquals(class_1297.class_5529.field_26999, wolf.removalReason);
        assertTrue(CachedPets.isInItem(wolf.method_5667()) && CachedPets.isPetAlive(wolf.method_5667()));
        assertTrue(level.recorded.contains("sound minecraft:field_14815"));
        assertEquals(2, player.field_7520);
    }

    @Test
    void refusalsLeaveThePetWithTheirMessageOrSilently() {
        // Config changes pile up through this test, so each new wolf is refused for the one newly
        // added reason only, being alive, grown and close by default.
        PickablePets.CONFIG.BlacklistedPets = List.of("minecraft:cat");
        refused(pet(class_1299.CAT, 1, 1), "This pet can't be picked up");
        class_1321 dead = pet(class_1299.WOLF, 1, 1);
        // Health 0 makes the pet dead.
        dead.method_6033(0);
        refused(dead, "This pet is dead");
        PickablePets.CONFIG.OnlyAdults = true;
        class_1321 baby = pet(class_1299.WOLF, 1, 1);
        // An age of -1 counts as not grown once OnlyAdults is on.
        baby.age = -1;
        refused(baby, "Only grown pets can be picked up");
        class_1321 sleeping = pet(class_1299.WOLF, 1, 1);
        sleeping.method_18403(new class_2338(1, 0, 1));
        refused(sleeping, "This pet is sleeping");
        // PickupDistance stays at its 5.0 default, and this wolf stands at x 5.5.
        refused(pet(class_1299.WOLF, 5.5, 0), "This pet is too far away");
        PickablePets.CONFIG.PickupCost = 1;
        // The cost of 1 is set against the 0 levels that GameTest sets before every test.
        refused(pet(class_1299.WOLF, 1, 1), "Not enough experience levels");

        class_1321 others = pet(class_1299.WOLF, 1, 1);
        class_3222 other = new class_3222(level, UUID.randomUUID(), "Other");
        level.method_8649(other);
        others.tame(other);
        // A wolf tamed by another player is refused with no message even though the cost of 1
        // still can't be paid, so the owner check runs before the cost check.
        refused(others, null);
        other.method_5650(class_1297.class_5529.field_26999);
        // The cost goes back to 0 so that only the limit applies: the pet item already in slot 1
        // fills a limit of 1, and that refusal is silent.
        PickablePets.CONFIG.PickupCost = 0;
        PickablePets.CONFIG.MaxPetsInInventory = 1;
        player.method_31548().field_7547.set(1, new class_1799(PPRegistry.PET_ITEM.get()));
        refused(pet(class_1299.WOLF, 1, 1), null);
        PickablePets.CONFIG.MaxPetsInInventory = 0;
        // With KeyShortcut off, the key does nothing.
        PickablePets.CONFIG.KeyShortcut = false;
        refused(pet(class_1299.WOLF, 1, 1), null);
    }

    /**
     * The message count is taken before the press; a message must be the new entry at that index,
     * and null means none was added.
     */
    private static void refused(class_1321 pet, String message) {
        int shown = client.field_1724.messages.size();
        pressPickup(pet);
        assertTrue(held().method_7960());
        assertTrue(level.entities.contains(pet));
        if (message == null) assertEquals(shown, client.field_1724.messages.size());
        else assertEquals(message, client.field_1724.messages.get(shown));
    }

    @Test
    void aFullInventoryRefusesThePickupWithoutCharging() {
        // Every slot holds a totem, so there is no room for the item: the pickup is refused before
        // any cost is taken, the 5 levels stay, and the wolf remains in the level.
        Collections.fill(player.method_31548().field_7547, new class_1799(class_1792.TOTEM_OF_UNDYING));
        PickablePets.CONFIG.PickupCost = 3;
        player.field_7520 = 5;
        class_1321 wolf = pet(class_1299.WOLF, 1, 1);
        pressPickup(wolf);
        assertEquals(5, player.field_7520);
        assertTrue(level.entities.contains(wolf));
    }

    @Test
    void thePetItemPlacesACopyOfThePetOnTheClickedFace() {
        class_1321 wolf = pet(class_1299.WOLF, 1, 1);
        pressPickup(wolf);
        class_1799 item = held();
        // Using the item on the top of the stone at 3, -1, 3 answers field_5812 and places the
        // same UUID at 3.5, 0.0, 3.5, the centre of the block above. The stack drops to 0 and the
        // in-item flag clears.
        assertEquals(class_1269.field_5812, use(stone(3, 3), class_2350.field_11036));
        class_1297 placed = inLevel(wolf.method_5667());
        assertEquals(List.of(3.5, 0.0, 3.5), List.of(placed.x, placed.y, placed.z));
        assertEquals(0, item.getCount());
        assertFalse(CachedPets.isInItem(wolf.method_5667()));

        // With creative set, using the item on face field_11033 of the stone at 5, -1, 5 puts the
        // cat at y -3.0, and the hand is still empty afterwards.
        player.creative = true;
        class_1321 cat = pet(class_1299.CAT, 1, 1);
        pressPickup(cat);
        use(stone(5, 5), class_2350.field_11033);
        assertEquals(-3.0, inLevel(cat.method_5667()).y);
        assertTrue(held().method_7960());
    }

    @Test
    void thePetItemRefusesTheOffHandAnOwnerlessItemAndAnUncachedPet() {
        class_1321 wolf = pet(class_1299.WOLF, 1, 1);
        pressPickup(wolf);
        // The same stack in the off hand, used through field_5810, is refused with field_5814.
        player.method_31548().offhand.set(0, held());
        assertEquals(class_1269.field_5814, player.useItemOn(class_1268.field_5810, stone(7, 7), class_2350.field_11036));
        // A pet item with no owner is refused, and so is one with an owner but a UUID the cache
        // doesn't know.
        class_1799 ownerless = new class_1799(PPRegistry.PET_ITEM.get());
        player.method_31548().field_7547.set(0, ownerless);
        assertEquals(class_1269.field_5814, use(stone(7, 7), class_2350.field_11036));
        ownerless.method_7911("pet_info").method_25927("Owner", player.method_5667());
        ownerless.method_7911("pet_info").method_25927("UUID", UUID.randomUUID());
        assertEquals(class_1269.field_5814, use(stone(7, 7), class_2350.field_11036));
        // None of these refusals placed the wolf.
        assertNull(inLevel(wolf.method_5667()));
    }

    @Test
    void thePetItemShowsThePetsNameAndOwnerAndAltar() {
        class_1321 wolf = pet(class_1299.WOLF, 1, 1);
        // The custom name Rex becomes the item's name, and the tooltip shows the owner's name and
        // the altar state.
        wolf.setCustomName(class_2561.method_43470("Rex"));
        pressPickup(wolf);
        assertEquals("Rex", held().method_7964().getString());
        assertEquals(List.of("Owner: Player", "In an altar: \u00A74No"), tooltip(held()));
        // A fresh pet item with no pet_info shows Empty.
        assertEquals(List.of("Empty"), tooltip(new class_1799(PPRegistry.PET_ITEM.get())));

        // Slot 0 is cleared so the cat's item lands where held() reads, and without a custom name
        // the item takes the type's name, Cat.
        player.method_31548().field_7547.set(0, class_1799.field_8037);
        pressPickup(pet(class_1299.CAT, 1, 1));
        assertEquals("Cat", held().method_7964().getString());
    }

    /**
     * Collects the item's tooltip lines for the level as plain strings.
     */
    private static List<String> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_7851(stack, level, lines, null);
        return lines.stream().map(class_2561::getString).toList();
    }
}
