package net.minecraft;

/** Stand-in for Minecraft's BlockEntityRendererProvider and its Context. */
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    /**
     * Carries only the entity render dispatcher, unlike Minecraft's fuller Context.
     */
    class class_5615 {
        private final class_898 entityRenderer;

        public class_5615(class_898 entityRenderer) {
            this.entityRenderer = entityRenderer;
        }

        public class_898 method_43334() {
            return entityRenderer;
        }
    }
}
