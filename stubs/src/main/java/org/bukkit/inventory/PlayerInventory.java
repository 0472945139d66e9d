// Stand-in for the Bukkit server API: what is added to an inventory is printed.
package org.bukkit.inventory;

public class PlayerInventory {
	private final String owner;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	public void addItem(ItemStack item) {
		System.out.println("[inventory " + owner + "] + " + item.getType());
	}
}
