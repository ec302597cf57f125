package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's TamableAnimal (the wolf and the cat here): an owner and a sitting flag. */
public class class_1321 extends class_1309 implements class_6025 {
    private UUID owner;
    public boolean sitting;

    public class_1321(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    public void tame(class_1657 player) {
        // Only the owner is set; the game's version also sets the tamed flag and triggers the
        // taming advancement.
        owner = player.method_5667();
    }

    @Override
    public UUID method_6139() {
        return owner;
    }

    @Override
    public class_1297 method_35057() {
        return owner == null ? null : field_6002.getPlayerByUUID(owner);
    }

    @Override
    protected void saveAdditional(class_2487 tag) {
        super.saveAdditional(tag);
        if (owner != null) tag.method_25927("Owner", owner);
        tag.method_10556("Sitting", sitting);
    }

    @Override
    protected void loadAdditional(class_2487 tag) {
        super.loadAdditional(tag);
        owner = tag.method_25928("Owner") ? tag.method_25926("Owner") : null;
        sitting = tag.method_10577("Sitting");
    }
}
