/*
 * Covers the client side of pet items, beginning with how a pet item is drawn and how the client's
 * pet cache is refilled from the server. It also covers converting items in the older pet_info
 * layout, which has no VERSION, and keeping pets through a world save and load. Packets go through
 * NetworkManager, which delivers them and runs their queued work before the send call returns.
 * Because of that, an assertion placed right after a send already sees the answer. CachedPets is
 * the shared view that every check here reads.
 */
package com.lansavik.pickablepets;

import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablepets.network.ConvertPacket;
import com.lansavik.pickablepets.network.ManagePetsPacket;
import com.lansavik.pickablepets.utils.CachedPets;

import java.io.File;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2507;
import net.minecraft.class_898;

import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {
    @Test
    void aPetItemIsDrawnAsItsPet() {
        class_1321 wolf = pet(class_1299.WOLF, 1, 1);
        pressPickup(wolf);
        // Drawing the held item draws the wolf itself at scale 0.85F / 0.85F, which is 1, with no
        // shadow, while the altar draws its pet at 0.55F / 0.85F.
        client.renderItem(held());
        class_898.Draw draw = client.method_1561().drawn.get(client.method_1561().drawn.size() - 1);
        assertSame(class_1299.WOLF, draw.entity().method_5864());
        assertEquals(0.85F / 0.85F, draw.scale());
        assertFalse(draw.shadow());
    }

    @Test
    void aRenderMissAsksTheServerWhichAnswersOnlyForAPetItHas() {
        // A UUID the server never saw has no render entry and no cached pet.
        UUID unknown = UUID.randomUUID();
        assertNull(CachedPets.getRender(unknown));
        assertNull(CachedPets.getPet(unknown));

        class_1321 wolf = pet(class_1299.WOLF, 1, 1);
        pressPickup(wolf);
        // The cached pet from the pickup is kept for comparison: asking the server replaces it
        // with a new entity whose field_6002 is client.field_1687.
        class_1309 before = CachedPets.getPet(wolf.method_5667());
        ManagePetsPacket.sendToServer(wolf.method_5667());
        assertNotSame(before, CachedPets.getPet(wolf.method_5667()));
        assertSame(client.field_1687, CachedPets.getPet(wolf.method_5667()).field_6002);
    }

    @Test
    void anOldPetItemIsConvertedOnceOnTheServer() {
        UUID uuid = UUID.randomUUID();
        // This is an old-layout item, with UUID, Owner, pet_type and owner_name but no VERSION.
        class_1799 held = oldItem(uuid, "minecraft:wolf");
        // The held copy sits in slot 3 while a separate stack with the same UUID is rendered, and
        // the converted copy in the inventory then reads VERSION 1.
        player.method_31548().field_7547.set(3, held);
        client.renderItem(oldItem(uuid, "minecraft:wolf"));
        assertEquals(1, held.method_7911("pet_info").method_10550("VERSION"));
        // After conversion the server's answer has filled the cache with the in-item flag, the
        // owner name and a wolf entity.
        assertTrue(CachedPets.isInItem(uuid));
        assertEquals("Player", CachedPets.getOwner(uuid));
        class_1309 converted = CachedPets.getPet(uuid);
        assertSame(class_1299.WOLF, converted.method_5864());
        // Asking again for the same UUID leaves the very same cached entity, so the conversion
        // runs only once.
        ConvertPacket.sendToServer(oldItem(uuid, "minecraft:wolf"));
        assertSame(converted, CachedPets.getPet(uuid));

        // Items with pet_type minecraft:pig and minecraft:dragon yield no cached pet, even while
        // one sits in the player's slot 4.
        for (String type : List.of("minecraft:pig", "minecraft:dragon")) {
            UUID refused = UUID.randomUUID();
            player.method_31548().field_7547.set(4, oldItem(refused, type));
            ConvertPacket.sendToServer(oldItem(refused, type));
            assertNull(CachedPets.getPet(refused));
        }
    }

    /**
     * Builds the old pet_info layout by hand, with no VERSION key, the test player as Owner, and
     * Player as owner_name.
     */
    private static class_1799 oldItem(UUID uuid, String type) {
        class_1799 stack = new class_1799(PPRegistry.PET_ITEM.get());
        class_2487 info = stack.method_7911("pet_info");
        info.method_25927("UUID", uuid);
        info.method_25927("Owner", player.method_5667());
        info.method_10582("pet_type", type);
        info.method_10582("owner_name", "Player");
        return stack;
    }

    @Test
    void petsInItemsAndAltarsAreSavedAndLoadedBack() throws Exception {
        class_1321 carried = pet(class_1299.WOLF, 1, 1);
        pressPickup(carried);
        // The carried wolf's item is kept aside and slot 0 is emptied, because the later helpers
        // put their items in slot 0 and read the hand there.
        class_1799 item = held();
        player.method_31548().field_7547.set(0, class_1799.field_8037);
        UUID dead = deadPetInAltar(10, 0);
        class_1321 free = pet(class_1299.CAT, 1, 1);
        pressPickup(free);
        // The cat is placed back on the stone at 20, 0, so it ends up free in the level.
        use(stone(20, 0), class_2350.field_11036);

        // Saving writes world/data/pets.dat, whose pets list holds a compound per pet keyed by the
        // UUID under Key. It holds the carried and dead pets but not the free cat, which also
        // drops out of the cache.
        client.method_1576().save();
        File file = gameDir.resolve("world/data/pets.dat").toFile();
        List<UUID> saved = class_2507.method_30613(file).method_10554("pets", 10).stream().map(tag -> ((class_2487) tag).method_25926("Key")).toList();
        assertTrue(saved.containsAll(List.of(carried.method_5667(), dead)) && !saved.contains(free.method_5667()));
        assertNull(CachedPets.getPet(free.method_5667()));
        // The carried wolf's in-item flag is cleared before loading, so the check after the load
        // proves the flag came back from the file.
        CachedPets.setPetItem(carried.method_5667(), false);
        client.method_1576().load();

        assertTrue(CachedPets.isInItem(carried.method_5667()));
        assertEquals("Player", CachedPets.getOwner(carried.method_5667()));
        assertTrue(CachedPets.isInAltar(dead) && !CachedPets.isPetAlive(dead));
        // After the load the saved item still places its wolf, and the totem still revives the
        // dead pet in the altar at 10, 0, 0.
        player.method_31548().field_7547.set(0, item);
        assertEquals(class_1269.field_5812, use(stone(30, 0), class_2350.field_11036));
        assertSame(class_1299.WOLF, inLevel(carried.method_5667()).method_5864());
        player.method_31548().field_7547.set(0, new class_1799(class_1792.TOTEM_OF_UNDYING));
        assertEquals(class_1269.field_5812, use(new class_2338(10, 0, 0), class_2350.field_11036));
        assertTrue(CachedPets.isPetAlive(dead));
    }
}
