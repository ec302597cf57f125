package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's Item, with the vanilla item that the config's defaults name. */
public class class_1792 {
    public static final class_1792 TOTEM_OF_UNDYING = class_2378.field_25108.register(new class_2960("totem_of_undying"), new class_1792(new class_1793().method_7889(1)));

    public final int maxStackSize;
    public final class_1761 tab;

    public class_1792(class_1793 properties) {
        maxStackSize = properties.maxStackSize;
        tab = properties.tab;
    }

    /** Architectury's injected method: the item's id in the item registry. */
    public class_2960 arch$registryName() {
        return class_2378.field_25108.getKey(this);
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471("item." + arch$registryName().namespace() + "." + arch$registryName().path());
    }

    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> tooltip, class_1836 flag) {
    }

    public static class class_1793 {
        int maxStackSize = 64;
        class_1761 tab;

        public class_1793 method_7889(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public class_1793 method_7892(class_1761 tab) {
            this.tab = tab;
            return this;
        }
    }
}
