package net.minecraft;

import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * Stand-in for Minecraft's CompoundTag, a plain map: strings, numbers (booleans as bytes), UUIDs, compounds and lists.
 * A missing key reads as "", 0, false or an empty compound, as in the game.
 */
public class class_2487 extends LinkedHashMap<String, Object> implements class_2520 {
    public boolean method_10545(String key) {
        return containsKey(key);
    }

    public void method_10566(String key, class_2520 value) {
        put(key, value);
    }

    public void method_10582(String key, String value) {
        put(key, value);
    }

    public String method_10558(String key) {
        return get(key) instanceof String s ? s : "";
    }

    public void method_10569(String key, int value) {
        put(key, value);
    }

    public int method_10550(String key) {
        return get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void method_10575(String key, short value) {
        put(key, value);
    }

    public void putFloat(String key, float value) {
        put(key, value);
    }

    public float getFloat(String key) {
        return get(key) instanceof Number n ? n.floatValue() : 0;
    }

    public void method_10556(String key, boolean value) {
        put(key, (byte) (value ? 1 : 0));
    }

    public boolean method_10577(String key) {
        return method_10550(key) != 0;
    }

    public void method_25927(String key, UUID value) {
        put(key, value);
    }

    public boolean method_25928(String key) {
        return get(key) instanceof UUID;
    }

    public UUID method_25926(String key) {
        return (UUID) get(key);
    }

    public class_2487 method_10562(String key) {
        return get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /**
     * elementType is ignored, so any list under the key is returned; the game gives an empty list
     * when the stored elements are of another type.
     */
    public class_2499 method_10554(String key, int elementType) {
        return get(key) instanceof class_2499 l ? l : new class_2499();
    }
}
