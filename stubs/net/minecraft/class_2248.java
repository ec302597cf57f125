package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's Block, with the two vanilla blocks that the runs need. */
public class class_2248 extends class_4970 {
    public static final class_2248 AIR = class_2378.field_25105.register(new class_2960("air"), new class_2248(class_2251.method_9639(null, null).method_9634()));
    public static final class_2248 STONE = class_2378.field_25105.register(new class_2960("stone"), new class_2248(class_2251.method_9639(null, null)));

    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_2251 properties) {
        super(properties);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        builder.properties.forEach(property -> values.put(property, property.values.get(0)));
        // Only the first state is built, with each property at its first value; the game's
        // StateDefinition builds every combination of property values up front.
        field_10647 = new class_2689<>(new class_2680(this, Map.copyOf(values)));
        method_9590(field_10647.method_11664());
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** Called when the state at pos is replaced; a block entity goes with its block. */
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // The block entity is removed whenever the block changes, without the game's check that
        // the old state has one.
        if (state.method_26204() != newState.method_26204()) level.removeBlockEntity(pos);
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    /** Client-side display tick. */
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
    }

    @Override
    public String toString() {
        return "Block{" + class_2378.field_25105.getKey(this) + "}";
    }
}
