package net.minecraft;

/** Stand-in for Minecraft's Direction: down, up, north, south, west, east. */
public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    public final int x, y, z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2350 method_10153() {
        for (class_2350 direction : values()) {
            if (direction.x == -x && direction.y == -y && direction.z == -z) return direction;
        }
        return this;
    }

    /** The next horizontal direction clockwise seen from above; up and down stay. */
    public class_2350 clockWise() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            // Up and down return themselves here; the game throws for them.
            default -> this;
        };
    }

    /** The horizontal direction of a yaw: 0 looks south, 90 west, 180 north, 270 east. */
    public static class_2350 fromYRot(float yRot) {
        return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[Math.floorMod(Math.round(yRot / 90.0F), 4)];
    }
}
