package net.minecraft;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

/** Stand-in for Minecraft's NbtIo: writes and reads tags as type-prefixed binary, to files and to packets. */
public class class_2507 {
    public static void method_30614(class_2487 tag, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            write(tag, out);
        }
    }

    public static class_2487 method_30613(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            return (class_2487) read(in);
        }
    }

    /** One value: its type byte, then its data; null is the lone type 0. */
    public static void write(Object value, DataOutput out) throws IOException {
        if (value == null) {
            out.writeByte(0);
        } else if (value instanceof Byte b) {
            out.writeByte(1);
            out.writeByte(b);
        } else if (value instanceof Short s) {
            out.writeByte(2);
            out.writeShort(s);
        } else if (value instanceof Integer i) {
            out.writeByte(3);
            out.writeInt(i);
        } else if (value instanceof Float f) {
            out.writeByte(5);
            out.writeFloat(f);
        } else if (value instanceof String s) {
            out.writeByte(8);
            out.writeUTF(s);
        } else if (value instanceof class_2499 list) {
            // Each list element carries its own type byte here, where the game's NBT writes the
            // element type once before the length.
            out.writeByte(9);
            out.writeInt(list.size());
            for (class_2520 element : list) write(element, out);
        } else if (value instanceof class_2487 compound) {
            // A compound is a count followed by name and typed value pairs, where the game's NBT
            // writes typed entries closed by an end tag.
            out.writeByte(10);
            out.writeInt(compound.size());
            for (Map.Entry<String, Object> entry : compound.entrySet()) {
                out.writeUTF(entry.getKey());
                write(entry.getValue(), out);
            }
        } else if (value instanceof UUID uuid) {
            // A UUID is two longs under its own type, where the game stores it as an int array.
            out.writeByte(11);
            out.writeLong(uuid.getMostSignificantBits());
            out.writeLong(uuid.getLeastSignificantBits());
        } else {
            throw new IOException("Can't write " + value.getClass());
        }
    }

    public static Object read(DataInput in) throws IOException {
        byte type = in.readByte();
        switch (type) {
            case 0: return null;
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 5: return in.readFloat();
            case 8: return in.readUTF();
            case 9: {
                class_2499 list = new class_2499();
                for (int n = in.readInt(); n > 0; n--) list.add((class_2520) read(in));
                return list;
            }
            case 10: {
                class_2487 compound = new class_2487();
                for (int n = in.readInt(); n > 0; n--) compound.put(in.readUTF(), read(in));
                return compound;
            }
            case 11: return new UUID(in.readLong(), in.readLong());
            default: throw new IOException("Unknown tag type " + type);
        }
    }
}
