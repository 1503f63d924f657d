/*
 * Stand-in for Bukkit's scheduler: repeating tasks on a daemon timer, 50 ms a tick. The tasks
 * stay listed, so that the host can run one at once.
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	public List<Runnable> tasks = new ArrayList<Runnable>();
	private Timer timer = new Timer(true);

	public void scheduleAsyncRepeatingTask(JavaPlugin plugin, final Runnable task, long delay, long period) {
		tasks.add(task);
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				task.run();
			}
		}, delay * 50, period * 50);
	}
}
