// Stand-in for the Bukkit API (see README): holds only what this plug-in, its host and tests call.
package org.bukkit.inventory;

public interface Inventory {
	int getSize();

	void setItem(int index, ItemStack item);

	ItemStack getItem(int index);
}
