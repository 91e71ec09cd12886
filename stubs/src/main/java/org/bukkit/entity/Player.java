// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the console call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A player who prints what he gets (messages, sounds, opened and closed inventories) and keeps it in getReceived(). */
public class Player extends HumanEntity {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final InventoryView ownView = new InventoryView(this, new Inventory(InventoryType.CRAFTING, "Crafting"));
    private InventoryView openView = ownView;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> received = new ArrayList<>();
    private boolean sneaking;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }

    public Location getLocation() {
        return new Location();
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public List<String> getReceived() {
        return received;
    }

    public void sendMessage(String message) {
        receive("message " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        receive("sound " + sound + " " + volume + " " + pitch);
    }

    /** Never null: with nothing open it is the player's own view, of type CRAFTING. */
    public InventoryView getOpenInventory() {
        return openView;
    }

    public void openInventory(Inventory top) {
        openView = new InventoryView(this, top);
        receive("open " + top);
    }

    /** Fires InventoryCloseEvent while the view is still open, then goes back to the player's own view. */
    public void closeInventory() {
        receive("close " + openView.getTopInventory());
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openView));
        openView = ownView;
    }

    /** The stand-in has no client to send the inventory to. */
    public void updateInventory() {
    }

    private void receive(String what) {
        received.add(what);
        System.out.println(name + " <- " + what);
    }
}
