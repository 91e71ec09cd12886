package me.velmeren.bShulkers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.ShulkerBox;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Each test starts the plug-in the way the console does and fires events through the plugin manager. */
class ShulkersTest {
    /**
     * The title the open GUI must carry; the § pairs are Minecraft colour codes, and the name at
     * the end matches the player that holding() creates.
     */
    private static final String TITLE = "Shulker Box \u00a78- \u00a7cAlex";

    /**
     * JUnit gives each test a fresh, empty directory, so config.yml is created anew each time and
     * an edit made in one test cannot reach another.
     */
    @TempDir
    File plugins;

    /**
     * Example: v1_16_R3 loads org.bukkit.craftbukkit.v1_16_R3.CraftServer, and its constructor
     * makes it the server Bukkit returns.
     */
    private Main start(String version) throws Exception {
        Server server = (Server) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").getDeclaredConstructor().newInstance();
        // The cast only succeeds if the plugin.yml found on the class path names Main as its main
        // class.
        return (Main) server.loadPlugin(plugins);
    }

    /** A purple shulker box holding a diamond in slot 3. */
    private static ItemStack box() {
        ItemStack box = new ItemStack(Material.PURPLE_SHULKER_BOX);
        BlockStateMeta meta = (BlockStateMeta) box.getItemMeta();
        ShulkerBox state = meta.getBlockState();
        state.getInventory().setItem(3, new ItemStack(Material.DIAMOND));
        // In Bukkit getItemMeta hands out a copy, so the state and then the meta must be written
        // back, or the item would not keep the diamond.
        meta.setBlockState(state);
        box.setItemMeta(meta);
        return box;
    }

    /** What the item itself stores, read through a fresh meta. */
    private static Inventory stored(ItemStack box) {
        // Reads the item stack and not the GUI, so a save that never reached the item fails the
        // check.
        return ((BlockStateMeta) box.getItemMeta()).getBlockState().getInventory();
    }

    /** A sneaking player with bshulkers.use, holding item in slot 0. */
    private static Player holding(ItemStack item) {
        Player player = new Player("Alex");
        player.addPermission("bshulkers.use");
        player.setSneaking(true);
        // Slot 0 serves as the held hotbar slot; no test changes the held slot.
        player.getInventory().setItem(0, item);
        return player;
    }

    /**
     * Listeners run inside callEvent, so on return the caller can check both the cancellation and
     * any inventory that was opened.
     */
    private static PlayerInteractEvent rightClick(Player player, Action action) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, action);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * The event is built on the player's current view, so a click made after the box opens is
     * judged against the shulker GUI; button is a number key from 0 to 8, or -1 for a shift-click.
     * Nothing is moved here; only cancellation can be checked.
     */
    private static InventoryClickEvent click(Player player, Inventory clicked, int slot, ClickType type, int button) {
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), clicked, slot, type, button);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_12_R1", "v1_16_R2", "v1_16_R3"})
    void startsOnEachSupportedVersion(String version) throws Exception {
        Main main = start(version);
        assertTrue(main.isEnabled());
        // Example: v1_16_R3 gives substring(1) = 1_16_R3, so the chosen implementation must be
        // named Shulkers_1_16_R3.
        assertEquals("Shulkers_" + version.substring(1), main.getShulkers().getClass().getSimpleName());
        // The data folder is plugins/bShulkers because loadPlugin derives it from the plugin name.
        assertTrue(new File(plugins, "bShulkers/config.yml").isFile());
    }

    @Test
    void disablesItselfOnAnUnsupportedServer() throws Exception {
        // A plain Server sits in package org.bukkit and carries no version. The right-click after
        // it shows that no listener still opens a GUI, because the view stays the player's own
        // CRAFTING one.
        Main main = (Main) new Server().loadPlugin(plugins);
        assertFalse(main.isEnabled());
        Player player = holding(box());
        rightClick(player, Action.RIGHT_CLICK_AIR);
        assertEquals(InventoryType.CRAFTING, player.getOpenInventory().getType());
    }

    @Test
    void opensTheHeldBox() throws Exception {
        start("v1_16_R3");
        Player player = holding(box());
        assertTrue(rightClick(player, Action.RIGHT_CLICK_AIR).isCancelled());
        assertEquals(InventoryType.SHULKER_BOX, player.getOpenInventory().getType());
        assertEquals(TITLE, player.getOpenInventory().getTitle());
        // The diamond that box() put in slot 3 must show up in the same slot of the GUI.
        assertEquals(Material.DIAMOND, player.getOpenInventory().getTopInventory().getItem(3).getType());
        // Player logs each sound as "sound NAME volume pitch", so this checks a volume and pitch
        // of 1.
        assertTrue(player.getReceived().contains("sound BLOCK_SHULKER_BOX_OPEN 1.0 1.0"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_12_R1", "v1_16_R2", "v1_16_R3"})
    void savesTheGuiIntoTheHeldBoxOnClose(String version) throws Exception {
        start(version);
        Player player = holding(box());
        rightClick(player, Action.RIGHT_CLICK_AIR);
        // The GUI is edited directly; closing then fires InventoryCloseEvent while the view is
        // still open, which is when the save has to happen.
        player.getOpenInventory().getTopInventory().setItem(0, new ItemStack(Material.STONE));
        player.closeInventory();
        Inventory stored = stored(player.getInventory().getItem(0));
        assertEquals(Material.STONE, stored.getItem(0).getType());
        // The untouched diamond must survive next to the new stone, so slots the player did not
        // change are kept.
        assertEquals(Material.DIAMOND, stored.getItem(3).getType());
        assertTrue(player.getReceived().contains("sound BLOCK_SHULKER_BOX_CLOSE 1.0 1.0"));
    }

    @Test
    void guardsClicksWhileEditing() throws Exception {
        start("v1_16_R3");
        Player player = holding(box());
        // A second box in slot 5 and a diamond in slot 6 contrast a refused item with an allowed
        // one.
        player.getInventory().setItem(5, new ItemStack(Material.SHULKER_BOX));
        player.getInventory().setItem(6, new ItemStack(Material.DIAMOND));
        rightClick(player, Action.RIGHT_CLICK_AIR);
        Inventory top = player.getOpenInventory().getTopInventory();

        assertTrue(click(player, player.getInventory(), 5, ClickType.SHIFT_LEFT, -1).isCancelled());
        assertTrue(player.getReceived().contains("message \u00a7cYou can't put a shulker box inside another one!"));
        assertTrue(player.getReceived().contains("sound ENTITY_VILLAGER_NO 1.0 1.0"));
        // Slot 0 holds the box being edited, so shift-clicking it away is refused too.
        assertTrue(click(player, player.getInventory(), 0, ClickType.SHIFT_LEFT, -1).isCancelled());
        // Number key 0 on a GUI slot would swap in the edited box from hotbar slot 0, so it must
        // be cancelled as well.
        assertTrue(click(player, top, 1, ClickType.NUMBER_KEY, 0).isCancelled());
        assertFalse(click(player, player.getInventory(), 6, ClickType.SHIFT_LEFT, -1).isCancelled());
    }

    @Test
    void droppingAnotherBoxClosesAndSaves() throws Exception {
        start("v1_16_R3");
        Player player = holding(box());
        rightClick(player, Action.RIGHT_CLICK_AIR);
        player.getOpenInventory().getTopInventory().setItem(0, new ItemStack(Material.STONE));
        // The dropped box is a different one; the box being edited stays in slot 0. The GUI must
        // still close, and the stone already put in must be saved into the held box.
        Bukkit.getPluginManager().callEvent(new PlayerDropItemEvent(player, new Item(new ItemStack(Material.SHULKER_BOX))));
        assertEquals(InventoryType.CRAFTING, player.getOpenInventory().getType());
        assertEquals(Material.STONE, stored(player.getInventory().getItem(0)).getItem(0).getType());
    }

    @Test
    void playsTheSoundOfTheEditedConfig() throws Exception {
        start("v1_16_R3");
        // The config is overwritten after enabling, so the test requires the sound to be read when
        // the box opens. The value reads name/volume/pitch, and pitch 2 prints as 2.0 because it
        // is a float.
        Files.write(new File(plugins, "bShulkers/config.yml").toPath(), "openSound: block_shulker_box_close/0.5/2\n".getBytes(StandardCharsets.UTF_8));
        Player player = holding(box());
        rightClick(player, Action.RIGHT_CLICK_AIR);
        assertTrue(player.getReceived().contains("sound BLOCK_SHULKER_BOX_CLOSE 0.5 2.0"));
    }

    @Test
    void leavesTheGuiClosedUnlessAllConditionsHold() throws Exception {
        start("v1_16_R3");
        // Sneaking and holding a box, but without bshulkers.use.
        Player unpermitted = new Player("Alex");
        unpermitted.setSneaking(true);
        unpermitted.getInventory().setItem(0, box());
        Player standing = holding(box());
        // Has the permission but is standing.
        standing.setSneaking(false);

        // Each case breaks exactly one condition: permission, sneaking, clicking air, or holding a
        // shulker box. None of them may cancel the event or open a GUI.
        for (PlayerInteractEvent event : new PlayerInteractEvent[] {rightClick(unpermitted, Action.RIGHT_CLICK_AIR),
                rightClick(standing, Action.RIGHT_CLICK_AIR), rightClick(holding(box()), Action.RIGHT_CLICK_BLOCK),
                rightClick(holding(new ItemStack(Material.STONE)), Action.RIGHT_CLICK_AIR)}) {
            assertFalse(event.isCancelled());
            assertEquals(InventoryType.CRAFTING, event.getPlayer().getOpenInventory().getType());
        }
    }
}
