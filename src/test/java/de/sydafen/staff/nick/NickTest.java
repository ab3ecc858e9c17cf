/*
 * Checks /nick under three permission levels in one test. staff.nick.admin sets both custom and
 * display name to the given word, player.nick sets only a custom name prefixed with ~, and no
 * permission gets an error. Any argument count other than one gives a usage error and keeps the
 * earlier nick.
 */
package de.sydafen.staff.nick;

import static org.bukkit.ConsoleServer.handle;
import static org.bukkit.ConsoleServer.join;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ConsoleServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class NickTest {
	@Test
	void nickDependsOnPermission() throws Exception {
		ConsoleServer.start();
		Player admin = join("admin staff.nick.admin");
		Player pete = join("pete player.nick");
		Player ann = join("ann");
		handle("admin: /nick Boss");
		// A bare /nick keeps Boss and only sends the usage error.
		handle("admin: /nick");
		assertEquals("Boss", admin.getCustomName());
		assertEquals("Boss", admin.getDisplayName());
		assertTrue(admin.isCustomNameVisible());
		assertEquals(List.of("§e[§cNick§e] §a Your name is changed to Boss!", "§e[§cError§e] §cUse /nick <name>!"), admin.getReceived());

		handle("pete: /nick Pe");
		handle("pete: /nick a b");
		assertEquals("~Pe", pete.getCustomName());
		assertEquals("pete", pete.getDisplayName());
		assertTrue(pete.isCustomNameVisible());
		assertEquals(List.of("§e[§cNick§e] §a Your name is changed to ~Pe!", "§e[§cError§e] §cUse /nick <name>!"), pete.getReceived());

		// ann has no nick permission, so the custom name stays null.
		handle("ann: /nick X");
		assertNull(ann.getCustomName());
		assertEquals(List.of("§e[§cError§e] §cYou can't use this command!"), ann.getReceived());
	}
}
