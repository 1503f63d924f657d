/*
 * Small working replacement for PermissionsEx's PermissionManager: the nodes granted to each
 * player by name.
 */
package ru.tehkode.permissions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

public class PermissionManager {
	private Map<String, Set<String>> grants = new HashMap<String, Set<String>>();

	public void grant(String name, String node) {
		if (!grants.containsKey(name))
			grants.put(name, new HashSet<String>());
		grants.get(name).add(node);
	}

	public boolean has(Player player, String node) {
		// No wildcards or groups, unlike PermissionsEx.
		return grants.containsKey(player.getName()) && grants.get(player.getName()).contains(node);
	}
}
