// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the console call.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.block.ShulkerBox;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    /** A shulker box comes with an empty box in its meta; AIR has no meta. */
    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
        if (type != Material.AIR) meta = type.name().endsWith("SHULKER_BOX") ? new BlockStateMeta(new ShulkerBox()) : new ItemMeta();
    }

    public Material getType() {
        return type;
    }

    /** A copy: changes reach the item only through setItemMeta. */
    public ItemMeta getItemMeta() {
        return meta == null ? null : meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.meta = getItemMeta();
        return copy;
    }

    @Override
    public String toString() {
        return amount == 1 ? type.name() : amount + " " + type;
    }
}
