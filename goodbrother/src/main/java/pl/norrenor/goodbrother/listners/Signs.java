/*
 * Logs sign text when a sign is written, storing name, host address, coordinates, the four lines
 * and the world through Connection.Add_Sign. It then runs each line through Spell.Change unless
 * the player has gb.nospell.sign. Because the insert happens first, the database keeps the lines
 * as typed, while the sign in the world shows the corrected text.
 */
package pl.norrenor.goodbrother.listners;

import java.sql.SQLException;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

import pl.norrenor.goodbrother.mysql.Connection;

public class Signs implements Listener {
	@EventHandler
	public static void onPlace(SignChangeEvent event) throws IndexOutOfBoundsException, SQLException {
		Player player = event.getPlayer();
		Block block = event.getBlock();
		World Bwor2 = block.getWorld();
		
		String PName = player.getName();
		String Pip = player.getAddress().getHostString();
		double Bx = block.getX();
		double By = block.getY();
		double Bz = block.getZ();
		String Bwor = Bwor2.getName();
		
		Connection.Add_Sign(PName, Pip, Bx, By, Bz, event.getLine(0), event.getLine(1), event.getLine(2), event.getLine(3), Bwor);
		if (!event.getPlayer().hasPermission("gb.nospell.sign")) {
			// Each line makes its own Spell.Change call, so the spell table is queried four times
			// per sign, and a changed line can also trigger the player notice each time.
			event.setLine(0, Spell.Change(event.getLine(0),player));
			event.setLine(1,Spell.Change(event.getLine(1),player));
			event.setLine(2,Spell.Change(event.getLine(2),player));
			event.setLine(3,Spell.Change(event.getLine(3),player));
			}
		

		

	}

}
