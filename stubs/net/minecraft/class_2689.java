package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's StateDefinition: holds a block's first state; others are made on demand. */
public class class_2689<O, S> {
    private final S any;

    class_2689(S any) {
        this.any = any;
    }

    public S method_11664() {
        return any;
    }

    public static class class_2690<O, S> {
        final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }
    }
}
