/*
 * Stand-in for Bukkit's Server, played by the stand-in console (org.bukkit.craftbukkit.Main):
 * online players, commands, listeners, the scheduler and the log.
 */
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	public Map<String, Command> commands = new HashMap<String, Command>();
	private Map<String, Player> players = new HashMap<String, Player>();
	private PluginManager pluginManager = new PluginManager();
	private BukkitScheduler scheduler = new BukkitScheduler();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	/**
	 * An online player by name, case ignored, else null.
	 */
	public Player getPlayer(String name) {
		// Only a whole name is found here; Bukkit's getPlayer also matches a name's start.
		return players.get(name.toLowerCase());
	}

	public void join(Player player) {
		players.put(player.getName().toLowerCase(), player);
	}

	public void broadcastMessage(String message) {
		for (Player p : players.values())
			p.sendMessage(message);
	}

	/**
	 * Runs a command line such as "storedexp Steve"; the usage goes to the sender when the executor
	 * returns false.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null)
			return false;
		if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.getUsage());
		return true;
	}
}
