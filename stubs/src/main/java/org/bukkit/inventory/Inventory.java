// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the console call.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/** Slots of items; an empty slot is null. */
public class Inventory {
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryType type, String title) {
        this.type = type;
        this.title = title;
        this.items = new ItemStack[type.getDefaultSize()];
    }

    public InventoryType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    /** Puts a copy of each item into the slot of the same index. */
    public void setContents(ItemStack[] contents) {
        for (int i = 0; i < items.length; i++) {
            items[i] = i < contents.length && contents[i] != null ? contents[i].clone() : null;
        }
    }

    /** The first empty slot, or -1. */
    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) return i;
        }
        return -1;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(type + " \"" + title + "\" [");
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) text.append(' ').append(i).append(": ").append(items[i]);
        }
        return text.append(" ]").toString();
    }
}
