/*
 * Kicks an online player by exact name with the PlayerKick text and logs the kick to the database;
 * returns false, doing nothing, when that player is offline.
 */
package pl.norrenor.goodbrother;

import java.util.regex.Matcher;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import pl.norrenor.goodbrother.mysql.Connection;

public class Kick {

	public static boolean Main(String player,String By, String Reason)
	{
		Player target =   Bukkit.getServer().getPlayer(player);
		if(target != null)
		{
			// quoteReplacement keeps a '$' or '\' in the kicker's name or in the reason literal,
			// so replaceAll does not read it as a group reference.
			target.kickPlayer(Send.Colors(Langue.PlayerKick).replaceAll("!by", Matcher.quoteReplacement(By)).replaceAll("!reason", Matcher.quoteReplacement(Reason)));
			Connection.Add_Kick(target.getName(), By, Reason);
			return true;	
		}
		else
		{
			return false;
		}
	}

}
