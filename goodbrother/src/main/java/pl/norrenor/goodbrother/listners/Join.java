/*
 * Writes a "Login" row on join and a "Quit" row on quit through Connection.Add_Login, each with
 * the player's name and host address. It passes the login event to Banns.Main, which runs before
 * join, so that step happens before any "Login" row is written.
 */
package pl.norrenor.goodbrother.listners;

import java.sql.SQLException;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import pl.norrenor.goodbrother.Banns;
import pl.norrenor.goodbrother.mysql.Connection;

public class Join implements Listener{
	
	
	//Join
		@EventHandler
		public static void Join(PlayerJoinEvent event) {
			Player player = event.getPlayer();
			
			//Variable
			String PName = player.getName();
			String Pip = player.getAddress().getHostString();
			
			
			Connection.Add_Login(PName, Pip, "Login");
			
			
		}
		
		@EventHandler
		public void onPlayerLogin(PlayerLoginEvent event) throws SQLException
		{
		   // The whole login event is handed over unchanged, so any decision about letting the
		   // player in is made inside Banns.Main.
		   Banns.Main(event);
		}
		
		
		//Quit
		@EventHandler
		public static void Quit(PlayerQuitEvent event) {
			Player player = event.getPlayer();
			
			//Variable
			String PName = player.getName();
			String Pip = player.getAddress().getHostString();
			
			
			// The address is read at quit time, which is why the player object still needs a live
			// address here.
			Connection.Add_Login(PName, Pip, "Quit");
			
			
		}
		

}
