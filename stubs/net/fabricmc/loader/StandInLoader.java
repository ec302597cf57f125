package net.fabricmc.loader;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/**
 * Stand-in for Fabric Loader: reads every fabric.mod.json on the classpath and calls each "main" entrypoint, then each
 * "client" one, as Fabric does when the client starts. The config folder is config/ in the game folder.
 */
public final class StandInLoader {
    private static Path gameDir = Path.of(".");

    public static Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public static void launch(Path dir) throws Exception {
        gameDir = dir;
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(StandInLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStream in = url.openStream()) {
                mods.add(Jankson.builder().build().load(in));
            }
        }
        for (String side : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getObject("entrypoints");
                List<JsonElement> names = entrypoints == null || !entrypoints.containsKey(side) ? List.of() : entrypoints.get(JsonArray.class, side);
                for (JsonElement name : names) {
                    // Each entry must be a plain class name built through its no-argument
                    // constructor; Fabric also accepts objects with an adapter and a value, and
                    // member references written with ::, which fail here.
                    Object entrypoint = Class.forName(((JsonPrimitive) name).asString()).getDeclaredConstructor().newInstance();
                    if (side.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }
}
