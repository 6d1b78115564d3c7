// Stand-in for the Bukkit API (see README): holds only what this plug-in, its host and tests call.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
