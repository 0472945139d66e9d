/*
 * Logs every chat message with the sender's name and host address through Connection.Add_Chat. It
 * reads the message text as it stands when this handler runs, so any rewriting by another handler
 * shows only if that one ran first.
 */
package pl.norrenor.goodbrother.listners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

import pl.norrenor.goodbrother.mysql.Connection;

public class Chat implements Listener {
	//Chat
		@EventHandler
		public static void onSay(PlayerChatEvent event) {
			Player player = event.getPlayer();
			
			//Variable
			String PName = player.getName();
			String Pip = player.getAddress().getHostString();
			String Message = event.getMessage();
			
			Connection.Add_Chat(PName, Pip, Message);
			
			
		}

}
