/*
 * Checks permissions through PermissionsEx when that plugin is enabled at construction; otherwise
 * only operator status counts.
 */
package de.tordebex.Banks;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Permission functions
 * 
 */
public class Permissions {
	private Banks banks;
	private PermissionManager handler = null;

	public Permissions(Banks instance) {
		banks = instance;

		if (!banks.getServer().getPluginManager().isPluginEnabled("PermissionsEx"))
			banks.message.logError("Could not find PermissionsEx");
		else
			handler = PermissionsEx.getPermissionManager();
	}

	public boolean has(Player p, String permission) {
		if (handler != null && handler.has(p, permission))
			return true;
		// Operators pass even when the PermissionsEx check fails.
		return p.isOp();
	}
}
