/*
 * Bukkit command handlers for a moderation plugin, each taking the invoking player, the argument
 * array and the sender. Each handler first names the actor: "Console" when the sender is not a
 * Player, otherwise the player's name. It then checks the argument count and number format. Valid
 * calls either write through the Connection helpers or read tables via the shared MySql.st
 * statement and fill !placeholders in Langue templates before passing the text to Send.player.
 * Each query on MySql.st replaces the previous result set, so the tables are read one after
 * another. Kit is separate and hands out tool items by permission.
 */
package pl.norrenor.goodbrother;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.regex.Matcher;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import pl.norrenor.goodbrother.mysql.Connection;
import pl.norrenor.goodbrother.mysql.MySql;

public class Commands {
	/**
	 * Needs exactly two arguments, a source and a replacement; any spaces are stripped from both
	 * before Connection.Add_Spell stores them with the actor's name.
	 */
	public static void spelladd(Player player, String[] args, CommandSender sender) {

		String by;
		if (!(sender instanceof Player)) {
			by = "Console";
		} else {
			by = player.getName();
		}
		if (args.length == 2) {

			Print.Info(by + " Adding spelling rule");
			Connection.Add_Spell(by, args[0].replaceAll(" ", ""),
					args[1].replaceAll(" ", ""));

			Send.player(player, Langue.SpellAdd);

		} else {

			Send.player(player, Langue.SpellAdd_Error);
		}
	}

	/**
	 * Lists every spelling rule in ID order, one line per row, filling !from, !to and !id
	 * case-insensitively. On an SQLException the trace is printed and any lines already sent stay
	 * sent.
	 */
	public static void spellshow(Player player, String[] args,
			CommandSender sender) {
		String by;
		if (!(sender instanceof Player)) {
			by = "Console";
		} else {
			by = player.getName();
		}
		String a;
		try {
			int id;
			Print.Info(by + " checking spelling rules");
			ResultSet res = MySql.st
					.executeQuery("SELECT * FROM  spell ORDER BY ID");
			Send.player(player, Langue.Separator);
			Send.player(player, Langue.SpellShow);
			while (res.next()) {
				id = res.getInt("ID");
				String From = res.getString("fro");
				String To = res.getString("too");
				a = Langue.SpellSet;
				a = a.replaceAll("(?i)!from", From);
				a = a.replaceAll("(?i)!to", To);
				a = a.replaceAll("(?i)!id", id + "");
				Send.player(player, a);

			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Arguments are a player name and an optional count. SQL errors are thrown to the caller
	 * instead of being caught here.
	 */
	public static void chatshow(Player player, String[] args,
			CommandSender sender) throws SQLException {
		String by;
		if (!(sender instanceof Player)) {
			by = "Console";
		} else {
			by = player.getName();
		}
		String a;
		// Fifteen messages are shown by default. A second argument replaces the count; one that
		// is not a number gets the usage message.
		int limit = 15;
		if (args.length == 2) {
			if (!Functions.isInteger(args[1])) {
				Send.player(player, Langue.Chatshow_Error);
				return;
			}
			limit = Integer.parseInt(args[1]);
		}
		// With three or more arguments the count is ignored and the default of fifteen stays.
		if (args.length >= 1) {
			Print.Info(by + " checking " + args[0] + " chat history");
			// The query is prepared on the same connection as MySql.st, and the player name is
			// bound as a parameter.
			PreparedStatement query = MySql.st.getConnection()
					.prepareStatement("SELECT * FROM  chat WHERE  (Player = ?)");
			query.setString(1, args[0]);
			ResultSet res = query.executeQuery();
			Send.player(player, Langue.Separator);
			a = Langue.Chatshow;
			a = a.replaceAll("(?i)!Player", args[0]);
			Send.player(player, a);
			// ile is the total row count, row is the index within the second pass, and i counts
			// the rows that passed the tail test.
			int ile = 0;
			int row = 0;
			int i = 0;
			while (res.next()) {
				ile++;
			}
			// older only decides whether the Langue.old notice is shown. It is above 0 only when
			// the player has more than limit stored messages.
			int older = ile - limit;
			if (older < 0) {
				older = 0;
			}
			if (older > 0) {
				Send.player(player, Langue.old);
			}
			// The result set is read twice: the first pass counts the rows and the second, after
			// the query runs again, prints the tail. With 20 rows and limit = 15, ile - limit is 5,
			// so the rows at index 5 to 19 are printed.
			res.close();
			res = query.executeQuery();
			while (res.next()) {

				// When there are fewer rows than limit, ile - limit is negative and every row passes
				// this test.
				if (row >= ile - limit) {
					// This caps the output at limit lines. With limit = 0, ile - limit equals ile,
					// so no row reaches the test and nothing is printed.
					if (i < limit) {
						Timestamp Dat = res.getTimestamp("Date");
						String Message = res.getString("Message");
						a = Langue.ChatShowTable;
						// quoteReplacement makes $ and \ in the stored chat text appear literally
						// instead of acting as group references.
						a = a.replaceAll("(?i)!Message", Matcher.quoteReplacement(Message));
						a = a.replaceAll("(?i)!Date", Dat + "");
						Send.player(player, a);
					}
					i++;
				}
				row++;

			}
			// Closing the statement also closes its current result set.
			query.close();

		} else {
			Send.player(player, Langue.Chatshow_Error);
		}
	}

	/**
	 * Needs one numeric argument, which is passed as a string to Connection.Delete_Spell as the
	 * rule ID.
	 */
	public static void spelldelete(Player player, String[] args,
			CommandSender sender) {
		String by;
		if (!(sender instanceof Player)) {
			by = "Console";
		} else {
			by = player.getName();
		}
		if (args.length == 1) {
			if (Functions.isInteger(args[0])) {
				Print.Info(by + " Deleting rule with ruleID: " + args[0]);
				Connection.Delete_Spell(args[0]);

				Send.player(player, Langue.SpellDelete);
			} else {
				Send.player(player, Langue.SpellDelete_ErrorINT + ".");
			}

		} else {
			Send.player(player, Langue.SpellDelete_Error + ".");
		}
	}

	/**
	 * Shows a player's kicks, bans and notes. Each of the three tables is read in full and
	 * filtered in Java with equalsIgnoreCase on the Player column, so name case does not matter.
	 * Every matching row yields three template lines, and the counter i restarts at 1 for each
	 * table.
	 */
	public static void cardindex(Player player, String[] args,
			CommandSender sender) {

		String by;
		if (!(sender instanceof Player)) {
			by = "Console";
		} else {
			by = player.getName();
		}
		if (args.length == 1) {
			try {
				Print.Info(by + " Checking cardindex: " + args[0]);

				ResultSet res = MySql.st
						.executeQuery("SELECT * FROM kick ORDER BY ID");
				int i = 0;
				String a = Langue.cardindex;
				// This substitution has no (?i) flag, so only the lowercase !player is replaced.
				a = a.replaceAll("!player", args[0]);
				Send.player(player, Langue.Separator);
				Send.player(player, a);
				Send.player(player, Langue.cardindex_kicks);
				while (res.next()) {
					String Player = res.getString("Player");
					if (Player.equalsIgnoreCase(args[0])) {
						i++;
						Timestamp Dat = res.getTimestamp("Date");
						String By = res.getString("Kicker");
						// Appending "" turns a null reason into the text "null" before it is
						// quoted for use as a replacement.
						String Reason = Matcher.quoteReplacement(res.getString("Reason") + "");

						a = Langue.NoteKick1;
						a = a.replaceAll("(?i)!num", i + "");
						a = a.replaceAll("(?i)!reason", Reason + "");
						a = a.replaceAll("(?i)!Date", Dat + "");
						a = a.replaceAll("(?i)!By", By + "");

						Send.player(player, a);
						a = Langue.NoteKick2;
						a = a.replaceAll("(?i)!num", i + "");
						a = a.replaceAll("(?i)!reason", Reason + "");
						a = a.replaceAll("(?i)!Date", Dat + "");
						a = a.replaceAll("(?i)!By", By + "");

						Send.player(player, a);
						a = Langue.NoteKick3;
						a = a.replaceAll("(?i)!num", i + "");
						a = a.replaceAll("(?i)!reason", Reason + "");
						a = a.replaceAll("(?i)!Date", Dat + "");
						a = a.replaceAll("(?i)!By", By + "");

						Send.player(player, a);

					}

				}
				// The result set is closed before MySql.st runs the next query, which would
				// replace it anyway.
				res.close();
				res = MySql.st.executeQuery("SELECT * FROM bans ORDER BY ID");
				Send.player(player, Langue.cardindex_bans);
				Send.player(player, "");
				i = 0;
				while (res.next()) {
					String Player = res.getString("Player");
					if (Player.equalsIgnoreCase(args[0])) {
						i++;
						Timestamp Fro = res.getTimestamp("DateFrom");
						Timestamp Too = res.getTimestamp("DateTo");
						String By = res.getString("Baner");
						String Active = res.getString("Active");
						String str = res.getString("str");
						int id = res.getInt("id");
						// Timestamp.getYear counts from 1900 and getMonth from 0, hence the
						// offsets. Fields are not zero-padded, so the fifth day prints as "5".
						String To = (Too.getYear() + 1900) + "-" + (Too.getMonth() + 1) + "-" + Too.getDate();
						String From = (Fro.getYear() + 1900) + "-" + (Fro.getMonth() + 1) + "-" + Fro.getDate();
						String Reason = Matcher.quoteReplacement(res.getString("Reason") + "");

						a = Langue.NoteBan1;
						
						a = a.replaceAll("(?i)!num", i + "");
						a = a.replaceAll("(?i)!reason", Reason + "");
						a = a.replaceAll("(?i)!DateFrom", From + "");
						a = a.replaceAll("(?i)!DateTo", To + "");
						a = a.replaceAll("(?i)!banid", id + "");
						a = a.replaceAll("(?i)!duration", str + "");
						a = a.replaceAll("(?i)!By", By + "");
						a = a.replaceAll("(?i)!Work", Active + "");
						Send.player(player, a);
						a = Langue.NoteBan2;
						a = a.replaceAll("(?i)!num", i + "");
						a = a.replaceAll("(?i)!reason", Reason + "");
						a = a.replaceAll("(?i)!DateFrom", From + "");
						a = a.replaceAll("(?i)!DateTo", To + "");
						a = a.replaceAll("(?i)!banid", id + "");
						a = a.replaceAll("(?i)!duration", str + "");
						a = a.replaceAll("(?i)!By", By + "");
						a = a.replaceAll("(?i)!Work", Active + "");
						Send.player(player, a);
						a = Langue.NoteBan3;
						a = a.replaceAll("(?i)!num", i + "");
						a = a.replaceAll("(?i)!reason", Reason + "");
						a = a.replaceAll("(?i)!DateFrom", From + "");
						a = a.replaceAll("(?i)!DateTo", To + "");
						a = a.replaceAll("(?i)!banid", id + "");
						a = a.replaceAll("(?i)!duration", str + "");
						a = a.replaceAll("(?i)!By", By + "");
						a = a.replaceAll("(?i)!Work", Active + "");
						Send.player(player, a);

					}

				}
				res.close();
				res = MySql.st.executeQuery("SELECT * FROM note ORDER BY ID");
				Send.player(player, Langue.cardindex_notes);
				i = 0;
				Send.player(player, "");
				while (res.next()) {
					String Player = res.getString("Player");
					if (Player.equalsIgnoreCase(args[0])) {
						i++;
						Timestamp Date = res.getTimestamp("Date");
						String By = res.getString("Creator");
						String Note = Matcher.quoteReplacement(res.getString("Note") + "");
						int id = res.getInt("id");

						a = Langue.NoteNote1;
						a = a.replaceAll("(?i)!num", i + "");
						a = a.replaceAll("(?i)!Date", Date + "");
						// NoteNote1 and NoteNote3 take the note ID as !IDnot, while NoteNote2
						// takes it as !noteid.
						a = a.replaceAll("(?i)!IDnot", id + "");
						a = a.replaceAll("(?i)!note", Note + "");
						a = a.replaceAll("(?i)!By", By + "");
						Send.player(player, a);
						a = Langue.NoteNote2;
						a = a.replaceAll("(?i)!num", i + "");
						a = a.replaceAll("(?i)!Date", Date + "");
						a = a.replaceAll("(?i)!noteid", id + "");
						a = a.replaceAll("(?i)!note", Note + "");
						a = a.replaceAll("(?i)!By", By + "");
						Send.player(player, a);
						a = Langue.NoteNote3;
						a = a.replaceAll("(?i)!num", i + "");
						a = a.replaceAll("(?i)!Date", Date + "");
						a = a.replaceAll("(?i)!IDnot", id + "");
						a = a.replaceAll("(?i)!note", Note + "");
						a = a.replaceAll("(?i)!By", By + "");
						Send.player(player, a);

					}

				}

			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			Send.player(player, Langue.Cardindex_Error);
		}

	}

	/**
	 * Arguments are target, amount, unit and optional reason words. The unit must be year, month,
	 * day, hour or min, and the amount must be an integer.
	 */
	public static void Ban(Player player, String[] args, CommandSender sender) {
		String by;
		if (!(sender instanceof Player)) {
			by = "Console";
		} else {
			by = player.getName();
		}

		if (args.length >= 3) {
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (args[2].equalsIgnoreCase("year")
					|| args[2].equalsIgnoreCase("month")
					|| args[2].equalsIgnoreCase("day")
					|| args[2].equalsIgnoreCase("hour")
					|| args[2].equalsIgnoreCase("min")) {
				if (Functions.isInteger(args[1])) {
					int KaraYear = 0;
					int KaraMonth = 0;
					int KaraDay = 0;
					int KaraHour = 0;
					int KaraMin = 0;
					// Only the field matching the unit gets the amount; the other four stay 0.
					if (args[2].equalsIgnoreCase("year")) {
						KaraYear = Integer.parseInt(args[1]);
					}
					if (args[2].equalsIgnoreCase("month")) {
						KaraMonth = Integer.parseInt(args[1]);
					}
					if (args[2].equalsIgnoreCase("day")) {
						KaraDay = Integer.parseInt(args[1]);
					}
					if (args[2].equalsIgnoreCase("hour")) {
						KaraHour = Integer.parseInt(args[1]);
					}
					if (args[2].equalsIgnoreCase("min")) {
						KaraMin = Integer.parseInt(args[1]);
					}
					// Every reason word gets a leading space, and replaceFirst then drops the
					// first one. For example, [x, 2, day, grief, spam] gives "grief spam". With no
					// words the reason is "-".
					String Reason = "";
					if (args.length >= 4) {
						for (int i = 3; i < args.length; i++) {
							Reason += " " + args[i];

						}
					} else {
						Reason = "-";
					}
					Reason = Reason.replaceFirst(" ", "");
					// Only an online target without gb.nokick is kicked, and Console gets no
					// exemption here. The ban below is stored and broadcast whether or not the
					// target was online or exempt.
					if (target != null) {
						if (!target.hasPermission("gb.nokick")) {
							Kick.Main(args[0], by, Reason);
						} else {
							Send.player(player, Langue.Kick_Error_Per);
						}
					}
					// The end time is the current time with the amount added to one component. For
					// "2 day", the day of the month grows by 2 and the other fields are passed
					// through unchanged to Functions.DateTime.
					Timestamp To = Functions.GetDate();
					Timestamp Too = Functions.DateTime(To.getYear() + KaraYear
							+ 1900, To.getMonth() + KaraMonth + 1, To.getDate()
							+ KaraDay, To.getHours() + KaraHour,
							To.getMinutes() + KaraMin, To.getSeconds(), 0);
					// The duration is stored as the raw text, e.g. "2 day".
					Connection.Add_Ban(args[0], Too, Reason, by, args[1] + " "
							+ args[2]);

					Send.Broadcast(by, Langue.BanBroadcast, args[0], Reason, args[1] + " "
							+ args[2]);

				} else {
					Send.player(player, ChatColor.GOLD + Langue.Ban_Time_Error);
				}
			} else {
				Send.player(player, ChatColor.GOLD + Langue.Ban_be_on);
			}

		} else {
			Send.player(player, ChatColor.GOLD + Langue.Ban_Error);
		}
	}

	/**
	 * The target must be online. Holders of gb.nokick can only be kicked when the actor is
	 * Console.
	 */
	public static void Kick(Player player, String[] args, CommandSender sender) {
		String by;
		if (!(sender instanceof Player)) {
			by = "Console";
		} else {
			by = player.getName();
		}

		if (args.length >= 1) {
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target != null) {
				if (target.hasPermission("gb.nokick") == false
						|| by.equalsIgnoreCase("Console")) {

					// Unlike Ban, the joined reason keeps its leading space.
					String Reason = "";
					if (args.length >= 2) {
						for (int i = 1; i < args.length; i++) {
							Reason += " " + args[i];

						}
					} else {
						Reason = "-";
					}
					// The outcome of Kick.Main decides whether the success message and broadcast
					// or the not-found message is sent.
					if (Kick.Main(args[0], by, Reason)) {
						Send.player(player, Langue.Kick_Player);
						Send.Broadcast(by, Langue.KickBroadcast, args[0], Reason, "");

					} else {
						Send.player(player, Langue.Kick_Not_Fund);
					}
				} else {
					Send.player(player, Langue.Kick_Error_Per);
				}
			} else {
				Send.player(player, Langue.Kick_Error_Off);
			}
		} else {
			Send.player(player, Langue.Kick_Error);
		}
	}

	/**
	 * A non-numeric argument is a player name: all that player's bans are lifted through
	 * Connection.UnBan and the result is broadcast. A numeric argument is a ban ID, passed with
	 * the actor to Connection.UnBanID, with no broadcast; this means a name made only of digits
	 * takes the ID path.
	 */
	public static void UnBan(Player player, String[] args, CommandSender sender) {
		String by;
		if (!(sender instanceof Player)) {
			by = "Console";
		} else {
			by = player.getName();
		}
		if (args.length == 1) {
			if (Functions.isInteger(args[0]) == false) {

				Connection.UnBan(args[0]);
				Send.player(player, Langue.UnBan);
				Send.Broadcast(by, Langue.UnBanBroadcast, args[0], "", "");

			} else {
				Connection.UnBanID(Integer.parseInt(args[0]), by);
				Send.player(player, Langue.UnBan);
			}
		} else {
			Send.player(player, Langue.UnBan_Error);
		}
	}

	/**
	 * Needs a player name and at least one word of text. The words from index 1 are joined, each
	 * with a leading space, and stored with the actor's name.
	 */
	public static void Note(Player player, String[] args, CommandSender sender) {

		String by;
		if (!(sender instanceof Player)) {
			by = "Console";
		} else {
			by = player.getName();
		}
		if (args.length >= 2) {
			String Note = "";

			for (int i = 1; i < args.length; i++) {
				Note += " " + args[i];

			}
			Connection.Add_Note(args[0], by, Note);
			Print.Info(args[0] + " have new note by: " + by);
			Send.player(player, Langue.Note_);
		} else {

			Send.player(player, Langue.Note_Error);
		}
	}

	/**
	 * Needs one numeric argument, the note ID passed as a string to Connection.NoteDel.
	 */
	public static void NoteDel(Player player, String[] args, CommandSender sender) {

		String by;
		if (!(sender instanceof Player)) {
			by = "Console";
		} else {
			by = player.getName();
		}
		if (args.length == 1) {
			if (Functions.isInteger(args[0])) {
				Connection.NoteDel(args[0]);
				Print.Info("Delete note with noteID: " + args[0] + " by: " + by);
				Send.player(player, Langue.NoteDel);
			} else {
				Send.player(player, Langue.NoteDeInt);
			}
		} else {
			Send.player(player, Langue.NoteDel_Error);
		}
	}

	/**
	 * Gives one bone, one stick and one wooden sword, each checked against its own permission, so
	 * a player may receive any subset of the three.
	 */
	public static void Kit(Player player) {
		ItemStack item = new ItemStack(Material.BONE);
		if (player.hasPermission("gb.bone") == true) {
			player.getInventory().addItem(item);
		}
		item = new ItemStack(Material.STICK);
		if (player.hasPermission("gb.stick") == true) {
			player.getInventory().addItem(item);
		}
		item = new ItemStack(Material.WOOD_SWORD);
		if (player.hasPermission("gb.rollback") == true) {
			player.getInventory().addItem(item);
		}
	}
}
