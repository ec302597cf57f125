package net.minecraft;

/** Stand-in for Minecraft's ResourceLocation: a namespace and a path, "minecraft" when none is given. */
public record class_2960(String namespace, String path) {
    public class_2960(String id) {
        // No checks here; the game rejects invalid characters.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
