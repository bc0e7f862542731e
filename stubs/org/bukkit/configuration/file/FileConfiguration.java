// Bukkit API stand-in, not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Object root;

    public FileConfiguration(File file) {
        // A missing or unreadable file throws UncheckedIOException, where Bukkit's loader yields
        // an empty configuration.
        try (Reader in = new FileReader(file)) { root = new Yaml().load(in); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private Object get(String path) {
        Object value = root;
        for (String part : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(part) : null;
        return value;
    }

    public int getInt(String path, int def) { return get(path) instanceof Number n ? n.intValue() : def; }

    public double getDouble(String path, double def) { return get(path) instanceof Number n ? n.doubleValue() : def; }
}
