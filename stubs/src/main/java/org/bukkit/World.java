// Stand-in for the Bukkit server API: a world is a map of changed blocks; every other block is STONE.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final Map<String, Material> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material typeAt(int x, int y, int z) {
		return blocks.getOrDefault(x + " " + y + " " + z, Material.STONE);
	}

	public void setTypeAt(int x, int y, int z, Material type) {
		blocks.put(x + " " + y + " " + z, type);
	}
}
