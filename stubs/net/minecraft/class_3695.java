package net.minecraft;

/** Stand-in for Minecraft's ProfilerFiller; profiling is not rebuilt. */
public class class_3695 {
    public void method_15396(String section) {
    }

    public void method_15407() {
    }
}
