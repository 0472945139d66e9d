/*
 * Writes and updates rows in the tables MySql.Init creates, always through the connection behind
 * MySql.st, so Init must have succeeded first. Each Add_ method prepares a parameterised INSERT,
 * binds every value as a string, runs it and closes the statement. Numbers and timestamps are
 * turned into text with String.valueOf, and the database converts them to the column types.
 * Lifting a ban sets Active to "No", either for every ban of a player or for one ban ID; the by-ID
 * form also announces the lift to the server. No method throws an SQLException to its caller: each
 * prints a line and returns, so a caller cannot tell that a write failed.
 */
package pl.norrenor.goodbrother.mysql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

import pl.norrenor.goodbrother.Functions;
import pl.norrenor.goodbrother.Langue;

public class Connection
{
	//Block tabel
	public static void Add_Blocks(String Player, String ip, double x, double y, double z, String Material, String World, String Action)
	{
		try 
		{
			 // A new statement is prepared on each call. The parameters follow the column list,
			 // not the method's arguments, so Action is bound at 7 and World at 8.
			 PreparedStatement ps = MySql.st.getConnection().prepareStatement("INSERT INTO block(Player, Ip, x, y, z, Material, Action, World, Date) " +
			 		"VALUES(?,?,?,?,?,?,?,?,?)");
			 ps.setString(1, Player);
			 ps.setString(2, ip);
			 // The double coordinates are sent as text, for example 12.5 becomes "12.5", and the
			 // database converts them to INT.
			 ps.setString(3, String.valueOf(x));
			 ps.setString(4, String.valueOf(y));
			 ps.setString(5, String.valueOf(z));
			 ps.setString(6, Material);
			 ps.setString(7, Action);
			 ps.setString(8, World);
			 // The date is the String.valueOf form of Functions.GetDate(), so the DATETIME column
			 // must accept that text.
			 ps.setString(9, String.valueOf(Functions.GetDate()));
			 ps.executeUpdate();
			 ps.close();
		}
		catch (SQLException e) 
		{
			// Of all these methods, only this one also prints the stack trace.
			System.out.println("[Good Brother] Error: Lost table 'block'.");
			e.printStackTrace();
		} 
	}
	
	//Sign tabel
	public static void Add_Sign(String Player, String ip, double x,double y,double z,String Line_1,String Line_2,String Line_3,String Line_4,String World)
	{
		try 
		{
			 PreparedStatement ps = MySql.st.getConnection().prepareStatement("INSERT INTO sign(Player, Ip,x,y,z,Line1,Line2,Line3,Line4,World, Date) " +
			 		"VALUES(?,?,?,?,?,?,?,?,?,?,?)");
			 ps.setString(1, Player);
			 ps.setString(2, ip);
			 ps.setString(3, String.valueOf(x));
			 ps.setString(4, String.valueOf(y));
			 ps.setString(5, String.valueOf(z));
			 ps.setString(6, Line_1);
			 ps.setString(7, Line_2);
			 ps.setString(8, Line_3);
			 ps.setString(9, Line_4);
			 ps.setString(10, World);
			 ps.setString(11, String.valueOf(Functions.GetDate()));
			 ps.executeUpdate();
			 ps.close();
		}
		catch (SQLException e) 
		{
			System.out.println("[Good Brother] Error: Lost table 'sign'.");
		}
	}
	
	//Chat tabel
	public static void Add_Chat(String Player, String ip, String Text)
	{
		try 
		{
			 PreparedStatement ps = MySql.st.getConnection().prepareStatement("INSERT INTO chat(Player, Ip,Message,Date) " +
			 		"VALUES(?,?,?,?)");
			 ps.setString(1, Player);
			 ps.setString(2, ip);
			 ps.setString(3, Text);
			 ps.setString(4, String.valueOf(Functions.GetDate()));
			 ps.executeUpdate();
			 ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("[Good Brother] Error: Lost table 'chat'.");
		}
	}
	
	//Login tabel
	public static void Add_Login(String Player, String ip, String Type)
	{
		try 
		{
			 PreparedStatement ps = MySql.st.getConnection().prepareStatement("INSERT INTO login(Player, Ip,Type, Date) " +
			 		"VALUES(?,?,?,?)");
			 ps.setString(1, Player);
			 ps.setString(2, ip);
			 ps.setString(3, Type);
			 ps.setString(4, String.valueOf(Functions.GetDate()));
			 ps.executeUpdate();
			 ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("[Good Brother] Error: Lost table 'login'.");
		}
	}

	//spell tabel
	public static void Add_Spell(String Player, String from, String to)
	{
		try 
		{
			 // The column order differs from the argument order: creator gets Player, fro gets
			 // from and too gets to.
			 PreparedStatement ps = MySql.st.getConnection().prepareStatement("INSERT INTO spell(creator, fro,too) " +
			 		"VALUES(?,?,?)");
			 ps.setString(1, Player);
			 ps.setString(2, from);
			 ps.setString(3, to);
			 ps.executeUpdate();
			 ps.close();
		}
		catch (SQLException e) 
		{
			System.out.println("[Good Brother] Error: Lost table 'spell'.");
		}
	}

	/**
	 * Inserts a ban that is in force at once. DateFrom is the current date, DateTo comes from the
	 * caller, str gets text, and Active is set to "Yes".
	 */
	public static void Add_Ban(String Player, Timestamp DateTo, String Reason, String By, String text)
	{
		try 
		{
			 PreparedStatement ps = MySql.st.getConnection().prepareStatement("INSERT INTO bans(Player, DateTo, DateFrom, Reason, Baner, str, Active) " +
			 		"VALUES(?,?,?,?,?,?,?)");
			 ps.setString(1, Player);
			 // String.valueOf turns a null DateTo into the text "null", not into SQL NULL.
			 ps.setString(2, String.valueOf(DateTo));
			 ps.setString(3, String.valueOf(Functions.GetDate()));
			 ps.setString(4, Reason);
			 ps.setString(5, By);
			 ps.setString(6, text);
			 ps.setString(7, "Yes");
			 ps.executeUpdate();
			 ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("[Good Brother] Error: Lost table 'bans'.");
		}
	}

	public static void Add_Kick(String Player, String By, String Reason)
	{
		try 
		{
			 PreparedStatement ps = MySql.st.getConnection().prepareStatement("INSERT INTO kick(Player, Kicker, Date, Reason) " +
			 		"VALUES(?,?,?,?)");
			 ps.setString(1, Player);
			 ps.setString(2, By);
			 ps.setString(3, String.valueOf(Functions.GetDate()));
			 ps.setString(4, Reason);
			 ps.executeUpdate();
			 ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("[Good Brother] Error: Lost table 'kick'.");
		}
	}

	public static void Add_Note(String Player, String By, String Note)
	{
		try 
		{
			 PreparedStatement ps = MySql.st.getConnection().prepareStatement("INSERT INTO note(Player, Creator, Date, Note) " +
			 		"VALUES(?,?,?,?)");
			 ps.setString(1, Player);
			 ps.setString(2, By);
			 ps.setString(3, String.valueOf(Functions.GetDate()));
			 ps.setString(4, Note);
			 ps.executeUpdate();
			 ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("[Good Brother] Error: Lost table 'kick'.");
		}
	}

	public static void UnBan(String Player)
	{
		try 
		{
			 // Updates every ban row for the player, active or not. If no row matches, nothing
			 // changes and no error is raised.
			 PreparedStatement ps = MySql.st.getConnection().prepareStatement("UPDATE bans SET Active = 'No' WHERE Player=?");
			 ps.setString(1, Player);
			 ps.executeUpdate();
			 ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("[Good Brother] Error: Lost table 'bans'.");
		}
	}

	public static void UnBanID(int BanID, String by)
	{
		try 
		{
			boolean found = false;
			// The update and the lookup below share the static statement, so running the query
			// replaces any result set still open on st.
			MySql.st.executeUpdate("UPDATE bans SET Active = 'No' WHERE ID='" + BanID + "'");
			// Scans all bans in ID order and stops at the first row whose ID equals BanID. For
			// BanID 7, kto becomes the Player of row 7. If no row has that ID, nothing is updated
			// and nothing is announced.
			ResultSet res = MySql.st.executeQuery("SELECT * FROM bans ORDER BY ID");
			int id;
			String kto = null;
			// Look up the player of the lifted ban to announce it
			while (res.next())
			{
				id = res.getInt("ID");
				if (BanID == id)
				{
					kto = res.getString("Player");
					found = true;
					break;
				}
			}
			// Every online player sees "<player> <UnBanMsg> <by>. ", with the names in gold and
			// the rest in yellow.
			if (found)
				Bukkit.broadcastMessage(ChatColor.GOLD + kto + " " + ChatColor.YELLOW
						+ Langue.UnBanMsg + " " + ChatColor.GOLD + by + ChatColor.YELLOW
						+ ". ");
		}
		catch (SQLException e)
		{
			System.out.println("[Good Brother] Error: Lost table 'bans'.");
		}
	}

	public static void Delete_Spell(String id) 
	{
		try 
		{
			 // The id string is matched against the integer ID column; an id that matches no row
			 // deletes nothing.
			 PreparedStatement ps = MySql.st.getConnection().prepareStatement("DELETE FROM " + "spell" + " WHERE id=?");
			 ps.setString(1, id);
			 ps.executeUpdate();
			 ps.close();
		}
		catch (SQLException e) 
		{
			System.out.println("[Good Brother] Error: Lost table 'spell'.");
		}
	}

	public static void NoteDel(String id) 
	{
		try 
		{
			 // Deletes the note row whose ID matches the given string, the same way Delete_Spell
			 // does for spell.
			 PreparedStatement ps = MySql.st.getConnection().prepareStatement("DELETE FROM " + "note" + " WHERE id=?");
			 ps.setString(1, id);
			 ps.executeUpdate();
			 ps.close();
		}
		catch (SQLException e) 
		{
			System.out.println("[Good Brother] Error: Lost table 'spell'.");
		}
		
	}

	
}
