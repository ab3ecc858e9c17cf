/*
 * Filters chat in three independent checks that never return early. A message starting with "@" is
 * withheld. A message holding a listed word is withheld, echoed back to the sender, and reported
 * to staff.show holders. A sender holding staff.mute who is not an operator is silenced whatever
 * the text says. One message can trigger several of these at once.
 */
package de.sydafen.staff.chat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class saveAt implements Listener {
	@EventHandler
	public static void onAt(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if(e.getMessage().startsWith("@")) {
			e.setCancelled(true);
		}
		// Case-sensitive; all but "ass" match inside longer words. This list covers lowercase
		// forms and the next covers capitalized ones.
		if(e.getMessage().contains("idiot") || e.getMessage().matches("(?s).*\\bass\\b.*") || e.getMessage().contains("fuck") || e.getMessage().contains("wichser") || e.getMessage().contains("arsch") || e.getMessage().contains("hurensohn") || e.getMessage().contains("huso")) {
			e.setCancelled(true);
			p.sendMessage("§cCouldn't send " + e.getMessage());
			for(Player player : Bukkit.getOnlinePlayers()) {
				if(player.hasPermission("staff.show")) {
					player.sendMessage("§c§l>>");
					player.sendMessage("§cAlert: " + p.getName() + " wanted to send this Message:");
					player.sendMessage("§c" + e.getMessage());
					player.sendMessage("§c§l>>");
				}	
			}
		}
		// This runs even when the lowercase check already matched, so "idiot Idiot" produces two
		// sender notices and two staff alerts.
		if(e.getMessage().contains("Idiot") || e.getMessage().matches("(?s).*\\bAss\\b.*") || e.getMessage().contains("Fuck") || e.getMessage().contains("Wichser") || e.getMessage().contains("Arsch") || e.getMessage().contains("Hurensohn") || e.getMessage().contains("Huso")) {
			e.setCancelled(true);
			p.sendMessage("§cCouldn't send " + e.getMessage());
			for(Player player : Bukkit.getOnlinePlayers()) {
				if(player.hasPermission("staff.show")) {
					player.sendMessage("§c§l>>");
					player.sendMessage("§cAlert: §e" + p.getName() + " wanted to send this Message:");
					player.sendMessage("§a" + e.getMessage());
					player.sendMessage("§c§l>>");
				}
			}
		}
		// Operators are exempt even when they hold staff.mute.
		if(p.hasPermission("staff.mute") && !p.isOp()) {
			e.setCancelled(true);
			p.sendMessage("§cYou are muted!");
		}
	}
}
