/*
 * Lets gb.rollback holders undo logged block changes inside a box. Clicking a block with a wooden
 * sword stores a corner: right-click sets the first corner and left-click the second. Corners go
 * into static parallel arrays that every player shares, in a slot found by a case-insensitive name
 * lookup. /rollback needs both corners set. It visits every block of the box and queries that
 * position's log rows, and the first row still inside the requested time span is reverted.
 * Selections are never cleared, so they carry over to later rollbacks.
 */
package pl.norrenor.goodbrother;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import pl.norrenor.goodbrother.mysql.MySql;

public class RollBack implements Listener
{
	
	/**
	 * Scans all 512 slots for the name, ignoring case; an unknown name falls through to SetID,
	 * which claims a new slot.
	 */
	private static int GetID(String player)
	{
		for(int i=0; i<512; i++)
		{
			if(player.equalsIgnoreCase(Player[i])) return i;	
		}
		return SetID(player);
	}
	
	private static int SetID(String player)
	{
		// claim the first free slot for this player
		for(int i=0; i<512 ; i++)
		{
			if(Player[i]==null || Player[i].equals(""))
			{
				Player[i]=player;
				return i;
			}
		}
		// With every slot taken, the caller gets slot 0 and shares that slot's corners.
		return 0;
	}
	
	/**
	 * The name is either "AIR" or the Material column of a log row, resolved through
	 * Material.getMaterial.
	 */
	private static void SetBlock(int x,int y, int z , World world , String name)
	{
		Location loc = new Location(world,x,y,z);
		Block a=loc.getBlock();
		a.setType(Material.getMaterial(name));
	}
	
	/**
	 * args[0] is the amount and args[1] the unit. Only the matching field is set, so an unknown
	 * unit leaves a zero window. Main passes only a numeric amount.
	 */
	private static String Back(String[] args, Player player, int x, int y, int z,World world) throws SQLException
	{
		// For example, args {"2","hour"} sets only KaraHour=2, so every row date below is shifted
		// by two hours.
		int KaraYear =0;
		int KaraMonth=0;
		int KaraDay=0;
		int KaraHour=0;
		int KaraMin=0;
		if(args[1].equalsIgnoreCase("year"))
		{
		 KaraYear=Integer.parseInt(args[0]);
		}
		if(args[1].equalsIgnoreCase("month"))
		{
		 KaraMonth=Integer.parseInt(args[0]);
		}
		if(args[1].equalsIgnoreCase("day"))
		{
		 KaraDay=Integer.parseInt(args[0]);
		}
		if(args[1].equalsIgnoreCase("hour"))
		{
		 KaraHour=Integer.parseInt(args[0]);
		}
		if(args[1].equalsIgnoreCase("min"))
		{
		 KaraMin=Integer.parseInt(args[0]);
		}		
		Timestamp Data =  Functions.GetDate();		
		// The rows of this block position are walked in ID order; the first one inside the window
		// is undone and the walk stops there.
		PreparedStatement ps = MySql.st.getConnection().prepareStatement("SELECT * FROM  block WHERE  (x = ?) and (y = ?) and (z = ?) and (World = ?) ORDER BY ID");
		ps.setInt(1, x);
		ps.setInt(2, y);
		ps.setInt(3, z);
		ps.setString(4, world.getName());
		ResultSet res=ps.executeQuery();
		while(res.next())
		{
			Timestamp To =  res.getTimestamp("Date");
			// getYear and getMonth are offset by 1900 and 0-based, and DateTime subtracts those
			// offsets again. A row at 10:15:30 with a span of 2 hour becomes 12:15:30. The
			// Timestamp constructor rolls over out-of-range fields, so minute 50+20 becomes the
			// next hour's minute 10.
			Timestamp Too =  Functions.DateTime(To.getYear()+KaraYear+1900 ,  To.getMonth()+KaraMonth+1 ,  To.getDate()+KaraDay , To.getHours()+KaraHour, To.getMinutes()+KaraMin , To.getSeconds(), 0);
			Print.Debug(Data+"");
			Print.Debug(Too+"");
			Print.Debug(Data.before(Too)+"");
			// A row is reverted when now is still before its date plus the span. For example, if
			// the clock reads 11:00 and the shifted time is 12:15:30, the row is undone.
			if(Data.before(Too))
			{
				String Action = res.getString("Action");
				// An undone "Place" row clears the block; any other action puts back the material
				// stored in the row.
				if(Action.equals("Place"))
				{
					SetBlock( x,y,z,world,"AIR");
				}
				else
				{
					String Mat = res.getString("Material");
					SetBlock( x,y,z,world,Mat);		
				}
				break;
		    }
		}
		res.close();	
		ps.close();
		return null;
	}
		
	public static void Main(final Player player,final String[] args,final CommandSender sender) throws SQLException
	{
		// The amount must be first and numeric; the unit is checked only inside Back.
		if(args.length==2&&Functions.isInteger(args[0]))
		{			
			String Name=player.getName();
			int id = GetID(Name);		
			int Frix = Firstx[id];
			int Friy = Firsty[id];
			int Friz = Firstz[id];
			int Secx = Secondx[id];
			int Secy = Secondy[id];
			int Secz = Secondz[id];		
			// Swapping makes each First value the minimum and each Second value the maximum, so
			// corners x=5 and x=2 loop over 2..5.
			int a=Frix;
			if(Frix>Secx)
			{
				a=Frix;
				Frix = Secx;
				Secx = a;
			}
			if(Friy>Secy)
			{
				a=Friy;
				Friy = Secy;
				Secy = a;
			}
			if(Friz>Secz)
			{
				a=Friz;
				Friz = Secz;
				Secz = a;
			}		
					
			// Both flags are set only by clicks, and nothing ever resets them.
			if(FirstCzy[id]&&SecondCzy[id])
			{
				
			// Back runs one query per block position inside the command call, so a 10×10×10 box
			// means 1000 queries.
			for(int x=Frix; x<=Secx; x++)
			{
				for(int y=Friy; y<=Secy; y++)
				{
					for(int z=Friz; z<=Secz; z++)
					{
						Back(args,player,x,y,z,player.getWorld());
					}					
				}				
			}
			Print.Info(player.getName()+" use rollback");
			Send.player(player, Langue.RollBack);
		 	}
			else
			{
				Send.player(player, Langue.RollBack_CzyError);
			}
		}	
		else
		{
			Send.player(player, Langue.RollBackArg);
		}
	}
	
	/**
	 * The index into this table is the key for the eight parallel corner arrays below.
	 */
	private static String[]  Player= new String[512];
	
	/**
	 * FirstCzy and SecondCzy record that the matching corner was set at least once for that slot.
	 */
	private static boolean[] FirstCzy = new boolean [512];
	private static int[] Firstx = new int [512];
	private static int[] Firsty = new int [512];
	private static int[] Firstz = new int [512];
	private static boolean[] SecondCzy = new boolean [512];
	private static int[] Secondx = new int [512];
	private static int[] Secondy = new int [512];
	private static int[] Secondz = new int [512];
	
	
	 /**
	  * Both branches require gb.rollback and a wooden sword in hand. Each one reports the position
	  * by replacing !position with "x y z".
	  */
	 @EventHandler
	 public void onPlayerInteract(PlayerInteractEvent event) throws SQLException
	 {
		 Player player = event.getPlayer();
		 if(player.hasPermission("gb.rollback"))
		 {
		 // A right-click on a block stores the first corner.
		 if(event.getAction() == Action.RIGHT_CLICK_BLOCK&&player.getItemInHand().getType()==Material.WOOD_SWORD)   //---RIGHT_CLICK_BLOCK
		 {	 
			 		int x = event.getClickedBlock().getX();
				    int y = event.getClickedBlock().getY();
				    int z = event.getClickedBlock().getZ();
					String Pname = event.getPlayer().getName();
					int id = GetID(Pname);
					if(id==-1)id=SetID(Pname);
					Firstx[id]=x;
					Firsty[id]=y;
				    Firstz[id]=z;
				    FirstCzy[id]=true;
				    Send.player(event.getPlayer(), Langue.RollLeft.replaceAll("!position", x+" "+y+" "+z));
				    Print.Info(player.getName()+" set Frist Selection");
		  }	
		 // A left-click on a block stores the second corner.
		 if(event.getAction() == Action.LEFT_CLICK_BLOCK&&player.getItemInHand().getType()==Material.WOOD_SWORD)   //---LEFT_CLICK_BLOCK
		 {	 
			 		int x = event.getClickedBlock().getX();
				    int y = event.getClickedBlock().getY();
				    int z = event.getClickedBlock().getZ();
					String Pname = event.getPlayer().getName();
					int id = GetID(Pname);
					Secondx[id]=x;
					Secondy[id]=y;
				    Secondz[id]=z;
				    SecondCzy[id]=true;
				    Send.player(event.getPlayer(), Langue.RollRigth.replaceAll("!position", x+" "+y+" "+z));
				    Print.Info(player.getName()+" set Second Selection");
		  }	 
	 }
	 }

}
