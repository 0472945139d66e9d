/*
 * Records block activity to the database: every break and place stores the player's name, host
 * address, block coordinates, material and world through Connection.Add_Blocks with the action
 * "Break" or "Place". Emptying a bucket is only allowed with a permission for water or lava. An
 * allowed pour is logged as a "Place" of WATER or LAVA at the clicked block, and a refused pour is
 * cancelled and the player is told why.
 */
package pl.norrenor.goodbrother.listners;

import java.sql.SQLException;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;

import pl.norrenor.goodbrother.Langue;
import pl.norrenor.goodbrother.Send;
import pl.norrenor.goodbrother.mysql.Connection;

public class Blocks implements Listener {
	//BlockBreak
	@EventHandler
	public static void onBreak(BlockBreakEvent event) throws SQLException{
		//Event
		Player player = event.getPlayer();
		Block block = event.getBlock();
		Material mat = block.getType();
		World Bwor2 = block.getWorld();
		
		//Variable
		String PName = player.getName();
		// The host string of the player's socket address is stored alongside the name, so each log
		// row carries both.
		String Pip = player.getAddress().getHostString();
		double Bx = block.getX();
		double By = block.getY();
		double Bz = block.getZ();
		String Bmat = mat.name();
		String Bwor = Bwor2.getName();
		// Integer block coordinates are widened to double only to match the Add_Blocks parameters,
		// so a block at x=12 is passed as 12.0.
		Connection.Add_Blocks(PName, Pip, Bx, By, Bz, Bmat, Bwor, "Break");
		
	}
	//BlockPlace
	@EventHandler
	public static void onPlace(BlockPlaceEvent event) throws SQLException{
		//Event
		Player player = event.getPlayer();
		Block block = event.getBlock();
		Material mat = block.getType();
		World Bwor2 = block.getWorld();
		
		//Variable
		String PName = player.getName();
		String Pip = player.getAddress().getHostString();
		double Bx = block.getX();
		double By = block.getY();
		double Bz = block.getZ();
		String Bmat = mat.name();
		String Bwor = Bwor2.getName();
		// The material is read from the placed block in its new state, so the logged material is
		// what now stands there.
		Connection.Add_Blocks(PName, Pip, Bx, By, Bz, Bmat, Bwor, "Place");
		
	}
	//Empty
	@EventHandler
	public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event)
	{
		//Variable
		String Bmat = "";
		
		//Event
		Material bucket = event.getBucket();
		Player player = event.getPlayer(); 
		// The bucket's material name is matched by substring, so any name containing WATER maps to
		// "WATER". The LAVA check runs second and would win if both matched; any other bucket
		// leaves Bmat empty.
		if (bucket.toString().contains("WATER"))Bmat = "WATER";
		if (bucket.toString().contains("LAVA"))Bmat = "LAVA";
		// czy becomes true only when the liquid is known and the player holds its matching
		// permission, gb.water or gb.lava.
		boolean czy = false;
		if (Bmat.equalsIgnoreCase("WATER") && event.getPlayer().hasPermission("gb.water")){
			czy = true;
		}
		if (Bmat.equalsIgnoreCase("LAVA") && event.getPlayer().hasPermission("gb.lava")){
			czy = true;
		}
		if(czy){
			// The clicked block is logged, not the block the liquid flows into, so the stored
			// coordinates are those of the surface that was right-clicked.
			Block bloc = event.getBlockClicked();
			World Bwor2 = bloc.getWorld();
			
			//Variable
			String PName = player.getName();
			String Pip = player.getAddress().getHostString();
			double Bx = bloc.getX();
			double By = bloc.getY();
			double Bz = bloc.getZ();
			String Bwor = Bwor2.getName();
			Connection.Add_Blocks(PName, Pip, Bx, By, Bz, Bmat, Bwor, "Place");
		}
		else{
			// An empty Bmat also lands here, so such a bucket is cancelled without either message
			// being sent.
			event.setCancelled(true);
			if (Bmat.equalsIgnoreCase("WATER"))Send.player(player, Langue.water + ".");
			if (Bmat.equalsIgnoreCase("LAVA"))Send.player(player, Langue.lava + ".");
		}
	}
}
