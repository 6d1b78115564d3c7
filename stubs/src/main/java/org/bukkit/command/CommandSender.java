// Stand-in for the Bukkit API (see README): holds only what this plug-in, its host and tests call.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);

	boolean isOp();
}
