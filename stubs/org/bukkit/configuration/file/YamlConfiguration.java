// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration yml = new YamlConfiguration();
		try(Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> map = new Yaml().load(reader);
			if(map != null) {
				yml.values.putAll(map);
			}
		} catch(IOException e) {
		}
		return yml;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public YamlConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		if(value) {
			defaults.forEach(values::putIfAbsent);
		}
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, writer);
		}
	}

	public String getString(String path) {
		// A missing key gives the text "null" here, whereas Bukkit gives the default value or
		// null.
		return String.valueOf(values.get(path));
	}

	public int getInt(String path) {
		// A missing key throws here, whereas Bukkit returns the default value or 0.
		return (Integer) values.get(path);
	}

	public boolean getBoolean(String path) {
		return (Boolean) values.get(path);
	}

}
