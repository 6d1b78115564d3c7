// Stand-in for the Bukkit API (see README): holds only what this plug-in, its host and tests call.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

import standin.Host;

public abstract class BukkitRunnable implements Runnable {
	private Host.Task task;

	// Delay and period are in ticks, 20 a second.
	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		task = ((Host) plugin.getServer()).schedule(this, delay, period);
		return task;
	}

	public BukkitTask runTaskLater(Plugin plugin, long delay) {
		return runTaskTimer(plugin, delay, -1);
	}

	public void cancel() {
		task.cancel();
	}
}
