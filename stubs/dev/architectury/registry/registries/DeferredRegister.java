package dev.architectury.registry.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

/**
 * Stand-in for Architectury's DeferredRegister: entries are queued under the mod's namespace and built, in order, when
 * register() runs; entries added after that are registered at once.
 */
public class DeferredRegister<T> implements Iterable<RegistrySupplier<T>> {
    private final String modId;
    private final Registrar<T> registrar;
    private final Map<RegistrySupplier<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean registered;

    private DeferredRegister(String modId, class_2378<T> registry) {
        this.modId = modId;
        this.registrar = new Registrar<>(registry);
    }

    public static <T> DeferredRegister<T> create(String modId, class_2378<T> registry) {
        return new DeferredRegister<>(modId, registry);
    }

    @SuppressWarnings("unchecked")
    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(new class_2960(modId, id), registrar.registry);
        if (registered) registrar.register(entry.getId(), supplier);
        else entries.put((RegistrySupplier<T>) entry, supplier);
        return entry;
    }

    /**
     * Calling this a second time registers every queued entry again, where Architectury's throws
     * an IllegalStateException.
     */
    public void register() {
        registered = true;
        entries.forEach((entry, supplier) -> registrar.register(entry.getId(), supplier));
    }

    public Registrar<T> getRegistrar() {
        return registrar;
    }

    @Override
    public Iterator<RegistrySupplier<T>> iterator() {
        return entries.keySet().iterator();
    }
}
