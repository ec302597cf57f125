package net.minecraft;

/** Stand-in for Minecraft's Rotation; each constant turns a direction clockwise as many quarters as its ordinal. */
public enum class_2470 {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public class_2350 method_10503(class_2350 direction) {
        for (int i = 0; i < ordinal(); i++) direction = direction.clockWise();
        return direction;
    }
}
