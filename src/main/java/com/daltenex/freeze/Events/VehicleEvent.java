/*
 * Prevents frozen players from getting into vehicles by cancelling the enter event and sending the
 * prefixed deny message.
 */
package com.daltenex.freeze.Events;

import com.daltenex.freeze.MainClass;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.vehicle.VehicleEnterEvent;

public class VehicleEvent implements Listener {
	@EventHandler
	public void onVehicleEnter(VehicleEnterEvent event) {
		if (event.getEntered() instanceof Player) {
			Entity entity = event.getEntered();
			UUID euuid = event.getEntered().getUniqueId();
			// The location is read before the cancel, and the player is teleported to it after
			// cancelling. This puts them back exactly where they stood when they tried to enter.
			Location eloc = entity.getLocation();
			if (MainClass.frozenPlayers.contains(euuid)) {
				event.setCancelled(true);
				entity.teleport(eloc);
				String prefix = MainClass.instance.getConfig().getString("messages.prefix");
				String message = MainClass.instance.getConfig().getString("messages.deny-message");
				if (!message.equals("")) {
					entity.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
				}
			}
		}
	}
}
