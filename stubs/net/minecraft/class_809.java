package net.minecraft;

/** Stand-in for Minecraft's ItemTransforms and its TransformType. */
public class class_809 {
    public enum class_811 {
        GUI
    }
}
