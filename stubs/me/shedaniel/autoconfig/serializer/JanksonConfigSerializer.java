package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;

import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.StandInLoader;

/** Stand-in for AutoConfig's JanksonConfigSerializer: config/NAME.json5 through Jankson, written with the defaults when missing. */
public class JanksonConfigSerializer<T extends ConfigData> {
    private final Jankson jankson = Jankson.builder().build();
    private final Path path;
    private final Class<T> configClass;

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        this.path = StandInLoader.getConfigDir().resolve(definition.name() + ".json5");
        this.configClass = configClass;
    }

    public T deserialize() {
        try {
            if (Files.exists(path)) return jankson.fromJson(jankson.load(path.toFile()), configClass);
            T config = configClass.getDeclaredConstructor().newInstance();
            Files.createDirectories(path.getParent());
            Files.writeString(path, jankson.toJson(config).toJson(true, true));
            return config;
        } catch (Exception e) {
            // Any failure is rethrown as an unchecked IllegalStateException, where AutoConfig's
            // serializer throws its own checked SerializationException.
            throw new IllegalStateException("Can't read or write " + path, e);
        }
    }
}
