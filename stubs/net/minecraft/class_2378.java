package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's Registry: a plain id-to-object map and its reverse. The static fields are the registries
 * that src/ names (blocks, block entity types, items) plus entity types.
 */
public class class_2378<T> {
    public static final class_2378<class_2248> field_25105 = new class_2378<>();
    public static final class_2378<class_2591<?>> field_25073 = new class_2378<>();
    public static final class_2378<class_1792> field_25108 = new class_2378<>();
    public static final class_2378<class_1299<?>> ENTITY_TYPE = new class_2378<>();

    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> byValue = new HashMap<>();

    public <V extends T> V register(class_2960 id, V value) {
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    /**
     * Unknown ids give null; the game's block and item registries give air.
     */
    public T get(class_2960 id) {
        return byId.get(id);
    }

    public class_2960 getKey(T value) {
        return byValue.get(value);
    }
}
