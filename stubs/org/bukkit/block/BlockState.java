/*
 * Stand-in for Bukkit's BlockState; a Sign is one kind of it.
 */
package org.bukkit.block;

public class BlockState {
}
