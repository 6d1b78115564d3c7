// Stand-in for the Bukkit API (see README): holds only what this plug-in, its host and tests call.
package org.bukkit.event.hanging;

import org.bukkit.entity.Hanging;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public abstract class HangingEvent extends Event implements Cancellable {
	private final Hanging hanging;

	protected HangingEvent(Hanging hanging) {
		this.hanging = hanging;
	}

	public Hanging getEntity() {
		return hanging;
	}
}
