/*
 * Stand-in for Bukkit's Listener, the type that PluginManager.registerEvent takes.
 */
package org.bukkit.event;

public interface Listener {
}
