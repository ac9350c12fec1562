// Stand-in for the Bukkit server: runs the plug-in that plugin.yml names.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	private static final List<Player> online = new ArrayList<>();
	private static final Map<String, Command> commands = new HashMap<>();
	private static PluginManager pluginManager;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void broadcastMessage(String message) {
		online.forEach(player -> player.sendMessage(message));
	}

	/**
	 * Any name yields a new World here, while Bukkit returns null for a world that is not loaded.
	 */
	public static World getWorld(String name) {
		return new World(name);
	}

	public static Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public static void start(File folder) throws ReflectiveOperationException {
		online.clear();
		commands.clear();
		pluginManager = new PluginManager();
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Object>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command(name)));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public static void join(Player player) throws ReflectiveOperationException {
		online.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game");
		pluginManager.callEvent(event);
		broadcastMessage(event.getJoinMessage());
	}

	/**
	 * An unregistered command name throws here, whereas Bukkit returns false.
	 */
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		return commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

}
