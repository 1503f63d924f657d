/*
 * Stand-in for Bukkit's Action: the clicks that src/ tells apart.
 */
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
