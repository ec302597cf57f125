package net.minecraft;

import java.util.function.ToIntFunction;

/** Stand-in for Minecraft's BlockBehaviour: keeps the block's properties. */
public abstract class class_4970 {
    public final class_2251 properties;

    protected class_4970(class_2251 properties) {
        this.properties = properties;
    }

    public static class class_2251 {
        boolean hasCollision = true;
        ToIntFunction<class_2680> lightLevel = state -> 0;

        public static class_2251 method_9639(class_3614 material, class_3620 color) {
            return new class_2251();
        }

        public class_2251 method_29292() {
            return this;
        }

        /**
         * Destroy time and explosion resistance are dropped here, while Minecraft's block
         * properties keep both.
         */
        public class_2251 method_9629(float destroyTime, float explosionResistance) {
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }

        public class_2251 method_22488() {
            return this;
        }

        /** No collision shape, as air has. */
        public class_2251 method_9634() {
            hasCollision = false;
            return this;
        }
    }
}
