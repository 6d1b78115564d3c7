/*
 * Handles one entity hitting another with two independent checks. A player who hits a frozen
 * player is told that the target is frozen. Any hit dealt by a frozen player is cancelled, and
 * that player is sent the deny message.
 */
package com.daltenex.freeze.Events;

import com.daltenex.freeze.MainClass;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class DamageByEntityEvent implements Listener {
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
		Entity entity = event.getEntity();
		Entity damager = event.getDamager();
		UUID euuid = entity.getUniqueId();
		UUID duuid = damager.getUniqueId();
		// This branch only notifies and does not cancel; the damage to a frozen player is
		// cancelled in DamageEvent.
		if (entity instanceof Player && damager instanceof Player) {
			if (MainClass.frozenPlayers.contains(euuid)) {
				String prefix = MainClass.instance.getConfig().getString("messages.prefix");
		        String messagePre = MainClass.instance.getConfig().getString("messages.attack-frozen");
		        // Each literal {player} in the template becomes the victim's name, so "{player} is
		        // frozen" becomes "Alex is frozen".
		        String messageFinal = messagePre.replaceAll("\\{player\\}", entity.getName());
		        if (!messagePre.equals("")) {
		             damager.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+messageFinal));
		        }
			}
		}
		// This check runs even when the first one fired. If two frozen players hit each other, the
		// attacker gets both messages and the hit is cancelled.
		if (MainClass.frozenPlayers.contains(duuid)) {
			event.setCancelled(true);
			String prefix = MainClass.instance.getConfig().getString("messages.prefix");
			String message = MainClass.instance.getConfig().getString("messages.deny-message");
			if (!message.equals("")) {
				damager.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+message));
			}
		}
	}
}
