package net.minecraft;

/** Stand-in for Minecraft's TooltipFlag. */
public interface class_1836 {
}
