/*
 * Stand-in for Bukkit's JavaPlugin: the server, the commands that plugin.yml declares and
 * config.yml in the plug-in's data folder, in YAML.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			File file = new File(dataFolder, "config.yml");
			if (file.exists())
				try (Reader in = new FileReader(file)) {
					// Only the file on disk is read; Bukkit also applies defaults from a
					// config.yml inside the plug-in jar.
					config.values.putAll(new Yaml().<Map<String, Object>>load(in));
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
		}
		return config;
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		try (Writer out = new FileWriter(new File(dataFolder, "config.yml"))) {
			new Yaml().dump(getConfig().values, out);
		} catch (IOException e) {
			// A write failure throws here; Bukkit's saveConfig logs it instead.
			throw new UncheckedIOException(e);
		}
	}

	public abstract void onEnable();

	public abstract void onDisable();
}
