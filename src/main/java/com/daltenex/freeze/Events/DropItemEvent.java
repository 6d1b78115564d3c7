/*
 * Stops a frozen player from dropping items. The drop event is cancelled, so the item stays in
 * their inventory, and the configured deny message is sent.
 */
package com.daltenex.freeze.Events;

import com.daltenex.freeze.MainClass;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropItemEvent implements Listener {
	@EventHandler
	public void onDropItem(PlayerDropItemEvent event) {
		Player player = event.getPlayer();
		UUID puuid = player.getUniqueId();
		if (MainClass.frozenPlayers.contains(puuid)) {
			event.setCancelled(true);
			String prefix = MainClass.instance.getConfig().getString("messages.prefix");
			String message = MainClass.instance.getConfig().getString("messages.deny-message");
			// With an empty deny-message the drop is still cancelled, without any notice.
			if (!message.equals("")) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
			}
		}
	}
}
