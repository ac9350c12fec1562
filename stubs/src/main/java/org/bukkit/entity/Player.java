// Stand-in for the Bukkit API: a player online; received keeps what reached the client.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	public final List<String> received = new ArrayList<>();
	private final String name;
	private final String permission;
	private Location location;

	public Player(String name, Location location, String permission) {
		this.name = name;
		this.location = location;
		this.permission = permission;
	}

	public String getName() {
		return name;
	}

	/**
	 * The same name always gives the same id, as in offline mode.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Grants only the constructor's one permission.
	 */
	public boolean hasPermission(String permission) {
		return permission.equals(this.permission);
	}

	@Override
	public void sendMessage(String message) {
		received.add(message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		received.add("sound " + sound);
	}

	public void playEffect(Location location, Effect effect, int data) {
		received.add("effect " + effect);
	}

	public void teleport(Location location) {
		this.location = location;
	}

}
