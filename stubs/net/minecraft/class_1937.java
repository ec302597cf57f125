package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Stand-in for Minecraft's Level, client or server: block states and block entities by position, the entities in it,
 * and a record of the sounds and particles it was asked to play. Like the game's, it is not safe to share between
 * threads: entities are made, added and searched only on the thread that made the level, and other threads are refused.
 */
public class class_1937 {
    public final boolean field_9236;
    final Map<class_2338, class_2680> blocks = new HashMap<>();
    final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> recorded = new ArrayList<>();
    private final class_3695 profiler = new class_3695();
    private final Thread thread = Thread.currentThread();

    public class_1937(boolean clientSide) {
        field_9236 = clientSide;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2248.AIR.method_9564());
    }

    /** Sets the state: the old state's block is told first, then the block entity is made or given the new state. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        blocks.put(pos, state);
        if (!field_9236) old.method_26204().method_9536(old, this, pos, state, false);
        else if (old.method_26204() != state.method_26204()) removeBlockEntity(pos);
        if (state.method_26204() instanceof class_2343 entityBlock) {
            class_2586 blockEntity = blockEntities.get(pos);
            if (blockEntity != null) {
                blockEntity.setBlockState(state);
            } else if ((blockEntity = entityBlock.method_10123(pos, state)) != null) {
                blockEntity.field_11863 = this;
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public <T extends class_2586> Optional<T> method_35230(class_2338 pos, class_2591<T> type) {
        class_2586 blockEntity = blockEntities.get(pos);
        @SuppressWarnings("unchecked") T typed = blockEntity != null && blockEntity.getType() == type ? (T) blockEntity : null;
        return Optional.ofNullable(typed);
    }

    public void removeBlockEntity(class_2338 pos) {
        blockEntities.remove(pos);
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public void method_8406(Object particle, double x, double y, double z, double dx, double dy, double dz) {
        recorded.add("particle " + particle + " " + x + " " + y + " " + z);
    }

    public class_3695 method_16107() {
        return profiler;
    }

    /** True when no block with a collision shape meets the box. */
    public boolean method_18026(class_238 box) {
        // Any block with a non-empty shape in a touched cell counts, without testing the shape
        // against the box. Minecraft also counts colliding entities and the world border.
        for (int x = (int) Math.floor(box.minX()); x < Math.ceil(box.maxX()); x++) {
            for (int y = (int) Math.floor(box.minY()); y < Math.ceil(box.maxY()); y++) {
                for (int z = (int) Math.floor(box.minZ()); z < Math.ceil(box.maxZ()); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    if (!method_8320(pos).method_26220(this, pos).method_1110()) return false;
                }
            }
        }
        return true;
    }

    /** Adds the entity; refused while an entity with the same UUID is in the level. */
    public boolean method_8649(class_1297 entity) {
        checkThread();
        if (getEntity(entity.method_5667()) != null) return false;
        return entities.add(entity);
    }

    public List<class_1657> method_18456() {
        return entities.stream().filter(e -> e instanceof class_1657).map(e -> (class_1657) e).toList();
    }

    public class_1297 getEntity(UUID uuid) {
        return entities.stream().filter(e -> e.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public class_1657 getPlayerByUUID(UUID uuid) {
        return getEntity(uuid) instanceof class_1657 player ? player : null;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        checkThread();
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.method_5829().intersects(box) && predicate.test(e)).toList();
    }

    /**
     * Minecraft's level has no such check, but here any call from another thread throws.
     */
    void checkThread() {
        if (Thread.currentThread() != thread) throw new IllegalStateException("Level touched from " + Thread.currentThread().getName());
    }
}
