package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Minecraft's player Inventory: 36 main slots (the first is held) and the off hand. */
public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public final List<class_1799> offhand = new ArrayList<>(List.of(class_1799.field_8037));

    public int method_5439() {
        return field_7547.size() + offhand.size();
    }

    public class_1799 method_5438(int slot) {
        return slot < field_7547.size() ? field_7547.get(slot) : offhand.get(slot - field_7547.size());
    }

    /** Puts the stack in the first empty main slot; false when there is none. */
    public boolean add(class_1799 stack) {
        // Only empty slots are used; a matching stack is never topped up as in Minecraft.
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack);
                return true;
            }
        }
        return false;
    }

    public void method_7378(class_1799 stack) {
        field_7547.replaceAll(s -> s == stack ? class_1799.field_8037 : s);
        offhand.replaceAll(s -> s == stack ? class_1799.field_8037 : s);
    }
}
