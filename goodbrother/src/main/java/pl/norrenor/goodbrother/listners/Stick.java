/*
 * Lets a player with gb.stick right-click a sign position while holding a stick to see the sign
 * text logged there. It queries the sign table for matching x, y, z and world in ID order and
 * counts the rows first. It reports how many entries beyond 15 are hidden, then re-runs the query
 * and prints author, date and four lines for the newest 15.
 */
package pl.norrenor.goodbrother.listners;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import pl.norrenor.goodbrother.Langue;
import pl.norrenor.goodbrother.Print;
import pl.norrenor.goodbrother.mysql.MySql;

public class Stick implements Listener
{
  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent event)
    throws SQLException
  {
    Player player = event.getPlayer();
    // The tool only acts on RIGHT_CLICK_BLOCK with a stick in hand and the gb.stick permission.
    // Anything else returns before a query is made.
    if ((!player.hasPermission("gb.stick")) || (event.getAction() != Action.RIGHT_CLICK_BLOCK) || 
      (player.getItemInHand().getType() != Material.STICK)) return;
    Print.Info(player.getName() + " using Stick");
    int x = event.getClickedBlock().getX();
    int y = event.getClickedBlock().getY();
    int z = event.getClickedBlock().getZ();
    World W = player.getWorld();
    String world = W.getName();
  
    PreparedStatement query = MySql.st.getConnection().prepareStatement(
        "SELECT * FROM  sign WHERE (x = ?) and (y = ?) and (z = ?) and (World = ?) ORDER BY ID");
    query.setInt(1, x);
    query.setInt(2, y);
    query.setInt(3, z);
    query.setString(4, world);
    ResultSet res = query.executeQuery();
    player.sendMessage(ChatColor.YELLOW + "___________________________________________");
    player.sendMessage(ChatColor.BOLD + "" + ChatColor.GOLD + "x:" + ChatColor.YELLOW + x + ChatColor.GOLD + " y:" + 
      ChatColor.YELLOW + y + ChatColor.GOLD + " z:" + ChatColor.YELLOW + z);
    int ile = 0; int i = 0; int older = 0;
    // Counting consumes the cursor, so ile holds the total number of matching sign rows.
    while (res.next()) {
      ile++;
    }
    
    // With 17 rows, older = 2 and the notice reports 2 hidden entries. With 15 or fewer, the value
    // is clamped to 0 and nothing is sent.
    older = ile - 15;
    if (older < 0)older = 0;
    if (older > 0)player.sendMessage(ChatColor.YELLOW + "" + older + " " + Langue.old);
    
    // The second execution starts a fresh cursor for the display pass.
    res = query.executeQuery();
    int row = 0;
    // only the newest 15 entries are listed
    while (res.next()) {
        // Ascending IDs put the newest rows last, so with 17 rows, rows 2 through 16 are shown.
        if (row >= ile - 15) {
        if (i < 15) {
          String Player1 = res.getString("Player");
          String Line1 = res.getString("Line1");
          String Line2 = res.getString("Line2");
          String Line3 = res.getString("Line3");
          String Line4 = res.getString("Line4");
          String Date = res.getString("Date");
          // Each entry takes five chat lines, a header followed by the four stored sign lines, so
          // a full listing sends 75 lines after the two header lines.
          player.sendMessage(ChatColor.GOLD + Player1 + ChatColor.YELLOW + " Set SIGN " + ChatColor.GOLD + Date);
          player.sendMessage("   "+ChatColor.YELLOW + Line1);
          player.sendMessage("   "+ChatColor.YELLOW + Line2);
          player.sendMessage("   "+ChatColor.YELLOW + Line3);
          player.sendMessage("   "+ChatColor.YELLOW + Line4);
        }
        i++;
      }
      row++;
    }
    query.close();
  }
}
