package pl.norrenor.goodbrother;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import pl.norrenor.goodbrother.mysql.Connection;

public class Kick {

	/**
	 * Returns false and records nothing when no online player matches. The kick is stored only
	 * after the player is disconnected.
	 */
	public static boolean Main(String player,String By, String Reason)
	{
		Player target =   Bukkit.getServer().getPlayer(player);
		if(target != null)
		{
			target.kickPlayer(ChatColor.YELLOW+Langue.Kick+" "+ChatColor.GOLD+Langue.BanReason+": "+ChatColor.YELLOW+Reason+" "+ChatColor.GOLD+Langue.BanBy+": "+ChatColor.YELLOW+By+ChatColor.YELLOW+".");		
			Connection.Add_Kick(player, By, Reason);
			return true;	
		}
		else
		{
			return false;
		}
	}

}
