// Stand-in for Bukkit's FileConfiguration: nested maps on dotted paths, saved by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> map = new LinkedHashMap<>();

	private Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		// A missing path throws NullPointerException here, whereas Bukkit returns 0.
		return ((Number) get(path)).doubleValue();
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.compute(keys[keys.length - 1], (key, old) -> value);
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		// The deep flag is ignored and only top-level keys come back, whereas Bukkit with true
		// also lists nested paths.
		return value instanceof Map ? deep -> ((Map<String, Object>) value).keySet() : null;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(map).getBytes("UTF-8"));
	}
}
