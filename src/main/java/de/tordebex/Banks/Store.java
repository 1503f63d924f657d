/*
 * Mutable holder that pairs a player name with that player's stored experience amount.
 */
package de.tordebex.Banks;

public class Store {
	public String name;
	public int value;
}
