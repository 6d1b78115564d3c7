/*
 * Stops frozen players from damaging vehicles. When the attacker is a player in the frozen set,
 * the vehicle damage is cancelled and the deny message is sent.
 */
package com.daltenex.freeze.Events;

import com.daltenex.freeze.MainClass;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.vehicle.VehicleDamageEvent;

public class VehicleDamagedEvent implements Listener {
	@EventHandler
	public void onVehicleDamage(VehicleDamageEvent event) {
		Entity entity = event.getAttacker();
		// The attacker may be missing or not a player; instanceof is false for null, so both cases
		// skip the frozen check.
		if (entity instanceof Player) {
			UUID euuid = entity.getUniqueId();
			if (MainClass.frozenPlayers.contains(euuid)) {
				event.setCancelled(true);
				String prefix = MainClass.instance.getConfig().getString("messages.prefix");
				String message = MainClass.instance.getConfig().getString("messages.deny-message");
				if (!message.equals("")) {
					entity.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
				}
			}
		}
	}
}
