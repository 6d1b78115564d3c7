/*
 * Enables the plug-in in an order the later steps rely on: publish the instance, make sure
 * config.yml exists, bind each command, register every listener with the plugin manager, and only
 * then build the menu, whose text comes from the config.
 */
package com.daltenex.freeze;

import com.daltenex.freeze.Commands.Freeze;
import com.daltenex.freeze.Commands.Reload;
import com.daltenex.freeze.Commands.Unfreeze;
import com.daltenex.freeze.Events.BreakEvent;
import com.daltenex.freeze.Events.ClickInventoryEvent;
import com.daltenex.freeze.Events.CloseInventoryEvent;
import com.daltenex.freeze.Events.CommandEvent;
import com.daltenex.freeze.Events.DamageByEntityEvent;
import com.daltenex.freeze.Events.DamageEvent;
import com.daltenex.freeze.Events.DropItemEvent;
import com.daltenex.freeze.Events.InteractEntityEvent;
import com.daltenex.freeze.Events.InteractEvent;
import com.daltenex.freeze.Events.ItemFrameEvents;
import com.daltenex.freeze.Events.LogoutEvent;
import com.daltenex.freeze.Events.MessageEvent;
import com.daltenex.freeze.Events.MoveEvent;
import com.daltenex.freeze.Events.PlaceEvent;
import com.daltenex.freeze.Events.VehicleDamagedEvent;
import com.daltenex.freeze.Events.VehicleEvent;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class the server starts. It holds the frozen players' UUIDs, hands the three commands to
 * their executors, registers the listeners and builds the freeze menu.
 */
public class MainClass extends JavaPlugin {
	/**
	 * Static so the executors and listeners, created here with no reference to the plug-in, can
	 * still reach it; it is null until onEnable runs.
	 */
	public static MainClass instance;
	/**
	 * Keyed by UUID rather than name; a HashSet keeps each player at most once, so adding a frozen
	 * player again changes nothing.
	 */
	public static Set<UUID> frozenPlayers = new HashSet<>();

	@Override
	public void onEnable() {
		instance = this;
		// Writes the bundled config.yml only when the plug-in folder has none, so edits made on
		// disk are kept.
		saveDefaultConfig();
		// getCommand gives null for a name not declared in plugin.yml, and this call would then
		// throw and abort enabling.
		getCommand("freeze").setExecutor(new Freeze());
		getCommand("unfreeze").setExecutor(new Unfreeze());
		getCommand("freload").setExecutor(new Reload());
		PluginManager pluginManager = getServer().getPluginManager();
		Listener[] listeners = {new BreakEvent(), new ClickInventoryEvent(), new CloseInventoryEvent(), new CommandEvent(),
				new DamageByEntityEvent(), new DamageEvent(), new DropItemEvent(), new InteractEntityEvent(),
				new InteractEvent(), new ItemFrameEvents(), new LogoutEvent(), new MessageEvent(), new MoveEvent(),
				new PlaceEvent(), new VehicleDamagedEvent(), new VehicleEvent()};
		for (Listener listener : listeners) {
			pluginManager.registerEvents(listener, this);
		}
		FreezeMenu.freezeGuiSetup();
	}
}
