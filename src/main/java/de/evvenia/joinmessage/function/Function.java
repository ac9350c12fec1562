/*
 * Runs a chain of join effects, each switched by a config boolean that reads false when missing.
 * It can replace the join message, and on a first join it records the player in the player data
 * keyed by UUID and may broadcast a welcome. It saves the player data, then can send a random
 * greeting, a blank line and a developer message. After that it can play a sound, show a particle
 * and teleport the player to the spawn stored by the setspawn command.
 */
package de.evvenia.joinmessage.function;

import de.evvenia.joinmessage.Main;
import de.evvenia.joinmessage.messages.RandomMessages;

import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Function implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		final Player player = event.getPlayer();
		// Used as the top-level key, so entries look like "<uuid>.joined" and "<uuid>.name".
		String uuid = String.valueOf(player.getUniqueId());	
		
		if (Main.config.getBoolean("show_custom_join_message_for_all_players")) {
			event.setJoinMessage("§e[§a+§e] §6" + player.getName());
		}
		
		// FirstJoin
		if (!Main.playerdata.getBoolean(uuid + ".joined")) {
			Main.playerdata.set(uuid + ".joined", true);
			
			if (Main.config.getBoolean("show_custom_first_player_join_message")) {
				Bukkit.broadcastMessage(Main.prefix + "§6" + event.getPlayer().getName() + " " + ChatColor.translateAlternateColorCodes('&', Main.config.getString("set_custom_first_player_join_message")));
			}
			
			Main.playerdata.set(uuid + ".name", player.getName());
		}
		
		try {
			// Saved on every join, even when nothing changed.
			Main.playerdata.save(Main.getFile_playerdata());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// RandomGreetingMessage
		if (Main.config.getBoolean("show_player_custom_random_greeting_message")) {
			player.sendMessage(Main.prefix + " §a" + RandomMessages.randomMessage[getRandom()]);
		}
		
		player.sendMessage(" ");
		
		// Developer
		if (Main.config.getBoolean("show_developer_message")) {
			player.sendMessage(Main.prefix + " " + ChatColor.translateAlternateColorCodes('&', Main.config.getString("set_developer_message")));
		}
		
		// PlaySound
		if (Main.config.getBoolean("show_play_by_joining_playsound")) {
			// Plays the beacon sound five times with 50 ms pauses, so the loop takes about 250 ms.
			for (int i = 0; i < 5; i++) {
				player.playSound(player.getLocation(), Sound.BLOCK_BEACON_ACTIVATE, 1, 1);
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		// ParticleEffect
		if (Main.config.getBoolean("show_particle_by_joining")) {
			player.playEffect(player.getLocation(), Effect.ENDER_SIGNAL, 1000);
		}
		
		// TeleportPlayer
		if(Main.config.getBoolean("teleport_player_to_location")) {
			// Teleports only after setspawn has run; the new Location gets its world by name and
			// leaves yaw and pitch at zero.
			if(Main.spawndata.getBoolean("spawn.isSet")) {
				player.teleport(new Location(Bukkit.getWorld(Main.spawndata.getString("spawn.world")), Main.spawndata.getDouble("spawn.x"), Main.spawndata.getDouble("spawn.y"), Main.spawndata.getDouble("spawn.z")));
			}
		}
	}
	
	private int getRandom() {
		// Math.random gives [0,1), so with six messages 0.9 becomes 5.4 and truncates to 5; the
		// index never reaches the length.
		return (int) (Math.random() * RandomMessages.randomMessage.length);
	}
	
}
