package net.minecraft;

/** Stand-in for Minecraft's BlockHitResult: the clicked block and face. */
public record class_3965(class_2338 pos, class_2350 direction) {
}
