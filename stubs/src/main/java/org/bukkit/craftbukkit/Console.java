// Stand-in for the server, which can't be had here: a console that loads the plug-in as a server does, then turns
// the actions typed for its one player into events. Arguments: the server version (v1_12_R1, v1_16_R2, v1_16_R3;
// anything else gives an unsupported server) and, optionally, the player's name. A shift-click moves an item between
// the open inventory and the player's; with none open it moves nothing.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BlockStateMeta;

public class Console {
    private static final String ACTIONS = "Actions: give <slot 0-35> <MATERIAL> [amount] | hold <0-8> | sneak on|off"
            + " | perm <permission> | rightclick air|block | click top|bottom <slot> [key <0-8>] | drop <slot> | close | show";

    public static void main(String[] args) throws Exception {
        Server server;
        try {
            server = (Server) Class.forName("org.bukkit.craftbukkit." + (args.length > 0 ? args[0] : "") + ".CraftServer").getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            server = new Server();
        }
        server.loadPlugin(new File("plugins"));
        Player player = new Player(args.length > 1 ? args[1] : "Steve");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            try {
                if (!act(player, line.trim().split("\\s+"))) System.out.println(ACTIONS);
            } catch (RuntimeException e) {
                // A missing or bad argument. An exception out of the plug-in is logged by PluginManager.callEvent.
                System.out.println(ACTIONS);
            }
        }
    }

    private static boolean act(Player player, String[] words) {
        PlayerInventory inventory = player.getInventory();
        InventoryView view = player.getOpenInventory();
        switch (words[0]) {
            case "give":
                inventory.setItem(Integer.parseInt(words[1]), new ItemStack(Material.valueOf(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
                return true;
            case "hold":
                inventory.setHeldItemSlot(hotbar(words[1]));
                return true;
            case "sneak":
                player.setSneaking(pick(words[1], "on", "off"));
                return true;
            case "perm":
                player.addPermission(words[1]);
                return true;
            case "rightclick":
                PlayerInteractEvent interact = new PlayerInteractEvent(player, pick(words[1], "air", "block") ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK);
                Bukkit.getPluginManager().callEvent(interact);
                if (interact.isCancelled()) System.out.println("right-click cancelled");
                return true;
            case "click":
                Inventory clicked = pick(words[1], "top", "bottom") ? view.getTopInventory() : inventory;
                int slot = Integer.parseInt(words[2]);
                ItemStack item = clicked.getItem(slot);
                if (words.length > 3 && !words[3].equals("key")) return false;
                int button = words.length > 3 ? hotbar(words[4]) : -1;
                InventoryClickEvent click = new InventoryClickEvent(view, clicked, slot, button < 0 ? ClickType.SHIFT_LEFT : ClickType.NUMBER_KEY, button);
                Bukkit.getPluginManager().callEvent(click);
                if (click.isCancelled()) {
                    System.out.println("click cancelled");
                } else if (button >= 0) {
                    clicked.setItem(slot, inventory.getItem(button));
                    inventory.setItem(button, item);
                } else if (view.getType() != InventoryType.CRAFTING) {
                    Inventory other = clicked == inventory ? view.getTopInventory() : inventory;
                    // Unlike Bukkit servers, which first top up matching stacks in the other
                    // inventory, this puts the whole item into the first empty slot, or leaves it
                    // in place when there is none.
                    int empty = other.firstEmpty();
                    if (item != null && empty >= 0) {
                        other.setItem(empty, item);
                        clicked.setItem(slot, null);
                    }
                }
                return true;
            case "drop":
                int from = Integer.parseInt(words[1]);
                ItemStack dropped = inventory.getItem(from);
                if (dropped == null) return false;
                inventory.setItem(from, null);
                System.out.println("dropped " + dropped);
                Bukkit.getPluginManager().callEvent(new PlayerDropItemEvent(player, new Item(dropped)));
                return true;
            case "close":
                player.closeInventory();
                return true;
            case "show":
                System.out.println("open: " + view.getTopInventory());
                System.out.println("player, holding slot " + inventory.getHeldItemSlot() + ": " + inventory);
                for (int i = 0; i < inventory.getContents().length; i++) {
                    ItemStack box = inventory.getItem(i);
                    if (box != null && box.getItemMeta() instanceof BlockStateMeta) {
                        System.out.println("box in slot " + i + ": " + ((BlockStateMeta) box.getItemMeta()).getBlockState().getInventory());
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /** True for yes, false for no; any other word is a bad argument. */
    private static boolean pick(String word, String yes, String no) {
        if (!word.equals(yes) && !word.equals(no)) throw new IllegalArgumentException(word);
        return word.equals(yes);
    }

    /** A hotbar slot, 0 to 8. */
    private static int hotbar(String word) {
        int slot = Integer.parseInt(word);
        if (slot < 0 || slot > 8) throw new IllegalArgumentException(word);
        return slot;
    }
}
