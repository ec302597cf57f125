package net.minecraft;

/** Stand-in for Minecraft's Vector3f, with the two axes that src/ turns about: up (yaw) and the side axis. */
public record class_1160(float x, float y, float z) {
    public static final class_1160 field_20704 = new class_1160(0, 1, 0);
    public static final class_1160 field_20706 = new class_1160(0, 0, 1);

    public class_1158 method_23214(float degrees) {
        return new class_1158(this, degrees);
    }
}
