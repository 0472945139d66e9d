// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class PlayerBucketEmptyEvent extends PlayerEvent {
	private final Block clicked;
	private final Material bucket;
	private boolean cancelled;

	/**
	 * Bukkit's constructor also takes the clicked face and the item in hand.
	 */
	public PlayerBucketEmptyEvent(Player player, Block clicked, Material bucket) {
		super(player);
		this.clicked = clicked;
		this.bucket = bucket;
	}

	public Block getBlockClicked() {
		return clicked;
	}

	public Material getBucket() {
		return bucket;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
