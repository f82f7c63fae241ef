/*
 * Runs four commands over one YAML file of named locations: teleporting to a saved warp, saving
 * the player's spot under a name, deleting a name and listing all names. The command label picks
 * the branch. Names are lowercased before lookup or storage, so "Spawn" and "spawn" share one
 * entry. The executor loads its own copy of the file once when it is built, changes that copy, and
 * saves it back to disk after each change.
 */
package de.gardaNex.warp;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Warp implements CommandExecutor {
	public File warpfile = new File("plugins/Warp", "warps.yml");
	/**
	 * Read once at construction, so the prefix and warps are those on disk at that moment.
	 */
	public FileConfiguration wcfg = YamlConfiguration.loadConfiguration(warpfile);
	// Translate '&' color codes and strip stray encoding characters
	String Prefix = wcfg.getString("Prefix").replace("&", "§").replace("Â", "") + " ";
	String needplayer = Prefix + "§cDu musst ein Spieler sein";


	@Override
	public boolean onCommand(CommandSender s, Command c, String label, String[] args) {
		Player p = s instanceof Player ? (Player) s : null;
		if (label.equalsIgnoreCase("warp")) {
			if (p != null) {
				if (args.length == 1) {

					try {
						// Key path prefix, e.g. argument "Spawn" gives "warps.spawn.", then
						// "warps.spawn.world" and "warps.spawn.x".
						String str = "warps." + args[0].toLowerCase() + ".";

						// A missing or unloaded world ends in either the else branch or the catch
						// below, and both tell the player the warp does not exist.
						World w = Bukkit.getWorld(wcfg.getString(str + "world"));

						if (w != null) {
							double x = wcfg.getDouble(str + "x");
							double y = wcfg.getDouble(str + "y");
							double z = wcfg.getDouble(str + "z");
							double yaw = wcfg.getDouble(str + "yaw");
							double pitch = wcfg.getDouble(str + "pitch");

							// Angles are read as doubles and narrowed to float because Location
							// takes float yaw and pitch.
							Location loc = new Location(w, x, y, z, (float) yaw, (float) pitch);
							p.teleport(loc);
							p.sendTitle("§b§lWarp", "§a§l" + args[0]);
						} else {
							p.sendMessage(Prefix + "§cDieser Warp existiert nicht");
							return true;
						}
					} catch (NullPointerException | IllegalArgumentException ex) {
						ex.fillInStackTrace();
						s.sendMessage(Prefix + "§cDer Warp §a" + args[0] + " §cexistiert nicht");
					}

				} else {
					p.sendMessage(Prefix + "§cBitte benutze nur /warp <Warp>");
				}
			} else {
				s.sendMessage(needplayer);
			}
		}

		else if (label.equalsIgnoreCase("setwarp")) {
			// Without the permission nothing is sent back and the command still returns true.
			if (s.hasPermission("Warps.Admin")) {
				if (p != null) {
					if (args.length == 1) {
						Location loc = p.getLocation();
						String str = "warps." + args[0].toLowerCase() + ".";
						// Each warp is stored as six sibling keys under its lowercased name,
						// matching the keys the warp branch reads.
						wcfg.set(str + "world", loc.getWorld().getName());
						wcfg.set(str + "x", loc.getX());
						wcfg.set(str + "y", loc.getY());
						wcfg.set(str + "z", loc.getZ());
						wcfg.set(str + "yaw", loc.getYaw());
						wcfg.set(str + "pitch", loc.getPitch());
						try {
							wcfg.save(warpfile);
							p.sendMessage(Prefix + "§bDer Warp §3§l" + args[0] + " §bwurde erfolgreich gesetzt");
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						p.sendMessage(Prefix + "§cBitte benutze nur /setwarp <Warp>");
					}
				} else {
					s.sendMessage(needplayer);
				}
			}
		}

		else if (label.equalsIgnoreCase("delwarp")) {
			if (s.hasPermission("Warps.Admin")) {
				// Extra arguments after the first are ignored here, while setwarp needs exactly
				// one.
				if (args.length >= 1) {
					// Setting the name's section to null removes all six keys at once.
					wcfg.set("warps." + args[0].toLowerCase(), null);
					try {
						wcfg.save(warpfile);
						s.sendMessage(Prefix + "§bDer Warp §3§l" + args[0] + " §bwurde erfolgreich §cgelöscht");
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					s.sendMessage(Prefix + "§cBitte benutze nur /delwarp <Warp>");
				}

			}
		}

		else if (label.equalsIgnoreCase("warps")) {
			String str = Prefix;
			ConfigurationSection section = wcfg.getConfigurationSection("warps");
			if (section == null) {
				s.sendMessage(Prefix + "§cEs gibt noch keine Warps");
				return true;
			}
			// getKeys(false) yields only the top-level warp names, e.g. spawn and shop give
			// "Prefix §aspawn, §ashop, ".
			for (String warp : section.getKeys(false)) {
				if (warp != null) {
					str += "§a" + warp + ", ";
				} else {
					s.sendMessage(Prefix + "§cEs gibt noch keine Warps");
				}
			}
			s.sendMessage(str);
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}
}
