package net.minecraft;

import com.lansavik.pickablepets.client.ItemRendererRegistry;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's client: it starts the game through the stand-in loader, runs the integrated server, and
 * holds the client level, the local player and the crosshair entity. tick(), renderLevel() and renderItem() are what
 * a client frame does with the mod's handlers and renderers.
 */
public class class_310 {
    private static class_310 instance;

    public class_1937 field_1687;
    public class_746 field_1724;
    public class_1297 field_1692;
    private MinecraftServer server;
    private final class_898 entityRenderer = new class_898();
    private final class_5819 random = new class_5819();

    public static class_310 method_1551() {
        return instance;
    }

    public class_898 method_1561() {
        return entityRenderer;
    }

    public MinecraftServer method_1576() {
        return server;
    }

    /** Starts the game in gameDir: the mods' entrypoints, then a world with the named player in it. */
    public static class_310 start(Path gameDir, String playerName) throws Exception {
        instance = new class_310();
        StandInLoader.launch(gameDir);
        instance.server = new MinecraftServer(gameDir.resolve("world"));
        instance.field_1687 = new class_1937(true);
        UUID uuid = UUID.nameUUIDFromBytes(playerName.getBytes(StandardCharsets.UTF_8));
        instance.field_1724 = new class_746(instance.field_1687, uuid, playerName);
        instance.field_1687.method_8649(instance.field_1724);
        instance.server.method_30002().method_8649(new class_3222(instance.server.method_30002(), uuid, playerName));
        return instance;
    }

    /** One client tick: the tick handlers, then each block's display tick. */
    public void tick() {
        ClientTickEvent.CLIENT_POST.listeners().forEach(listener -> listener.tick(this));
        // Every block gets a display tick on each call; the game picks random blocks near the
        // player.
        for (Map.Entry<class_2338, class_2680> block : List.copyOf(field_1687.blocks.entrySet())) {
            block.getValue().method_26204().method_9496(block.getValue(), field_1687, block.getKey(), random);
        }
    }

    /** Draws each block entity of the client level that has a registered renderer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderLevel() {
        for (class_2586 blockEntity : List.copyOf(field_1687.blockEntities.values())) {
            class_5614 provider = BlockEntityRendererRegistry.PROVIDERS.get(blockEntity.getType());
            // The buffer source is null, so renderers must not draw into it here.
            if (provider != null) provider.create(new class_5614.class_5615(entityRenderer)).method_3569(blockEntity, 0, new class_4587(), null, 15728880, 0);
        }
    }

    /** Draws an item stack in a slot; items with a dynamic renderer are drawn by it. */
    public void renderItem(class_1799 stack) {
        ItemRendererRegistry.DynamicItemRenderer renderer = ItemRendererRegistry.INSTANCE.get(stack.method_7909());
        if (renderer != null) renderer.render(stack, class_809.class_811.GUI, new class_4587(), null, 15728880);
    }
}
