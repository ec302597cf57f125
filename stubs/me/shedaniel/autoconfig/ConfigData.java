package me.shedaniel.autoconfig;

/** Stand-in for AutoConfig's ConfigData: marks a config class. */
public interface ConfigData {
}
