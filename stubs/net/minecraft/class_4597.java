package net.minecraft;

/** Stand-in for Minecraft's MultiBufferSource; nothing is drawn into it here. */
public interface class_4597 {
}
