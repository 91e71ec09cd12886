// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the console call.
package org.bukkit.inventory.meta;

public class ItemMeta {
    /** No item of the stand-in has a name. */
    public String getDisplayName() {
        return "";
    }

    @Override
    public ItemMeta clone() {
        return new ItemMeta();
    }
}
