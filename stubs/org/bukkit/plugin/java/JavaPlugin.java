//Stand-in for the Bukkit API (not served by any registry here): a plugin with its commands and its config.yml
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    private File dataFolder;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;

    //Called by the host before onEnable
    public final void init(File dataFolder, Map<String, PluginCommand> commands) {
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onEnable() {
    }

    //The command of plugin.yml, null when it is not there
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    //config.yml of the data folder, over the defaults of the plugin's own config.yml
    public FileConfiguration getConfig() {
        if (config == null) {
            FileConfiguration defaults = new FileConfiguration();
            // Without a bundled config.yml this throws, unlike Bukkit, which then gives a config
            // with no defaults.
            load(defaults, getClass().getResourceAsStream("/config.yml"));
            config = new FileConfiguration();
            config.setDefaults(defaults);
            try {
                if (configFile().exists()) {
                    load(config, Files.newInputStream(configFile().toPath()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    //Copies the plugin's own config.yml to the data folder, if none is there
    public void saveDefaultConfig() {
        if (!configFile().exists()) {
            dataFolder.mkdirs();
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(in, configFile().toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }

    private static void load(FileConfiguration config, InputStream in) {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            config.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
