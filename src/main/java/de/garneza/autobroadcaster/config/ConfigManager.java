/*
 * Loads the plugin's settings from plugins/AutoBroadcaster/config.yml, writing any missing keys
 * with their defaults back to the file, and publishes the results through static state. The prefix
 * and no-permission text are pushed into the running AutoBroadcaster instance. The auto-broadcast
 * switch, the delay and the five message texts go into three static maps, keyed by the same names
 * as in the file. createFiles must run after AutoBroadcaster has set its plugin reference, and
 * before anything reads the maps.
 */
package de.garneza.autobroadcaster.config;

import de.garneza.autobroadcaster.main.AutoBroadcaster;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

	/**
	 * Captured once, when this class is first initialized; it is null if that happens before
	 * AutoBroadcaster.onEnable sets its plugin field.
	 */
	public static AutoBroadcaster main = AutoBroadcaster.getPlugin();
	
	/**
	 * Holds message-1 through message-5, with their &-codes already translated.
	 */
	public static HashMap<String, String> getString = new HashMap<String, String>();
	public static HashMap<String, Integer> getInt = new HashMap<String, Integer>();
	public static HashMap<String, Boolean> getBoolean = new HashMap<String, Boolean>();
	
	@SuppressWarnings("deprecation")
	public static void createFiles() {
		File configfile = new File("plugins/AutoBroadcaster/config.yml");
		// loadConfiguration gives an empty configuration when the file does not exist yet, so the
		// defaults below supply every key.
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(configfile);
		yml.addDefault("prefix", "&7[&eAutoBroadcaster&7] ");
		yml.addDefault("no_permissions", "&cDazu hast du keine Rechte!");
		yml.addDefault("auto_broadcast", true);
		yml.addDefault("message_delay", 300);
		yml.addDefault("message-1", "&7Unser Teamspeak kann erreicht werden unter der IP: &ets.meinserver.net");
		yml.addDefault("message-2", "&7Unser Forum kann erreicht werden unter der IP: &eforum.meinserver.net");
		yml.addDefault("message-3", "&7Unsere Website kann erreicht werden unter der IP: &emeinserver.net");
		yml.addDefault("message-4", "&7Unser Shop kann erreicht werden unter der IP: &eshop.meinserver.net");
		yml.addDefault("message-5", "&7Voten für unseren Server kannst du unter: &evote.meinserver.net");
		// Defaults are copied only for keys the file lacks, so values a user has edited survive
		// each save.
		yml.options().copyDefaults(true);
		try {
			yml.save(configfile);
		} catch(IOException e) {
		}
		
		main.setPrefix(ChatColor.translateAlternateColorCodes('&', yml.getString("prefix")));
		// Built on the already-translated prefix, so the stored text is the prefix followed by the
		// translated message.
		main.setNo_permissions(main.getPrefix() + ChatColor.translateAlternateColorCodes('&', yml.getString("no_permissions")));
		
		ConfigManager.getBoolean.put("auto_broadcast", yml.getBoolean("auto_broadcast"));
		// Delay in seconds; AutoBroadcaster multiplies it by 20 to get server ticks.
		ConfigManager.getInt.put("message_delay", yml.getInt("message_delay"));
		ConfigManager.getString.put("message-1", ChatColor.translateAlternateColorCodes('&', yml.getString("message-1")));
		ConfigManager.getString.put("message-2", ChatColor.translateAlternateColorCodes('&', yml.getString("message-2")));
		ConfigManager.getString.put("message-3", ChatColor.translateAlternateColorCodes('&', yml.getString("message-3")));
		ConfigManager.getString.put("message-4", ChatColor.translateAlternateColorCodes('&', yml.getString("message-4")));
		ConfigManager.getString.put("message-5", ChatColor.translateAlternateColorCodes('&', yml.getString("message-5")));
	}
	
}
