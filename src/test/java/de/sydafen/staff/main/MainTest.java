package de.sydafen.staff.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.ConsoleServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MainTest {
	@Test
	void enabledPluginRoutesCommandsAndChat() throws Exception {
		ConsoleServer.start();
		Player alice = ConsoleServer.join("alice op");
		Player bob = ConsoleServer.join("bob");
		ConsoleServer.handle("give bob inv stone");
		ConsoleServer.handle("give bob ec pearl");

		ConsoleServer.handle("alice: /nick Al");
		assertEquals("Al", alice.getDisplayName());
		ConsoleServer.handle("alice: /inv bob");
		assertEquals("[stone]", alice.getOpenInventory().toString());
		ConsoleServer.handle("alice: /ec bob");
		assertEquals("[pearl]", alice.getOpenInventory().toString());

		assertTrue(ConsoleServer.chat(bob, "@staff hi").isCancelled());
		assertEquals("§cDu kannst keine @staff Nachrichten versenden!", bob.getReceived().get(0));
	}
}
