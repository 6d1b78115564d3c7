/*
 * Frozen players take no damage of any kind, because every damage event whose target is a player
 * in the frozen set is cancelled; other entities are never checked.
 */
package com.daltenex.freeze.Events;

import com.daltenex.freeze.MainClass;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageEvent implements Listener {
	@EventHandler
	public void onEntityDamage(EntityDamageEvent event) {
		if (event.getEntity() instanceof Player) {
			UUID puuid = event.getEntity().getUniqueId();
			if (MainClass.frozenPlayers.contains(puuid)) {
				event.setCancelled(true);
			}
		}
	}
}
