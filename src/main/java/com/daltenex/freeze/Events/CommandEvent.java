/*
 * Blocks every command a frozen player types by cancelling it at preprocess time, before any
 * command handler runs, and sends the configured prefix plus deny message.
 */
package com.daltenex.freeze.Events;

import com.daltenex.freeze.MainClass;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandEvent implements Listener {
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		UUID puuid = player.getUniqueId();
		if (MainClass.frozenPlayers.contains(puuid)) {
			event.setCancelled(true);
			String prefix = MainClass.instance.getConfig().getString("messages.prefix");
			String message = MainClass.instance.getConfig().getString("messages.deny-message");
			// An empty deny-message only silences the notice; the command stays cancelled.
			if (!message.equals("")) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
			}
		}
	}
}
