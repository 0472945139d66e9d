/*
 * Formats message templates and delivers them: codes #1 to #f become chat colours, and
 * placeholders are filled before a server-wide broadcast. Single-player messages are coloured and
 * sent to that player, or, with no player, stripped of codes and printed to standard output.
 */
package pl.norrenor.goodbrother;

import java.util.regex.Matcher;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Send {
	public static void Broadcast(String by, String Message, String player, String Reason, String Duration){	
		String Broad = Message;
		// Colours are applied before the values are inserted, so a "#c" inside a player name or
		// reason stays literal text.
		Broad = Colors(Broad);
		// quoteReplacement keeps any "$" or "\" in the value from being read as a group reference.
		Broad = Broad.replaceAll("!duration", Matcher.quoteReplacement(Duration));
		Broad = Broad.replaceAll("!reason", Matcher.quoteReplacement(Reason));
		Broad = Broad.replaceAll("!player", Matcher.quoteReplacement(player));
		Broad = Broad.replaceAll("!by", Matcher.quoteReplacement(by));
		Bukkit.broadcastMessage(Broad);
    }
	
	public static void player(Player to, String Message){
		String Broad = Message;
		// A null player means the text is printed plainly, with every colour code removed.
		if(to==null){
		Broad = Broad.replaceAll("#1","");
		Broad = Broad.replaceAll("#2","");
		Broad = Broad.replaceAll("#3","");
		Broad = Broad.replaceAll("#4","");
		Broad = Broad.replaceAll("#5","");
		Broad = Broad.replaceAll("#6","");
		Broad = Broad.replaceAll("#7","");
		Broad = Broad.replaceAll("#8","");
		Broad = Broad.replaceAll("#9","");	
		Broad = Broad.replaceAll("#a","");
		Broad = Broad.replaceAll("#b","");
		Broad = Broad.replaceAll("#c","");
		Broad = Broad.replaceAll("#d","");
		Broad = Broad.replaceAll("#e","");
		Broad = Broad.replaceAll("#f","");
		System.out.println(Broad);
		}else{
		  Broad = Colors(Broad);
      	  to.sendMessage(Broad);
		}
	}

	/**
	 * Turns the #1 to #f codes of a message template into chat colours.
	 */
	public static String Colors(String Message){
		String Broad = Message;
		// Each code is a regex, but "#" and hex digits match literally; uppercase "#A" to "#F"
		// stay unconverted.
		Broad = Broad.replaceAll("#1",ChatColor.BLACK+"");
		Broad = Broad.replaceAll("#2",ChatColor.BLUE+"");
		Broad = Broad.replaceAll("#3",ChatColor.DARK_AQUA+"");
		Broad = Broad.replaceAll("#4",ChatColor.DARK_BLUE+"");
		Broad = Broad.replaceAll("#5",ChatColor.DARK_GRAY+"");
		Broad = Broad.replaceAll("#6",ChatColor.DARK_GREEN+"");
		Broad = Broad.replaceAll("#7",ChatColor.DARK_PURPLE+"");
		Broad = Broad.replaceAll("#8",ChatColor.DARK_RED+"");
		Broad = Broad.replaceAll("#9",ChatColor.GOLD+"");	
		Broad = Broad.replaceAll("#a",ChatColor.GRAY+"");
		Broad = Broad.replaceAll("#b",ChatColor.GREEN+"");
		Broad = Broad.replaceAll("#c",ChatColor.LIGHT_PURPLE+"");
		Broad = Broad.replaceAll("#d",ChatColor.RED+"");
		Broad = Broad.replaceAll("#e",ChatColor.WHITE+"");
		Broad = Broad.replaceAll("#f",ChatColor.YELLOW+"");
		return Broad;
	}
}
