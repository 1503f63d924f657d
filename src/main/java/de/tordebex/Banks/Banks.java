/*
 * Plugin entry point that builds the shared helpers and hooks up the commands, listeners and save
 * job. onEnable creates the helpers in a fixed order, and the other classes reach them through the
 * public fields of this one instance. Bank balances are held in memory by the store manager. They
 * are read from and written to the plugin config as integers keyed by player name.
 */
package de.tordebex.Banks;

import de.tordebex.Banks.actions.BankcreationListener;
import de.tordebex.Banks.actions.PlayerBankAction;
import de.tordebex.Banks.actions.PlayerShopAction;
import de.tordebex.Banks.commands.SetStoredExp;
import de.tordebex.Banks.commands.ShowStoredExp;
import de.tordebex.Banks.jobs.Save;

import java.util.HashMap;

import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Banks Plugin 
 *
 */

public class Banks extends JavaPlugin {
	public Message message;
	public Permissions permissions;
	public HashMap<String, Integer> config = new HashMap<String, Integer>();
	public StoreManager store;
	public Payment payment;
	public Experience exp;

	public void onDisable() {
		saveStore();
		message.logInfo("disabled");
	}

	public void onEnable() {
		// Message must exist before Permissions, because the Permissions constructor logs through
		// banks.message when PermissionsEx is missing.
		message = new Message(getServer());
		permissions = new Permissions(this);
		payment = new Payment();
		exp = new Experience(this);
		store = new StoreManager(this);

		getCommand("setstoredexp").setExecutor(new SetStoredExp(this));
		getCommand("storedexp").setExecutor(new ShowStoredExp(this));

		getServer().getPluginManager().registerEvent(Event.Type.PLAYER_INTERACT, new PlayerShopAction(this),
				Event.Priority.Normal, this);
		getServer().getPluginManager().registerEvent(Event.Type.PLAYER_INTERACT, new PlayerBankAction(this),
				Event.Priority.Normal, this);
		getServer().getPluginManager().registerEvent(Event.Type.SIGN_CHANGE, new BankcreationListener(this),
				Event.Priority.Normal, this);

		// Runs the Save job asynchronously, first after 6000 ticks and then every 6000 ticks,
		// which is five minutes at 20 ticks per second.
		getServer().getScheduler().scheduleAsyncRepeatingTask(this, new Save(this), 6000, 6000);
		message.logInfo("Enabled");
	}

	public void saveStore() {
		try {
			for (String storename : store.getStores().keySet()) {
				// Null or empty names are skipped so that no blank config key is written.
				if (storename == null || storename.equalsIgnoreCase(""))
					continue;
				message.logInfo("save: " + storename);
				// Writes each in-memory balance under its player name, and saves the config once
				// per entry.
				getConfig().set(storename, store.getValue(storename));
				saveConfig();
			}
		} catch (NullPointerException e) {
		}
	}

	public void loadBankAccount(String name) {
		// A name with no saved entry loads as 0, and load replaces any cached entry.
		store.load(name, this.getConfig().getInt(name, 0));
	}
}
