// Stand-in for a Bukkit entity (see README): a sender with a UUID and a place; a teleport is printed.
package standin;

import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class StandInEntity extends StandInSender implements Entity {
	private final UUID uuid;
	Location location = new Location(0, 64, 0, 0, 0);
	int teleports;

	StandInEntity(Host host, String name, boolean op, Set<String> permissions, UUID uuid) {
		super(host, name, op, permissions);
		this.uuid = uuid;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		teleports++;
		host.out.println(getName() + " teleported to " + location);
		return true;
	}
}
