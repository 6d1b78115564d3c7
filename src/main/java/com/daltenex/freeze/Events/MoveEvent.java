/*
 * Pins frozen players in place. Whenever a move is not allowed, the player is teleported back to
 * the move's starting location and sent the deny message, every time. The only move allowed is a
 * pure drop: Y lower, with X, Z, yaw and pitch all unchanged.
 */
package com.daltenex.freeze.Events;

import com.daltenex.freeze.MainClass;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveEvent implements Listener {
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		UUID puuid = player.getUniqueId();
		if (MainClass.frozenPlayers.contains(puuid)) {
			Location locationFrom = event.getFrom();
			Location locationTo = event.getTo();
			// These values are boxed, so the checks below use equals, which compares exact values;
			// even a tiny difference counts as movement.
			Double fromX = locationFrom.getX();
			Double fromY = locationFrom.getY();
			Double fromZ = locationFrom.getZ();
			Float fromYaw = locationFrom.getYaw();
			Float fromPitch = locationFrom.getPitch();
			Double toX = locationTo.getX();
			Double toY = locationTo.getY();
			Double toZ = locationTo.getZ();
			Float toYaw = locationTo.getYaw();
			Float toPitch = locationTo.getPitch();
			// Falling straight down is let through; any other movement is undone
			if (!toY.equals(fromY)) {
				// Rising, as in a jump, is always undone.
				if (toY > fromY) {
					player.teleport(locationFrom);
					String prefix = MainClass.instance.getConfig().getString("messages.prefix");
					String message = MainClass.instance.getConfig().getString("messages.deny-message");
					if (!message.equals("")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
					}
				} else {
					// From here the player is falling. Any sideways drift or head turn during the
					// fall is undone, checked in the order X, Z, yaw, pitch. For example, a drop
					// from Y 70.0 to 69.6 with X, Z, yaw and pitch unchanged passes with no
					// teleport. The same drop with yaw going from 90 to 95 sends the player back.
					if (!toX.equals(fromX)) {
						player.teleport(locationFrom);
						String prefix = MainClass.instance.getConfig().getString("messages.prefix");
						String message = MainClass.instance.getConfig().getString("messages.deny-message");
						if (!message.equals("")) {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
						}
					} else {
						if (!toZ.equals(fromZ)) {
							player.teleport(locationFrom);
							String prefix = MainClass.instance.getConfig().getString("messages.prefix");
							String message = MainClass.instance.getConfig().getString("messages.deny-message");
							if (!message.equals("")) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
							}
						} else {
							if (!toYaw.equals(fromYaw)) {
								player.teleport(locationFrom);
								String prefix = MainClass.instance.getConfig().getString("messages.prefix");
								String message = MainClass.instance.getConfig().getString("messages.deny-message");
								if (!message.equals("")) {
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
								}
							} else {
								// If this chain ends without a teleport, the move is the falling
								// case that is let through.
								if (!toPitch.equals(fromPitch)) {
									player.teleport(locationFrom);
									String prefix = MainClass.instance.getConfig().getString("messages.prefix");
									String message = MainClass.instance.getConfig().getString("messages.deny-message");
									if (!message.equals("")) {
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
									}
								}
							}
						}
					}
				}
			} else {
				// At the same height every move is undone, even a pure head turn.
				player.teleport(locationFrom);
				String prefix = MainClass.instance.getConfig().getString("messages.prefix");
				String message = MainClass.instance.getConfig().getString("messages.deny-message");
				if (!message.equals("")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
				}
			}
		}
	}
}
