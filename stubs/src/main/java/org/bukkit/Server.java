// Stand-in for the Bukkit server API: the online players, one world and the plug-in manager.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World("world");

	/** The online player of that name, in any letter case, or null. */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld() {
		return world;
	}

	public void addPlayer(Player player) {
		players.put(player.getName().toLowerCase(), player);
	}

	public void removePlayer(Player player) {
		players.remove(player.getName().toLowerCase());
	}
}
