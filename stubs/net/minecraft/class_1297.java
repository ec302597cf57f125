package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's Entity: a type, a level, a UUID, a position, rotations and an optional custom name. */
public abstract class class_1297 {
    /**
     * Only two removal reasons exist here, where the game's enum has five.
     */
    public enum class_5529 {
        field_26998, field_26999
    }

    private final class_1299<?> type;
    public class_1937 field_6002;
    private UUID uuid = UUID.randomUUID();
    public double x, y, z, field_6014, field_5969;
    public float yRot, xRot, field_5982, field_6004;
    private class_2561 customName;
    public class_5529 removalReason;

    public class_1297(class_1299<?> type, class_1937 level) {
        this.type = type;
        this.field_6002 = level;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * Saves only the UUID, the custom name as plain text and subclass data; the game also saves
     * position, motion and rotation, and stores the name as component JSON.
     */
    public class_2487 method_5647(class_2487 tag) {
        tag.method_25927("UUID", uuid);
        if (customName != null) tag.method_10582("CustomName", customName.getString());
        saveAdditional(tag);
        return tag;
    }

    public void method_5651(class_2487 tag) {
        if (tag.method_25928("UUID")) uuid = tag.method_25926("UUID");
        customName = tag.method_10545("CustomName") ? class_2561.method_43470(tag.method_10558("CustomName")) : null;
        loadAdditional(tag);
    }

    protected void saveAdditional(class_2487 tag) {
    }

    protected void loadAdditional(class_2487 tag) {
    }

    /** Copies another entity through its saved data. */
    public void method_5878(class_1297 other) {
        method_5651(other.method_5647(new class_2487()));
    }

    public void method_33574(class_243 pos) {
        x = pos.x();
        y = pos.y();
        z = pos.z();
    }

    public void method_36456(float yRot) {
        this.yRot = yRot;
    }

    public void method_36457(float xRot) {
        this.xRot = xRot;
    }

    public void method_5650(class_5529 reason) {
        removalReason = reason;
        field_6002.entities.remove(this);
    }

    public boolean method_5805() {
        return removalReason == null;
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    public class_238 method_5829() {
        return type.method_17683(x, y, z);
    }

    public float method_17682() {
        return type.height;
    }

    /**
     * Volume and pitch are ignored, and only the sound id is recorded.
     */
    public void method_5783(class_2960 sound, float volume, float pitch) {
        field_6002.recorded.add("sound " + sound);
    }

    public void setCustomName(class_2561 name) {
        customName = name;
    }

    public boolean method_16914() {
        return customName != null;
    }

    public class_2561 method_5476() {
        class_2960 id = class_1299.method_5890(type);
        return customName != null ? customName : class_2561.method_43471("entity." + id.namespace() + "." + id.path());
    }
}
