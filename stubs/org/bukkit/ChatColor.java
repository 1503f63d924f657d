/*
 * Stand-in for Bukkit's ChatColor: the game's colour codes that src/ uses.
 */
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GOLD('6'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
