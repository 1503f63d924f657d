/*
 * Stand-in for Bukkit's SignChangeEvent: the player and the four lines written, which the
 * listeners may change before the sign is placed.
 */
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SignChangeEvent extends Event {
	private Player player;
	private String[] lines;

	public SignChangeEvent(Player player, String[] lines) {
		super(Type.SIGN_CHANGE);
		this.player = player;
		this.lines = lines;
	}

	public Player getPlayer() {
		return player;
	}

	public String[] getLines() {
		return lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
