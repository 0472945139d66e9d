// Stand-in for the Bukkit server API: the materials that the plug-in and the host's lines use.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, COBBLESTONE, WOOD, GLASS, SIGN_POST, WATER, LAVA,
	BONE, STICK, WOOD_SWORD, WATER_BUCKET, LAVA_BUCKET;

	/** The material of that name, or null when there is none. */
	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException | NullPointerException e) {
			return null;
		}
	}
}
