/*
 * Lets a player with gb.bone right-click a block while holding a bone to see the block log for
 * that exact spot. It selects rows of the block table matching x, y, z and world in ID order and
 * counts them. When there are more than 15, it states how many older entries are hidden. A second
 * run of the same query then prints player, action, material and date for the last 15 rows only.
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

public class Bone implements Listener
{
  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent event)
    throws SQLException
  {
    Player player = event.getPlayer();
    // All three conditions must hold: the permission, a right-click on a block (not air), and a
    // bone in hand. Otherwise the event is ignored.
    if ((!player.hasPermission("gb.bone")) || (event.getAction() != Action.RIGHT_CLICK_BLOCK) || 
      (player.getItemInHand().getType() != Material.BONE)) return;
    Print.Info(player.getName() + " using Bone");
    int x = event.getClickedBlock().getX();
    int y = event.getClickedBlock().getY();
    int z = event.getClickedBlock().getZ();
    World W = player.getWorld();
    String world = W.getName();
    // The statement is prepared on the connection behind the shared MySql.st statement and closed
    // at the end of the method.
    PreparedStatement query = MySql.st.getConnection().prepareStatement(
        "SELECT * FROM  block WHERE (x = ?) and (y = ?) and (z = ?) and (World = ?) ORDER BY ID");
    query.setInt(1, x);
    query.setInt(2, y);
    query.setInt(3, z);
    query.setString(4, world);
    ResultSet res = query.executeQuery();
    player.sendMessage(ChatColor.YELLOW + "___________________________________________");
    player.sendMessage(ChatColor.BOLD + "" + ChatColor.GOLD + "x:" + ChatColor.YELLOW + x + ChatColor.GOLD + " y:" + 
      ChatColor.YELLOW + y + ChatColor.GOLD + " z:" + ChatColor.YELLOW + z);
    int ile = 0; int i = 0; int older = 0;
    // The first pass only counts matching rows into ile, leaving the cursor past the end.
    while (res.next()) {
      ile++;
    }
    // For example, 20 matching rows give older = 5, so 5 older entries are reported as hidden.
    // With 9 rows, older becomes -4 and is clamped to 0, so no notice is sent.
    older = ile - 15;
    if (older < 0)older = 0;
    if (older > 0)player.sendMessage(ChatColor.YELLOW + "" + older + " " + Langue.old);
    // Re-executing the query is what lets the rows be walked a second time, since the first loop
    // consumed the cursor.
    res = query.executeQuery();
    int row = 0;
    // only the newest 15 entries are listed
    while (res.next()) {
      // Rows are in ascending ID order, so skipping the first ile - 15 rows leaves the 15 highest
      // IDs. With 20 rows, rows 5 through 19 are printed.
      if (row >= ile - 15) {
        if (i < 15) {
          String Player1 = res.getString("Player");
          String Material1 = res.getString("Material");
          String Action1 = res.getString("Action");
          String Date = res.getString("Date");
          player.sendMessage("  " + ChatColor.GOLD + Player1 + " " + ChatColor.YELLOW + Action1 + " " + Material1 + " " + ChatColor.GOLD + Date);
        }
        i++;
      }
      row++;
    }
    query.close();
  }
}
