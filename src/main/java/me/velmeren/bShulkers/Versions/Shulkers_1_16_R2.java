/*
 * The same shulker box GUI flow as the other version classes. The held box opens as a titled
 * SHULKER_BOX inventory, the title identifies that view in every later handler, and closing writes
 * the GUI contents back into the item in the main hand. Clicks on the held slot, number-key swaps
 * into it, and clicks on other shulker boxes are cancelled while the view is open. Dropping a
 * shulker box closes the view, so the save runs through the close event.
 */
package me.velmeren.bShulkers.Versions;

import me.velmeren.bShulkers.Main;
import me.velmeren.bShulkers.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.ShulkerBox;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;

public class Shulkers_1_16_R2 implements Shulkers {

    @Override
    public void openShulker(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();

        // The suffix test accepts plain SHULKER_BOX and each colored one, such as RED_SHULKER_BOX.
        if(!item.getType().name().endsWith("SHULKER_BOX")) return;
        // Items whose meta is not a BlockStateMeta stop here, before the cast below.
        if(!(item.getItemMeta() instanceof BlockStateMeta)) return;

        // Only a sneaking right-click in air opens the GUI. A right-click on a block is left
        // alone, so the box can still be placed.
        if(event.getAction().equals(Action.RIGHT_CLICK_AIR) && player.isSneaking()) {
            if(!player.hasPermission("bshulkers.use")) return;

            event.setCancelled(true);

            BlockStateMeta state = (BlockStateMeta) item.getItemMeta();
            ShulkerBox shulker = (ShulkerBox) state.getBlockState();

            // closeShulker, clickShulker, isHeldSlotMove and dropShulker all match the open view
            // against this exact translated title.
            Inventory gui = Bukkit.createInventory(null, InventoryType.SHULKER_BOX, Utils.cc("Shulker Box &8- &c" + player.getName()));
            // The item itself is not changed when the GUI opens; its contents are written back
            // only in closeShulker.
            gui.setContents(shulker.getInventory().getContents());

            player.openInventory(gui);

            // Expects sound/volume/pitch. For example, "block_shulker_box_open/1/0.8" plays that
            // sound at volume 1.0 and pitch 0.8; the first part is upper-cased to fit
            // Sound.valueOf.
            String[] sound = Main.plugin.getConfig().getString("openSound").split("/");
            player.playSound(player.getLocation() , Sound.valueOf(sound[0].toUpperCase()), Utils.f(sound[1]), Utils.f(sound[2]));
        }
    }

    @Override
    public void closeShulker(InventoryCloseEvent event) {
        Player player = (Player) event.getPlayer();
        if(player.getItemInHand() == null) return;
        if(player.getItemInHand().getType() == Material.AIR) return;

        // Type checks come before the title check, so closing any non-shulker inventory returns at
        // once.
        if(!event.getInventory().getType().equals(InventoryType.SHULKER_BOX)) return;
        if(!player.getItemInHand().getType().name().endsWith("SHULKER_BOX")) return;

        // Both the type and the player-specific title must match. A placed box or another plugin's
        // SHULKER_BOX view with a different title is left untouched.
        if(player.getOpenInventory().getType().equals(InventoryType.SHULKER_BOX) && player.getOpenInventory().getTitle().equals(Utils.cc("Shulker Box &8- &c" + player.getName()))) {
            if(!player.hasPermission("bshulkers.use")) return;

            ItemStack shulker = player.getInventory().getItemInMainHand();
            BlockStateMeta bsm = (BlockStateMeta) shulker.getItemMeta();

            if(!shulker.getItemMeta().getDisplayName().equals(bsm.getDisplayName())) return;

            ShulkerBox box = (ShulkerBox) bsm.getBlockState();

            // The GUI contents pass into the box state, then into the meta through setBlockState,
            // then onto the stack through setItemMeta.
            box.getInventory().setContents(event.getInventory().getContents());

            bsm.setBlockState(box);
            shulker.setItemMeta(bsm);
            box.update();

            // Writes the changed stack into the currently held slot, the same slot that
            // isHeldSlotMove guards.
            player.getInventory().setItem(player.getInventory().getHeldItemSlot(), shulker);
            String[] sound = Main.plugin.getConfig().getString("closeSound").split("/");
            player.playSound(player.getLocation(), Sound.valueOf(sound[0].toUpperCase()), Utils.f(sound[1]), Utils.f(sound[2]));
        }
    }

    @Override
    public void clickShulker(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        // A click outside every inventory has no clicked inventory and is ignored.
        if(event.getClickedInventory() == null) return;
        // Checked before the item tests below, because a number-key swap from an empty GUI slot
        // reports AIR as the current item yet would still move the held box.
        if(isHeldSlotMove(event, player)) {
            event.setCancelled(true);
            return;
        }
        if(event.getCurrentItem() == null) return;
        if(event.getCurrentItem().getType() == Material.AIR) return;

        // Within this GUI, a clicked shulker box while holding one is refused with the configured
        // move message and errorSound.
        if(player.getOpenInventory().getType().equals(InventoryType.SHULKER_BOX) && event.getView().getTitle().equals(Utils.cc("Shulker Box &8- &c" + player.getName()))) {
            if(player.getInventory().getItemInMainHand().getType().name().endsWith("SHULKER_BOX") && event.getCurrentItem().getType().name().endsWith("SHULKER_BOX")) {
                if(!player.hasPermission("bshulkers.use")) return;

                event.setCancelled(true);
                player.sendMessage(Utils.cc(Main.plugin.getConfig().getString("move")));
                String[] sound = Main.plugin.getConfig().getString("errorSound").split("/");
                player.playSound(player.getLocation(), Sound.valueOf(sound[0].toUpperCase()), Utils.f(sound[1]), Utils.f(sound[2]));
            }
        }
    }

    /**
     * Returns true in this GUI for a click on the player's own inventory at the held slot, or for
     * a NUMBER_KEY press aimed at it. Both getSlot for hotbar slots and getHotbarButton use
     * indices 0 to 8, like getHeldItemSlot; for example, key 1 gives button 0.
     */
    private boolean isHeldSlotMove(InventoryClickEvent event, Player player) {
        if(!player.getOpenInventory().getType().equals(InventoryType.SHULKER_BOX)) return false;
        if(!event.getView().getTitle().equals(Utils.cc("Shulker Box &8- &c" + player.getName()))) return false;
        int held = player.getInventory().getHeldItemSlot();
        if(event.getClickedInventory() == player.getInventory() && event.getSlot() == held) return true;
        return event.getClick() == ClickType.NUMBER_KEY && event.getHotbarButton() == held;
    }

    @Override
    public void dropShulker(PlayerDropItemEvent event) {
        Player player = event.getPlayer();
        if(event.getItemDrop() == null) return;
        if(event.getItemDrop().getItemStack().getType() == Material.AIR) return;

        // Only shulker box drops made while this GUI is open go on to the check below.
        if(!event.getItemDrop().getItemStack().getType().name().endsWith("SHULKER_BOX")) return;

        // closeInventory fires InventoryCloseEvent, so closeShulker handles the save for this
        // view.
        if(player.getOpenInventory().getType().equals(InventoryType.SHULKER_BOX) && player.getOpenInventory().getTitle().equals(Utils.cc("Shulker Box &8- &c" + player.getName()))) {
            player.sendMessage("d");
            player.updateInventory();
            player.closeInventory();
        }
    }
}
