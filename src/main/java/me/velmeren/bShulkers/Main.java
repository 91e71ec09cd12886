/*
 * Bootstraps the plugin. onEnable stores the instance in plugin, prints a banner, and asks
 * setupShulkers to choose the Shulkers implementation that matches the server's version tag.
 * PluginListener is registered only if one was chosen; otherwise errors are logged and the plugin
 * disables itself. The listener and the version classes reach the config and that implementation
 * through the static plugin field.
 */
package me.velmeren.bShulkers;

import me.velmeren.bShulkers.Versions.Shulkers;
import me.velmeren.bShulkers.Versions.Shulkers_1_12_R1;
import me.velmeren.bShulkers.Versions.Shulkers_1_16_R2;
import me.velmeren.bShulkers.Versions.Shulkers_1_16_R3;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    /**
     * Assigned first in onEnable, before the listener is registered, so handlers that read
     * Main.plugin find it set.
     */
    public static Main plugin;

    public Shulkers getShulkers() {
        return this.shulkers;
    }

    @Override
    public void onEnable() {
        plugin = this;
        Bukkit.getConsoleSender().sendMessage("  _     _____ _           _ _                 ");
        Bukkit.getConsoleSender().sendMessage(" | |   / ____| |         | | |                ");
        Bukkit.getConsoleSender().sendMessage(" | |__| (___ | |__  _   _| | | _____ _ __ ___ ");
        Bukkit.getConsoleSender().sendMessage(" | '_ \\\\___ \\| '_ \\| | | | | |/ / _ \\ '__/ __|");
        Bukkit.getConsoleSender().sendMessage(" | |_) |___) | | | | |_| | |   <  __/ |  \\__ \\");
        Bukkit.getConsoleSender().sendMessage(" |_.__/_____/|_| |_|\\__,_|_|_|\\_\\___|_|  |___/");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage(" §2Loading ..");
        if (setupShulkers()) {
            Bukkit.getPluginManager().registerEvents(new PluginListener(), this);
            Bukkit.getConsoleSender().sendMessage(" §2Shulker setup was successful!");
        } else {
            getLogger().severe("Failed to setup bShulkers!");
            getLogger().severe("Your server version is not compatible with this plugin!");
            Bukkit.getPluginManager().disablePlugin(this);
        }
        saveDefaultConfig();
    }

    @Override
    public void onDisable() {

    }

    private boolean setupShulkers() {
        String version;

        try {
            // A server class package such as org.bukkit.craftbukkit.v1_16_R3 splits on dots into
            // four parts, and index 3 is the tag v1_16_R3; a package with fewer parts throws here
            // and setup fails.
            version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
        Bukkit.getConsoleSender().sendMessage(" §2bShulkers loaded on version: " + version);
        // Any tag other than these three leaves shulkers null, so the method returns false.
        if(version.equals("v1_12_R1")) shulkers = new Shulkers_1_12_R1();
        if(version.equals("v1_16_R2")) shulkers = new Shulkers_1_16_R2();
        if(version.equals("v1_16_R3")) shulkers = new Shulkers_1_16_R3();
        if (shulkers != null) return true;
        return false;
    }
    private Shulkers shulkers;
}
