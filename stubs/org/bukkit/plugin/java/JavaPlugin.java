// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
	/**
	 * Bukkit returns null for another plugin's command.
	 */
	public PluginCommand getCommand(String name) {
		return Bukkit.commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
