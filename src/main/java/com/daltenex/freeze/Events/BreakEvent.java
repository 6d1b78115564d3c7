/*
 * Cancels block breaking by any player whose UUID is in the shared MainClass.frozenPlayers set and
 * tells them why, using the configured prefix and deny message with & colour codes translated.
 */
package com.daltenex.freeze.Events;

import com.daltenex.freeze.MainClass;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BreakEvent implements Listener {
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		UUID puuid = player.getUniqueId();
		if (MainClass.frozenPlayers.contains(puuid)) {
			event.setCancelled(true);
			String prefix = MainClass.instance.getConfig().getString("messages.prefix");
			String message = MainClass.instance.getConfig().getString("messages.deny-message");
			// An empty deny-message turns the notice off, but the break is still cancelled.
			if (!message.equals("")) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
			}
		}
	}
}
