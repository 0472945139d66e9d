/*
 * Static handlers for moderation commands: spelling rules, chat history, kicks, bans, notes and a
 * tool kit. Each handler takes the sender cast to Player, the argument array and the raw
 * CommandSender, and decides from s whether the caller is the console. It then checks the argument
 * count and format and does its database work through Connection or the shared statement MySql.st.
 * Results go to the player with sendMessage, or to standard output for the console. The viewers
 * read whole tables or re-run queries in sequence on MySql.st, so each ResultSet is read before
 * the next query on that statement.
 */
package pl.norrenor.goodbrother;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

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
	 * Needs exactly two arguments, the text to match and its replacement, with spaces stripped
	 * from both. It stores them with the caller's name through Connection.Add_Spell; any other
	 * count only gets the usage message.
	 */
	public static void spelladd(Player sender, String[] args, CommandSender s) {
		String player;
		// From here on, every branch tests this name string, not s, to choose between sendMessage
		// and System.out, so the console is identified only by the name "Console".
		if(!(s instanceof Player))player = "Console";
		else player = sender.getName();
		if(args.length == 2) {
			Print.Info(player+" Adding spelling rule");
			Connection.Add_Spell(player, args[0].replaceAll(" ", ""), args[1].replaceAll(" ", ""));
			if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.SpellAdd);
			else System.out.println(ChatColor.GOLD+Langue.SpellAdd);}
		else{
		if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.SpellAdd_Error);
		else System.out.println(ChatColor.GOLD+Langue.SpellAdd_Error);};}
	/**
	 * Lists every row of the spell table in ID order as "id: from to", taken from the fro and too
	 * columns. Arguments are ignored, and an SQLException is printed to the console and ends the
	 * listing.
	 */
	public static void spellshow(Player sender, String[] args, CommandSender s){
		String player;
		if(!(s instanceof Player))player = "Console";
		else player = sender.getName();
		try {
			Print.Info(player+" checking spelling rules");
			ResultSet RS = MySql.st.executeQuery("SELECT * FROM  spell ORDER BY ID");
			if(!player.equalsIgnoreCase("Console")){sender.sendMessage(ChatColor.GOLD+"___________________________________________");sender.sendMessage(ChatColor.GOLD+Langue.SpellShow);}
			else {System.out.println("___________________________________________");System.out.println(Langue.SpellShow);}
			while(RS.next()){
				int id = RS.getInt("ID");
				String From = RS.getString("fro");
				String To = RS.getString("too");
				if(!player.equalsIgnoreCase("Console")){
					sender.sendMessage(ChatColor.GOLD +" "+id+": "+ChatColor.YELLOW+From+" "+To);}
				else {System.out.println(" "+id+": "+From+" "+To);}}
		}catch (SQLException e) {e.printStackTrace();}}
	/**
	 * Unlike the other viewers, this one lets SQLException reach the caller. A non-numeric second
	 * argument gets the usage message.
	 */
	public static void chatshow( Player sender, String[] args, CommandSender s) throws SQLException{
		String player;
		if(!(s instanceof Player))player = "Console";
		else player = sender.getName();
		// Default number of messages to show when no count argument is given.
		int z = 15;
		// With two arguments the second is the count; a non-integer value returns after the usage
		// message, before any query runs.
		if(args.length == 2){if(!Functions.isInteger(args[1]))
		{if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.Chatshow_Error);
		else System.out.println(Langue.Chatshow_Error);return;}
		z=Integer.parseInt(args[1]);}
		// Any extra arguments beyond the second are ignored. With none at all, the usage message
		// is shown instead.
		if(args.length >=1){
			Print.Info(player+" checking "+args[0]+" chat history");
			// Matches rows on the exact Player value and has no ORDER BY, so "last" means last in
			// the order the database returns the rows.
			PreparedStatement PS = MySql.st.getConnection().prepareStatement("SELECT * FROM  chat WHERE  (Player = ?)");
			PS.setString(1, args[0]);
			ResultSet RS = PS.executeQuery();
			if(!player.equalsIgnoreCase("Console")){sender.sendMessage(ChatColor.YELLOW+"___________________________________________");sender.sendMessage(ChatColor.BOLD+""+ChatColor.GOLD+Langue.Chatshow+": "+args[0]);}
			else {System.out.println("___________________________________________");System.out.println(Langue.Chatshow+": "+args[0]);}
			// The first pass only counts the rows. a is how many older messages stay hidden: with
			// 20 rows and z = 15, a = 5, and "5 old" is printed before the list.
			int ile = 0,i=0;while(RS.next()){ile++;}
			// When z exceeds the row count, a is clamped to 0 and no hidden count is printed.
			// ile-z is then negative, so the second pass prints every row.
			int a = ile-z;if(a<0)a=0;if(a>0){if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.YELLOW+""+a+" "+Langue.old);
			else System.out.println(a+" "+Langue.old);}RS.close();
			// The statement is run again because the first ResultSet was read to the end and
			// closed, and rows can only be printed on a fresh pass.
			RS = PS.executeQuery();
			// only the last z messages are shown
			int aa =0;
			// aa is the row index in the second pass. Rows whose index is at least ile-z are
			// printed, and i stops output once z of them have been shown.
			while(RS.next())
			{if(aa>=ile-z)
			 {if(i<z)
			 {Timestamp Dat = RS.getTimestamp("Date");
			 String Message = RS.getString("Message");
			 if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.YELLOW+" "+Message+"   "+ChatColor.GOLD+Dat);
			 else System.out.println(" "+Message+"   "+Dat);}
			 i++;}aa++;}PS.close();}
		else
		{if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.Chatshow_Error);
		else System.out.println(Langue.Chatshow_Error);}}
	/**
	 * Needs one integer argument, the rule ID, which is passed on still as a string to
	 * Connection.Delete_Spell. A non-integer gets SpellDelete_ErrorINT and a wrong count gets
	 * SpellDelete_Error.
	 */
	public static void spelldelete(Player sender, String[] args, CommandSender s) {
		String player;
		if(!(s instanceof Player))player = "Console";
		else player = sender.getName();
		if(args.length == 1){
			if(Functions.isInteger(args[0])){
				Print.Info(player+" Deleting rule with ruleID: "+args[0]);
				Connection.Delete_Spell(args[0]);
				if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.SpellDelete+".");
				else System.out.println(Langue.SpellDelete);}
			else if(!player.equalsIgnoreCase("Console"))sender.sendMessage(Langue.SpellDelete_ErrorINT+".");
			else System.out.println(Langue.SpellDelete_ErrorINT);}
		else{
		   if(!player.equalsIgnoreCase("Console"))sender.sendMessage(Langue.SpellDelete_Error+".");
		   else System.out.println(Langue.SpellDelete_Error);}}
	/**
	 * Builds a player's record from three full-table scans (kick, bans, note). Rows are filtered
	 * in Java by a case-insensitive match on the Player column, and each section is numbered from
	 * 1 because i is reset before each scan.
	 */
	public static void cardindex(Player sender, String[] args, CommandSender s) {
		String player;
		if(!(s instanceof Player))player = "Console";
		else player = sender.getName();
		if(args.length == 1){
			try {
				Print.Info(player+" Checking cardindex: "+args[0]);
				// All three queries reuse MySql.st. Each ResultSet is closed before the next
				// executeQuery on the same statement.
				ResultSet RS = MySql.st.executeQuery("SELECT * FROM kick ORDER BY ID");
				if(!player.equalsIgnoreCase("Console")){sender.sendMessage(ChatColor.GOLD+"___________________________________________");sender.sendMessage(ChatColor.YELLOW+Langue.cardindex+": "+ChatColor.GOLD+args[0]);sender.sendMessage(ChatColor.RED+Langue.cardindex_kicks+":");}
				else {System.out.println("___________________________________________");System.out.println(Langue.cardindex+": "+ChatColor.GOLD+args[0]);System.out.println(Langue.cardindex_kicks+":");}
				int i = 0;
				while(RS.next()){
					String Player1 = RS.getString("Player");
					// The kick section shows date, reason and kicker for each matching row. A null
					// Player column here would throw a NullPointerException, which the
					// SQLException catch does not handle.
					if(Player1.equalsIgnoreCase(args[0])){
						i++;
						Timestamp Dat = RS.getTimestamp("Date");
						String player1 = RS.getString("Kicker");
						String Reason = RS.getString("Reason");
						if(!player.equalsIgnoreCase("Console")){
							sender.sendMessage(ChatColor.GOLD+""+i+": "+ChatColor.YELLOW+" "+Dat);
							sender.sendMessage(ChatColor.GOLD+"  "+Langue.BanReason+": "+ChatColor.YELLOW+Reason);
							sender.sendMessage(ChatColor.GOLD+"  "+Langue.BanBy+" "+ChatColor.YELLOW+player1);}
						else{System.out.println(i+": "+ChatColor.YELLOW+" "+Dat);
							System.out.println("  "+Langue.BanReason+": "+ChatColor.YELLOW+Reason);
							System.out.println("  "+Langue.BanBy+" "+ChatColor.YELLOW+player1);}}}
				RS.close();
				RS = MySql.st.executeQuery("SELECT * FROM bans ORDER BY ID");
				if(!player.equalsIgnoreCase("Console")){sender.sendMessage(" ");sender.sendMessage(ChatColor.RED+Langue.cardindex_bans+":");}
				else {System.out.println(" ");System.out.println(Langue.cardindex_bans+":");}
				i = 0;
				while(RS.next()){
					String Player1 = RS.getString("Player");
					if(Player1.equalsIgnoreCase(args[0])){
						i++;
						Timestamp Fro = RS.getTimestamp("DateFrom");
						Timestamp Too = RS.getTimestamp("DateTo");
						String player1 = RS.getString("Baner");
						String Active = RS.getString("Active");
						String str = RS.getString("str");
						int id = RS.getInt("id");
						// Timestamp's old getters count years from 1900 and months from 0, so both
						// are shifted. A getYear of 124 and getMonth of 2 print as 2024-3,
						// followed by the day of the month.
						String To = ""+(Too.getYear()+1900)+"-"+(Too.getMonth()+1)+"-"+Too.getDate();
						String From = ""+(Fro.getYear()+1900)+"-"+(Fro.getMonth()+1)+"-"+Fro.getDate();
						String Reason = RS.getString("Reason");
						if(!player.equalsIgnoreCase("Console"))
						{sender.sendMessage(ChatColor.GOLD+""+i+": "+ChatColor.YELLOW+From+ChatColor.GOLD+" - "+ChatColor.YELLOW+To+" ("+str+")  "+ChatColor.GOLD+"Works: "+ChatColor.RED+Active);
						sender.sendMessage(ChatColor.GOLD+"  "+Langue.BanReason+": "+ChatColor.YELLOW+Reason);
						sender.sendMessage(ChatColor.GOLD+"  "+Langue.BanBy+": "+ChatColor.YELLOW+player1+ChatColor.GOLD+"    BanID: "+ChatColor.YELLOW+id);}
						else
						{System.out.println(""+i+": "+From+" - "+To+" ("+str+")  "+"Works:"+Active);
						System.out.println("  "+Langue.BanReason+": "+Reason);
						System.out.println("  "+Langue.BanBy+": "+player1+"    BanID: "+id);}}}
				RS.close();
				RS = MySql.st.executeQuery("SELECT * FROM note ORDER BY ID");
				if(!player.equalsIgnoreCase("Console")){sender.sendMessage(" ");sender.sendMessage(ChatColor.RED+Langue.cardindex_notes+":");}
				else {System.out.println(" ");System.out.println(Langue.cardindex_notes+":");}
				i = 0;
				while(RS.next()){
					String Player1 = RS.getString("Player");
					if(Player1.equalsIgnoreCase(args[0])){
						i++;
						Timestamp Date = RS.getTimestamp("Date");
						String player1 = RS.getString("Creator");
						String Note = RS.getString("Note");
						int id = RS.getInt("id");
						if(!player.equalsIgnoreCase("Console"))
						{sender.sendMessage(ChatColor.GOLD+""+i+": "+ChatColor.YELLOW+Date);
						sender.sendMessage(ChatColor.GOLD+"  "+Langue.cardindex_note+": "+ChatColor.YELLOW+Note);
						sender.sendMessage(ChatColor.GOLD+"  "+Langue.BanBy+": "+ChatColor.YELLOW+player1+ChatColor.GOLD+"    NoteID: "+ChatColor.YELLOW+id);}
						else
						{System.out.println(""+i+": "+Date);
						System.out.println("  "+Langue.cardindex_note+": "+Note);
						// An SQLException anywhere in the three queries ends the listing; the error
						// is printed to the console.
						System.out.println("  "+Langue.BanBy+": "+player1+"    NoteID: "+id);}}}}catch (SQLException e) {e.printStackTrace();}}
		else{
		if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.Cardindex_Error);
		else System.out.println(Langue.Cardindex_Error);}}
	/**
	 * Arguments are player, amount and unit (year, month, day, hour or min), then an optional
	 * reason. An unknown unit gets Ban_be_on, a non-integer amount gets Ban_Time_Error, and fewer
	 * than three arguments get Ban_Error.
	 */
	public static void Ban(Player sender, String[] args, CommandSender s){
		String player;
		if(!(s instanceof Player))player = "Console";
		else player = sender.getName();
		if(args.length >= 3){
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(args[2].equalsIgnoreCase("year")||args[2].equalsIgnoreCase("month")||args[2].equalsIgnoreCase("day")||args[2].equalsIgnoreCase("hour")||args[2].equalsIgnoreCase("min")){
			if(Functions.isInteger(args[1])){
			// Only the field that matches the unit receives the amount; the other four stay 0.
			int KaraYear = 0,KaraMonth = 0,KaraDay = 0,KaraHour = 0,KaraMin = 0;
			if(args[2].equalsIgnoreCase("year"))KaraYear = Integer.parseInt(args[1]);
			if(args[2].equalsIgnoreCase("month"))KaraMonth = Integer.parseInt(args[1]);
			if(args[2].equalsIgnoreCase("day"))KaraDay = Integer.parseInt(args[1]);
			if(args[2].equalsIgnoreCase("hour"))KaraHour = Integer.parseInt(args[1]);
			if(args[2].equalsIgnoreCase("min"))KaraMin = Integer.parseInt(args[1]);
			String Reason = "";
			// Reason words are joined with a leading space, which replaceFirst then removes. With
			// no reason the text is "-", which contains no space and is left as it is.
			if(args.length >= 4)
			{for(int i = 3;i<args.length;i++)
			{Reason = Reason+" "+args[i];}}
			else Reason = "-";Reason = Reason.replaceFirst(" ", "");
			// An online target without gb.nokick is kicked first. The ban below is still recorded
			// and broadcast when the target is offline or holds gb.nokick.
			if(target != null){if(!target.hasPermission("gb.nokick"))Kick.Main(args[0], player, Reason);
			else if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.Kick_Error_Per);
			else System.out.println(Langue.Kick_Error_Per);}
			java.sql.Timestamp To = Functions.GetDate();
			// Adds the amount to one field of the current time, undoing Date's offsets of 1900 and
			// 1. For example, "3 day" raises only the day-of-month value by 3, and how a value
			// past the month's end is handled is left to Functions.DateTime.
			java.sql.Timestamp Too = Functions.DateTime(To.getYear()+KaraYear+1900, To.getMonth()+KaraMonth+1, To.getDate()+KaraDay, To.getHours()+KaraHour, To.getMinutes()+KaraMin, To.getSeconds(), 0);
			// The last argument stores the amount and unit as typed, such as "3 day", which
			// cardindex later shows in brackets.
			Connection.Add_Ban(args[0],Too,Reason,player,args[1]+" "+args[2]);
			Bukkit.broadcastMessage(ChatColor.GOLD+args[0]+" "+ChatColor.YELLOW+Langue.BanMsg1+" "+ChatColor.GOLD+args[1]+" "+args[2]+" "+ChatColor.YELLOW+Langue.BanBy+ChatColor.GOLD+" "+player+ChatColor.YELLOW+" "+Langue.BanReason+": "+ChatColor.GOLD+Reason+ChatColor.YELLOW+".");}
			else if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.Ban_Time_Error);
			else System.out.println(Langue.Ban_Time_Error);}else{
			if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.Ban_be_on);
			else System.out.println(Langue.Ban_be_on);}}
		else{
		if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.Ban_Error);
		else System.out.println(Langue.Ban_Error);}}
	/**
	 * The target must be online and lack gb.nokick. Unlike Ban, the joined reason keeps its
	 * leading space.
	 */
	public static void Kick(Player sender, String[] args, CommandSender s){
		String player;
		if(!(s instanceof Player))player = "Console";
		else player = sender.getName();
		if(args.length >= 1){
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target != null){
				if(!target.hasPermission("gb.nokick"))
				{String Powod = "";
				if(args.length >= 2){for(int i = 1;i<args.length;i++)
				{Powod = Powod+" "+args[i];}}
				else Powod = "-";
					// Kick.Main returns whether the kick happened. Only on true does the caller
					// get a confirmation and the server get a broadcast; on false the caller gets
					// Kick_Not_Fund.
					if(Kick.Main(args[0], player, Powod)){
						if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.Kick_Player);
						else System.out.println(Langue.Kick_Player);
						Bukkit.broadcastMessage(ChatColor.GOLD+args[0]+" "+ChatColor.YELLOW+Langue.KickMsg1+ChatColor.GOLD+" "+player+ChatColor.YELLOW+". "+Langue.BanReason+": "+ChatColor.GOLD+Powod+ChatColor.YELLOW+".");}
					else if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.Kick_Not_Fund);
					else System.out.println(Langue.Kick_Not_Fund);}
				else if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.Kick_Error_Per);
				else System.out.println(Langue.Kick_Error_Per);}
			else if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.Kick_Error_Off);
			else System.out.println(Langue.Kick_Error_Off);}
		else{
		if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.Kick_Error);
		else System.out.println(Langue.Kick_Error);}}
	/**
	 * Takes one argument. A non-integer is treated as a player name: all of that player's bans go
	 * through Connection.UnBan and the unban is broadcast.
	 */
	public static void UnBan(Player sender, String[] args, CommandSender s)
	{String player;
	if(!(s instanceof Player))player = "Console";
	else player = sender.getName();
	if(args.length == 1){
		if(!Functions.isInteger(args[0]))
		{Connection.UnBan(args[0]);
		if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.UnBan);
		else System.out.println(Langue.UnBan);
		Bukkit.broadcastMessage(ChatColor.GOLD+args[0]+" "+ChatColor.YELLOW+Langue.UnBanMsg+" "+ChatColor.GOLD+player+ChatColor.YELLOW+". ");}
		else {Connection.UnBanID(Integer.parseInt(args[0]),player);
		if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.UnBan);
		else System.out.println(Langue.UnBan);}}
	else{
		if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.UnBan_Error);
		else System.out.println(Langue.UnBan_Error);}}
	public static void Note(Player sender, String[] args, CommandSender s)
	{String player;
	if(!(s instanceof Player))player = "Console";
	else player = sender.getName();
	// The first argument is the player and the rest form the note. The note keeps the leading
	// space added by the join, because at least one word always follows.
	if(args.length >= 2){String Note = "";
	for(int i = 1;i<args.length;i++)
	{Note = Note+" "+args[i];}
	Connection.Add_Note(args[0], player,Note);
	Print.Info(args[0]+" have new note by: "+player);
	if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.Note_);
	else System.out.println(Langue.Note_);}
	else{
	if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.Note_Error);
	else System.out.println(Langue.Note_Error);}}
	public static void NoteDel(Player sender, String[] args, CommandSender s)
	{String player;
	if(!(s instanceof Player))player = "Console";
	else player = sender.getName();
	// Needs one integer argument, the note ID shown by cardindex, which is passed on as a string.
	// A non-integer gets NoteDeInt and a wrong count gets NoteDel_Error.
	if(args.length == 1){
		if(Functions.isInteger(args[0])){
		Connection.NoteDel(args[0]);
		Print.Info("Delete note with noteID: "+args[0]+" by: "+player);
		if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.NoteDel);
		else System.out.println(Langue.NoteDel);}
		else if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.NoteDeInt);
		else System.out.println(Langue.NoteDeInt);}
	else{
	if(!player.equalsIgnoreCase("Console"))sender.sendMessage(ChatColor.GOLD+Langue.NoteDel_Error);
	else System.out.println(Langue.NoteDel_Error);}}
	/**
	 * Adds a bone, a stick and a wooden sword, one of each. Each item is given only if the player
	 * holds its own permission (gb.bone, gb.stick, gb.rollback), so any subset can be handed out.
	 */
	public static void Kit(Player player)
	{ItemStack item = new ItemStack(Material.BONE);
	if(player.hasPermission("gb.bone"))player.getInventory().addItem(item);
	item = new ItemStack(Material.STICK);
	if(player.hasPermission("gb.stick"))player.getInventory().addItem(item);
	item = new ItemStack(Material.WOOD_SWORD);
	if(player.hasPermission("gb.rollback"))player.getInventory().addItem(item);}
}
