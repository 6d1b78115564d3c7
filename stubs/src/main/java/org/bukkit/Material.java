// Stand-in for the Bukkit API (see README): holds only what this plug-in, its host and tests call.
package org.bukkit;

public enum Material {
	STAINED_GLASS_PANE, PAPER;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
