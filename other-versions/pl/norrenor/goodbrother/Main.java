/*
 * Plugin entry point. onEnable prints a banner, writes a default conf.yml if none exists, and
 * reads its seven lines in a fixed order into conf and the Print flags. It then starts MySql and
 * registers the event listeners. onCommand routes each command by name. A player needs that
 * command's gb.* permission; the console passes a null player to Commands, while rollback and
 * gbkit are refused with a console message.
 */
package pl.norrenor.goodbrother;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.sql.SQLException;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import pl.norrenor.goodbrother.listners.Blocks;
import pl.norrenor.goodbrother.listners.Bone;
import pl.norrenor.goodbrother.listners.Chat;
import pl.norrenor.goodbrother.listners.Join;
import pl.norrenor.goodbrother.listners.Signs;
import pl.norrenor.goodbrother.listners.Spell;
import pl.norrenor.goodbrother.listners.Stick;
import pl.norrenor.goodbrother.mysql.MySql;

public class Main extends JavaPlugin {
	
	private String version="1.0.0";
	private String MCv="1.7.4";
	private String Type="Beta";
	
	public void onEnable() {
		
		 System.out.println("[Good Brother] ");
		 System.out.println("[Good Brother] Good Brother:");
		 System.out.println("[Good Brother]  -version: "+version);		 
		 System.out.println("[Good Brother]  -type: "+Type);
		 System.out.println("[Good Brother]  -Recommended for: "+MCv);
		 System.out.println("[Good Brother] ");
		
		try
		{
		// The default file's write order matches the fixed read order below. Any exception here is
		// swallowed, so a write failure leaves only the in-code defaults.
		new File("plugins/Good Brother").mkdirs();
		File f = new File("plugins/Good Brother/conf.yml");
        if(!f.exists())
        {
        FileWriter fstream = new FileWriter("plugins/Good Brother/conf.yml");
        BufferedWriter out = new BufferedWriter(fstream);
        out.write("ip: localhost");
        out.newLine();
        out.write("port: 3306");
        out.newLine();
        out.write("user: root");
        out.newLine();
        out.write("password: ");
        out.newLine();
        out.write("debug: false");
        out.newLine(); 
        out.write("errors: true");
        out.newLine();
        out.write("info: true");
        out.close();
        }
		} catch (Exception e){}
		
		// A missing file is caught, and so is a file with fewer than seven lines: the settings
		// after its end keep their defaults.
		try {
			File file = new File("plugins/Google Brother".equals("") ? "" : "plugins/Good Brother/conf.yml");
			//Otwarcie pliku
			Scanner in = new Scanner(file);
			//Czytamy linia po linii
			String zdanie = in.nextLine();
			// Each line is matched by position, not by key. All spaces are removed and then the
			// expected prefix, so "ip: localhost" becomes "localhost", and a password "a b" would
			// be read as "ab". Reordered lines keep their prefixes, for example "ip:localhost"
			// stored as the port.
			zdanie=zdanie.replaceAll(" ", "");
			zdanie=zdanie.replaceAll("ip:", "");
			conf.ip=zdanie;
			zdanie = in.nextLine();
			zdanie=zdanie.replaceAll(" ", "");
			zdanie=zdanie.replaceAll("port:", "");
			conf.port=zdanie;
			zdanie = in.nextLine();
			zdanie=zdanie.replaceAll(" ", "");
			zdanie=zdanie.replaceAll("user:", "");
			conf.name=zdanie;
			zdanie = in.nextLine();
			zdanie=zdanie.replaceAll(" ", "");
			zdanie=zdanie.replaceAll("password:", "");
			conf.pass=zdanie;
			// The last three lines become the Print flags. The default file writes "debug: false",
			// so debug output stays silent until that line is edited.
			zdanie = in.nextLine();
			zdanie=zdanie.replaceAll(" ", "");
			zdanie=zdanie.replaceAll("debug:", "");
			Print.debug=zdanie;
			zdanie = in.nextLine();
			zdanie=zdanie.replaceAll(" ", "");
			zdanie=zdanie.replaceAll("errors:", "");
			Print.error=zdanie;
			zdanie = in.nextLine();
			zdanie=zdanie.replaceAll(" ", "");
			zdanie=zdanie.replaceAll("info:", "");
			Print.info=zdanie;  
			//zamknięcie pliku
			in.close();
			} catch (FileNotFoundException | NoSuchElementException e) {}
		
		
		// Runs only after the configuration block, so any values it takes from conf are already
		// loaded.
		MySql.Init();
		
		getServer().getPluginManager().registerEvents(new Blocks(), this);	
		getServer().getPluginManager().registerEvents(new Chat(), this);
		getServer().getPluginManager().registerEvents(new Join(), this);
		getServer().getPluginManager().registerEvents(new Signs(), this);
		getServer().getPluginManager().registerEvents(new Bone(), this);	
		getServer().getPluginManager().registerEvents(new Stick(), this);
		getServer().getPluginManager().registerEvents(new Spell(), this);
		// RollBack's click handler must be registered for the wand corners used by /rollback to be
		// recorded.
		getServer().getPluginManager().registerEvents(new RollBack(), this);
	}

	public void onDisable() {
		
	}
	
/**
 * The checks are separate ifs, not else-ifs, but every name is distinct, so at most one branch
 * runs per call within each sender branch.
 */
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Each player command checks its own permission node; a player without it gets the red
		// NoPermission text and nothing runs.
		if (sender instanceof Player) {
			final Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("rollback")) {
				if(player.hasPermission("gb.rollback"))
				{				
				// A database error during rollback prints the stack trace, as chatshow does.
				try {
					RollBack.Main(player, args,sender);
				}
				catch(SQLException e)
				{e.printStackTrace();}
				}
				else
				{
					player.sendMessage(ChatColor.RED+Langue.NoPermission);
				}
			}
			if (cmd.getName().equalsIgnoreCase("cardindex")) {
				if(player.hasPermission("gb.cardindex"))
				{
					Commands.cardindex(player, args,sender);
				}
				else
				{
					player.sendMessage(ChatColor.RED+Langue.NoPermission);
				}				
			}
			if (cmd.getName().equalsIgnoreCase("chatshow")) {
				if(player.hasPermission("gb.chatshow"))
				{
					try {
						Commands.chatshow(player, args,sender);
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				else
				{
					player.sendMessage(ChatColor.RED+Langue.NoPermission);
				}				
			}
			if (cmd.getName().equalsIgnoreCase("spelladd")) {
				if(player.hasPermission("gb.spell.add"))
				{
					Commands.spelladd(player, args,sender);
				}
				else
				{
					player.sendMessage(ChatColor.RED+Langue.NoPermission);
				}				
			}
			if (cmd.getName().equalsIgnoreCase("spellshow")) {
				if(player.hasPermission("gb.spell.show"))
				{
					Commands.spellshow(player, args,sender);
				}
				else
				{
					player.sendMessage(ChatColor.RED+Langue.NoPermission);
				}				
			}
			if (cmd.getName().equalsIgnoreCase("spelldelete")) {
				if(player.hasPermission("gb.spell.delete"))
				{
				Commands.spelldelete(player, args,sender);
				}
				else
				{
					player.sendMessage(ChatColor.RED+Langue.NoPermission);
				}
			}
			if (cmd.getName().equalsIgnoreCase("gbban")) {
				if(player.hasPermission("gb.ban"))
				{
					Commands.Ban(player, args,sender);
				}
				else
				{
					player.sendMessage(ChatColor.RED+Langue.NoPermission);
				}
			}
			if (cmd.getName().equalsIgnoreCase("gbunban")) {
				if(player.hasPermission("gb.unban"))
				{
					Commands.UnBan(player, args,sender);
				}
				else
				{
					player.sendMessage(ChatColor.RED+Langue.NoPermission);
				}
			}
			if (cmd.getName().equalsIgnoreCase("gbkick")) {
				if(player.hasPermission("gb.kick"))
				{
					Commands.Kick(player, args,sender);
				}
				else
				{
					player.sendMessage(ChatColor.RED+Langue.NoPermission);
				}
			}
			if (cmd.getName().equalsIgnoreCase("gbnote")) {
				if(player.hasPermission("gb.note"))
				{
					Commands.Note(player, args,sender);
				}
				else
				{
					player.sendMessage(ChatColor.RED+Langue.NoPermission);
				}
			}
			if (cmd.getName().equalsIgnoreCase("gbnotedel")) {
				if(player.hasPermission("gb.note.del"))
				{
					Commands.NoteDel(player, args,sender);
				}
				else
				{
					player.sendMessage(ChatColor.RED+Langue.NoPermission);
				}
			}
			if (cmd.getName().equalsIgnoreCase("gbkit")) {
				if(player.hasPermission("gb.kit"))
				{
					// Only gbkit passes the player alone, without args or sender.
					Commands.Kit(player);
				}
				else
				{
					player.sendMessage(ChatColor.RED+Langue.NoPermission);
				}
			}
		} 
		// The console branch checks no permissions. A null player is handed to Commands, so those
		// methods must reply through sender.
		if (!(sender instanceof Player)) {
			final Player player = null;
			if (cmd.getName().equalsIgnoreCase("gbkit")) {
				System.out.println(Langue.CommandConErr);
			}
			if (cmd.getName().equalsIgnoreCase("rollback")) {
				System.out.println(Langue.CommandConErr);
			}
			if (cmd.getName().equalsIgnoreCase("cardindex")) {
				Commands.cardindex(player, args,sender);
			}
			if (cmd.getName().equalsIgnoreCase("spelladd")) {
				Commands.spelladd(player, args,sender);
			}
			if (cmd.getName().equalsIgnoreCase("spellshow")) {
				Commands.spellshow(player, args,sender);
			}
			if (cmd.getName().equalsIgnoreCase("spelldelete")) {
				Commands.spelldelete(player, args,sender);
			}
			if (cmd.getName().equalsIgnoreCase("gbban")) {
				Commands.Ban(player, args,sender);
			}
			if (cmd.getName().equalsIgnoreCase("gbunban")) {
				Commands.UnBan(player, args,sender);
			}
			if (cmd.getName().equalsIgnoreCase("gbkick")) {
				Commands.Kick(player, args,sender);
			}
			if (cmd.getName().equalsIgnoreCase("gbnote")) {
				Commands.Note(player, args,sender);
			}
			if (cmd.getName().equalsIgnoreCase("gbnotedel")) {
				Commands.NoteDel(player, args,sender);
			}
			if (cmd.getName().equalsIgnoreCase("chatshow")) {
				try {
					Commands.chatshow(player, args,sender);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}       
			
		// Always returns true, even after an error message, so Bukkit never prints the command's
		// usage text.
		return true;
	}
	
	
}
