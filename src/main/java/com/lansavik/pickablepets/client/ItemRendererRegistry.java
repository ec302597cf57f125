package com.lansavik.pickablepets.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_809;

/**
 * Dynamic renderers for items whose model is drawn in code, one per item. The game's item drawing asks here for the
 * renderer of the item it draws.
 */
public class ItemRendererRegistry {
    public static final ItemRendererRegistry INSTANCE = new ItemRendererRegistry();

    private final Map<class_1792, DynamicItemRenderer> renderers = new HashMap<>();

    /**
     * A second renderer for the same item replaces the first, since the map keeps one per item.
     */
    public void register(class_1792 item, DynamicItemRenderer renderer) {
        renderers.put(item, renderer);
    }

    /**
     * Null when no renderer was registered for the item.
     */
    public DynamicItemRenderer get(class_1792 item) {
        return renderers.get(item);
    }

    public interface DynamicItemRenderer {
        void render(class_1799 itemStack, class_809.class_811 transformType, class_4587 poseStack, class_4597 multiBufferSource, int light);
    }
}
