// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the console call.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    /** The server created last. */
    static Server server;
    private static final ConsoleCommandSender console = new ConsoleCommandSender();

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public static Inventory createInventory(Object holder, InventoryType type, String title) {
        return new Inventory(type, title);
    }
}
