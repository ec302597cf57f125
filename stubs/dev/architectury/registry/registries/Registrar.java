package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

/** Stand-in for Architectury's Registrar: registers at once into its registry. */
public class Registrar<T> {
    final class_2378<T> registry;

    Registrar(class_2378<T> registry) {
        this.registry = registry;
    }

    public <E extends T> RegistrySupplier<E> register(class_2960 id, Supplier<E> supplier) {
        registry.register(id, supplier.get());
        return new RegistrySupplier<>(id, registry);
    }
}
