/*
 * Bukkit plugin entry point that, on enable, loads the default config and builds a
 * colour-translated chat prefix. It then makes sure playerdata.yml and spawndata.yml exist in the
 * data folder and loads both. Last, it registers the join listener and the joinmessage command
 * executor. The configurations and their files sit in static fields that the listener and the
 * command read and save, so they hold values only after onEnable has run.
 */
package de.evvenia.joinmessage;

import de.evvenia.joinmessage.commands.Command_Spawn;
import de.evvenia.joinmessage.function.Function;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Config prefix with '&' codes turned into section-sign colour codes, e.g. "&6Server" becomes
	 * "§6Server".
	 */
	public static String prefix;
	
	public static FileConfiguration config;
	
	/**
	 * Kept so other classes can save changes back to the same path through the getter.
	 */
	private static File file_playerdata;
	public static FileConfiguration playerdata;
	
	private static File file_spawndata;
	public static FileConfiguration spawndata;
	
	@Override
	public void onEnable() {
		// Writes the bundled config.yml only when none exists yet, so edits on disk survive
		// restarts.
		saveDefaultConfig();
		config = getConfig();
		
		prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"));
		
		System.out.println("---------------------------------------------------------");
		System.out.println("<<RandomJoinMessage++>>");
		System.out.println("Status: successfully loaded");
		System.out.println("Author: ExampleDev");
		System.out.println("Version: 1.2");
		System.out.println("---------------------------------------------------------");
		
		// playerdata.yml
		// wird nur erstellt, wenn die playerdata.yml nicht existiert
		file_playerdata = new File(getDataFolder().getPath(), "playerdata.yml");
		// A failed createNewFile is only printed, and loading still goes ahead.
		if(!file_playerdata.exists()) {
			try {
				file_playerdata.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// An empty file loads as an empty configuration, so boolean lookups read false until keys
		// are written.
		playerdata = YamlConfiguration.loadConfiguration(file_playerdata);
		
		// spawndata.yml
		file_spawndata = new File(getDataFolder().getPath(), "spawndata.yml");
		if(!file_spawndata.exists()) {
			try {
				file_spawndata.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		spawndata = YamlConfiguration.loadConfiguration(file_spawndata);

		// Registered after both data files are loaded, because the listener reads them on every
		// join.
		Bukkit.getPluginManager().registerEvents(new Function(), this);
		
		addCommand("joinmessage", new Command_Spawn());
		
	}
	
	private void addCommand(String command, CommandExecutor commandExecutor) {
		// getCommand looks up a command declared in plugin.yml, so the name must match that entry.
		getCommand(command).setExecutor(commandExecutor);
	}

	public static File getFile_playerdata() {
		return file_playerdata;
	} 
	
	public static File getFile_spawndata() {
		return file_spawndata;
	} 
	
}
