// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the console call.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's event, which extends InventoryInteractEvent and has a HandlerList, this is a
 * plain class with a bare cancel flag, and it takes a local slot rather than a raw one.
 */
public class InventoryClickEvent {
    private final InventoryView view;
    private final Inventory clickedInventory;
    private final int slot;
    private final ClickType click;
    private final int hotbarButton;
    private boolean cancelled;

    /** hotbarButton is the number key pressed (0 to 8), or -1. */
    public InventoryClickEvent(InventoryView view, Inventory clickedInventory, int slot, ClickType click, int hotbarButton) {
        this.view = view;
        this.clickedInventory = clickedInventory;
        this.slot = slot;
        this.click = click;
        this.hotbarButton = hotbarButton;
    }

    public InventoryView getView() {
        return view;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public int getSlot() {
        return slot;
    }

    public ClickType getClick() {
        return click;
    }

    public int getHotbarButton() {
        return hotbarButton;
    }

    public ItemStack getCurrentItem() {
        return clickedInventory == null ? null : clickedInventory.getItem(slot);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
