package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's LocalPlayer: the client's own player. */
public class class_746 extends class_1657 {
    public class_746(class_1937 level, UUID uuid, String name) {
        super(level, uuid, name);
    }

    @Override
    public boolean method_7340() {
        return true;
    }
}
