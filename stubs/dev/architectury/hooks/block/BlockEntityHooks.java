package dev.architectury.hooks.block;

import net.minecraft.class_1937;
import net.minecraft.class_2586;
import net.minecraft.class_2622;
import net.minecraft.class_310;

/** Stand-in for Architectury's BlockEntityHooks: syncData brings a block entity's state and update tag to the client level. */
public final class BlockEntityHooks {
    public static void syncData(class_2586 blockEntity) {
        class_1937 client = class_310.method_1551().field_1687;
        client.method_8652(blockEntity.method_11016(), blockEntity.method_11010(), 3);
        class_2586 copy = client.method_8321(blockEntity.method_11016());
        // Copies straight into the client level, sending nothing.
        if (copy != null && blockEntity.method_38235() instanceof class_2622 packet) copy.method_11014(packet.tag);
    }
}
