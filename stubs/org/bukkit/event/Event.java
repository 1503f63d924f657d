/*
 * Stand-in for Bukkit's Event of the Event.Type era: each event knows its type.
 */
package org.bukkit.event;

public abstract class Event {
	public enum Type {
		PLAYER_INTERACT, SIGN_CHANGE
	}

	public enum Priority {
		Normal
	}

	private Type type;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
