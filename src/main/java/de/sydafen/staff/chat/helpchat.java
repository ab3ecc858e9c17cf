/*
 * Turns chat messages starting with "@help" into support requests. Such a message is always
 * withheld from public chat. If the sender holds staff.sendhelp, the text is relayed, framed by
 * blank and ">>" lines, to each online holder of staff.showhelp. Anyone else gets a refusal and a
 * usage hint.
 */
package de.sydafen.staff.chat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class helpchat implements Listener {
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if(e.getMessage().startsWith("@help")) {
			e.setCancelled(true);
			if(p.hasPermission("staff.sendhelp")) {
				p.sendMessage("§aDeine Nachricht wird an alle Supporter geschickt, die online sind!");
				for(Player players : Bukkit.getOnlinePlayers()) {
					if(players.hasPermission("staff.showhelp")) {
						e.getMessage().replaceAll("@help", "");
						players.sendMessage("");
						players.sendMessage("§c§l>>");
						// replaceAll removes every "@help" in the text, not just the leading one,
						// so "@help lag" arrives as " lag".
						players.sendMessage("§e[@help] " + p.getName() + " : " + e.getMessage().replaceAll("@help", ""));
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
