/*
 * Plugin entry point. onEnable stores the instance in a static field, attaches BroadcastCommand to
 * the broadcast command, then loads the configuration. When auto_broadcast is true, a repeating
 * task on the main server thread cycles through the five configured messages, framing each with
 * separator lines. The prefix and no-permission fields start with built-in texts that
 * ConfigManager overwrites.
 */
package de.garneza.autobroadcaster.main;

import de.garneza.autobroadcaster.commands.BroadcastCommand;
import de.garneza.autobroadcaster.config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class AutoBroadcaster extends JavaPlugin {

	private static AutoBroadcaster plugin;
	private String prefix = "§7[§eAutoBroadcaster§7] ";
	private String no_permissions = prefix + "§cDazu hast du keine Rechte!";
	
	public void onEnable() {
		// Must come before init, because ConfigManager captures getPlugin() when first used and
		// calls this instance's setters.
		plugin = this;
		registerCommands();
		init();
	}
	
	private void registerCommands() {
		getCommand("broadcast").setExecutor(new BroadcastCommand());
	}
	
	/**
	 * Number of the next message to broadcast, cycling from 1 to 5 and shared by every run of the
	 * task.
	 */
	static int next = 1;
	private void init() {
		ConfigManager.createFiles();
		if(ConfigManager.getBoolean.get("auto_broadcast")) {
			// The first run and each repeat wait 20 ticks per configured second; the default of
			// 300 gives 6000 ticks, five minutes at 20 ticks per second.
			Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
				
				@Override
				public void run() {
					Bukkit.broadcastMessage("§8§m-----------------------------------------------------");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§7"+ConfigManager.getString.get("message-"+next));
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§8§m-----------------------------------------------------");
					// After message-5 the counter wraps to 1, so runs show messages 1, 2, 3, 4, 5,
					// 1 and so on.
					if(next == 5) {
						next = 1;
					} else {
						next += 1;
					}
				}
			}, 20*ConfigManager.getInt.get("message_delay"), 20*ConfigManager.getInt.get("message_delay"));
		}
	}
	
	public static AutoBroadcaster getPlugin() {
		return plugin;
	}
	
	public String getPrefix() {
		return prefix;
	}
	
	public String getNo_permissions() {
		return no_permissions;
	}
	
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	
	public void setNo_permissions(String no_permissions) {
		this.no_permissions = no_permissions;
	}
	
}
