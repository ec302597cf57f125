package net.minecraft;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's Component: a literal text or a translation key with arguments. getString() gives the
 * English text from every assets/NAMESPACE/lang/en_us.json on the classpath; an unknown key shows as itself.
 */
public final class class_2561 {
    private static Map<String, String> english;

    private final String text;
    private final Object[] args;
    private final boolean literal;

    private class_2561(String text, Object[] args, boolean literal) {
        this.text = text;
        this.args = args;
        this.literal = literal;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0], false);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args, false);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, new Object[0], true);
    }

    public String getString() {
        if (literal) return text;
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof class_2561 c ? c.getString() : arg).toArray();
        // String.format fills the pattern, so any Java format specifier works and a bad one
        // throws, while the game parses only %s and %n$s itself.
        return String.format(english().getOrDefault(text, text), shown);
    }

    @Override
    public String toString() {
        return getString();
    }

    private static synchronized Map<String, String> english() {
        if (english == null) {
            english = new HashMap<>();
            try {
                for (URL assets : Collections.list(class_2561.class.getClassLoader().getResources("assets"))) {
                    // Only en_us files in assets folders on disk are read, so language files
                    // packed inside jars are skipped.
                    if (!assets.getProtocol().equals("file")) continue;
                    for (File namespace : new File(assets.toURI()).listFiles()) {
                        File lang = new File(namespace, "lang/en_us.json");
                        if (!lang.exists()) continue;
                        JsonObject json = Jankson.builder().build().load(lang);
                        json.keySet().forEach(key -> english.put(key, json.get(String.class, key)));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Can't read the language files", e);
            }
        }
        return english;
    }
}
