package net.minecraft;

/** Stand-in for Minecraft's ParticleTypes; a particle type is known here by its field's name. */
public class class_2398 {
    public static final class_2960 field_23190 = new class_2960("field_23190");
}
