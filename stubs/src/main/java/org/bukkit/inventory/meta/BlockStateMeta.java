// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the console call.
package org.bukkit.inventory.meta;

import org.bukkit.block.ShulkerBox;

/** The meta of a shulker box item, which holds the box's state. */
public class BlockStateMeta extends ItemMeta {
    private ShulkerBox blockState;

    public BlockStateMeta(ShulkerBox blockState) {
        this.blockState = blockState;
    }

    /** A copy: changes reach the meta only through setBlockState. */
    public ShulkerBox getBlockState() {
        return blockState.clone();
    }

    public void setBlockState(ShulkerBox blockState) {
        this.blockState = blockState.clone();
    }

    @Override
    public BlockStateMeta clone() {
        return new BlockStateMeta(blockState.clone());
    }
}
