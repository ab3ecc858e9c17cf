/*
 * Reacts to chat messages that begin with "#". The kick is queued on the scheduler, while the
 * three-line alert goes straight to every online holder of staff.show, who sees the sender's name.
 */
package de.sydafen.staff.chat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Kicks any player whose chat message starts with "#" and alerts staff.
 */
public class AntiHack implements Listener {
	@EventHandler
	public static void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if(e.getMessage().startsWith("#")) {
			// AsyncPlayerChatEvent can fire off the main thread, so the kick is queued under the
			// plugin that loaded this class. The alert on the next line therefore goes out first.
			Bukkit.getScheduler().runTask(JavaPlugin.getProvidingPlugin(AntiHack.class), () -> p.kickPlayer("§e Du wurdest wegen §cVerdacht auf HackClient §egekickt!"));
			SystemMessage(p, " §cVerdacht auf §eHackClient!");
		}
	}
	public static void SystemMessage(Player p, String message) {
		for(Player players : Bukkit.getOnlinePlayers()) {
			if(players.hasPermission("staff.show")) {
				players.sendMessage("§c§l>>");
				players.sendMessage("§cALERT: §e" + p.getName() + message);
				players.sendMessage("§c§l>>");
			}
		}
	}
}
