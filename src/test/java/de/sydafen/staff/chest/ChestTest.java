/*
 * Tests the silent chest, /inv and /ec features by typing console lines as players and clicking
 * stub chests. Setup restarts the server, joins bob and ann without permissions, and gives each
 * one item in the inventory and one in the ender chest. addItem fills the first empty slot, so
 * each container holds exactly one item and toString gives one-element lists such as [stone].
 * Commands answer through sendMessage, and the reply helper reads only the latest line.
 */
package de.sydafen.staff.chest;

import static org.bukkit.ConsoleServer.click;
import static org.bukkit.ConsoleServer.join;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ConsoleServer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChestTest {
	private Player bob;
	private Player ann;

	@BeforeEach
	void start() throws Exception {
		ConsoleServer.start();
		bob = join("bob");
		ann = join("ann");
		ConsoleServer.handle("give bob inv stone");
		ConsoleServer.handle("give ann inv gold");
		ConsoleServer.handle("give bob ec pearl");
		ConsoleServer.handle("give ann ec apple");
	}

	/** What the player last received after typing the line. */
	private static String reply(Player player, String line) {
		// Throws IndexOutOfBoundsException when the command sent the player nothing. Earlier
		// lines, such as the rest of a multi-line usage text, are ignored.
		ConsoleServer.handle(player.getName() + ": " + line);
		return player.getReceived().get(player.getReceived().size() - 1);
	}

	@Test
	void silentChestOpensQuietlyForStaffOnly() {
		Player mod = join("mod staff.silentchest");
		// A staff right click is cancelled, so the host's loud opening is skipped, and the chest's
		// own contents are opened for the clicker instead.
		assertTrue(click(mod, Action.RIGHT_CLICK_BLOCK, "gold").isCancelled());
		assertEquals("[gold]", mod.getOpenInventory().toString());
		assertEquals(List.of("§e[§cSilentChest§e] §a There was no noise!"), mod.getReceived());

		// Without staff.silentchest the click is left alone.
		assertFalse(click(bob, Action.RIGHT_CLICK_BLOCK, "gold").isCancelled());
		// Left clicks are ignored even for staff; the count of 1 shows that no second notice was
		// sent.
		assertFalse(click(mod, Action.LEFT_CLICK_BLOCK, "gold").isCancelled());
		assertEquals(1, mod.getReceived().size());
	}

	@Test
	void invShowsClearsAndCopiesInventories() {
		Player mod = join("mod staff.getInventory");
		// Opens bob's own inventory for mod.
		ConsoleServer.handle("mod: /inv bob");
		assertEquals("[stone]", mod.getOpenInventory().toString());
		// The first name is the target and the second the source: bob gets ann's items, and ann
		// keeps hers, as checked at the end.
		assertEquals("§e[§cInventory§e] Inventory of bob is set to ann's inventory!", reply(mod, "/inv bob set ann"));
		assertEquals("[gold]", bob.getInventory().toString());
		assertEquals("§e[§cInventory§e] §aCleared players inventory!", reply(mod, "/inv bob clear"));
		assertEquals("[]", bob.getInventory().toString());

		// Error cases: an unknown target, a wrong second word with two or three arguments, an
		// unknown source, no arguments (only the last usage line is read), and a sender without
		// the permission.
		assertEquals("§e[§cError§e] §cDidn't found this player!", reply(mod, "/inv zed"));
		assertEquals("§e[§cError§e] §cUse /inv <player> clear", reply(mod, "/inv ann wipe"));
		assertEquals("§e[§cError§e] §cUse /inv <player> set <player>", reply(mod, "/inv ann copy bob"));
		assertEquals("§e[§cError§e] §cDidn't found zed", reply(mod, "/inv ann set zed"));
		assertEquals("§c /inv <player> set <player> : Set players inventory", reply(mod, "/inv"));
		assertEquals("§e[§cError§e] §c You don't have this permission!", reply(bob, "/inv ann"));
		assertEquals("[gold]", ann.getInventory().toString());
	}

	@Test
	void ecShowsClearsAndCopiesEnderChests() {
		// Same cases as the inventory test, acting on ender chests under staff.getEnderchest.
		Player mod = join("mod staff.getEnderchest");
		ConsoleServer.handle("mod: /ec bob");
		assertEquals("[pearl]", mod.getOpenInventory().toString());
		assertEquals("§e[§cInventory§e] Enderchest of bob is set to ann's enderchest!", reply(mod, "/ec bob set ann"));
		assertEquals("[apple]", bob.getEnderChest().toString());
		assertEquals("§e[§cEnderChest§e] §aCleared players enderchest!", reply(mod, "/ec bob clear"));
		assertEquals("[]", bob.getEnderChest().toString());

		assertEquals("§e[§cError§e] §cDidn't found this player!", reply(mod, "/ec zed"));
		assertEquals("§e[§cError§e] §cUse /ec <player> clear", reply(mod, "/ec ann wipe"));
		assertEquals("§e[§cError§e] §cUse /ec <player> set <player>", reply(mod, "/ec ann copy bob"));
		assertEquals("§e[§cError§e] §cDidn't found zed", reply(mod, "/ec ann set zed"));
		assertEquals("§c /ec <player> set <player> : Set players inventory", reply(mod, "/ec"));
		assertEquals("§e[§cError§e] §c You don't have this permission!", reply(bob, "/ec ann"));
		// ann's ender chest survives the copy to bob and every failed command.
		assertEquals("[apple]", ann.getEnderChest().toString());
	}
}
