/*
 * JUnit tests that drive the JoinMessage plug-in through the stub server, checking what players
 * receive and what it writes under plugins/JoinMessage. Each test begins on a fresh temporary
 * folder. Calling Bukkit.start again inside a test reruns onEnable on that same folder, acting as
 * a restart whose files must carry over. Player.received keeps chat lines and sound or effect
 * entries in arrival order, so assertions compare exact sequences.
 */
package de.evvenia.joinmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.evvenia.joinmessage.messages.RandomMessages;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JoinMessageTest {

	/**
	 * Tag put before the plug-in's messages; the greeting check strips it together with the colour
	 * code after it.
	 */
	private static final String PREFIX = "§6[JoinMessage]";
	private static final Location ORIGIN = new Location(new World("world"), 0, 0, 0);
	private static final Location SPAWN = new Location(new World("world"), 1, 2, 3);

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void start() throws Exception {
		Bukkit.start(folder.getRoot());
	}

	private Player join(String name, String permission) throws Exception {
		Player player = new Player(name, ORIGIN, permission);
		Bukkit.join(player);
		return player;
	}

	private Path file(String name) {
		return folder.getRoot().toPath().resolve("plugins/JoinMessage/" + name);
	}

	/**
	 * Returns only the newest line the player got, taken as the reply to this command; it throws
	 * if nothing has arrived.
	 */
	private String command(Player player, String line) {
		Bukkit.dispatchCommand(player, line);
		return player.received.get(player.received.size() - 1);
	}

	@Test
	public void enablingWritesTheDefaultsAndKeepsAConfigThatIsThere() throws Exception {
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(file("config.yml")));
		// Files.size throws on a missing file, so this also proves both data files were created,
		// and empty.
		assertEquals(0, Files.size(file("playerdata.yml")) + Files.size(file("spawndata.yml")));
		Files.writeString(file("config.yml"), "prefix: P");
		Files.writeString(file("spawndata.yml"), "spawn: {isSet: true, x: 1}");
		// Restart with a prefix-only config and a spawn lacking a world: only a blank line and the
		// server's own join line arrive, and the player is not moved.
		Bukkit.start(folder.getRoot());
		Player player = join("A", null);
		assertEquals(List.of(" ", "§eA joined the game"), player.received);
		assertEquals(ORIGIN, player.getLocation());
	}

	@Test
	public void joiningPlayerGetsTheGreetingsAndEveryoneTheCustomJoinLine() throws Exception {
		List<String> received = join("A", null).received;
		join("B", null);
		String greeting = received.get(1);
		assertTrue(List.of(RandomMessages.randomMessage).contains(greeting.replace(PREFIX + " §a", "")));
		String sound = "sound BLOCK_BEACON_ACTIVATE", first = "§ajoined for the first time!";
		// A's list runs: own first-join broadcast, greeting, credits, five sounds, effect, own
		// join line, then B's two broadcasts, which reach A too.
		assertEquals(List.of(PREFIX + "§6A " + first, greeting, " ", PREFIX + " §7by §6ExampleDev", sound, sound, sound, sound, sound,
				"effect ENDER_SIGNAL", "§e[§a+§e] §6A", PREFIX + "§6B " + first, "§e[§a+§e] §6B"), received);
	}

	@Test
	public void firstJoinIsRecordedAndNotBroadcastAfterARestart() throws Exception {
		Player player = join("A", null);
		Bukkit.start(folder.getRoot());
		// playerdata.yml survives the restart and the name-based id is unchanged, so A no longer
		// counts as new.
		assertFalse(join("A", null).received.get(0).contains("first time"));
		assertEquals(player.getUniqueId() + ": {joined: true, name: A}\n", Files.readString(file("playerdata.yml")));
	}

	@Test
	public void setspawnNeedsThePermissionAndOneArgument() throws Exception {
		Player admin = join("A", "joinmessage.setspawn");
		// This sender is no Player and fails the test on any message, so setspawn from it must
		// stay silent.
		Bukkit.dispatchCommand(message -> fail(message), "joinmessage setspawn");
		assertTrue(command(join("B", null), "joinmessage setspawn").endsWith("§cYou don't have enough permissions to do that!"));
		assertTrue(command(admin, "joinmessage").contains("Command not found"));
		assertTrue(command(admin, "joinmessage spawn").contains("Command not found"));
		// None of the refused calls wrote a spawn.
		assertEquals(0, Files.size(file("spawndata.yml")));
		admin.teleport(SPAWN);
		assertTrue(command(admin, "joinmessage setspawn").endsWith("§aYou have successfully set the spawn..."));
		assertEquals("spawn: {isSet: true, world: world, x: 1.0, y: 2.0, z: 3.0}\n", Files.readString(file("spawndata.yml")));
	}

	@Test
	public void playersJoiningAfterSetspawnStandAtTheSpawn() throws Exception {
		Player admin = join("A", "joinmessage.setspawn");
		assertEquals(ORIGIN, admin.getLocation());
		admin.teleport(SPAWN);
		command(admin, "joinmessage setspawn");
		assertEquals(SPAWN, join("B", null).getLocation());
		Bukkit.start(folder.getRoot());
		assertEquals(SPAWN, join("C", null).getLocation());
	}

}
