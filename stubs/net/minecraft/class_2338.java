package net.minecraft;

/** Stand-in for Minecraft's BlockPos; its components are named after the getters that src/ calls. */
public record class_2338(int method_10263, int method_10264, int method_10260) {
    public class_2338 method_10079(class_2350 direction, int distance) {
        return new class_2338(method_10263 + direction.x * distance, method_10264 + direction.y * distance, method_10260 + direction.z * distance);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10079(direction, 1);
    }
}
