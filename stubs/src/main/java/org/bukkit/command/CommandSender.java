// Stand-in for the Bukkit API: a command sender; the console is any that is not a Player.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

}
