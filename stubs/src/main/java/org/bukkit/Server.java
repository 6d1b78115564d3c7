// Stand-in for the Bukkit API (see README): holds only what this plug-in, its host and tests call.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	Player getPlayer(String name);

	Collection<? extends Player> getOnlinePlayers();

	PluginManager getPluginManager();
}
