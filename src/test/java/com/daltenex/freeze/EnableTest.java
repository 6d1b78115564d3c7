/*
 * Checks what enabling alone leaves: config.yml on disk, each command bound to its executor class,
 * and a 27-slot menu with paper in slot 13, glass panes across the top and bottom rows, and the
 * rest of the middle row empty.
 */
package com.daltenex.freeze;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltenex.freeze.Commands.Freeze;
import com.daltenex.freeze.Commands.Reload;
import com.daltenex.freeze.Commands.Unfreeze;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class EnableTest extends ConsoleTest {
	@Test
	void enablingWritesTheConfigHandsOnTheCommandsAndBuildsTheMenu() {
		assertTrue(Files.isRegularFile(config()));
		assertInstanceOf(Freeze.class, host.plugin.getCommand("freeze").getExecutor());
		assertInstanceOf(Unfreeze.class, host.plugin.getCommand("unfreeze").getExecutor());
		assertInstanceOf(Reload.class, host.plugin.getCommand("freload").getExecutor());

		Inventory menu = FreezeMenu.freezeInventory;
		assertEquals(27, menu.getSize());
		for (int slot = 0; slot < 27; slot++) {
			ItemStack item = menu.getItem(slot);
			if (slot == 13) {
				assertEquals(Material.PAPER, item.getType());
				// Names and lore lines start with §f before the colour translated from the config,
				// so the raw section-sign codes are compared.
				assertEquals("\u00A7f\u00A7cYou are frozen", item.getItemMeta().getDisplayName());
				assertEquals(List.of("\u00A7fDo not log out.", "\u00A7f\u00A77Wait for a member of staff."), item.getItemMeta().getLore());
			} else if (slot < 9 || slot >= 18) {
				assertEquals(Material.STAINED_GLASS_PANE, item.getType());
				assertEquals(3, item.getDurability());
				assertEquals("\u00A7f\u00A7bFrozen", item.getItemMeta().getDisplayName());
			} else {
				assertNull(item);
			}
		}
	}
}
