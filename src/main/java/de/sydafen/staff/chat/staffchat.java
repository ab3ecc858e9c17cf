/*
 * Handles chat messages starting with "@staff", which are always withheld from public chat. If the
 * sender holds staff.send, the text, with every "@staff" stripped, is shown to each online holder
 * of staff.show between blank and ">>" lines. Anyone else gets a refusal and a pointer to @help.
 */
package de.sydafen.staff.chat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class staffchat implements Listener {
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if(e.getMessage().startsWith("@staff")) {
			e.setCancelled(true);
			if(p.hasPermission("staff.send")) {
				for(Player players : Bukkit.getOnlinePlayers()) {
					if(players.hasPermission("staff.show")) {
						players.sendMessage("");
						players.sendMessage("§c§l>>");
						players.sendMessage("§e[@staff] " + p.getName() + " : " + e.getMessage().replaceAll("@staff", ""));
						players.sendMessage("§c§l>>");
						players.sendMessage("");
					}
				}
			}else {
p.sendMessage("§cDu kannst keine @staff Nachrichten versenden!");
p.sendMessage("§c Für den Support nutze @help <message>");
			}
		}
	}
}
