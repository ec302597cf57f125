package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's KeyMapping: a press is queued on the mapping until method_1436 consumes it. */
public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    public final String name, category;
    public final int keyCode;
    private int clickCount;

    public class_304(String name, class_3675.class_307 type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    public boolean method_1436() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** A press of the key: one click queued on every mapping bound to it. */
    public static void click(int keyCode) {
        // Every match counts; the game clicks only one mapping per key.
        ALL.stream().filter(mapping -> mapping.keyCode == keyCode).forEach(mapping -> mapping.clickCount++);
    }
}
