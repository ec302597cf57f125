package com.lansavik.pickablepets;

import com.lansavik.pickablepets.config.PPConfig;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Collections;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Boots the stand-in game in a fresh game folder once per test class; each class runs in a JVM of its own. */
abstract class GameTest {
    @TempDir
    static Path gameDir;
    static class_310 client;
    static class_3218 level;
    static class_3222 player;

    @BeforeAll
    static void boot() throws Exception {
        client = class_310.start(gameDir, "Player");
        level = client.method_1576().method_30002();
        // The first player of the level is the one the tests act as.
        player = (class_3222) level.method_18456().get(0);
    }

    @BeforeEach
    void resetPlayerAndConfig() throws Exception {
        // Each test starts with empty slots, zero levels, survival mode and no messages.
        Collections.fill(player.method_31548().field_7547, class_1799.field_8037);
        player.field_7520 = 0;
        player.creative = false;
        client.field_1724.messages.clear();
        // Copies every public field from a fresh config, so a setting changed by one test does not
        // leak into the next.
        for (Field field : PPConfig.class.getFields()) field.set(PickablePets.CONFIG, field.get(new PPConfig()));
    }

    /** A pet of the type tamed by the player, standing at x, 0, z. */
    static class_1321 pet(class_1299<class_1321> type, double x, double z) {
        class_1321 pet = type.method_5883(level);
        // Tamed before it is added to the level.
        pet.tame(player);
        pet.method_33574(new class_243(x, 0, z));
        level.method_8649(pet);
        return pet;
    }

    /** The client looks at the entity, presses the pickup key and ticks. */
    static void pressPickup(class_1297 entity) {
        // 71 is the pickup key's code; the tick is where the press is handled.
        client.field_1692 = entity;
        class_304.click(71);
        client.tick();
    }

    static class_1799 held() {
        return player.method_31548().field_7547.get(0);
    }

    static class_1269 use(class_2338 pos, class_2350 face) {
        return player.useItemOn(class_1268.field_5808, pos, face);
    }

    static class_2338 stone(int x, int z) {
        // At y -1, so whatever is placed on its top face stands at y 0.
        class_2338 pos = new class_2338(x, -1, z);
        level.method_8652(pos, class_2248.STONE.method_9564(), 3);
        return pos;
    }

    static class_1297 inLevel(UUID uuid) {
        return level.getEntity(uuid);
    }

    /** An altar placed with its block item on a stone block at x, z by the player looking south; its position. */
    static class_2338 altar(int x, int z) {
        player.method_31548().field_7547.set(0, new class_1799(class_2378.field_25108.get(new class_2960("pickablepets:altar"))));
        use(stone(x, z), class_2350.field_11036);
        return new class_2338(x, 0, z);
    }

    /** A wolf picked up, linked to a new altar at x, z, placed back beside it and killed; its UUID. */
    static UUID deadPetInAltar(int x, int z) {
        class_2338 altar = altar(x, z);
        class_1321 wolf = pet(class_1299.WOLF, 1, 1);
        pressPickup(wolf);
        // Links the item to the altar, then places the wolf on stone four blocks along z and kills
        // it there.
        use(altar, class_2350.field_11036);
        use(stone(x, z + 4), class_2350.field_11036);
        inLevel(wolf.method_5667()).method_5650(class_1297.class_5529.field_26998);
        return wolf.method_5667();
    }
}
