/*
 * Forwards four Bukkit events (interact, inventory close, inventory click and item drop) to the
 * Shulkers implementation held by Main.plugin, looking it up again on each event. It keeps no
 * state of its own and works only after Main has chosen an implementation, which is why Main
 * registers it only on success.
 */
package me.velmeren.bShulkers;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class PluginListener implements Listener {
    @EventHandler
    public void onShulkerOpen(PlayerInteractEvent event) {
        Main.plugin.getShulkers().openShulker(event);
    }

    @EventHandler
    public void onShulkerClose(InventoryCloseEvent event) {
        Main.plugin.getShulkers().closeShulker(event);
    }

    @EventHandler
    public void onClickInInventory(InventoryClickEvent event) {
        Main.plugin.getShulkers().clickShulker(event);
    }

    @EventHandler
    public void onShulkerDrop(PlayerDropItemEvent event) {
        Main.plugin.getShulkers().dropShulker(event);
    }
}
