// Stand-in for Bukkit and a console server with one world and one player.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	static final World world = () -> "world";
	public static final Map<String, PluginCommand> commands = new HashMap<>();
	static boolean op;
	static Location location = new Location(world, 0, 64, 0, 0, 0);

	public static World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException();
		}
		return name.equals(world.getName()) ? world : null;
	}

	public static ConsoleCommandSender getConsoleSender() {
		// Each call here builds a new sender, whereas Bukkit returns the same console sender every
		// time.
		return message -> System.out.println(message);
	}

	public static void main(String[] args) throws Exception {
		op = false;
		Player player = new Player() {
			public void sendMessage(String message) {
				System.out.println("[Player] " + message);
			}

			public boolean hasPermission(String name) {
				return op;
			}

			public Location getLocation() {
				return location;
			}

			public boolean teleport(Location to) {
				location = to;
				System.out.println("[Teleport] " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " "
						+ to.getZ() + " " + to.getYaw() + " " + to.getPitch());
				return true;
			}

			public void sendTitle(String title, String subtitle) {
				System.out.println("[Title] " + title + " " + subtitle);
			}
		};

		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, properties) -> {
			PluginCommand command = new PluginCommand();
			commands.put(name, command);
			properties.get("aliases").forEach(alias -> commands.put(alias, command));
		});
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();

		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String line = in.nextLine();
			boolean typed = line.startsWith("/");
			String[] words = line.substring(typed ? 1 : 0).split(" +");
			String label = words[0];
			args = Arrays.copyOfRange(words, 1, words.length);
			PluginCommand command = commands.get(label.toLowerCase());
			if (typed && label.equals("tp")) {
				double[] to = Arrays.stream(args).mapToDouble(Double::parseDouble).toArray();
				player.teleport(new Location(world, to[0], to[1], to[2], (float) to[3], (float) to[4]));
			} else if (!typed && label.matches("op|deop")) {
				op = label.equals("op");
			} else if (command != null) {
				// The boolean result is ignored here, whereas Bukkit sends the command's usage
				// message when an executor returns false.
				command.executor.onCommand(typed ? player : getConsoleSender(), command, label, args);
			}
		}
		plugin.onDisable();
	}
}
