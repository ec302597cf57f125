package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Stand-in for Minecraft's Player: a name, an inventory, experience levels, creative mode and the messages shown. */
public class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661();
    public int field_7520;
    public boolean creative;
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 level, UUID uuid, String name) {
        super(class_1299.PLAYER, level);
        method_5826(uuid);
        this.name = name;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470(name);
    }

    /**
     * Always false here, where the game checks for spectator mode.
     */
    public boolean method_7340() {
        return false;
    }

    public boolean method_7337() {
        return creative;
    }

    /**
     * The action-bar flag is ignored, and only the text is recorded.
     */
    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add(message.getString());
    }

    public void method_7316(int levels) {
        field_7520 = Math.max(0, field_7520 + levels);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /**
     * The whole stack goes into the first empty main slot, without merging into matching stacks as
     * the game does.
     */
    public boolean method_7270(class_1799 stack) {
        return inventory.add(stack);
    }

    public class_1799 method_6118(class_1304 slot) {
        // The main hand is always slot 0 here, where the game uses the selected hotbar slot.
        return slot == class_1304.field_6173 ? inventory.field_7547.get(0) : inventory.offhand.get(0);
    }

    public class_1799 getItemInHand(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.OFFHAND);
    }
}
