package me.shedaniel.autoconfig;

/** Stand-in for AutoConfig's ConfigHolder: holds the loaded config. */
public interface ConfigHolder<T extends ConfigData> {
    T getConfig();
}
