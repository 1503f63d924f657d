/*
 * Stand-in for Bukkit's PluginManager: which plug-ins are enabled, and the listeners that
 * callEvent hands each event to.
 */
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private Set<String> enabled = new HashSet<String>();
	private Map<Event.Type, List<Listener>> listeners = new HashMap<Event.Type, List<Listener>>();

	public void enable(String name) {
		enabled.add(name);
	}

	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}

	/**
	 * Priority and plugin are ignored, so listeners run in registration order; Bukkit orders them
	 * by priority.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, JavaPlugin plugin) {
		if (!listeners.containsKey(type))
			listeners.put(type, new ArrayList<Listener>());
		listeners.get(type).add(listener);
	}

	public void callEvent(Event event) {
		if (!listeners.containsKey(event.getType()))
			return;
		for (Listener listener : listeners.get(event.getType())) {
			if (event instanceof PlayerInteractEvent)
				((PlayerListener) listener).onPlayerInteract((PlayerInteractEvent) event);
			else
				((BlockListener) listener).onSignChange((SignChangeEvent) event);
		}
	}
}
