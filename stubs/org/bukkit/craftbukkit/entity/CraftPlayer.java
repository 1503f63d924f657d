/*
 * Stand-in for CraftBukkit's player: a name, op status, total EXP, level and bar. Each chat
 * message it gets is printed as "[NAME] message", without the colour codes.
 */
package org.bukkit.craftbukkit.entity;

import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	private String name;
	private boolean op;
	private int totalExperience;
	private int level;
	private float exp;

	public CraftPlayer(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message.replaceAll("\u00A7.", ""));
	}

	public int getTotalExperience() {
		return totalExperience;
	}

	public void setTotalExperience(int exp) {
		totalExperience = exp;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public void giveExp(int amount) {
		// Total only; Bukkit's giveExp also raises level and bar.
		totalExperience += amount;
	}
}
