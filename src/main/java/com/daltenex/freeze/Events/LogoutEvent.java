/*
 * When a frozen player quits, online staff are warned and the player is then dropped from the
 * frozen set, so they are no longer frozen when they join again.
 */
package com.daltenex.freeze.Events;

import com.daltenex.freeze.MainClass;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LogoutEvent implements Listener {
	@EventHandler
	public void onLogout(PlayerQuitEvent event) {
		Player quitPlayer = event.getPlayer();
		UUID puuid = event.getPlayer().getUniqueId();
		if (MainClass.frozenPlayers.contains(puuid)) {
			for (Player player : MainClass.instance.getServer().getOnlinePlayers()) {
				// A player counts as staff with the freeze.notify, * or freeze.* permission, or
				// with operator status.
				if (player.hasPermission("freeze.notify") || player.hasPermission("*") || player.isOp() || player.hasPermission("freeze.*")) {
					String prefix = MainClass.instance.getConfig().getString("messages.prefix");
			        String messagePre = MainClass.instance.getConfig().getString("messages.frozen-leave");
			        // Each {player} is replaced with the quitting player's name.
			        String messageFinal = messagePre.replaceAll("\\{player\\}", quitPlayer.getName());
			        if (!messagePre.equals("")) {
			             player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+messageFinal));
			        }
				}
			}
			// This runs even when frozen-leave is empty and no one was notified.
			MainClass.frozenPlayers.remove(puuid);
		}
	}
}
