// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the console call.
package org.bukkit.event.inventory;

public enum ClickType {
    SHIFT_LEFT, NUMBER_KEY
}
