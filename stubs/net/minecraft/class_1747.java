package net.minecraft;

/** Stand-in for Minecraft's BlockItem: places its block where it is used. */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        // Only air counts as replaceable here, and the target spot is set without the game's
        // placement checks or sound.
        if (level.method_8320(pos).method_26204() != class_2248.AIR) pos = pos.method_10093(context.method_8038());
        level.method_8652(pos, block.method_9605(new class_1750(context)), 11);
        if (!context.method_8036().method_7337()) context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        class_2960 id = class_2378.field_25105.getKey(block);
        return class_2561.method_43471("block." + id.namespace() + "." + id.path());
    }
}
