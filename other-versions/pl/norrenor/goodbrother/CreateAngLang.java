/*
 * Writes a fixed English message table to plugins/Good Brother/english.lang as one "key: text"
 * entry per line, replacing whatever file is already there. The single static method opens the
 * file, writes each entry followed by the platform line separator, and then closes the writer so
 * the buffered text reaches disk. Message texts are stored verbatim, including the #-prefixed
 * codes and the !-prefixed words such as !player and !reason.
 */
package pl.norrenor.goodbrother;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Holds only the static writer routine and keeps no state between calls, so each call rebuilds the
 * whole file from the literals below.
 */
public class CreateAngLang {
	/**
	 * Despite its name this is not a JVM entry point, because it takes no String array, so it has
	 * to be called explicitly. It throws IOException when the file cannot be opened, for example
	 * when the plugins/Good Brother directory does not exist, since FileWriter does not create
	 * parent directories.
	 */
	public static void Main() throws IOException{
		File file = new File("plugins/Good Brother/english.lang");
		// A FileWriter built from just a path truncates an existing file, so any hand edits to
		// english.lang are replaced by these defaults on every call.
		FileWriter fstream = new FileWriter("plugins/Good Brother/english.lang");
		// With buffering, nothing is certain to be on disk until close runs at the end.
		BufferedWriter out = new BufferedWriter(fstream);
	    // Each entry is a key, a colon, a space and the message text, and each is followed by
	    // newLine so every entry sits on its own line.
	    out.write("CommandConErr: #dError: This command is only for player");
	    out.newLine();
	    out.write("SpellShow: #9Spell Rules: ");
	    out.newLine();
	    out.write("Kick_Player: #9Player ejected");
	    out.newLine();
	    out.write("Kick_Not_Fund: #9Player not found");
	    out.newLine();
	    out.write("Kick: #9You Are Kicked");
	    out.newLine();
	    out.write("Note_: #9Succesful add note");
	    out.newLine();
	    out.write("DB_Che: Database Checking");
	    out.newLine();
	    out.write("DB_Crea: Database Creating");
	    out.newLine();
	    out.write("DB_Avi: Database Avible");
	    out.newLine();
	    out.write("DB_Conn: Connecting to Database");
	    out.newLine();
	    out.write("DB_Succes: Successful connect to Database");
	    out.newLine();
	    out.write("Checking_Table: Checking table");
	    out.newLine();
	    out.write("Create_Table: Creating table");
	    out.newLine();
	    out.write("Table_Avible: table avible");
	    out.newLine();
	    out.write("MySql_Succes: Successful connect to MySQL");
	    out.newLine();
	    out.write("MySql_Con: Connecting to MySQL");
	    out.newLine();
	    out.write("old: olders");
	    out.newLine();
	    out.write("Chatshow: #9Chat Archivum");
	    out.newLine();
	    out.write("RollBack: #9Successful Rollback.");
	    out.newLine();
	    out.write("SpellChange: #9Watch! You using banned word.");
	    out.newLine();
	    out.write("SpellDelete: #9Succesful delete rule");
	    out.newLine();
	    out.write("SpellAdd: #9Succesful add new rule");
	    out.newLine();
	    // SpellSet mixes literal text with several !-words and # codes in one entry, and all of
	    // these characters are written exactly as given.
	    out.write("SpellSet: #9!id: #f !From - !To");
	    out.newLine();
	    out.write("BanUn: #9Succesful unbaned player");
	    out.newLine();
	    out.write("NoteDel: #9Succesful Delete Note");
	    out.newLine();
	    out.write("RollLeft: #9Frist Selection (!position)");
	    out.newLine();
	    out.write("RollRigth: #9Second Selection (!position)");
	    out.newLine();
	    out.write("Ban_Time_Error: #dError: Time must be a number");
	    out.newLine();
	    out.write("NoteDeInt: #dError: Arg must be a int");
	    out.newLine();
	    out.write("NoPermission: #dError: You don't have permissions");
	    out.newLine();
	    out.write("RollBack_CzyError: #dError: You did not select the terrain!");
	    out.newLine();
	    out.write("SpellDelete_ErrorINT: #dError: RuleID must be number");
	    out.newLine();
	    out.write("water: #dError: You can't place water");
	    out.newLine();
	    out.write("lava: #dError: You can't place lava");
	    out.newLine();
	    // Usage messages carry the command syntax inside their text, so changing a command's
	    // arguments means updating its entry here as well.
	    out.write("RollBackArg: #dError: not many/too many arguments, try it. /rollback [how many] [year/month/day/hour/min]");
	    out.newLine();
	    out.write("Chatshow_Error: #dError: not many/too many arguments, try it. /chatshow [player] (optional)[How much]");
	    out.newLine();
	    out.write("NoteDel_Error: #dError: not many/too many arguments, try it. /notedel [noteID]");
	    out.newLine();
	    out.write("Kick_Error_Per: #dError: This player has special powers that prevent ejection from the game");
	    out.newLine();
	    out.write("Kick_Error: #dError: not many/too many arguments, try it. /kick [player]");
	    out.newLine();
	    out.write("Kick_Error_Off: #dError: Player offline");
	    out.newLine();
	    out.write("SpellAdd_Error: #dError: not many/too many  arguments, try it. /spellset [Word1] [Word2]");
	    out.newLine();
	    out.write("Note_Error: #dError:  try it. /gbnote [player] [note]");
	    out.newLine();
	    out.write("Ban_be_on: #dError: Bans could only be on: year/month/day/hour/min");
	    out.newLine();
	    out.write("Ban_Error: #dError: not many/too many  arguments, try it. /gbban [player] [year/month/day/hour/min] [How Much] (optional)[Reason]");
	    out.newLine();
	    out.write("SpellDelete_Error: #dError: not many/too many  arguments, try it. /spelldelete [id]");
	    out.newLine();
	    out.write("BanUn_Error: #dError: not many/too many arguments, try it. /gbunban [player]");
	    out.newLine();
	    out.write("RollBack_Error: #dError:  try it. /rollback [year/month/day/hour/min] [How Much]");
	    out.newLine();
	    out.write("MySql_Error: #dError: Can't connect to Database, check connection properties and try again. When you sure that connection properties is correct, update plugin or install older Stable version");
	    out.newLine();
	    out.write("Cardindex_Error: #dError: not many/too many  arguments, try it. /cardindex [Player Name]");
	    out.newLine();
	    // Broadcast and notice entries hold several !-words each, such as !player, !by, !duration
	    // and !reason, which are written as plain text.
	    out.write("BanBroadcast: #9!player#f has banned by #9!by#f for #9!duration#f Reason: #9!reason");
	    out.newLine();
	    out.write("BanUnBroadcast: #9!player#f has unbanned by #9!by");
	    out.newLine();
	    out.write("KickBroadcast: #9!player#f has been kicked by #9!by #fReason: #9!reason");
	    out.newLine();
	    out.write("PlayerKick: #fYou have been kicked by #9!by#f Reason: #9!reason");
	    out.newLine();
	    out.write("JoinWithBan: #fYou have banned by #9!by#f to #9!to#f Reason: #9!reason");
	    out.newLine();
	    // Separator is a fixed run of underscores whose length is set only by this literal.
	    out.write("Separator: #9___________________________________________");
	    out.newLine();
	    out.write("cardindex: #fCard Index: #9!player");
	    out.newLine();
	    out.write("cardindex_bans: #dBans:");
	    out.newLine();
	    out.write("cardindex_kicks: #dKicks:");
	    out.newLine();
	    out.write("cardindex_notes: #dNotes:");
	    out.newLine();
	    out.write("NoteKick1: #9!num: #f!Date");
	    out.newLine();
	    out.write("NoteKick2: #9  Reason: #f!reason");
	    out.newLine();
	    out.write("NoteKick3: #9  By: #f!by");
	    out.newLine();
	    // NoteBan1 to NoteBan3, like the NoteKick and NoteNote keys, form a group of three
	    // numbered keys, so a change to one line's layout may call for matching changes in its
	    // siblings.
	    out.write("NoteBan1: #9!num: #f!DateFrom #9- #f!DateTo (!Duration) #9Works: #d!Work");
	    out.newLine();
	    out.write("NoteBan2: #9  Reason: #f!reason");
	    out.newLine();
	    out.write("NoteBan3: #9  By: #f!by #9BanID: #f!BanID");
	    out.newLine();
	    out.write("NoteNote1: #9!num: #f!Date");
	    out.newLine();
	    out.write("NoteNote2: #9  Note: #f!note");
	    out.newLine();
	    out.write("NoteNote3: #9  By: #f!by #9NoteID: #f!IDnot");
	    out.newLine();
	    out.write("ChatShowTable: #9!Message #f!Date");
	    out.newLine();
	    out.write("BanUn_NoBan: #dThat player don't have active ban");
	    out.newLine();
	    out.write("Reload: #9Reloading Langue");
	    out.newLine();
	    // No newLine follows this last entry, so the file ends without a trailing line separator,
	    // and a new entry added below needs a newLine call first. The close call then flushes the
	    // buffer and releases the file.
	    out.write("Reloa2:#9langue File: #f!file");
	    out.close();
	}
}
