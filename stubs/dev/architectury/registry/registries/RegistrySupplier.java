package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

/** Stand-in for Architectury's RegistrySupplier: an id, and what the registry holds under it (null until registered). */
public class RegistrySupplier<T> implements Supplier<T> {
    private final class_2960 id;
    private final class_2378<? super T> registry;

    RegistrySupplier(class_2960 id, class_2378<? super T> registry) {
        this.id = id;
        this.registry = registry;
    }

    public class_2960 getId() {
        return id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) registry.get(id);
    }
}
