package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's BlockState: a block and the value of each property it declared. */
public record class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        // A property the block never declared gives null here, where the game throws
        // IllegalArgumentException.
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property.name + " as it does not exist in " + block);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, Map.copyOf(changed));
    }

    public <T extends Comparable<T>> class_2680 method_28493(class_2769<T> property) {
        List<T> all = property.values;
        return method_11657(property, all.get((all.indexOf(method_11654(property)) + 1) % all.size()));
    }

    public class_2248 method_26204() {
        return block;
    }

    public class_2680 method_26186(class_2470 rotation) {
        return block.method_9598(this, rotation);
    }

    public class_265 method_26220(class_1937 level, class_2338 pos) {
        return block.properties.hasCollision ? class_265.BLOCK : class_265.EMPTY;
    }

    /** The light the state gives, from its block's light level function. */
    public int method_26213() {
        return block.properties.lightLevel.applyAsInt(this);
    }
}
