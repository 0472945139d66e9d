/*
 * Serves as the plugin's entry class. On enable it prints a version banner, creates plugins/Good
 * Brother/conf.yml with default settings when it is missing, and reads those seven settings back
 * into conf and Print. It then loads messages through Langue, calls MySql.Init and registers the
 * event listeners. onCommand sends each command name to Commands, RollBack or a message. A player
 * needs the matching gb.* permission. Other senders reach the same handlers with a null player and
 * no permission check, except gbkit and rollback, which get CommandConErr instead.
 */
package pl.norrenor.goodbrother;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.NoSuchElementException;
import java.util.Scanner;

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

public class Main extends JavaPlugin
{
	/**
	 * These three strings are used only in the banner that onEnable prints.
	 */
	private String version = "1.1.0";
	private String MCv = "1.7.4";
	private String Type = "Beta";
	
	/**
	 * Startup runs in this order: banner, default config, config read, language load, database
	 * init, listener registration. Because the defaults are written before the read, a first start
	 * reads back the default values.
	 */
	public void onEnable()
	{
		Print.Info(" ");
		Print.Info(" Good Brother:");
		Print.Info("  -version: " + version);
		Print.Info("  -type: " + Type);
		Print.Info("  -Recommended for: " + MCv);
		Print.Info("");
		
		try
		{
			// mkdirs() makes the whole folder path and returns false when it already exists; both
			// conf.yml here and english.lang need this folder before a FileWriter can create them.
			new File("plugins/Good Brother").mkdirs();
			File f = new File("plugins/Good Brother/conf.yml");
		    // Defaults are written only when no conf.yml exists, so an edited file is never
		    // overwritten. The seven lines go out in the same order the reader below expects them.
		    if(!f.exists( )) 
		    {
		    	FileWriter fstream = new FileWriter("plugins/Good Brother/conf.yml");
				BufferedWriter out = new BufferedWriter(fstream);
				out.write("ip: localhost"); out.newLine();
				out.write("port: 3306"); out.newLine();
				out.write("user: root"); out.newLine();
				out.write("password: "); out.newLine();
				out.write("debug: false"); out.newLine();
				out.write("errors: true"); out.newLine();
				out.write("info: true"); out.close();
		    }
		}
		catch (Exception e){}
		
		try
		{
			// The reader is positional: line 1 is ip, then port, user, password, debug, errors and
			// info. Each prefix is stripped but never checked, so swapped lines put values into
			// the wrong fields. A file with fewer than seven lines stops the reading at its end;
			// the settings after it keep their defaults.
			File file = new File("plugins/Good Brother/conf.yml");
			Scanner in = new Scanner(file);
			String zdanie = in.nextLine();

			zdanie = zdanie.replaceAll(" ", "");
			// replaceAll strips the prefix wherever it appears in the line, not only at its start.
			zdanie = zdanie.replaceAll("ip:", "");
			conf.ip = zdanie;
			
			zdanie = in.nextLine();
			zdanie = zdanie.replaceAll(" ", "");
			zdanie = zdanie.replaceAll("port:", "");
			conf.port = zdanie;
			
			zdanie = in.nextLine();
			zdanie = zdanie.replaceAll(" ", "");
			zdanie = zdanie.replaceAll("user:", "");
			conf.name = zdanie;
			
			zdanie = in.nextLine();
			zdanie = zdanie.replaceAll(" ", "");
			zdanie = zdanie.replaceAll("password:", "");
			conf.pass = zdanie;
			
			zdanie = in.nextLine();
			zdanie = zdanie.replaceAll(" ", "");
			zdanie = zdanie.replaceAll("debug:", "");
			// The flag is stored as the raw remaining text, so "debug: false" gives the string
			// "false"; no conversion to a boolean happens here.
			Print.debug = zdanie;
			
			zdanie = in.nextLine();
			zdanie = zdanie.replaceAll(" ", "");
			zdanie = zdanie.replaceAll("errors:", "");
			Print.error = zdanie;
			
			zdanie = in.nextLine();
			zdanie = zdanie.replaceAll(" ", "");
			zdanie = zdanie.replaceAll("info:", "");
			Print.info = zdanie;

			in.close();
		}
		catch (FileNotFoundException | NoSuchElementException e) {}
		
		try 
		{
			// If loading fails, the stack trace is printed and startup still continues to the
			// database and the listeners.
			Langue.load();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		// This runs after conf has been filled from conf.yml, or left unchanged when reading
		// stopped early.
		MySql.Init();
		
		// Each of the eight listeners is registered as a fresh instance owned by this plugin;
		// RollBack is both a listener here and the handler for the rollback command.
		getServer().getPluginManager().registerEvents(new Blocks(), this); 
		getServer().getPluginManager().registerEvents(new Chat(), this); 
		getServer().getPluginManager().registerEvents(new Join(), this); 
		getServer().getPluginManager().registerEvents(new Signs(), this); 
		getServer().getPluginManager().registerEvents(new Bone(), this); 
		getServer().getPluginManager().registerEvents(new Stick(), this); 
		getServer().getPluginManager().registerEvents(new Spell(), this); 
		getServer().getPluginManager().registerEvents(new RollBack(), this); 
	}
	
	public void onDisable()
	{

	}

	/**
	 * The name checks are separate if statements rather than else-if, so every check runs for each
	 * command, and names compare case-insensitively, so "GBBAN" matches "gbban".
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(sender instanceof Player)
		{
			Player player = (Player) sender;
		 	
			if(cmd.getName().equalsIgnoreCase("rollback")) 
		 	{
		 		// The permission is checked before the handler runs; without it the player gets
		 		// only NoPermission.
		 		if (player.hasPermission("gb.rollback")) 
		 		{
		 			try 
		 			{
						// An SQLException from the rollback is printed to the server log, and the
						// player gets no message from this method.
						RollBack.Main(player, args, sender);
					} 
		 			catch (SQLException e) 
		 			{
						e.printStackTrace();
					}
				} 
		 		else 
		 		{
					Send.player(player, Langue.NoPermission);
				}
		 	}
		 	
		 	if(cmd.getName().equalsIgnoreCase("cardindex")) 
		 	{
		 		if (player.hasPermission("gb.cardindex")) 
		 		{
		 			Commands.cardindex(player, args, sender);
				} 
		 		else 
		 		{
		 			Send.player(player, Langue.NoPermission);
				}
		 	}
		 	
		 	if(cmd.getName().equalsIgnoreCase("chatshow")) 
		 	{
		 		if (player.hasPermission("gb.chatshow")) 
		 		{
		 			try 
		 			{
						Commands.chatshow(player, args, sender);
					} 
		 			catch (SQLException e) 
		 			{
						e.printStackTrace();
					}
		 			
				} 
		 		else 
		 		{
		 			Send.player(player, Langue.NoPermission);
				}
		 	}
		 	
		 	if(cmd.getName().equalsIgnoreCase("spelladd")) 
		 	{
		    	if (player.hasPermission("gb.spell.add")) 
		    	{
		    		Commands.spelladd(player, args, sender);
		    	} 
		    	else 
		    	{
		    		Send.player(player, Langue.NoPermission);
		    	}	 		
		 	}
		 	
		 	if(cmd.getName().equalsIgnoreCase("spellshow")) 
		 	{
		    	if (player.hasPermission("gb.spell.show")) 
		    	{
		    		Commands.spellshow(player, args, sender);
		    	} 
		    	else 
		    	{
		    		Send.player(player, Langue.NoPermission);
		    	}
		 	}
		
		 	if(cmd.getName().equalsIgnoreCase("spelldelete")) 
		 	{
		    	if (player.hasPermission("gb.spell.delete")) 
		    	{
		    		Commands.spelldelete(player, args, sender);
		    	} 
		    	else 
		    	{
		    		Send.player(player, Langue.NoPermission);
		    	}
		 	}
		
		 	if(cmd.getName().equalsIgnoreCase("gbban")) 
		 	{
		    	if (player.hasPermission("gb.ban")) 
		    	{
		    		Commands.Ban(player, args, sender);
		    	} 
		    	else 
		    	{
		    		Send.player(player, Langue.NoPermission);
		    	}
		 	}
		 	
		 	if(cmd.getName().equalsIgnoreCase("gbunban")) 
		 	{
		    	if (player.hasPermission("gb.unban")) 
		    	{
		    		Commands.UnBan(player, args, sender);
		    	} 
		    	else 
		    	{
		    		Send.player(player, Langue.NoPermission);
		    	}
		 	}
		 	
		 	if(cmd.getName().equalsIgnoreCase("gbkick")) 
		 	{
		    	if (player.hasPermission("gb.kick")) 
		    	{
		    		Commands.Kick(player, args, sender);
		    	} 
		    	else 
		    	{
		    		Send.player(player, Langue.NoPermission);
		    	}		 		
		 	}
		 	
		 	if(cmd.getName().equalsIgnoreCase("gbnote")) 
		 	{
		    	if (player.hasPermission("gb.note")) 
		    	{
		    		Commands.Note(player, args, sender);
		    	} 
		    	else 
		    	{
		    		Send.player(player, Langue.NoPermission);
		    	}
		 	}
		 	
		 	if(cmd.getName().equalsIgnoreCase("gbnotedel")) 
		 	{
		    	if (player.hasPermission("gb.note.del")) 
		    	{
		    		Commands.NoteDel(player, args, sender);
		    	} 
		    	else 
		    	{
		    		Send.player(player, Langue.NoPermission);
		    	}
		 	}

		 	if(cmd.getName().equalsIgnoreCase("gbkit")) 
		 	{
		    	if (player.hasPermission("gb.kit")) 
		    	{
		    		// Kit takes only the player, since it needs no arguments and is never reached
		    		// by a non-player sender.
		    		Commands.Kit(player);
		    	} 
		    	else 
		    	{
		    		Send.player(player, Langue.NoPermission);
		    	}
		 	}
		}

		// Console and other non-player senders reach the handlers with player set to null and no
		// permission check, so those handlers have to work from sender alone.
		if(!(sender instanceof Player))
		{
			Player player = null;
			// Kit and rollback are refused for non-player senders by passing CommandConErr to
			// Send.player with the null player.
			if(cmd.getName().equalsIgnoreCase("gbkit"))
				Send.player(player, Langue.CommandConErr);

			if(cmd.getName().equalsIgnoreCase("rollback"))
				Send.player(player, Langue.CommandConErr);
			 		
			if(cmd.getName().equalsIgnoreCase("cardindex")) 	
				Commands.cardindex(player, args, sender);
		 	
			if(cmd.getName().equalsIgnoreCase("spelladd"))
				Commands.spelladd(player, args, sender);
		 	
			if(cmd.getName().equalsIgnoreCase("spellshow"))
				Commands.spellshow(player, args, sender);
		 	
			if(cmd.getName().equalsIgnoreCase("spelldelete"))
				Commands.spelldelete(player, args, sender);
	
			if(cmd.getName().equalsIgnoreCase("gbban"))
				Commands.Ban(player, args, sender);
		 	
			if(cmd.getName().equalsIgnoreCase("gbunban")) 	
				Commands.UnBan(player, args, sender);

			if(cmd.getName().equalsIgnoreCase("gbkick"))
				Commands.Kick(player, args, sender);
		 	
			if(cmd.getName().equalsIgnoreCase("gbnote"))
				Commands.Note(player, args, sender);
		 	
			if(cmd.getName().equalsIgnoreCase("gbnotedel")) 	
				Commands.NoteDel(player, args, sender);
			
			// chatshow declares SQLException, so even the console path wraps it and prints the
			// trace.
			if(cmd.getName().equalsIgnoreCase("chatshow"))
			{
				try 
    			{
    				Commands.chatshow(player, args, sender);
    			} 
    			catch (SQLException e) 
    			{
    				e.printStackTrace();
    			}
    		 	
			}
		}
		// Returning true on every path means Bukkit never shows its own usage message for these
		// commands, even when nothing matched or a handler failed.
		return true;
	}
}
