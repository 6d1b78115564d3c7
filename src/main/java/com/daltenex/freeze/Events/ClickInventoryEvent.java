/*
 * Locks inventory clicks on items: the click is cancelled when it lands in the shared freeze menu,
 * whoever clicks, or when the clicker is frozen, whatever inventory they click.
 */
package com.daltenex.freeze.Events;

import com.daltenex.freeze.FreezeMenu;
import com.daltenex.freeze.MainClass;

import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickInventoryEvent implements Listener {

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
	    UUID puuid = event.getWhoClicked().getUniqueId();
	    // Clicks on empty slots are left alone.
	    if (event.getCurrentItem() != null) {
	        if (event.getClickedInventory().equals(FreezeMenu.freezeInventory) || MainClass.frozenPlayers.contains(puuid)) {
	            event.setCancelled(true);
	        } 
	    }
	}
}
