package net.minecraft;

/** Stand-in for Minecraft's BlockPlaceContext. */
public class class_1750 extends class_1838 {
    public class_1750(class_1838 context) {
        super(context.method_8036(), context.method_20287(), new class_3965(context.method_8037(), context.method_8038()));
    }

    /** The horizontal direction the placer looks in. */
    public class_2350 method_8042() {
        return class_2350.fromYRot(method_8036().yRot);
    }
}
