// Stand-in for the Bukkit API (see README): holds only what this plug-in, its host and tests call.
package org.bukkit.event;

public interface Cancellable {
	default boolean isCancelled() {
		return ((Event) this).cancelled;
	}

	default void setCancelled(boolean cancel) {
		((Event) this).cancelled = cancel;
	}
}
