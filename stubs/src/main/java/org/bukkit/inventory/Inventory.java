// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

public class Inventory {
	private final ItemStack[] slots;

	public Inventory(int size) {
		slots = new ItemStack[size];
	}

	/** Puts each item into the first empty slot; an item that finds none is dropped. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int free = Arrays.asList(slots).indexOf(null);
			if (free >= 0) {
				slots[free] = item;
			}
		}
	}

	public void clear() {
		Arrays.fill(slots, null);
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public void setContents(ItemStack[] items) {
		clear();
		System.arraycopy(items, 0, slots, 0, Math.min(items.length, slots.length));
	}

	/** The items, empty slots left out, as [ITEM, ITEM]. */
	@Override
	public String toString() {
		return Arrays.stream(slots).filter(Objects::nonNull).toList().toString();
	}
}
