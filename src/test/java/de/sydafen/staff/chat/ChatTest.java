package de.sydafen.staff.chat;

import static org.bukkit.ConsoleServer.chat;
import static org.bukkit.ConsoleServer.join;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ConsoleServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChatTest {
	@BeforeEach
	void start() throws Exception {
		ConsoleServer.start();
	}

	@Test
	void hashMessageKicksSenderAndAlertsStaff() {
		Player mod = join("mod staff.show");
		Player ann = join("ann");
		Player eve = join("eve");
		chat(eve, "#fly");
		assertFalse(eve.isOnline());
		assertEquals(List.of("§c§l>>", "§cALERT: §eeve §cVerdacht auf §eHackClient!", "§c§l>>", "<eve> #fly"), mod.getReceived());
		assertEquals(List.of("<eve> #fly"), ann.getReceived());

		chat(ann, "fly #now");
		assertTrue(ann.isOnline());
	}
}
