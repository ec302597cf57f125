package net.minecraft;

/** Stand-in for Minecraft's VoxelShape: a block's collision is either empty or the full cube. */
public final class class_265 {
    public static final class_265 EMPTY = new class_265();
    public static final class_265 BLOCK = new class_265();

    public boolean method_1110() {
        return this == EMPTY;
    }
}
