// Stand-in for the Bukkit API (see README): holds only what this plug-in, its host and tests call.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);

	String getString(String path);

	int getInt(String path);

	boolean getBoolean(String path);

	List<Integer> getIntegerList(String path);

	List<String> getStringList(String path);

	ConfigurationSection getConfigurationSection(String path);
}
