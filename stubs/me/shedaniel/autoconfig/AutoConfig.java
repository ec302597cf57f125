package me.shedaniel.autoconfig;

import java.util.function.BiFunction;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

/** Stand-in for AutoConfig: register() loads the config through the serializer it is given. */
public final class AutoConfig {
    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, BiFunction<Config, Class<T>, JanksonConfigSerializer<T>> serializer) {
        T config = serializer.apply(configClass.getAnnotation(Config.class), configClass).deserialize();
        return () -> config;
    }
}
