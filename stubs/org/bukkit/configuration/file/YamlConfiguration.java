// Stand-in for Bukkit's YamlConfiguration: read by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.map = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		} catch (IOException e) {
			// A missing file gives an empty configuration.
		}
		return config;
	}
}
