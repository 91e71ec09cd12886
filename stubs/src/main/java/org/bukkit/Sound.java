// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the console call.
package org.bukkit;

public enum Sound {
    BLOCK_SHULKER_BOX_OPEN, BLOCK_SHULKER_BOX_CLOSE, ENTITY_VILLAGER_NO
}
