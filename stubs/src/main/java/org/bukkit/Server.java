// Stand-in for the server, which can't be had here. This plain one looks unsupported to the plug-in (its package
// has fewer than four parts); the empty subclasses in org.bukkit.craftbukkit.<version> stand for the supported ones.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    /** The new server is the one Bukkit returns from now on. */
    public Server() {
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Creates the main class that the plugin.yml on the class path names, gives it its name and the data folder
     * pluginsFolder/name, and enables it.
     */
    public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = String.valueOf(description.get("name"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(pluginsFolder, name));
        pluginManager.enablePlugin(plugin);
        return plugin;
    }
}
