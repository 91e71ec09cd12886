/*
 * Lets a player open the shulker box in the main hand as a virtual inventory and writes the edited
 * contents back into the item on close. openShulker copies the item's stored box inventory into a
 * new SHULKER_BOX inventory titled with the player's name. The other handlers recognize that view
 * by its type plus that exact title. Clicks that would move the held box, or touch another shulker
 * box, are cancelled. Dropping a shulker box while the view is open closes it, which fires the
 * close event that closeShulker handles.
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

public class Shulkers_1_12_R1 implements Shulkers {
    @Override
    public void openShulker(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();

        // endsWith matches every colored variant, such as RED_SHULKER_BOX.
        if(!item.getType().name().endsWith("SHULKER_BOX")) return;
        if(!(item.getItemMeta() instanceof BlockStateMeta)) return;

        // Only sneaking plus right-click in air opens the box. Clicks on blocks are not cancelled,
        // so placing the box still works normally.
        if(event.getAction().equals(Action.RIGHT_CLICK_AIR) && player.isSneaking()) {
            if(!player.hasPermission("bshulkers.use")) return;

            event.setCancelled(true);

            BlockStateMeta state = (BlockStateMeta) item.getItemMeta();
            ShulkerBox shulker = (ShulkerBox) state.getBlockState();

            // This title is the key the other handlers compare against, after & codes are
            // translated, to tell this GUI apart from other shulker box inventories.
            Inventory gui = Bukkit.createInventory(null, InventoryType.SHULKER_BOX, Utils.cc("Shulker Box &8- &c" + player.getName()));
            gui.setContents(shulker.getInventory().getContents());

            player.openInventory(gui);

            // The config value has the form sound/volume/pitch. For example,
            // "block_shulker_box_open/1/0.8" gives that Sound constant at volume 1.0 and pitch
            // 0.8, so it needs three slash-separated parts.
            String[] sound = Main.plugin.getConfig().getString("openSound").split("/");
            player.playSound(player.getLocation() , Sound.valueOf(sound[0].toUpperCase()), Utils.f(sound[1]), Utils.f(sound[2]));
        }
    }

    @Override
    public void closeShulker(InventoryCloseEvent event) {
        Player player = (Player) event.getPlayer();
        if(player.getItemInHand() == null) return;
        if(player.getItemInHand().getType() == Material.AIR) return;

        if(!event.getInventory().getType().equals(InventoryType.SHULKER_BOX)) return;
        if(!player.getItemInHand().getType().name().endsWith("SHULKER_BOX")) return;

        // Requiring the title as well as the type means a SHULKER_BOX inventory with any other
        // title is not written into the held item.
        if(player.getOpenInventory().getType().equals(InventoryType.SHULKER_BOX) && player.getOpenInventory().getTitle().equals(Utils.cc("Shulker Box &8- &c" + player.getName()))) {
            if(!player.hasPermission("bshulkers.use")) return;

            ItemStack shulker = player.getInventory().getItemInMainHand();
            BlockStateMeta bsm = (BlockStateMeta) shulker.getItemMeta();
            ShulkerBox box = (ShulkerBox) bsm.getBlockState();

            // The GUI contents go into the box state, that state into the meta, and the meta onto
            // the stack, in that order, so each step carries the change up to the item.
            box.getInventory().setContents(event.getInventory().getContents());

            bsm.setBlockState(box);
            shulker.setItemMeta(bsm);
            box.update();

            // Puts the updated stack back into the held slot, which clickShulker keeps the player
            // from clicking while the GUI is open.
            player.getInventory().setItem(player.getInventory().getHeldItemSlot(), shulker);
            String[] sound = Main.plugin.getConfig().getString("closeSound").split("/");
            player.playSound(player.getLocation(), Sound.valueOf(sound[0].toUpperCase()), Utils.f(sound[1]), Utils.f(sound[2]));
        }
    }

    @Override
    public void clickShulker(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        if(event.getClickedInventory() == null) return;
        // This runs before the null and AIR checks. A number-key press on an empty GUI slot has an
        // AIR current item but would still swap the held box into the GUI.
        if(isHeldSlotMove(event, player)) {
            event.setCancelled(true);
            return;
        }
        if(event.getCurrentItem() == null) return;
        if(event.getCurrentItem().getType() == Material.AIR) return;

        // Inside this GUI, clicking a shulker box while holding one is refused with the configured
        // move message and errorSound, so no box can be placed inside the open one.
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
     * True when, in this GUI, the click would touch the held box. That is either a direct click on
     * the held slot of the player's own inventory, or a number-key press whose hotbar button
     * equals the held slot. For example, holding slot 2 and pressing key 3 gives getHotbarButton
     * 2, so the click is blocked.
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

        if(!event.getItemDrop().getItemStack().getType().name().endsWith("SHULKER_BOX")) return;

        // Closing the view fires InventoryCloseEvent, which runs closeShulker for this GUI.
        if(player.getOpenInventory().getType().equals(InventoryType.SHULKER_BOX) && player.getOpenInventory().getTitle().equals(Utils.cc("Shulker Box &8- &c" + player.getName()))) {
            player.sendMessage("d");
            player.updateInventory();
            player.closeInventory();
        }
    }
}
