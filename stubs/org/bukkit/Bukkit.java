// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

	private static final BukkitScheduler scheduler = new BukkitScheduler();

	/**
	 * This only prints to standard output, whereas Bukkit also delivers the message to online
	 * players.
	 */
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

}
