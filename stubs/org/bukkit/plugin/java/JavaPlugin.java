// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private final Map<String, PluginCommand> commands = new HashMap<>();

	public static Map<String, Object> description() {
		return new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	}

	public void onEnable() {
	}

	public PluginCommand getCommand(String name) {
		if(!((Map<?, ?>) description().get("commands")).containsKey(name)) {
			return null;
		}
		return commands.computeIfAbsent(name, key -> new PluginCommand());
	}

}
