package net.minecraft;

/** Stand-in for Minecraft's NBT Tag. */
public interface class_2520 {
}
