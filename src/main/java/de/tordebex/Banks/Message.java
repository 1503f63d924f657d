/*
 * Formats chat and log output with a shared "[BANKS]" prefix: aqua then gold for success, red for
 * errors, and info or warning level in the server log.
 */
package de.tordebex.Banks;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Message {
	private Server server;

	/**
	 * For color easy coding methods
	 * 
	 * @param server
	 */
	public Message(Server server) {
		this.server = server;
	}

	public void success(Player p, String message) {
		p.sendMessage(ChatColor.AQUA + "[BANKS] " + ChatColor.GOLD + message);
	}

	public void error(Player p, String message) {
		p.sendMessage(ChatColor.AQUA + "[BANKS] " + ChatColor.RED + message);
	}

	/**
	 * Sends to every player on the server, not to a single recipient.
	 */
	public void broadcastsuccess(String message) {
		server.broadcastMessage(ChatColor.AQUA + "[BANKS] " + ChatColor.GOLD + message);
	}

	public void logInfo(String message) {
		server.getLogger().info("[BANKS] " + message);
	}

	public void logError(String message) {
		server.getLogger().warning("[BANKS] " + message);
	}
}
