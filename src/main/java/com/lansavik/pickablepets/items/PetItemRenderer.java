/*
 * Draws the pet inside a pet item stack by asking CachedPets for a render entity matching the
 * stack. It hands that entity to Helper.renderPet with no rotation and a fixed scale.
 */
package com.lansavik.pickablepets.items;

import com.lansavik.pickablepets.client.ItemRendererRegistry;
import com.lansavik.pickablepets.utils.CachedPets;
import com.lansavik.pickablepets.utils.Helper;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_809;
import net.minecraft.class_898;

public class PetItemRenderer implements ItemRendererRegistry.DynamicItemRenderer {
    private class_898 entityRenderer;

    @Override
    public void render(class_1799 itemStack, class_809.class_811 transformType, class_4587 poseStack, class_4597 multiBufferSource, int light) {
        // The field starts null, so the renderer is fetched on the first render call and cached
        // for later ones.
        if (entityRenderer == null) {
            entityRenderer = class_310.method_1551().method_1561();
        }

        class_1309 pet = CachedPets.getItemRender(itemStack);

        // Stacks with no cached render entity draw nothing here.
        if (pet == null) {
            return;
        }

        Helper.renderPet(pet, poseStack, multiBufferSource, light, entityRenderer, 0, 0.85f);
    }
}
