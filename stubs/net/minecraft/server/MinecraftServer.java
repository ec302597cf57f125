package net.minecraft.server;

import dev.architectury.event.events.common.LifecycleEvent;

import java.nio.file.Path;

import net.minecraft.class_3218;
import net.minecraft.class_5218;

/**
 * Stand-in for Minecraft's integrated server: a world folder and one overworld. Loading the overworld fires
 * SERVER_LEVEL_LOAD and saving fires SERVER_LEVEL_SAVE. Blocks, entities and inventories stay in memory.
 */
public class MinecraftServer {
    private final Path worldDir;
    private final class_3218 overworld = new class_3218(this);

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        load();
    }

    public Path method_27050(class_5218 resource) {
        return worldDir.resolve(resource.id());
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public void load() {
        LifecycleEvent.SERVER_LEVEL_LOAD.listeners().forEach(listener -> listener.act(overworld));
    }

    /**
     * Only fires the event; Minecraft also writes chunks and player data.
     */
    public void save() {
        LifecycleEvent.SERVER_LEVEL_SAVE.listeners().forEach(listener -> listener.act(overworld));
    }
}
