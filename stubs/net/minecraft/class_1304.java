package net.minecraft;

/** Stand-in for Minecraft's EquipmentSlot: the main hand and the off hand. */
public enum class_1304 {
    field_6173, OFFHAND
}
