/*
 * Keeps frozen players from removing or hanging item frames, with one handler for each direction.
 * Each handler cancels only when the player is frozen and the hanging entity is an item frame.
 */
package com.daltenex.freeze.Events;

import com.daltenex.freeze.MainClass;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.hanging.HangingPlaceEvent;

public class ItemFrameEvents implements Listener {
	@EventHandler
	public void onItemFrameBreak(HangingBreakByEntityEvent event) {
		// Removers that are not players are ignored, so frames can still be broken by other
		// entities.
		if (event.getRemover() instanceof Player) {
			Player player = (Player) event.getRemover();
			UUID puuid = event.getRemover().getUniqueId();
			if (MainClass.frozenPlayers.contains(puuid)) {
				// Other hanging entities, such as paintings, are not protected and can still be
				// broken by a frozen player.
				if (event.getEntity() instanceof ItemFrame) {
					event.setCancelled(true);
					String prefix = MainClass.instance.getConfig().getString("messages.prefix");
					String message = MainClass.instance.getConfig().getString("messages.deny-message");
					if (!message.equals("")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
					}
				}
			}
		}
	}
	@EventHandler
	public void onItemFramePlace(HangingPlaceEvent event) {
		Player player = event.getPlayer();
		UUID puuid = event.getPlayer().getUniqueId();
		if (MainClass.frozenPlayers.contains(puuid)) {
			if (event.getEntity() instanceof ItemFrame) {
				event.setCancelled(true);
				String prefix = MainClass.instance.getConfig().getString("messages.prefix");
				// Placing uses its own message key instead of deny-message, so that notice can be
				// worded or silenced on its own.
				String message = MainClass.instance.getConfig().getString("messages.actions.item-frame-place");
				if (!message.equals("")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
				}
			}
		}
	}
}
