package net.minecraft;

/** Stand-in for Minecraft's ClientboundBlockEntityDataPacket: a block entity's update tag. */
public class class_2622 implements class_2596 {
    public final class_2487 tag;

    private class_2622(class_2487 tag) {
        this.tag = tag;
    }

    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity.method_16887());
    }
}
