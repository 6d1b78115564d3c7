/*
 * Silences chat from frozen players by cancelling the chat event, so no one receives the line, and
 * tells the sender that it was denied.
 */
package com.daltenex.freeze.Events;

import com.daltenex.freeze.MainClass;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MessageEvent implements Listener {
	@EventHandler
	public void onMessage(AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
		UUID puuid = player.getUniqueId();
		if (MainClass.frozenPlayers.contains(puuid)) {
			event.setCancelled(true);
			String prefix = MainClass.instance.getConfig().getString("messages.prefix");
			String message = MainClass.instance.getConfig().getString("messages.deny-message");
			// An empty deny-message leaves the chat blocked but sends nothing.
			if (!message.equals("")) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
			}
		}
	}
}
