package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Stand-in for Minecraft's FriendlyByteBuf: writes and reads the game's values on a Netty buffer. */
public class class_2540 {
    public final ByteBuf source;

    public class_2540(ByteBuf source) {
        this.source = source;
    }

    public class_2540 method_10814(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The length is a plain int, where the game writes a VarInt and checks a maximum length on
        // reading.
        source.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public class_2540 method_10797(UUID uuid) {
        source.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() {
        return new UUID(source.readLong(), source.readLong());
    }

    public class_2540 method_10794(class_2487 tag) {
        try {
            class_2507.write(tag, new ByteBufOutputStream(source));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public class_2487 method_10798() {
        try {
            return (class_2487) class_2507.read(new ByteBufInputStream(source));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A stack: whether it is there, then its item id, count and tag. */
    public class_2540 method_10793(class_1799 stack) {
        source.writeBoolean(!stack.method_7960());
        if (!stack.method_7960()) {
            // The item is sent by its registry name as text, where the game sends its numeric
            // registry id as a VarInt.
            method_10814(stack.method_7909().arch$registryName().toString());
            source.writeByte(stack.getCount());
            method_10794(stack.tag);
        }
        return this;
    }

    public class_1799 method_10819() {
        if (!source.readBoolean()) return class_1799.field_8037;
        class_1799 stack = new class_1799(class_2378.field_25108.get(new class_2960(method_19772())), source.readByte());
        stack.tag = method_10798();
        return stack;
    }
}
