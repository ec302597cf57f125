package net.minecraft;

/** Stand-in for Minecraft's MaterialColor. */
public class class_3620 {
    public static final class_3620 field_16009 = new class_3620();
}
