/*
 * Stand-in for Bukkit's Player; on the stand-in server every player is a CraftPlayer.
 */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	boolean isOp();

	int getTotalExperience();

	void setTotalExperience(int exp);

	void setLevel(int level);

	void setExp(float exp);
}
