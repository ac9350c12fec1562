// Stand-in server run: two players join and type /joinmessage setspawn.
package de.evvenia.stubs;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Uses stub-only calls; real Bukkit has no start, join, or constructible Player.
 */
public class Example {

	public static void main(String[] args) throws ReflectiveOperationException {
		Bukkit.start(new File("."));
		World world = new World("world");
		Player admin = new Player("Admin", new Location(world, 10.5, 64, -20.5), "joinmessage.setspawn");
		List<Player> players = List.of(admin, new Player("Guest", new Location(world, 0, 70, 0), null));
		for (Player player : players) {
			Bukkit.join(player);
			Bukkit.dispatchCommand(player, "joinmessage setspawn");
		}
		for (Player player : players) {
			System.out.println(player.getName() + " got:\n  " + String.join("\n  ", player.received) + "\nand stands at " + player.getLocation());
		}
	}

}
