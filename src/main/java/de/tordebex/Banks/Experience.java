/*
 * Reads and changes the experience of online players, who are looked up by name. Removal works by
 * zeroing all experience and then granting back the remainder one point at a time.
 */
package de.tordebex.Banks;

import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Experience {

	private Banks banks;

	/**
	 * Experience functions
	 * 
	 * @param instance
	 */
	public Experience(Banks instance) {
		banks = instance;
	}

	public boolean hasEnogh(String name, int amount) {
		if (banks.getServer().getPlayer(name).getTotalExperience() >= amount)
			return true;
		return false;
	}

	public void gainEXP(String name, int amount) {
		for (int i = 0; i < amount; i++)
			((CraftPlayer) banks.getServer().getPlayer(name)).giveExp(1);
	}

	public void removeEXP(String name, int amount) {
		Player player = banks.getServer().getPlayer(name);
		// Example: a total of 50 and an amount of 20 give 30, which is granted back after the
		// reset.
		int exp = player.getTotalExperience() - amount;
		player.setTotalExperience(0);
		player.setLevel(0);
		player.setExp(0);
		gainEXP(name, exp);
	}
}
