// Stand-in for the Bukkit API (see README): holds only what this plug-in, its host and tests call.
package org.bukkit.event;

public abstract class Event {
	boolean cancelled;
}
