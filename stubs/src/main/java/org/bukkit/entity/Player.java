// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private static final Thread SERVER_THREAD = Thread.currentThread();
	private final String name;
	private final boolean op;
	private final Collection<String> permissions;
	private final List<String> received = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Inventory enderChest = new Inventory(27);
	private Inventory openInventory;
	private boolean customNameVisible;
	private String customName;
	private String displayName;

	public Player(String name, boolean op, Collection<String> permissions) {
		this.name = displayName = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		received.add(message);
	}

	/** Every line this player received, oldest first. */
	public List<String> getReceived() {
		return received;
	}

	/** An undeclared permission defaults to op, as on a server. */
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public boolean isOp() {
		return op;
	}

	public boolean isOnline() {
		return Bukkit.getOnlinePlayers().contains(this);
	}

	/** Only the server thread may kick, as on a server. */
	public void kickPlayer(String reason) {
		if (Thread.currentThread() != SERVER_THREAD) {
			throw new IllegalStateException("Asynchronous player kick!");
		}
		System.out.println(name + " was kicked: " + reason);
		Bukkit.getOnlinePlayers().remove(this);
	}

	public void openInventory(Inventory inventory) {
		System.out.println(name + " sees: " + inventory);
		openInventory = inventory;
	}

	/**
	 * Null until openInventory is called, unlike Bukkit, where this returns a view that always
	 * exists, the player's own when nothing else is open.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean customNameVisible) {
		this.customNameVisible = customNameVisible;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Stores null as given, unlike Bukkit, which resets a null display name to the player's name.
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
