/*
 * Runs VSelector end to end: each test makes a new Server, enables the plugin into an empty
 * plugins folder, and joins an op named admin and a plain guest. It then feeds Server.run text
 * lines and checks messages, open inventories, plugin messages and cancelled flags. Keys are set
 * straight on the live Configuration objects, and the plugin is expected to see them at once;
 * reload and the setters go through the files instead.
 */
package com.cyvalia.vselector;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class VSelectorTest {

    /**
     * JUnit gives each test its own empty folder, so every enable copies the packaged default
     * files afresh.
     */
    @TempDir
    File dir;
    /**
     * Built once per test instance; its constructor resets Bukkit's plugin manager and messenger,
     * so listeners from an earlier test are gone.
     */
    Server server = new Server();
    VSelector plugin;
    Configuration data, settings;
    Player admin, guest;

    @BeforeEach
    void enable() throws Exception {
        plugin = (VSelector) server.enable(getClass().getClassLoader(), dir);
        data = plugin.getData().getConfig();
        settings = plugin.getSettings().getConfig();
        // A trailing op makes admin an op, which this Server turns into every permission. Each
        // player's first message is its welcome, hence the get(1) and get(2) indexes below.
        server.run("join admin op");
        server.run("join guest");
        admin = server.getPlayer("admin");
        guest = server.getPlayer("guest");
    }

    @Test
    void enableWritesTheFilesAndBindsTheCommand() {
        for (String name : asList("data.yml", "messages.yml", "config.yml"))
            assertTrue(new File(dir, "vSelector/" + name).isFile(), name);
        assertNotNull(plugin.getCommand("vSelector").getExecutor());
    }

    @Test
    void joinGivesTheSelector() {
        data.set("selector.data", 14);
        data.set("selector.slot", 4);
        // join on a known name reuses that Player through computeIfAbsent, so this rejoin works on
        // the inventory the first join filled; selector.data 14 appears as the :14 durability.
        server.run("join guest");
        assertNull(guest.getInventory().getItem(0));
        assertEquals("1 COMPASS:14 '§aServer Selector' [§7Right-click to pick a server]", guest.getInventory().getItem(4).toString());
    }

    @Test
    void joinGreetsThatPlayerAndQuitTellsTheOthers() {
        // quit removes guest before broadcasting, so only admin gets the goodbye.
        server.run("quit guest");
        assertEquals(asList("§aWelcome, admin!", "§7Goodbye, guest!"), admin.messages);
        assertEquals(asList("§aWelcome, guest!"), guest.messages);
        settings.set("settings.joinMessage", false);
        settings.set("settings.quitMessage", false);
        server.run("join guest");
        // This is a new Player object, since quit removed the old one from the map.
        Player again = server.getPlayer("guest");
        server.run("quit guest");
        assertEquals(asList(), again.messages);
    }

    @Test
    void onlyARightClickOnTheSelectorOpensTheMenu() {
        // use without an action means RIGHT_CLICK_AIR; a left click must leave the player's own
        // inventory open.
        server.run("use guest LEFT_CLICK_AIR");
        assertSame(guest.getInventory(), guest.getOpenInventory());
        server.run("use guest RIGHT_CLICK_BLOCK");
        assertEquals("'§8Servers' (27 slots)", guest.getOpenInventory().toString().split("\n")[0]);
        assertEquals("§aOpening the selector.", guest.messages.get(1));
    }

    @Test
    void theMenuShowsEachServersStatus() throws Exception {
        // Port 0 lets the system pick a free port, and the server answers 3 online of 20 on a
        // daemon thread. Port 1 is expected to refuse, giving Offline and 0.
        GameServer game = new GameServer(0, 3, 20);
        game.start();
        data.set("inventory.items.survival.port", game.getPort());
        data.set("inventory.items.survival.data", 200);
        data.set("inventory.items.creative.port", 1);
        server.run("use guest");
        // Closed once use returns, so the Online line shows the status was read while the menu was
        // built.
        game.close();
        assertEquals("1 GRASS:200 '§aSurvival' [§7Status: Online, §7Players: 3]", guest.getOpenInventory().getItem(11).toString());
        assertEquals("1 WOOL:3 '§bCreative' [§7Status: Offline, §7Players: 0]", guest.getOpenInventory().getItem(15).toString());
    }

    @Test
    void clickingAServerSendsThePlayerThere() {
        assertFalse(server.run("click guest 11").isCancelled());
        server.run("use guest");
        // Raw slot 38 lies past the 27-slot menu, in the player's own inventory (38 - 27 = 11), so
        // it must not send anyone.
        server.run("click guest 38");
        // Slot 13 holds no server: the click is cancelled, yet the single plugin message below
        // shows nothing was sent.
        assertTrue(server.run("click guest 13").isCancelled());
        assertTrue(server.run("click guest 11").isCancelled());
        assertEquals(asList("BungeeCord: Connect survival"), guest.pluginMessages);
        assertSame(guest.getInventory(), guest.getOpenInventory());
        assertEquals("§aSending you to survival.", guest.messages.get(2));
    }

    @Test
    void theCommandListsTheSubcommandsToAdminsOnly() {
        server.run("cmd admin vSelector");
        server.run("cmd guest vSelector open");
        assertEquals("§5/vSelector open", admin.messages.get(1));
        assertEquals(asList("§aWelcome, guest!", "§cYou do not have permission."), guest.messages);
    }

    @Test
    void openShowsTheMenu() {
        server.run("cmd admin vSelector open");
        assertEquals(27, admin.getOpenInventory().getSize());
    }

    @Test
    void reloadReadsTheChangedMessages() throws Exception {
        Files.write(new File(dir, "vSelector/messages.yml").toPath(), "messages:\n  noPerms: '&cNo'\n".getBytes());
        server.run("cmd admin vSelector reload");
        server.run("cmd guest vSelector");
        assertEquals("§cNo", guest.messages.get(1));
    }

    @Test
    void aSetterSavesItsKeyAndTheRuleFollowsAtOnce() throws Exception {
        // Lower-case setbreak and a console sender, which is not a Player, are both expected to
        // change nothing, so breaking stays cancelled.
        server.run("cmd admin vSelector setbreak true");
        server.run("cmd console vSelector setBreak true");
        assertTrue(server.run("break guest").isCancelled());
        server.run("cmd admin vSelector setBreak true");
        assertFalse(server.run("break guest").isCancelled());
        assertTrue(new String(Files.readAllBytes(new File(dir, "vSelector/config.yml").toPath())).contains("canBreak: true"));
        // A value other than true is expected to count as false, turning breaking off again.
        server.run("cmd admin vSelector setBreak yes");
        assertTrue(server.run("break guest").isCancelled());
    }

    @Test
    void breakingAndPlacingFollowTheirSettingsExceptForOps() {
        assertTrue(server.run("break guest").isCancelled());
        assertTrue(server.run("place guest").isCancelled());
        assertFalse(server.run("break admin").isCancelled() || server.run("place admin").isCancelled());
        settings.set("settings.canPlace", true);
        assertFalse(server.run("place guest").isCancelled());
    }

    @Test
    void hungerIsStoppedUnlessEatingIsAllowed() {
        // hunger offers food level 19; stopping hunger means setting it back to 20, while with
        // canEat true the 19 stays.
        assertEquals(20, ((FoodLevelChangeEvent) server.run("hunger guest")).getFoodLevel());
        settings.set("settings.canEat", true);
        assertEquals(19, ((FoodLevelChangeEvent) server.run("hunger guest")).getFoodLevel());
    }

    @Test
    void fallDamageFollowsItsSetting() {
        assertTrue(server.run("fall guest").isCancelled());
        settings.set("settings.canFall", true);
        assertFalse(server.run("fall guest").isCancelled());
    }

    @Test
    void getSettingHoldsTheTogglesReadAtStart() {
        assertTrue(plugin.getSetting().isJoinMessage() && plugin.getSetting().isQuitMessage());
        assertFalse(plugin.getSetting().isCanBreak() || plugin.getSetting().isCanPlace());
    }
}
