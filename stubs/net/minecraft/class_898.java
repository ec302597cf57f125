package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's EntityRenderDispatcher: records what it is asked to draw, with the pose's scale and rotations. */
public class class_898 {
    public record Draw(class_1297 entity, float scale, List<class_1158> rotations, boolean shadow) {
    }

    public final List<Draw> drawn = new ArrayList<>();
    private boolean shadow = true;

    public void method_3948(boolean shadow) {
        this.shadow = shadow;
    }

    /**
     * Draws nothing; position, yaw and light are ignored.
     */
    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float partialTick, class_4587 poseStack, class_4597 buffers, int light) {
        drawn.add(new Draw(entity, poseStack.last().scale(), poseStack.last().rotations(), shadow));
    }
}
