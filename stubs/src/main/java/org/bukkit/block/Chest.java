// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest implements BlockState {
	private final Inventory blockInventory;

	public Chest(Inventory blockInventory) {
		this.blockInventory = blockInventory;
	}

	public Inventory getBlockInventory() {
		return blockInventory;
	}
}
