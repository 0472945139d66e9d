/*
 * Writes and reads the plugin's MySQL audit and moderation records: block changes, sign text,
 * chat, logins, spell entries, bans, kicks and notes. Every method borrows the connection behind
 * the shared statement MySql.st, so that statement must be ready before any call. Insert methods
 * stamp rows with Functions.GetDate() rendered as text. BanCheck reads ban rows back and compares
 * their end time with the same clock. UnBanID links the ban table to server chat by broadcasting a
 * colored message built from a language template.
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

/**
 * All members are static, and each catches SQLException by printing a console line, so callers get
 * no signal of whether a write happened.
 */
public class Connection {

    /**
     * Logs one block action. Coordinates are bound as their decimal text, so x=12.0 is sent as
     * "12.0" whatever the column type. This is the only writer here that also prints the stack
     * trace when it fails.
     */
    public static void Add_Blocks(String Player,String ip,double x,double y,double z,String Material,String World,String Action) {
        try {
            String Query="INSERT INTO block(Player, Ip, x, y, z, Material, Action, World, Date) VALUES(?,?,?,?,?,?,?,?,?)";
            // The statement is prepared on the connection of the shared MySql.st, so inserts use
            // the same session as queries sent through that statement.
            PreparedStatement ps=MySql.st.getConnection().prepareStatement(Query);
            ps.setString(1,Player);
            ps.setString(2,ip);
            ps.setString(3,String.valueOf(x));
            ps.setString(4,String.valueOf(y));
            ps.setString(5,String.valueOf(z));
            ps.setString(6,Material);
            ps.setString(7,Action);
            ps.setString(8,World);
            // GetDate yields a Timestamp (BanCheck stores it in one), so the bound text has the
            // form "yyyy-mm-dd hh:mm:ss.fffffffff".
            ps.setString(9,String.valueOf(Functions.GetDate()));
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e1) {
            System.out.println("[Good Brother] Error: Lost table 'block'.");
            e1.printStackTrace();
        }
    }

    /**
     * Stores the four sign lines in separate columns, with the same coordinate and date
     * conventions as Add_Blocks.
     */
    public static void Add_Sign(String Player,String ip,double x,double y,double z,String Line_1,String Line_2,String Line_3,String Line_4,String World) {
        try {
            String Query="INSERT INTO sign(Player, Ip,x,y,z,Line1,Line2,Line3,Line4,World, Date) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
            PreparedStatement ps=MySql.st.getConnection().prepareStatement(Query);
            ps.setString(1,Player);
            ps.setString(2,ip);
            ps.setString(3,String.valueOf(x));
            ps.setString(4,String.valueOf(y));
            ps.setString(5,String.valueOf(z));
            ps.setString(6,Line_1);
            ps.setString(7,Line_2);
            ps.setString(8,Line_3);
            ps.setString(9,Line_4);
            ps.setString(10,World);
            ps.setString(11,String.valueOf(Functions.GetDate()));
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e1) {
            System.out.println("[Good Brother] Error: Lost table 'sign'.");
        }
    }

    /**
     * Records one chat message together with the sender's name, address and current time.
     */
    public static void Add_Chat(String Player,String ip,String Text) {
        try {
            String Query="INSERT INTO chat(Player, Ip,Message,Date) VALUES(?,?,?,?)";
            PreparedStatement ps=MySql.st.getConnection().prepareStatement(Query);
            ps.setString(1,Player);
            ps.setString(2,ip);
            ps.setString(3,Text);
            ps.setString(4,String.valueOf(Functions.GetDate()));
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e1) {
            System.out.println("[Good Brother] Error: Lost table 'chat'.");
        }
    }
    /**
     * Type is stored as given, so the caller decides the labels that distinguish kinds of login
     * events.
     */
    public static void Add_Login(String Player,String ip,String Type) {
        try {
            String Query="INSERT INTO login(Player, Ip,Type, Date) VALUES(?,?,?,?)";
            PreparedStatement ps=MySql.st.getConnection().prepareStatement(Query);
            ps.setString(1,Player);
            ps.setString(2,ip);
            ps.setString(3,Type);
            ps.setString(4,String.valueOf(Functions.GetDate()));
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e) {
            System.out.println("[Good Brother] Error: Lost table 'login'.");
        }
    }
    /**
     * Unlike the other inserts, this writes no date. The columns creator, fro and too take Player,
     * from and to in that order.
     */
    public static void Add_Spell(String Player,String from, String to) {
        try {
            String  Query="INSERT INTO spell(creator, fro,too) VALUES(?,?,?)";
            PreparedStatement ps=MySql.st.getConnection().prepareStatement(Query);
            ps.setString(1,Player);
            ps.setString(2,from);
            ps.setString(3,to);
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e) {
            System.out.println("[Good Brother] Error: Lost table 'spell'.");
        }
    }


    /**
     * New bans start with Active "Yes", which BanCheck requires. DateFrom is the current time and
     * DateTo the given end. A null To passes through String.valueOf as the four-letter text
     * "null", not as an SQL NULL.
     */
    public static void Add_Ban(String Player, Timestamp To,String Reason, String By, String Extra) {
        try {
            String  Query="INSERT INTO bans(Player, DateTo, DateFrom, Reason, Baner, str, Active) VALUES(?,?,?,?,?,?,?)";
            PreparedStatement ps=MySql.st.getConnection().prepareStatement(Query);
            ps.setString(1,Player);
            ps.setString(2,String.valueOf(To));
            ps.setString(3,String.valueOf(Functions.GetDate()));
            ps.setString(4,Reason);
            ps.setString(5,By);
            ps.setString(6,Extra);
            ps.setString(7,"Yes");
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e) {
            System.out.println("[Good Brother] Error: Lost table 'bans'.");
        }
    }
    /**
     * Records a kick with its issuer, the current time and the reason.
     */
    public static void Add_Kick(String Player, String by, String reason) {
        try {
            String  Query="INSERT INTO kick(Player, Kicker, Date, Reason) VALUES(?,?,?,?)";
            PreparedStatement ps=MySql.st.getConnection().prepareStatement(Query);
            ps.setString(1,Player);
            ps.setString(2,by);
            ps.setString(3,String.valueOf(Functions.GetDate()));
            ps.setString(4,reason);
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e) {
            System.out.println("[Good Brother] Error: Lost table 'kick'.");
        }
    }
    /**
     * Notes are kept per player with their author and time, and can be removed by row id through
     * NoteDel.
     */
    public static void Add_Note(String player,String by, String note) {
        try {
            String  Query="INSERT INTO note(Player, Creator, Date, Note) VALUES(?,?,?,?)";
            PreparedStatement ps=MySql.st.getConnection().prepareStatement(Query);
            ps.setString(1,player);
            ps.setString(2,by);
            ps.setString(3,String.valueOf(Functions.GetDate()));
            ps.setString(4,note);
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e) {
            System.out.println("[Good Brother] Error: Lost table 'note'.");
        }
    }

    /**
     * Deactivates every ban row for this name, not only the newest. After this, BanCheck returns
     * false for the player until Add_Ban adds a new active row.
     */
    public static void UnBan(String player) {
        try {
            String  Query="UPDATE bans SET Active = 'No' WHERE Player=?";
            PreparedStatement ps=MySql.st.getConnection().prepareStatement(Query);
            ps.setString(1,player);
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e) {
            System.out.println("[Good Brother] Error: Lost table 'bans'.");
        }
    }

    /**
     * Returns true only when some row for the player is active and has not yet ended. Rows are
     * visited in ID order, and the loop stops at the first one that qualifies.
     */
    public static boolean BanCheck(String Player) {
        try {
            String Query = "SELECT * FROM  bans WHERE Player=? ORDER BY ID";
            PreparedStatement ps=MySql.st.getConnection().prepareStatement(Query);
            ps.setString(1,Player);
            ResultSet res = ps.executeQuery();
            boolean banned=false;
            while (res.next()) {
                String player=res.getString("Player");
                // Each row's name is checked again, ignoring case, before its ban state is
                // considered.
                if(player != null && player.equalsIgnoreCase(Player)){
                    String Active=res.getString("Active");
                    if(Active != null && Active.equalsIgnoreCase("Yes")){
                        Timestamp Too=res.getTimestamp("DateTo");
                        Timestamp Now= Functions.GetDate();
                        // A missing end time counts as a ban with no expiry. Example: DateTo 10:00
                        // and now 09:00 gives before() true, so the player is banned; at 10:00 or
                        // later the row no longer counts.
                        if(Too == null || Now.before(Too)){
                            banned=true;
                            break;
                        }
                    }
                }
            }
            res.close();
            ps.close();
            return banned;
        } catch (SQLException e) {
            System.out.println("[Good Brother] Error: Lost table 'bans'.");
        }
        // Reached only after an SQLException, so a database error makes the player count as not
        // banned.
        return false;
    }

    /**
     * Deactivates one ban by its ID, then announces the unban using the player name from that row
     * and the given issuer name.
     */
    public static void UnBanID(int BanID, String by) {
        try {
            boolean found=false;
            String str="UPDATE bans SET Active = 'No' WHERE ID='"+BanID+"'";
            // The update runs before the lookup. The following SELECT only finds the player name
            // and does not decide whether the update happened.
            MySql.st.executeUpdate(str);
            String Query = "SELECT * FROM bans ORDER BY ID";
            ResultSet res = MySql.st.executeQuery(Query);
            String kto = null;
            // Scans the whole table until the matching ID. If no row has BanID, found stays false
            // and nothing is broadcast.
            while (res.next()) {
                int id = res.getInt("ID");
                if (BanID == id) {
                    kto = res.getString("Player");
                    found=true;
                    break;
                }
            }
            if(found){
                // The template's #0 to #f markers are swapped for the ChatColor codes listed
                // below. replaceAll takes regular expressions, but these markers contain no
                // special characters, so they match as plain text.
                String Broad=Langue.UnBanBroadcast;
                Broad=Broad.replaceAll("#0", ChatColor.AQUA + "");
                Broad=Broad.replaceAll("#1",ChatColor.BLACK + "");
                Broad=Broad.replaceAll("#2", ChatColor.BLUE + "");
                Broad=Broad.replaceAll("#3", ChatColor.DARK_AQUA + "");
                Broad=Broad.replaceAll("#4", ChatColor.DARK_BLUE + "");
                Broad=Broad.replaceAll("#5", ChatColor.DARK_GRAY + "");
                Broad=Broad.replaceAll("#6", ChatColor.DARK_GREEN + "");
                Broad=Broad.replaceAll("#7", ChatColor.DARK_PURPLE + "");
                Broad=Broad.replaceAll("#8", ChatColor.DARK_RED + "");
                Broad=Broad.replaceAll("#9", ChatColor.GOLD + "");
                Broad=Broad.replaceAll("#a", ChatColor.GRAY + "");
                Broad=Broad.replaceAll("#b", ChatColor.GREEN + "");
                Broad=Broad.replaceAll("#c", ChatColor.LIGHT_PURPLE + "");
                Broad=Broad.replaceAll("#d", ChatColor.RED + "");
                Broad=Broad.replaceAll("#e", ChatColor.WHITE + "");
                Broad=Broad.replaceAll("#f", ChatColor.YELLOW + "");
                // Names are inserted after the colors are filled in, so a name containing a marker
                // such as "#1" is left unchanged.
                Broad=Broad.replaceAll("!player",kto);
                Broad=Broad.replaceAll("!by",by);
                Bukkit.broadcastMessage(Broad);
            }
        } catch (SQLException e) {
            System.out.println("[Good Brother] Error: Lost table 'bans'.");
        }
    }

    /**
     * Removes one spell row. The id is bound as text, so the caller passes it in the form used in
     * chat or commands.
     */
    public static void Delete_Spell(String id) {
        try {
            String  Query="DELETE FROM spell WHERE id=?";
            PreparedStatement ps=MySql.st.getConnection().prepareStatement(Query);
            ps.setString(1,id);
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e) {
            System.out.println("[Good Brother] Error: Lost table 'spell'.");
        }
    }
    /**
     * Deletes a note by its id, bound as text in the same way as Delete_Spell. No row is removed
     * when the id is absent, and no error is reported.
     */
    public static void NoteDel(String id) {
        try {
            String  Query="DELETE FROM note WHERE id=?";
            PreparedStatement ps=MySql.st.getConnection().prepareStatement(Query);
            ps.setString(1,id);
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e) {
            System.out.println("[Good Brother] Error: Lost table 'note'.");
        }
    }
}
