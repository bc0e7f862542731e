// Bukkit API stand-in, not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {}

    public void onDisable() {}

    public String getName() { return (String) description.get("name"); }

    public File getDataFolder() { return new File("plugins", getName()); }

    /** The command that plugin.yml declares under this name, or null. */
    public Command getCommand(String name) {
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        return declared != null && declared.containsKey(name) ? commands.computeIfAbsent(name, n -> new Command()) : null;
    }

    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        if (file.exists()) return;
        file.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) { Files.copy(in, file.toPath()); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public FileConfiguration getConfig() {
        // Loaded once on first call with no reloadConfig, and unlike Bukkit no defaults come from
        // the bundled config.yml.
        if (config == null) config = new FileConfiguration(new File(getDataFolder(), "config.yml"));
        return config;
    }
}
