/*
 * Drives the plug-in's chat listener through the console host. Every test starts a fresh server,
 * joins players with chosen permissions and sends lines through chat. It then checks whether the
 * event was cancelled and the exact lines each player received, in order. The host calls the
 * listeners first and only then broadcasts an uncancelled line, so staff alerts appear before the
 * broadcast in these lists.
 */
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
	private static final List<String> REFUSAL = List.of("§cDu kannst keine @staff Nachrichten versenden!", "§c Für den Support nutze @help <message>");

	@BeforeEach
	void start() throws Exception {
		// Restarting clears the online players and the registered handlers, so every received list
		// starts empty in each test.
		ConsoleServer.start();
	}

	@Test
	void hashMessageKicksSenderAndAlertsStaff() {
		Player mod = join("mod staff.show");
		Player ann = join("ann");
		Player eve = join("eve");
		// The listener runs off the server thread, where kickPlayer throws, so eve can only go
		// offline if the kick is scheduled and run after the event.
		chat(eve, "#fly");
		assertFalse(eve.isOnline());
		// The hash line raises an alert but is not cancelled, so staff and everyone else still see
		// it after the alert.
		assertEquals(List.of("§c§l>>", "§cALERT: §eeve §cVerdacht auf §eHackClient!", "§c§l>>", "<eve> #fly"), mod.getReceived());
		assertEquals(List.of("<eve> #fly"), ann.getReceived());

		// A # that does not open the line triggers nothing.
		chat(ann, "fly #now");
		assertTrue(ann.isOnline());
	}

	@Test
	void staffChatReachesOnlyStaff() {
		Player mod = join("mod staff.show");
		Player sam = join("sam staff.send");
		Player ann = join("ann");
		assertTrue(chat(sam, "@staff hi").isCancelled());
		assertEquals(List.of("", "§c§l>>", "§e[@staff] sam :  hi", "§c§l>>", ""), mod.getReceived());
		// sam lacks staff.show, so the sender gets no copy of its own staff line.
		assertEquals(List.of(), sam.getReceived());

		assertTrue(chat(ann, "@staff hi").isCancelled());
		assertEquals(REFUSAL, ann.getReceived());
		// Still 5 lines, so the refused line was not forwarded to staff.
		assertEquals(5, mod.getReceived().size());
	}

	@Test
	void helpChatReachesSupporters() {
		Player sup = join("sup staff.showhelp");
		Player ann = join("ann staff.sendhelp");
		Player bob = join("bob");
		assertTrue(chat(ann, "@help stuck").isCancelled());
		assertEquals(List.of("§aDeine Nachricht wird an alle Supporter geschickt, die online sind!"), ann.getReceived());
		assertEquals(List.of("", "§c§l>>", "§e[@help] ann :  stuck", "§c§l>>", ""), sup.getReceived());

		assertTrue(chat(bob, "@help stuck").isCancelled());
		assertEquals(REFUSAL, bob.getReceived());
		// Still 5 lines for the supporter after bob's refused request.
		assertEquals(5, sup.getReceived().size());
	}

	@Test
	void filterCancelsAtLinesSwearWordsAndMutedPlayers() {
		Player mod = join("mod staff.show");
		Player ann = join("ann");
		Player max = join("max staff.mute");
		Player boss = join("boss op staff.mute");
		// An @all line is cancelled without any message to the sender or staff, as the two lists
		// below show.
		assertTrue(chat(ann, "@all").isCancelled());
		assertTrue(chat(ann, "you idiot").isCancelled());
		// Matching ignores case, and the two expected alerts differ in colour codes, so both exact
		// formats are fixed by this test.
		assertTrue(chat(ann, "You Idiot").isCancelled());
		assertEquals(List.of("§cCouldn't send you idiot", "§cCouldn't send You Idiot"), ann.getReceived());
		assertEquals(List.of("§c§l>>", "§cAlert: ann wanted to send this Message:", "§cyou idiot", "§c§l>>",
				"§c§l>>", "§cAlert: §eann wanted to send this Message:", "§aYou Idiot", "§c§l>>"), mod.getReceived());

		// boss holds staff.mute too but is op, and hasPermission is true for any node for an op,
		// so whatever exempts boss must be a check that max fails.
		assertTrue(chat(max, "hello").isCancelled());
		assertEquals(List.of("§cYou are muted!"), max.getReceived());
		assertFalse(chat(boss, "hello").isCancelled());
		// An ordinary sentence must pass uncancelled.
		assertFalse(chat(ann, "Klasse, dass der Assistent kommt").isCancelled());
	}
}
