package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's ServerPlayer: the server's side of the player. */
public class class_3222 extends class_1657 {
    public class_3222(class_3218 level, UUID uuid, String name) {
        super(level, uuid, name);
    }

    /** Messages go to the client of the same player, which shows them. */
    @Override
    public void method_7353(class_2561 message, boolean actionBar) {
        class_746 client = class_310.method_1551().field_1724;
        // Other players' messages are dropped; Minecraft sends them over each player's connection.
        if (client.method_5667().equals(method_5667())) client.method_7353(message, actionBar);
    }

    /** A right click on a block, as the server handles it: the block's use first, then the held item's. */
    public class_1269 useItemOn(class_1268 hand, class_2338 pos, class_2350 face) {
        class_3965 hit = new class_3965(pos, face);
        class_2680 state = field_6002.method_8320(pos);
        class_1269 result = state.method_26204().method_9534(state, field_6002, pos, this, hand, hit);
        if (result == class_1269.field_5812 || result == class_1269.field_21466) return result;
        class_1799 stack = getItemInHand(hand);
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7909().method_7884(new class_1838(this, hand, hit));
    }
}
