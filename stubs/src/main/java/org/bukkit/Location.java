// Stand-in for the Bukkit API (see README): holds only what this plug-in, its host and tests call.
package org.bukkit;

public class Location {
	private final double x, y, z;
	private final float yaw, pitch;

	public Location(double x, double y, double z, float yaw, float pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z + " " + yaw + " " + pitch;
	}
}
