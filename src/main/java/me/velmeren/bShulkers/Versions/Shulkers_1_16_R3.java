/*
 * Handles the shulker box GUI on servers whose version tag Main maps here. openShulker copies the
 * held box's stored inventory into a SHULKER_BOX inventory titled with the player's name, and that
 * type plus title identifies the view in every other handler. closeShulker writes the GUI contents
 * back into the main-hand item. clickShulker cancels moves of the held box and clicks on other
 * shulker boxes. dropShulker closes the view when a shulker box is dropped, so the save goes
 * through the close event.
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

public class Shulkers_1_16_R3 implements Shulkers{

    @Override
    public void openShulker(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();

        // Matches SHULKER_BOX and every colored variant by name suffix.
        if(!item.getType().name().endsWith("SHULKER_BOX")) return;
        // Guards the BlockStateMeta cast that follows.
        if(!(item.getItemMeta() instanceof BlockStateMeta)) return;

        // Opens only on a sneaking right-click in air. Block clicks are not cancelled, so the box
        // can still be placed normally.
        if(event.getAction().equals(Action.RIGHT_CLICK_AIR) && player.isSneaking()) {
            if(!player.hasPermission("bshulkers.use")) return;

            event.setCancelled(true);

            BlockStateMeta state = (BlockStateMeta) item.getItemMeta();
            ShulkerBox shulker = (ShulkerBox) state.getBlockState();

            // The player-specific title is how the other handlers tell this GUI apart from any
            // other SHULKER_BOX inventory.
            Inventory gui = Bukkit.createInventory(null, InventoryType.SHULKER_BOX, Utils.cc("Shulker Box &8- &c" + player.getName()));
            // Only the GUI is filled here; the held item changes only when closeShulker writes
            // back.
            gui.setContents(shulker.getInventory().getContents());

            player.openInventory(gui);

            // The value is sound/volume/pitch. For example, "block_shulker_box_close/0.5/1" gives
            // that Sound at volume 0.5 and pitch 1.0, and it must hold three parts.
            String[] sound = Main.plugin.getConfig().getString("openSound").split("/");
            player.playSound(player.getLocation() , Sound.valueOf(sound[0].toUpperCase()), Utils.f(sound[1]), Utils.f(sound[2]));
        }
    }

    @Override
    public void closeShulker(InventoryCloseEvent event) {
        Player player = (Player) event.getPlayer();
        if(player.getItemInHand() == null) return;
        if(player.getItemInHand().getType() == Material.AIR) return;

        // The cheap type checks run first, so closing an unrelated inventory costs little.
        if(!event.getInventory().getType().equals(InventoryType.SHULKER_BOX)) return;
        if(!player.getItemInHand().getType().name().endsWith("SHULKER_BOX")) return;

        // Type and title must both match, so only this plugin's GUI for this player is saved into
        // the held item.
        if(player.getOpenInventory().getType().equals(InventoryType.SHULKER_BOX) && player.getOpenInventory().getTitle().equals(Utils.cc("Shulker Box &8- &c" + player.getName()))) {
            if(!player.hasPermission("bshulkers.use")) return;

            ItemStack shulker = player.getInventory().getItemInMainHand();
            BlockStateMeta bsm = (BlockStateMeta) shulker.getItemMeta();

            if(!shulker.getItemMeta().getDisplayName().equals(bsm.getDisplayName())) return;

            ShulkerBox box = (ShulkerBox) bsm.getBlockState();

            // The contents move from the GUI into the box state, then into the meta, then onto the
            // stack, in that order.
            box.getInventory().setContents(event.getInventory().getContents());

            bsm.setBlockState(box);
            shulker.setItemMeta(bsm);
            box.update();

            // Places the changed stack back in the held slot, which isHeldSlotMove protects while
            // the GUI is open.
            player.getInventory().setItem(player.getInventory().getHeldItemSlot(), shulker);
            String[] sound = Main.plugin.getConfig().getString("closeSound").split("/");
            player.playSound(player.getLocation(), Sound.valueOf(sound[0].toUpperCase()), Utils.f(sound[1]), Utils.f(sound[2]));
        }
    }

    @Override
    public void clickShulker(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        // Clicks outside every inventory have no clicked inventory and are skipped.
        if(event.getClickedInventory() == null) return;
        // This test runs ahead of the null and AIR checks. A number-key press on an empty GUI slot
        // shows AIR as its current item yet would still pull the held box into the GUI.
        if(isHeldSlotMove(event, player)) {
            event.setCancelled(true);
            return;
        }
        if(event.getCurrentItem() == null) return;
        if(event.getCurrentItem().getType() == Material.AIR) return;

        // Within this GUI, clicking any shulker box while holding one is cancelled, with the
        // configured move message and errorSound.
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
     * True in this GUI for a direct click on the held slot of the player's own inventory, or a
     * NUMBER_KEY press on that slot. For example, with held slot 4, pressing key 5 gives
     * getHotbarButton 4 and the click is cancelled.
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

        // Only shulker box drops made while this GUI is open reach the close below.
        if(!event.getItemDrop().getItemStack().getType().name().endsWith("SHULKER_BOX")) return;

        // Closing the view fires InventoryCloseEvent, which then runs closeShulker.
        if(player.getOpenInventory().getType().equals(InventoryType.SHULKER_BOX) && player.getOpenInventory().getTitle().equals(Utils.cc("Shulker Box &8- &c" + player.getName()))) {
            player.sendMessage("d");
            player.updateInventory();
            player.closeInventory();
        }
    }
}
