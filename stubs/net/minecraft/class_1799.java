package net.minecraft;

import java.util.Objects;

/** Stand-in for Minecraft's ItemStack: an item, a count and an optional tag. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    class_2487 tag;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    /** The compound under key in the stack's tag, made when missing. */
    public class_2487 method_7911(String key) {
        if (tag == null) tag = new class_2487();
        if (!tag.method_10545(key)) tag.method_10566(key, new class_2487());
        return tag.method_10562(key);
    }

    public class_1799 method_7977(class_2561 name) {
        // The name is stored as plain text, where the game stores component JSON.
        method_7911("display").method_10582("Name", name.getString());
        return this;
    }

    public boolean method_7938() {
        return tag != null && tag.method_10562("display").method_10545("Name");
    }

    public class_2561 method_7964() {
        return method_7938() ? class_2561.method_43470(tag.method_10562("display").method_10558("Name")) : item.method_7864(this);
    }

    public static boolean method_7973(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) return a.method_7960() && b.method_7960();
        return a.item == b.item && a.count == b.count && Objects.equals(a.tag, b.tag);
    }
}
