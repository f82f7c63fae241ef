/*
 * Plugin entry point that prints a console banner on enable and disable. On enable it writes the
 * chat prefix into the warp file, saves it, and then hands the "warp" command to a new Warp
 * executor.
 */
package de.gardaNex.warp;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	public File warpfile = new File("plugins/Warp", "warps.yml");
	public FileConfiguration wcfg = YamlConfiguration.loadConfiguration(warpfile);

	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("§7§m==============================");
		Bukkit.getConsoleSender().sendMessage("§bWarp System");
		Bukkit.getConsoleSender().sendMessage("§bby ExampleAuthor");
		Bukkit.getConsoleSender().sendMessage("§7§m==============================");
		// Overwrites any stored prefix on each enable, and must be saved before the Warp below is
		// built, since its constructor reads "Prefix" from the file on disk.
		wcfg.set("Prefix", "&b&lWarp:");
		try {
			wcfg.save(warpfile);
		} catch (IOException e) {
			e.printStackTrace();
		}

		this.getCommand("warp").setExecutor(new Warp());
	}

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§7§m==============================");
		Bukkit.getConsoleSender().sendMessage("§cWarp System");
		Bukkit.getConsoleSender().sendMessage("§cby ExampleAuthor");
		Bukkit.getConsoleSender().sendMessage("§7§m==============================");
	}
}
