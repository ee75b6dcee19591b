// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;

	/**
	 * This returns no task id, and scheduling the same Runnable again replaces its entry, whereas
	 * Bukkit gives each call its own task and id.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {tick + delay, period});
	}

	public void tick() {
		tick++;
		tasks.forEach((task, time) -> {
			if(time[0] <= tick) {
				time[0] += time[1];
				task.run();
			}
		});
	}

}
