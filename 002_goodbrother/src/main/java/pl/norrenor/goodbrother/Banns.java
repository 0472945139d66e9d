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
		// Sorting by DateTo descending puts each player's latest-ending ban first, which is the
		// only row the loop checks.
		ResultSet res=MySql.st.executeQuery("SELECT * FROM  bans ORDER BY DateTo DESC");
		Timestamp DataNow=Functions.GetDate();
		while(res.next()){
			String By=res.getString("Baner");
			String Player=res.getString("Player");
			Timestamp DataTo=res.getTimestamp("DateTo");
			String Czy=res.getString("Active");
			String Reason=res.getString("Reason");
			boolean wpusc=false;
			// only the player's first (latest) ban entry decides
			if(Player.equalsIgnoreCase(event.getPlayer().getName())){
				// At exactly DateTo the player is still kept out; only a later time admits.
				if(DataNow.after(DataTo)){
					wpusc=true;
				}
				// An Active value of "No", in any case, admits regardless of date.
				if(Czy.equalsIgnoreCase("No")) wpusc=true;
				if(wpusc==false){
					String target=event.getPlayer().getName();
					Print.Info(target+" try to join with ban");
					event.setKickMessage(Send.Colors(Langue.JoinWithBan).replaceAll("!by", Matcher.quoteReplacement(By)).replaceAll("!to", String.valueOf(DataTo)).replaceAll("!reason", Matcher.quoteReplacement(Reason)));
					event.setResult(PlayerLoginEvent.Result.KICK_BANNED);
				}
				return ;
			}
			
		}
	}
}
