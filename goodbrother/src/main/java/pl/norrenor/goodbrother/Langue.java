/*
 * Holds the plugin's message texts as public static String fields with English defaults, and
 * replaces them from a language file chosen at run time. load first makes sure plugins/Good
 * Brother/conf.lang exists and takes the language file name from its first line into File. It then
 * calls CreateAngLang.Main and scans the named file one line at a time. For each "Key: value" line
 * whose key it recognises, it stores the value in the matching field. Because the fields are
 * static and public, they act as shared state: whatever load writes replaces the text for every
 * later read, and the defaults stand until a load gets that far.
 */
package pl.norrenor.goodbrother;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * Every member is static, so the class works as one process-wide message table rather than
 * per-instance data. The texts reflect the chosen language only after load has run and reached the
 * language file.
 */
public class Langue {
    /**
     * Holds the language file name, relative to plugins/Good Brother. load overwrites it from
     * conf.lang before it knows whether that file exists, so after a failed load it can name a
     * file that was never read. Inside this class the field shares its name with java.io.File.
     * Java resolves it by context: as the type in declarations and new expressions, and as this
     * field in plain assignments and string concatenation.
     */
    public static String File = "english.lang";
    /**
     * Reads conf.lang, creating it with "file: english.lang" if absent, to choose a language file
     * under plugins/Good Brother. It then overwrites the message fields below from that file's
     * lines. Any key not found keeps its current value. No checked exception escapes the body,
     * although the throws clause still makes callers handle IOException.
     */
    public static void load() throws IOException{

            // Creating conf.lang sits in its own try so that a failure here is swallowed and
            // reading still goes ahead. The Scanner below then cannot open the file and the method
            // returns through the later catch with every message unchanged.
            try {
                File file2 = new File("plugins/Good Brother/conf.lang");
                if (!file2.exists()){
                    // FileWriter does not create parent directories, so this write only succeeds
                    // when plugins/Good Brother already exists. Otherwise it throws and the empty
                    // catch below absorbs it.
                    FileWriter fstream = new FileWriter("plugins/Good Brother/conf.lang");
                    BufferedWriter out = new BufferedWriter(fstream);
                    // The default line uses the same "file: name" form that the parsing below
                    // strips. A freshly created conf.lang therefore selects english.lang, the same
                    // value File starts with.
                    out.write("file: english.lang");
                    out.newLine();
                    // Closing the BufferedWriter flushes its buffer and closes the underlying
                    // FileWriter. Without it the line might not be on disk when the Scanner below
                    // reads the same file a moment later.
                    out.close(); 
                }
            }
            catch(Exception e){
            }


            // Both files are read inside one try. A missing conf.lang, a missing language file or
            // an empty conf.lang all end at the same catch and leave the message fields untouched.
            try {
                File file = new File("plugins/Good Brother/conf.lang");
                Scanner in = new Scanner(file);
                // Only the first line of conf.lang is used. An empty conf.lang makes nextLine
                // throw NoSuchElementException, and the catch below leaves every message as it is.
                String zdanie = in.nextLine();
                // Both replace calls take regular expressions, but neither a single space nor
                // "file:" contains a metacharacter, so they act as literal text. Worked example:
                // "file: english.lang" becomes "file:english.lang" here.
                zdanie = zdanie.replaceFirst(" ", "");
                // Continuing the example, "file:english.lang" becomes "english.lang". Only the
                // first space was removed, so "file:  german.lang" would leave " german.lang" with
                // a leading space. A line without the "file:" prefix passes through with just its
                // first space dropped.
                zdanie = zdanie.replaceAll("file:", "");

                // File is assigned before the language file is opened. If that file then turns out
                // to be missing, File keeps the new name even though no message was loaded from
                // it.
                File = zdanie;
                in.close();
                // Runs only once conf.lang has been read and File updated. When conf.lang is
                // missing or empty, the method has already left through the catch before this
                // call.
                CreateAngLang.Main();
                Print.Info("Loading language file: " + File);
                Print.Info("");
                // Like conf.lang, this is a relative path resolved against the process working
                // directory, joined with whatever text File now holds, including any stray spaces
                // left by the parsing above.
                File file2 = new File("plugins/Good Brother/" + File);
                Scanner in2 = new Scanner(file2);
                // Every line is read in one pass, one key per line. A key missing from the file
                // keeps its current value.
                while(in2.hasNextLine()){
                    // Each value must fit on one line, because the loop handles lines
                    // independently and nothing joins a continuation line to the key before it.
                    zdanie = in2.nextLine();
                    // The added leading space is what the first CommandConErr block relies on for
                    // its patterns " CommandConErr: " and " CommandConErr : ". Every later block
                    // removes it again with replaceFirst. Example: "SpellAdd: Done" becomes "
                    // SpellAdd: Done" here.
                    zdanie = " " + zdanie;
                    Print.Debug("'" + zdanie + "'");
                    // zdanie is reassigned inside every matching block and carried into the next
                    // test. Later tests in the same pass therefore see the text left by an earlier
                    // block, not the raw line. This first block also accepts a space before the
                    // colon: "CommandConErr : Players only" becomes " CommandConErr : Players
                    // only", and the second replaceAll leaves "Players only".
                    if(Functions.Szukaj(zdanie,"CommandConErr")){
                            zdanie = zdanie.replaceAll(" CommandConErr: ", "");
                            zdanie = zdanie.replaceAll(" CommandConErr : ", "");
                            CommandConErr = zdanie;
                    }

                    // Covers the colon forms without the leading space in the pattern. For
                    // "CommandConErr:Players only" the line is " CommandConErr:Players only".
                    // Removing "CommandConErr:" gives " Players only", and replaceFirst drops that
                    // space, leaving "Players only".
                    if(Functions.Szukaj(zdanie,"CommandConErr:")){
                            zdanie = zdanie.replaceAll("CommandConErr: ", "");
                            zdanie = zdanie.replaceAll("CommandConErr:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            CommandConErr = zdanie;
                    }

                    // The remaining blocks all use the same three steps: remove "Key: ", remove
                    // "Key:", then drop the first space, which is the one added above. Both "
                    // SpellShow: Rules" and " SpellShow:Rules" end as "Rules". " SpellShow:
                    // Rules" keeps one leading space, because only one space is removed.
                    if(Functions.Szukaj(zdanie,"SpellShow:")){
                            zdanie = zdanie.replaceAll("SpellShow: ", "");
                            zdanie = zdanie.replaceAll("SpellShow:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            SpellShow = zdanie;
                    }

                    // replaceAll removes every occurrence of the key text, including any inside
                    // the value. " Kick_Player: Kick_Player: gone" loses both copies to give "
                    // gone", and the final step leaves "gone".
                    if(Functions.Szukaj(zdanie,"Kick_Player:")){
                            zdanie = zdanie.replaceAll("Kick_Player: ", "");
                            zdanie = zdanie.replaceAll("Kick_Player:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Kick_Player = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"Kick_Not_Fund:")){
                            zdanie = zdanie.replaceAll("Kick_Not_Fund: ", "");
                            zdanie = zdanie.replaceAll("Kick_Not_Fund:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Kick_Not_Fund = zdanie;
                    }

                    // A key with nothing after it still assigns. " Kick:" passes through the first
                    // replaceAll unchanged, becomes " " after the second, and "" after
                    // replaceFirst. Kick then ends up as an empty string rather than keeping its
                    // default.
                    if(Functions.Szukaj(zdanie,"Kick:")){
                            zdanie = zdanie.replaceAll("Kick: ", "");
                            zdanie = zdanie.replaceAll("Kick:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Kick = zdanie;
                    }

                    // The key carries the trailing underscore of the field name, so the line must
                    // read "Note_: text". Without the underscore it does not reach this field.
                    if(Functions.Szukaj(zdanie,"Note_:")){
                            zdanie = zdanie.replaceAll("Note_: ", "");
                            zdanie = zdanie.replaceAll("Note_:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Note_ = zdanie;
                    }


                    // The database and connection keys use the same stripping as the rest. Their
                    // defaults, unlike most fields here, start with no "#" sequence, and load
                    // copies whatever the file gives them unchanged.
                    if(Functions.Szukaj(zdanie,"DB_Che:")){
                            zdanie = zdanie.replaceAll("DB_Che: ", "");
                            zdanie = zdanie.replaceAll("DB_Che:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            DB_Che = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"DB_Crea:")){
                            zdanie = zdanie.replaceAll("DB_Crea: ", "");
                            zdanie = zdanie.replaceAll("DB_Crea:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            DB_Crea = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"DB_Avi:")){
                            zdanie = zdanie.replaceAll("DB_Avi: ", "");
                            zdanie = zdanie.replaceAll("DB_Avi:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            DB_Avi = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"DB_Conn:")){
                            zdanie = zdanie.replaceAll("DB_Conn: ", "");
                            zdanie = zdanie.replaceAll("DB_Conn:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            DB_Conn = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"DB_Succes:")){
                            zdanie = zdanie.replaceAll("DB_Succes: ", "");
                            zdanie = zdanie.replaceAll("DB_Succes:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            DB_Succes = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"Checking_Table:")){
                            zdanie = zdanie.replaceAll("Checking_Table: ", "");
                            zdanie = zdanie.replaceAll("Checking_Table:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Checking_Table = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"Create_Table:")){
                            zdanie = zdanie.replaceAll("Create_Table: ", "");
                            zdanie = zdanie.replaceAll("Create_Table:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Create_Table = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"Table_Avible:")){
                            zdanie = zdanie.replaceAll("Table_Avible: ", "");
                            zdanie = zdanie.replaceAll("Table_Avible:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Table_Avible = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"MySql_Succes:")){
                            zdanie = zdanie.replaceAll("MySql_Succes: ", "");
                            zdanie = zdanie.replaceAll("MySql_Succes:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            MySql_Succes = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"MySql_Con:")){
                            zdanie = zdanie.replaceAll("MySql_Con: ", "");
                            zdanie = zdanie.replaceAll("MySql_Con:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            MySql_Con = zdanie;
                    }

                    // replaceAll is case-sensitive, so the key has to be written exactly as
                    // "old:". With any other spelling the prefix would stay in the stored text.
                    if(Functions.Szukaj(zdanie,"old:")){
                            zdanie = zdanie.replaceAll("old: ", "");
                            zdanie = zdanie.replaceAll("old:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            old = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"Chatshow:")){
                            zdanie = zdanie.replaceAll("Chatshow: ", "");
                            zdanie = zdanie.replaceAll("Chatshow:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Chatshow = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"RollBack:")){
                            zdanie = zdanie.replaceAll("RollBack: ", "");
                            zdanie = zdanie.replaceAll("RollBack:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            RollBack = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"SpellChange:")){
                            zdanie = zdanie.replaceAll("SpellChange: ", "");
                            zdanie = zdanie.replaceAll("SpellChange:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            SpellChange = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"SpellDelete:")){
                            zdanie = zdanie.replaceAll("SpellDelete: ", "");
                            zdanie = zdanie.replaceAll("SpellDelete:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            SpellDelete = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"SpellAdd:")){
                            zdanie = zdanie.replaceAll("SpellAdd: ", "");
                            zdanie = zdanie.replaceAll("SpellAdd:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            SpellAdd = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"SpellSet:")){
                            zdanie = zdanie.replaceAll("SpellSet: ", "");
                            zdanie = zdanie.replaceAll("SpellSet:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            SpellSet = zdanie;
                    }


                    // The file key and the field name differ here: a "BanUn:" line sets UnBan. No
                    // line sets UnBanMsg, which keeps its default.
                    if(Functions.Szukaj(zdanie,"BanUn:")){
                            zdanie = zdanie.replaceAll("BanUn: ", "");
                            zdanie = zdanie.replaceAll("BanUn:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            UnBan = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"NoteDel:")){
                            zdanie = zdanie.replaceAll("NoteDel: ", "");
                            zdanie = zdanie.replaceAll("NoteDel:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            NoteDel = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"RollLeft:")){
                            zdanie = zdanie.replaceAll("RollLeft: ", "");
                            zdanie = zdanie.replaceAll("RollLeft:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            RollLeft = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"RollRigth:")){
                            zdanie = zdanie.replaceAll("RollRigth: ", "");
                            zdanie = zdanie.replaceAll("RollRigth:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            RollRigth = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"Ban_Time_Error:")){
                            zdanie = zdanie.replaceAll("Ban_Time_Error: ", "");
                            zdanie = zdanie.replaceAll("Ban_Time_Error:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Ban_Time_Error = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"NoteDeInt:")){
                            zdanie = zdanie.replaceAll("NoteDeInt: ", "");
                            zdanie = zdanie.replaceAll("NoteDeInt:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            NoteDeInt = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"NoPermission:")){
                            zdanie = zdanie.replaceAll("NoPermission: ", "");
                            zdanie = zdanie.replaceAll("NoPermission:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            NoPermission = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"RollBack_CzyError:")){
                            zdanie = zdanie.replaceAll("RollBack_CzyError: ", "");
                            zdanie = zdanie.replaceAll("RollBack_CzyError:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            RollBack_CzyError = zdanie;
                    }

                    // SpellDelete_ErrorINT and SpellDelete_Error are separate keys with separate
                    // fields. Each line is stripped only of the key named in its own block.
                    if(Functions.Szukaj(zdanie,"SpellDelete_ErrorINT:")){
                            zdanie = zdanie.replaceAll("SpellDelete_ErrorINT: ", "");
                            zdanie = zdanie.replaceAll("SpellDelete_ErrorINT:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            SpellDelete_ErrorINT = zdanie;
                    }

                    // The water and lava keys are lowercase, and the case-sensitive replaceAll
                    // only removes "water:" or "lava:" written exactly that way.
                    if(Functions.Szukaj(zdanie,"water:")){
                            zdanie = zdanie.replaceAll("water: ", "");
                            zdanie = zdanie.replaceAll("water:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            water = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"lava:")){
                            zdanie = zdanie.replaceAll("lava: ", "");
                            zdanie = zdanie.replaceAll("lava:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            lava = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"RollBackArg:")){
                            zdanie = zdanie.replaceAll("RollBackArg: ", "");
                            zdanie = zdanie.replaceAll("RollBackArg:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            RollBackArg = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"Chatshow_Error:")){
                            zdanie = zdanie.replaceAll("Chatshow_Error: ", "");
                            zdanie = zdanie.replaceAll("Chatshow_Error:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Chatshow_Error = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"NoteDel_Error:")){
                            zdanie = zdanie.replaceAll("NoteDel_Error: ", "");
                            zdanie = zdanie.replaceAll("NoteDel_Error:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            NoteDel_Error = zdanie;
                    }


                    // The three Kick_Error keys are distinct texts. In a line such as "
                    // Kick_Error_Per: x", the string "Kick_Error:" never appears, because an
                    // underscore follows "Kick_Error" instead of a colon.
                    if(Functions.Szukaj(zdanie,"Kick_Error_Per:")){
                            zdanie = zdanie.replaceAll("Kick_Error_Per: ", "");
                            zdanie = zdanie.replaceAll("Kick_Error_Per:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Kick_Error_Per = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"Kick_Error:")){
                            zdanie = zdanie.replaceAll("Kick_Error: ", "");
                            zdanie = zdanie.replaceAll("Kick_Error:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Kick_Error = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"Kick_Error_Off:")){
                            zdanie = zdanie.replaceAll("Kick_Error_Off: ", "");
                            zdanie = zdanie.replaceAll("Kick_Error_Off:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Kick_Error_Off = zdanie;
                    }



                    if(Functions.Szukaj(zdanie,"SpellAdd_Error:")){
                            zdanie = zdanie.replaceAll("SpellAdd_Error: ", "");
                            zdanie = zdanie.replaceAll("SpellAdd_Error:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            SpellAdd_Error = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"Note_Error:")){
                            zdanie = zdanie.replaceAll("Note_Error: ", "");
                            zdanie = zdanie.replaceAll("Note_Error:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Note_Error = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"Ban_be_on:")){
                            zdanie = zdanie.replaceAll("Ban_be_on: ", "");
                            zdanie = zdanie.replaceAll("Ban_be_on:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Ban_be_on = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"Ban_Error:")){
                            zdanie = zdanie.replaceAll("Ban_Error: ", "");
                            zdanie = zdanie.replaceAll("Ban_Error:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Ban_Error = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"SpellDelete_Error:")){
                            zdanie = zdanie.replaceAll("SpellDelete_Error: ", "");
                            zdanie = zdanie.replaceAll("SpellDelete_Error:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            SpellDelete_Error = zdanie;
                    }

                    // As with BanUn, the file uses "BanUn_Error:" while the value is stored in
                    // UnBan_Error.
                    if(Functions.Szukaj(zdanie,"BanUn_Error:")){
                            zdanie = zdanie.replaceAll("BanUn_Error: ", "");
                            zdanie = zdanie.replaceAll("BanUn_Error:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            UnBan_Error = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"RollBack_Error:")){
                            zdanie = zdanie.replaceAll("RollBack_Error: ", "");
                            zdanie = zdanie.replaceAll("RollBack_Error:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            RollBack_Error = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"MySql_Error:")){
                            zdanie = zdanie.replaceAll("MySql_Error: ", "");
                            zdanie = zdanie.replaceAll("MySql_Error:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            MySql_Error = zdanie;
                    }



                    if(Functions.Szukaj(zdanie,"Cardindex_Error:")){
                            zdanie = zdanie.replaceAll("Cardindex_Error: ", "");
                            zdanie = zdanie.replaceAll("Cardindex_Error:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Cardindex_Error = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"BanBroadcast:")){
                            zdanie = zdanie.replaceAll("BanBroadcast: ", "");
                            zdanie = zdanie.replaceAll("BanBroadcast:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            BanBroadcast = zdanie;
                    }

                    // A "BanUnBroadcast:" line sets the UnBanBroadcast field. The key order in the
                    // file name is reversed compared with the field name.
                    if(Functions.Szukaj(zdanie,"BanUnBroadcast:")){
                            zdanie = zdanie.replaceAll("BanUnBroadcast: ", "");
                            zdanie = zdanie.replaceAll("BanUnBroadcast:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            UnBanBroadcast = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"KickBroadcast:")){
                            zdanie = zdanie.replaceAll("KickBroadcast: ", "");
                            zdanie = zdanie.replaceAll("KickBroadcast:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            KickBroadcast = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"PlayerKick:")){
                            zdanie = zdanie.replaceAll("PlayerKick: ", "");
                            zdanie = zdanie.replaceAll("PlayerKick:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            PlayerKick = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"JoinWithBan:")){
                            zdanie = zdanie.replaceAll("JoinWithBan: ", "");
                            zdanie = zdanie.replaceAll("JoinWithBan:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            JoinWithBan = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"Separator:")){
                            zdanie = zdanie.replaceAll("Separator: ", "");
                            zdanie = zdanie.replaceAll("Separator:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            Separator = zdanie;
                    }

                    // "cardindex:" is lowercase and distinct from "Cardindex_Error:". The three
                    // keys that follow share the "cardindex_" prefix, but each needs its full name
                    // before the colon.
                    if(Functions.Szukaj(zdanie,"cardindex:")){
                            zdanie = zdanie.replaceAll("cardindex: ", "");
                            zdanie = zdanie.replaceAll("cardindex:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            cardindex = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"cardindex_bans:")){
                            zdanie = zdanie.replaceAll("cardindex_bans: ", "");
                            zdanie = zdanie.replaceAll("cardindex_bans:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            cardindex_bans = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"cardindex_kicks:")){
                            zdanie = zdanie.replaceAll("cardindex_kicks: ", "");
                            zdanie = zdanie.replaceAll("cardindex_kicks:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            cardindex_kicks = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"cardindex_notes:")){
                            zdanie = zdanie.replaceAll("cardindex_notes: ", "");
                            zdanie = zdanie.replaceAll("cardindex_notes:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            cardindex_notes = zdanie;
                    }

                    // The numbered keys NoteKick1 to NoteKick3, NoteBan1 to NoteBan3 and NoteNote1
                    // to NoteNote3 each map to the field with the same name and digit. A file that
                    // sets only some of them keeps the defaults for the others.
                    if(Functions.Szukaj(zdanie,"NoteKick1:")){
                            zdanie = zdanie.replaceAll("NoteKick1: ", "");
                            zdanie = zdanie.replaceAll("NoteKick1:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            NoteKick1 = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"NoteKick2:")){
                            zdanie = zdanie.replaceAll("NoteKick2: ", "");
                            zdanie = zdanie.replaceAll("NoteKick2:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            NoteKick2 = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"NoteKick3:")){
                            zdanie = zdanie.replaceAll("NoteKick3: ", "");
                            zdanie = zdanie.replaceAll("NoteKick3:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            NoteKick3 = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"NoteBan1:")){
                            zdanie = zdanie.replaceAll("NoteBan1: ", "");
                            zdanie = zdanie.replaceAll("NoteBan1:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            NoteBan1 = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"NoteBan2:")){
                            zdanie = zdanie.replaceAll("NoteBan2: ", "");
                            zdanie = zdanie.replaceAll("NoteBan2:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            NoteBan2 = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"NoteBan3:")){
                            zdanie = zdanie.replaceAll("NoteBan3: ", "");
                            zdanie = zdanie.replaceAll("NoteBan3:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            NoteBan3 = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"NoteNote1:")){
                            zdanie = zdanie.replaceAll("NoteNote1: ", "");
                            zdanie = zdanie.replaceAll("NoteNote1:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            NoteNote1 = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"NoteNote2:")){
                            zdanie = zdanie.replaceAll("NoteNote2: ", "");
                            zdanie = zdanie.replaceAll("NoteNote2:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            NoteNote2 = zdanie;
                    }

                    if(Functions.Szukaj(zdanie,"NoteNote3:")){
                            zdanie = zdanie.replaceAll("NoteNote3: ", "");
                            zdanie = zdanie.replaceAll("NoteNote3:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            NoteNote3 = zdanie;
                    }

                    // Last key handled in the pass. A line matching none of the keys changes
                    // nothing, although it is still passed to Print.Debug above.
                    if(Functions.Szukaj(zdanie,"ChatShowTable:")){
                            zdanie = zdanie.replaceAll("ChatShowTable: ", "");
                            zdanie = zdanie.replaceAll("ChatShowTable:", "");
                            zdanie = zdanie.replaceFirst(" ", "");
                            ChatShowTable = zdanie;
                    }

                }
                // Reached only after every line has been read. If an exception not listed in the
                // catch below is thrown inside the loop, it propagates out of load instead.
                in2.close();
            }
            catch (FileNotFoundException | NoSuchElementException e) {
                // Reached when conf.lang or the named language file cannot be opened, or
                // conf.lang is empty. No message field has been assigned in this call by then. A
                // failed reload therefore leaves the values from the last successful load, or the
                // defaults on the first call.
                return;
            }
    }

    /**
     * Initial texts, set when the class is initialised and therefore before load can run. Each
     * stays in place until a language file line with its key replaces it. In most cases the key is
     * the field name followed by a colon. The exceptions are UnBan, UnBan_Error and
     * UnBanBroadcast, which are read from keys starting with "BanUn", and UnBanMsg, which has no
     * key.
     */
    public static String CommandConErr     = "#dError: This command is only for player";
    public static String SpellShow         = "#9Spell Rules: ";
    public static String Kick_Player       = "#9Player ejected";
    public static String Kick_Not_Fund     = "#9Player not found";
    public static String Kick              = "#9You Are Kicked";
    public static String Note_             = "#9Succesful add note";
    /**
     * These texts carry no "#" sequences, unlike the ones around them. load treats every value the
     * same way and copies it without interpreting "#" or "!" characters.
     */
    public static String DB_Che            = "Database Checking";
    public static String DB_Crea           = "Database Creating";
    public static String DB_Avi            = "Database Avible";
    public static String DB_Conn           = "Connecting to Database";
    public static String DB_Succes         = "Successful connect to Database";
    public static String Checking_Table    = "Checking table";
    public static String Create_Table      = "Creating table";
    public static String Table_Avible      = "table avible";
    public static String MySql_Succes      = "Successful connect to MySQL";
    public static String MySql_Con         = "Connecting to MySQL";
    public static String old               = "olders";
    public static String Chatshow          = "#fChat Archivum #9!Player";
    public static String RollBack          = "#9Successful Rollback.";
    public static String SpellChange       = "#9Watch! You using banned word.";
    public static String SpellDelete 		= "#9Succesful delete rule";
    public static String SpellAdd 			= "#9Succesful add new rule";
    /**
     * The words after "!" in this and similar defaults are kept as literal text by load. A
     * replacement line in the language file is stored exactly as written after its key.
     */
    public static String SpellSet			= "#9!id: #f !From - !To";
    /**
     * No line in the language file can change this field, since load has no block that assigns it.
     */
    public static String UnBanMsg			= "#9has been unbanned by";
    public static String UnBan				= "#9Succesful unbaned player";
    public static String NoteDel			= "#9Succesful Delete Note";
    /**
     * This and RollRigth keep their "!position" text verbatim through load. A translated line can
     * still carry it, because load does not inspect the value.
     */
    public static String RollLeft			= "#9Frist Selection (!position)";
    public static String RollRigth			= "#9Second Selection (!position)";
    public static String Ban_Time_Error	= "#dError: Time must be a number";
    public static String NoteDeInt			= "#dError: Arg must be a int";
    public static String NoPermission		= "#dError: You don't have permissions";
    public static String RollBack_CzyError	= "#dError: You did not select the terrain!";
    public static String SpellDelete_ErrorINT= "#dError: RuleID must be number";
    public static String water				= "#dError: You can't place water";
    public static String lava				= "#dError: You can't place lava";
    /**
     * The long usage texts must stay on a single line in the language file, because load reads
     * each line separately and assigns only what follows the key on that same line.
     */
    public static String RollBackArg		= "#dError: not many/too many arguments, try it. /rollback [how many] [year/month/day/hour/min]";
    public static String Chatshow_Error	= "#dError: not many/too many arguments, try it. /chatshow [player] (optional)[How much]";
    public static String NoteDel_Error		= "#dError: not many/too many arguments, try it. /notedel [noteID]";
    public static String Kick_Error_Per	= "#dError: This player has special powers that prevent ejection from the game";
    public static String Kick_Error		= "#dError: not many/too many arguments, try it. /kick [player]";
    public static String Kick_Error_Off	= "#dError: Player offline";
    public static String SpellAdd_Error 	= "#dError: not many/too many  arguments, try it. /spellset [Word1] [Word2]";
    public static String Note_Error 		= "#dError:  try it. /gbnote [player] [note]";
    public static String Ban_be_on 		= "#dError: Bans could only be on: year/month/day/hour/min";
    public static String Ban_Error 		= "#dError: not many/too many  arguments, try it. /gbban [player] [year/month/day/hour/min] [How Much] (optional)[Reason]";
    public static String SpellDelete_Error = "#dError: not many/too many  arguments, try it. /spelldelete [id]";
    public static String UnBan_Error 		= "#dError: not many/too many arguments, try it. /gbunban [player]";
    public static String RollBack_Error 	= "#dError:  try it. /rollback [year/month/day/hour/min] [How Much]";
    /**
     * Both the default and a replacement come back as one string. Any line break a translator
     * wants cannot be expressed, since load splits the file on lines.
     */
    public static String MySql_Error 		= "#dError: Can't connect to Database, check connection properties and try again. When you sure that connection properties is correct, update plugin or install older Stable version";
    public static String Cardindex_Error 	= "#dError: not many/too many  arguments, try it. /cardindex [Player Name]";
    /**
     * The broadcast and kick texts hold several "!" words in one string. load stores the whole
     * line after "BanBroadcast:" as-is, so a translation keeps these words only if it repeats
     * them.
     */
    public static String BanBroadcast 		= "#9!player#f has banned by #9!by#f for #9!duration#f Reason: #9!reason";
    public static String UnBanBroadcast	= "#9!player#f has unbanned by #9!by";
    public static String KickBroadcast 	= "#9!player#f has been kicked by #9!by #fReason: #9!reason";
    public static String PlayerKick		= "#fYou have been kicked by #9!by#f Reason: #9!reason";
    public static String JoinWithBan		= "#fYou have banned by #9!by#f to #9!to#f Reason: #9!reason";
    /**
     * Spaces inside a value survive load. Only the single space right after the key, or the one
     * added before the key, is removed, so a separator line keeps its full length.
     */
    public static String Separator			= "#9___________________________________________"; 
    public static String cardindex			= "#fCard Index: #9!player"; 
    public static String cardindex_bans	= "#dBans:"; 
    public static String cardindex_kicks	= "#dKicks:"; 
    public static String cardindex_notes	= "#dNotes:";
    public static String NoteKick1			= "#9!num: #f!Date"; 
    public static String NoteKick2			= "#9  Reason: #f!reason";
    public static String NoteKick3			= "#9  By: #f!by"; 
    /**
     * A "NoteBan1:" line replaces this whole text, including every "!" word in it. Partial
     * overrides are not possible.
     */
    public static String NoteBan1			= "#9!num: #f!DateFrom #9- #f!DateTo (!Duration) #9Works: #d!Work"; 
    public static String NoteBan2			= "#9  Reason: #f!reason";
    public static String NoteBan3			= "#9  By: #f!by #9BanID: #f!BanID";
    public static String NoteNote1			= "#9!num: #f!Date"; 
    public static String NoteNote2			= "#9  Note: #f!note";
    public static String NoteNote3			= "#9  By: #f!by #9NoteID: #f!IDnot";
    /**
     * Last field with a language file key, "ChatShowTable:". Note the capital S, which differs
     * from the "Chatshow:" key used for Chatshow.
     */
    public static String ChatShowTable		= "#9!Message #f!Date";
}
