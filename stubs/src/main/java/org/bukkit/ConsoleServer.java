// Stand-in for a Bukkit server, which no reachable registry serves: a console host that loads the
// plug-in from plugin.yml and turns typed lines into joins, chat, commands and chest clicks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer {
	private static final CommandSender CONSOLE = new CommandSender() {
	};
	private static JavaPlugin plugin;

	/** Empties the server, then creates the main class that plugin.yml names and enables it. */
	public static JavaPlugin start() throws ReflectiveOperationException {
		Bukkit.players.clear();
		Bukkit.pluginManager = new PluginManager();
		plugin = (JavaPlugin) Class.forName((String) JavaPlugin.description().get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				handle(line.trim());
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
	}

	/** One console line, as the README lists them. */
	public static void handle(String line) {
		String[] words = line.split(" ");
		int colon = line.indexOf(": ");
		if (words[0].equals("join")) {
			join(line.substring(5));
		} else if (words[0].equals("give")) {
			Player player = Bukkit.getPlayer(words[1]);
			(words[2].equals("ec") ? player.getEnderChest() : player.getInventory()).addItem(items(words, 3));
		} else if (words[0].equals("chest")) {
			click(Bukkit.getPlayer(words[1]), Action.RIGHT_CLICK_BLOCK, Arrays.copyOfRange(words, 2, words.length));
		} else if (words[0].equals("list")) {
			for (Player p : Bukkit.getOnlinePlayers()) {
				System.out.println(p.getName() + " display=" + p.getDisplayName() + " custom=" + p.getCustomName() + " visible=" + p.isCustomNameVisible());
			}
		} else if (colon > 0) {
			String name = line.substring(0, colon);
			String text = line.substring(colon + 2);
			CommandSender sender = name.equals("console") ? CONSOLE : Bukkit.getPlayer(name);
			if (sender == null) {
				System.out.println(name + " is not online");
			} else if (text.startsWith("/")) {
				String[] parts = text.substring(1).split(" ");
				PluginCommand command = plugin.getCommand(parts[0]);
				if (command == null) {
					System.out.println("Unknown command: " + parts[0]);
				} else {
					command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
				}
			} else {
				chat((Player) sender, text);
			}
		} else {
			System.out.println("Unknown line: " + line);
		}
	}

	/** NAME [op] [PERMISSION...] comes online. */
	public static Player join(String words) {
		String[] w = words.split(" ");
		boolean op = w.length > 1 && w[1].equals("op");
		Player player = new Player(w[0], op, List.of(w).subList(op ? 2 : 1, w.length));
		Bukkit.players.put(w[0], player);
		return player;
	}

	/**
	 * The chat event through the listeners on a chat thread, as on a server; unless cancelled, every
	 * online player receives the line. Then the server thread runs the tasks the listeners scheduled.
	 */
	public static AsyncPlayerChatEvent chat(Player player, String text) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		CompletableFuture.runAsync(() -> Bukkit.getPluginManager().callEvent(event)).join();
		if (!event.isCancelled()) {
			Bukkit.getOnlinePlayers().forEach(p -> p.sendMessage("<" + player.getName() + "> " + text));
		}
		for (Runnable task; (task = Bukkit.tasks.poll()) != null;) {
			task.run();
		}
		return event;
	}

	/** A click on a chest holding the items; a right click not cancelled opens it the normal way. */
	public static PlayerInteractEvent click(Player player, Action action, String... names) {
		Inventory inventory = new Inventory(27);
		inventory.addItem(items(names, 0));
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, new Block(new Chest(inventory)));
		Bukkit.getPluginManager().callEvent(event);
		if (action == Action.RIGHT_CLICK_BLOCK && !event.isCancelled()) {
			System.out.println(player.getName() + " opens the chest loudly: " + inventory);
		}
		return event;
	}

	private static ItemStack[] items(String[] names, int from) {
		return Arrays.stream(names, from, names.length).map(ItemStack::new).toArray(ItemStack[]::new);
	}
}
