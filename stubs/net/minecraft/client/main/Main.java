package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5218;

/**
 * Stand-in for the game's client main: starts the stand-in game in run/ and plays one short session as a player
 * would, printing each result: a tamed wolf is picked up with the key, its item shown, placed back, and the world saved.
 */
public class Main {
    /**
     * Unlike the game's real entry point, which reads launch options and opens a window, this
     * ignores args and plays a fixed scripted session.
     */
    public static void main(String[] args) throws Exception {
        class_310 client = class_310.start(Path.of("run"), "Player");
        class_3218 level = client.method_1576().method_30002();
        class_3222 player = (class_3222) level.method_18456().get(0);
        class_2338 ground = new class_2338(0, -1, 2);
        level.method_8652(ground, class_2248.STONE.method_9564(), 3);

        class_1321 wolf = class_1299.WOLF.method_5883(level);
        wolf.tame(player);
        wolf.method_33574(new class_243(0.5, 0, 2.5));
        level.method_8649(wolf);
        System.out.println("A wolf tamed by " + player.method_5476() + " stands next to them: " + wolf.method_5667());

        client.field_1692 = wolf;
        class_304.click(71);
        client.tick();
        class_1799 item = player.method_31548().field_7547.get(0);
        System.out.println("Pressed the pickup key: wolf still in the world: " + level.entities.contains(wolf) + ", discarded (not killed): " + (wolf.removalReason == class_1297.class_5529.field_26999));
        System.out.println("Held item: " + item.method_7964());
        List<class_2561> tooltip = new ArrayList<>();
        item.method_7909().method_7851(item, level, tooltip, null);
        tooltip.forEach(line -> System.out.println("  " + line));

        System.out.println("Used the item on the ground, success: " + (player.useItemOn(class_1268.field_5808, ground, class_2350.field_11036) == class_1269.field_5812));
        class_1297 placed = level.getEntity(wolf.method_5667());
        System.out.println("Wolf back in the world at " + placed.x + " " + placed.y + " " + placed.z + ", item count now " + item.getCount());

        // Unlike a real world save, this only fires the level-save listeners, so pets.dat exists
        // afterwards only if one of them wrote it.
        client.method_1576().save();
        Path pets = client.method_1576().method_27050(new class_5218("data")).resolve("pets.dat");
        System.out.println("Saved the world: " + pets + " written: " + pets.toFile().isFile());
    }
}
