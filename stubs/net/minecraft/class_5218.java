package net.minecraft;

/** Stand-in for Minecraft's LevelResource: a folder inside the world folder. */
public record class_5218(String id) {
}
