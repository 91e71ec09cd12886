/*
 * The contract each version class fulfils. It has one handler per event that PluginListener
 * forwards, so Main can pick any implementation at startup.
 */
package me.velmeren.bShulkers.Versions;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public interface Shulkers {
        void openShulker(PlayerInteractEvent event);
        void closeShulker(InventoryCloseEvent event);
        void clickShulker(InventoryClickEvent event);
        void dropShulker(PlayerDropItemEvent event);
}
