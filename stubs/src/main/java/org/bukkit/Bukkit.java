// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static final Map<String, Player> players = new LinkedHashMap<>();
	static PluginManager pluginManager = new PluginManager();
	static final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	/** The live collection, in the order the players joined. */
	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static Player getPlayer(String name) {
		return players.get(name);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return new BukkitScheduler();
	}

	public static final class BukkitScheduler {
		/** The server thread runs the task once the current line is handled. */
		public void runTask(Plugin plugin, Runnable task) {
			tasks.add(task);
		}
	}
}
