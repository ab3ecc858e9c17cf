// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** The player and the cancelled flag that both player events carry. */
public abstract class PlayerEvent {
	private final Player player;
	private boolean cancelled;

	protected PlayerEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
