/*
 * Handles "/joinmessage setspawn" for players who hold the joinmessage.setspawn permission. It
 * stores the sender's world name and x, y and z under spawn.* in the shared spawn data and saves
 * it to spawndata.yml, where the join listener reads it to teleport players. A sender who is not a
 * player gets no reply.
 */
package de.evvenia.joinmessage.commands;

import de.evvenia.joinmessage.Main;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_Spawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			
			if (cmd.getName().equalsIgnoreCase("joinmessage")) {
				if (player.hasPermission("joinmessage.setspawn")) {
					// Exactly one argument is accepted, so "setspawn extra" falls through to the
					// usage message.
					if(args.length == 1) {
						if (args[0].equalsIgnoreCase("setspawn")) {
							// The join listener checks this flag before teleporting; yaw and pitch
							// are not stored.
							Main.spawndata.set("spawn.isSet", true);
							Main.spawndata.set("spawn.world", player.getLocation().getWorld().getName());
							Main.spawndata.set("spawn.x", player.getLocation().getX());
							Main.spawndata.set("spawn.y", player.getLocation().getY());
							Main.spawndata.set("spawn.z", player.getLocation().getZ());
							try {
								// Saving writes the whole configuration; if it fails, the error is
								// printed and the success message is still sent.
								Main.spawndata.save(Main.getFile_spawndata());
							} catch (IOException e) {
								e.printStackTrace();
							}
							
							player.sendMessage(Main.prefix + " §aYou have successfully set the spawn...");
						}else {
							player.sendMessage(Main.prefix + " §cCommand not found, try §6/joinmessage <setspawn>");
						}
					}else {
						player.sendMessage(Main.prefix + " §cCommand not found, try §6/joinmessage <setspawn>");
					}
				}else {
					player.sendMessage(Main.prefix + " §cYou don't have enough permissions to do that!");
				}
			}
		}
		
		// Returning true in every case keeps Bukkit from printing the plugin.yml usage text.
		return true;
	}

}
