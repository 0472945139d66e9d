package pl.norrenor.goodbrother;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.regex.Matcher;

import org.bukkit.event.player.PlayerLoginEvent;

import pl.norrenor.goodbrother.mysql.MySql;

public class Banns {
	public static void Main(PlayerLoginEvent event) throws SQLException{
		if(event.getPlayer().hasPermission("gb.noban")) {
			return ;
		}
		// Every ban row of the player is checked, latest-ending first; the first one still in force
		// refuses the login.
		ResultSet res=MySql.st.executeQuery("SELECT * FROM  bans ORDER BY DateTo DESC");
		Timestamp DataNow=Functions.GetDate();
		while(res.next()){
			String By=res.getString("Baner");
			String Player=res.getString("Player");
			Timestamp DataTo=res.getTimestamp("DateTo");
			String Czy=res.getString("Active");
			String Reason=res.getString("Reason");
			boolean wpusc=false;
			if(Player.equalsIgnoreCase(event.getPlayer().getName())){
				// At exactly DateTo the player is still kept out; only a later time admits. A ban
				// with no DateTo never ends.
				if(DataTo != null && DataNow.after(DataTo)){
					wpusc=true;
				}
				// An Active value of "No", in any case, admits regardless of date.
				if(Czy.equalsIgnoreCase("No")) wpusc=true;
				if(wpusc==false){
					String target=event.getPlayer().getName();
					Print.Info(target+" try to join with ban");
					event.setKickMessage(Send.Colors(Langue.JoinWithBan).replaceAll("!by", Matcher.quoteReplacement(By)).replaceAll("!to", String.valueOf(DataTo)).replaceAll("!reason", Matcher.quoteReplacement(Reason)));
					event.setResult(PlayerLoginEvent.Result.KICK_BANNED);
					return ;
				}
			}
			
		}
	}
}
