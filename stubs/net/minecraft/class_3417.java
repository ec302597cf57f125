package net.minecraft;

/** Stand-in for Minecraft's SoundEvents; a sound is known here by its field's name. */
public class class_3417 {
    public static final class_2960 field_14815 = new class_2960("field_14815");
}
