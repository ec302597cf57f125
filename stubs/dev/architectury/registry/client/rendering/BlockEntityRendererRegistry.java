package dev.architectury.registry.client.rendering;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;

/** Stand-in for Architectury's BlockEntityRendererRegistry: one renderer provider per block entity type. */
public final class BlockEntityRendererRegistry {
    public static final Map<class_2591<?>, class_5614<?>> PROVIDERS = new HashMap<>();

    public static <T extends class_2586> void register(class_2591<? extends T> type, class_5614<T> provider) {
        PROVIDERS.put(type, provider);
    }
}
