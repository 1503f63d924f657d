/*
 * Stand-in for Bukkit's Block: a placed block and its state.
 */
package org.bukkit.block;

public class Block {
	private BlockState state;

	public Block(BlockState state) {
		this.state = state;
	}

	public BlockState getState() {
		return state;
	}
}
