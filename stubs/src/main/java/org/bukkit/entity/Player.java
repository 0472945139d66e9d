// Stand-in for the Bukkit server API: a player on the console host, with the permissions it was
// given at join ("op" grants all); what it is sent is printed.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final PlayerInventory inventory;
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
		this.inventory = new PlayerInventory(name);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains("op") || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public void kickPlayer(String message) {
		System.out.println("[kicked " + name + "] " + message);
		// Bukkit fires a PlayerKickEvent before the quit event on a kick; this stub fires only the
		// quit event.
		Bukkit.getServer().getPluginManager().callEvent(new PlayerQuitEvent(this));
		Bukkit.getServer().removePlayer(this);
	}

	public InetSocketAddress getAddress() {
		// Every player gets this fixed loopback address, unlike Bukkit, which gives the client's
		// real address.
		return new InetSocketAddress("127.0.0.1", 25565);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public World getWorld() {
		return Bukkit.getServer().getWorld();
	}
}
