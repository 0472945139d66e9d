/*
 * Rewrites chat messages, and sign lines when called from Signs, using word pairs from the spell
 * table. Players with gb.nospell.chat are skipped. Change applies every row in ID order. If the
 * result differs from the input beyond letter case, it logs that the player needed help, sends
 * them Langue.SpellChange, and appends a bold red asterisk to the text.
 */
package pl.norrenor.goodbrother.listners;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

import pl.norrenor.goodbrother.Langue;
import pl.norrenor.goodbrother.Print;
import pl.norrenor.goodbrother.Send;
import pl.norrenor.goodbrother.mysql.MySql;

public class Spell implements Listener {
	
	@EventHandler
	public static void onSay(PlayerChatEvent event) throws SQLException {
		if (!event.getPlayer().hasPermission("gb.nospell.chat")) {

				
			event.setMessage(Change(event.getMessage(),event.getPlayer()));
			}
	}
	public static String Change(String text, Player player) throws SQLException{
		String Message = text,Message2 = text;
		// The shared statement MySql.st runs this query, so the returned result set is tied to
		// that statement.
		ResultSet res = MySql.st.executeQuery("SELECT * FROM spell ORDER BY ID");
		// first() returns false on an empty table, so the text comes back untouched. It also
		// positions the cursor on row one, which is why that row is handled here before the loop,
		// where next() continues from row two.
		if (res.first()) {
			// Both columns are used as regular expressions with the case-insensitive flag (?i).
			// Each row runs two replacements in turn: too to fro, then fro to too.
			Message = Message.replaceAll("(?i)"+res.getString("too") , res.getString("fro") + "");
			Message = Message.replaceAll("(?i)"+res.getString("fro") , res.getString("too") + "");
			
			while (res.next()) {
				Message = Message.replaceAll("(?i)"+res.getString("too") , res.getString("fro") + "");
				Message = Message.replaceAll("(?i)"+res.getString("fro") , res.getString("too") + "");
			}
			
			// The comparison ignores case, so a result that differs only in capitals gets no
			// notice and no marker.
			if (!Message.equalsIgnoreCase(Message2)) {
				
				Print.Info(player.getName() + " need assistance in writing");
				Send.player(player, Langue.SpellChange);
				
				Message += ChatColor.RED + "" + ChatColor.BOLD + " *";
			}

		}
		return Message;
	}

}
