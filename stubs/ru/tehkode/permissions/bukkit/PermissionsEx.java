/*
 * Small working replacement for the PermissionsEx plug-in: one PermissionManager for the server.
 */
package ru.tehkode.permissions.bukkit;

import ru.tehkode.permissions.PermissionManager;

public class PermissionsEx {
	private static PermissionManager manager = new PermissionManager();

	public static PermissionManager getPermissionManager() {
		return manager;
	}
}
