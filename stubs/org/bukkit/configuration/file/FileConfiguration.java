/*
 * Stand-in for Bukkit's FileConfiguration: the values of a plug-in's config.yml, which
 * JavaPlugin reads and writes.
 */
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration {
	public Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void set(String path, Object value) {
		// Unlike Bukkit, dots make no sections.
		values.put(path, value);
	}

	public int getInt(String path, int def) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}
}
