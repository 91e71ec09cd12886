// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the console call.
package org.bukkit;

public enum Material {
    AIR, STONE, DIAMOND, SHULKER_BOX, PURPLE_SHULKER_BOX
}
