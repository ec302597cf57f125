package net.minecraft;

/** Stand-in for Minecraft's BlockEntity. */
public class class_2586 {
    private final class_2591<?> type;
    private final class_2338 pos;
    private class_2680 state;
    public class_1937 field_11863;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos;
        this.state = state;
    }

    public class_2591<?> getType() {
        return type;
    }

    public class_2338 method_11016() {
        return pos;
    }

    public class_2680 method_11010() {
        return state;
    }

    public void setBlockState(class_2680 state) {
        this.state = state;
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    public void method_11014(class_2487 tag) {
    }

    protected void method_11007(class_2487 tag) {
    }

    public class_2487 method_16887() {
        return new class_2487();
    }

    /**
     * Does nothing here, where the game's setChanged marks the chunk unsaved and updates
     * neighbouring comparators.
     */
    public void method_5431() {
    }

    public class_2596 method_38235() {
        return null;
    }
}
