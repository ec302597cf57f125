package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's EntityType: a factory and a size, with the vanilla types that the runs need. */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1321> WOLF = register("wolf", class_1321::new, 0.6F, 0.85F);
    public static final class_1299<class_1321> CAT = register("cat", class_1321::new, 0.6F, 0.7F);
    public static final class_1299<class_1309> PIG = register("pig", class_1309::new, 0.9F, 0.9F);
    public static final class_1299<class_1657> PLAYER = register("player", null, 0.6F, 1.8F);

    public interface Factory<T extends class_1297> {
        T create(class_1299<T> type, class_1937 level);
    }

    private final Factory<T> factory;
    public final float width, height;

    private class_1299(Factory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> register(String id, Factory<T> factory, float width, float height) {
        return class_2378.ENTITY_TYPE.register(new class_2960(id), new class_1299<>(factory, width, height));
    }

    /** A new entity of this type in the level, not yet added to it; null for players. */
    public T method_5883(class_1937 level) {
        // Minecraft makes no thread check here, but this stub throws when called off the level's
        // thread.
        level.checkThread();
        return factory == null ? null : factory.create(this, level);
    }

    /** The box an entity of this type fills when standing at x, y, z. */
    public class_238 method_17683(double x, double y, double z) {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public static class_2960 method_5890(class_1299<?> type) {
        return class_2378.ENTITY_TYPE.getKey(type);
    }

    public static Optional<class_1299<?>> method_5898(String id) {
        return Optional.ofNullable(class_2378.ENTITY_TYPE.get(new class_2960(id)));
    }
}
