/*
 * Keeps the freeze menu on screen: when a frozen player closes any inventory and
 * gui-options.enabled is true in the config, the shared menu is opened for them again.
 */
package com.daltenex.freeze.Events;

import com.daltenex.freeze.FreezeMenu;
import com.daltenex.freeze.MainClass;

import java.util.UUID;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class CloseInventoryEvent implements Listener {

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
	    final HumanEntity player = event.getPlayer();
	    UUID puuid = event.getPlayer().getUniqueId();
	    if (MainClass.frozenPlayers.contains(puuid)) {
	        if (MainClass.instance.getConfig().getBoolean("gui-options.enabled")) {
	            // The reopen runs one tick later so the current close finishes first; the player
	            // is held in a final local so the runnable can reach it.
	            new BukkitRunnable() {
	                @Override
	                public void run() {
	                    player.openInventory(FreezeMenu.freezeInventory);
	                }
	            }.runTaskLater(MainClass.instance, 1L);
	        }
	    }
	}
}
