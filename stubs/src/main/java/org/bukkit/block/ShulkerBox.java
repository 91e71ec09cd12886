// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the console call.
package org.bukkit.block;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

/** The state of a shulker box item: its 27 slots. */
public class ShulkerBox {
    private final Inventory inventory = new Inventory(InventoryType.SHULKER_BOX, "Shulker Box");

    public Inventory getInventory() {
        return inventory;
    }

    /** The box is an item, not a placed block, so there is nothing to update. */
    public boolean update() {
        return true;
    }

    @Override
    public ShulkerBox clone() {
        ShulkerBox copy = new ShulkerBox();
        copy.inventory.setContents(inventory.getContents());
        return copy;
    }
}
