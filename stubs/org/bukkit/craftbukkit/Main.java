/*
 * Stand-in for the CraftBukkit server's console. It enables the iConomy and PermissionsEx
 * replacements, loads the plug-in that plugin.yml names and plays the server's part, one line
 * of standard input at a time (the lines are listed in README.md).
 */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.iCo6.system.Accounts;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Main {
	public static final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			System.out.println(message);
		}
	};

	/**
	 * Reads plugin.yml from the class path, declares its commands, creates its main class with
	 * its data folder under the given plugins folder, and enables it.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(Server server, File plugins) throws Exception {
		// CraftBukkit reads plugin.yml from each plug-in's jar; here it comes from the class path.
		Map<String, Object> yml = new Yaml().load(Main.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) yml.get("commands");
		for (String name : commands.keySet())
			server.commands.put(name, new Command(commands.get(name).get("usage")));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init(server, new File(plugins, (String) yml.get("name")));
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Unlike CraftBukkit's main, which parses options and starts the game server, this reads
	 * script lines from standard input until "stop" or end of input, then disables the plug-in and
	 * exits.
	 */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "%1$tT [%4$s] %5$s%n");
		Server server = new Server();
		server.getPluginManager().enable("iConomy");
		server.getPluginManager().enable("PermissionsEx");
		JavaPlugin plugin = load(server, new File("plugins"));
		List<Block> signs = new ArrayList<Block>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] w = line.trim().split(" +", 3);
			try {
				if (w[0].startsWith("/"))
					server.dispatchCommand(console, line.trim().substring(1));
				else if (w[0].equals("join"))
					server.join(new CraftPlayer(w[1], w.length > 2 && w[2].equals("op")));
				else if (w[0].equals("exp"))
					((CraftPlayer) server.getPlayer(w[1])).giveExp(Integer.parseInt(w[2]));
				else if (w[0].equals("money"))
					new Accounts().get(w[1]).getHoldings().add(Double.parseDouble(w[2]));
				else if (w[0].equals("perm"))
					PermissionsEx.getPermissionManager().grant(w[1], w[2]);
				else if (w[0].equals("show"))
					System.out.println(w[1] + " has " + server.getPlayer(w[1]).getTotalExperience() + " EXP and "
							+ new Accounts().get(w[1]).getHoldings().getBalance() + " money");
				else if (w[0].equals("sign")) {
					String[] lines = Arrays.copyOf((w.length > 2 ? w[2] + "|||" : "|||").split("\\|", -1), 4);
					server.getPluginManager().callEvent(new SignChangeEvent(server.getPlayer(w[1]), lines));
					signs.add(new Block(new Sign(lines)));
					System.out.println("sign " + (signs.size() - 1) + ": " + String.join("|", lines));
				} else if (w[0].equals("left") || w[0].equals("right"))
					server.getPluginManager().callEvent(new PlayerInteractEvent(server.getPlayer(w[1]),
							w[0].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK,
							signs.get(Integer.parseInt(w[2]))));
				else if (w.length > 1 && w[1].startsWith("/"))
					server.dispatchCommand(server.getPlayer(w[0]), line.trim().substring(w[0].length()).trim().substring(1));
				else
					System.out.println("Unknown line: " + line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		plugin.onDisable();
		System.exit(0);
	}
}
