/*
 * Stand-in for Bukkit's plug-in command: its usage line and its executor.
 */
package org.bukkit.command;

public class Command {
	private String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
