/*
 * Stand-in for Bukkit's PlayerInteractEvent: who clicked, how, and the block clicked or null.
 */
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends Event {
	private Player player;
	private Action action;
	private Block block;

	/**
	 * Takes no item or block face, unlike Bukkit's constructor.
	 */
	public PlayerInteractEvent(Player player, Action action, Block block) {
		super(Type.PLAYER_INTERACT);
		this.player = player;
		this.action = action;
		this.block = block;
	}

	public Player getPlayer() {
		return player;
	}

	public Action getAction() {
		return action;
	}

	public Block getClickedBlock() {
		return block;
	}
}
