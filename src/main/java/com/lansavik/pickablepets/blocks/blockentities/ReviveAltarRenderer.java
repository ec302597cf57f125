/*
 * Draws the pet stored in a revive altar on top of the block, on the client only. It takes the
 * render copy from the altar and passes the altar's facing angle and a fixed scale to
 * Helper.renderPet.
 */
package com.lansavik.pickablepets.blocks.blockentities;

import com.lansavik.pickablepets.utils.Helper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;
import net.minecraft.class_898;

@Environment(EnvType.CLIENT)
public class ReviveAltarRenderer implements class_827<ReviveAltarBlockEntity> {
    private final class_898 entityRenderer;

    public ReviveAltarRenderer(class_5614.class_5615 ctx) {
        // The class_898 is taken once from the context and reused for every frame.
        entityRenderer = ctx.method_43334();
    }

    @Override
    public void method_3569(ReviveAltarBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 multiBufferSource, int light, int overlay) {
        class_1309 pet = blockEntity.getRender();
        // An empty altar, or a pet with no render copy, draws nothing.
        if (pet == null) {
            return;
        }
        Helper.renderPet(pet, poseStack, multiBufferSource, light, entityRenderer, blockEntity.getRotation(), 0.55f);
    }
}
