// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.inventory;

/** An item, known by its name alone. */
public class ItemStack {
	private final String name;

	public ItemStack(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
