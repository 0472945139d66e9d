/*
 * Exercises the ban, unban, kick, note and card-index commands, from the console and from players
 * given chosen permissions. Each test checks the kick, refusal and broadcast lines printed and the
 * rows left in the bans, kick and note tables. Some bans are inserted or changed with SQL, so
 * login can be tested against expired, lifted and open-ended bans. The database persists across
 * tests, so each test bans a name that no other test uses.
 */
package pl.norrenor.goodbrother;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class ModerationTest extends HostTest {
	@Test
	void banIsStoredKicksTheTargetAndIsBroadcast() throws Exception {
		String out = run("join Ann", "gbban Ann 2 day griefing the spawn");
		assertTrue(out.contains("[kicked Ann] §eYou have been kicked by §6Console§e Reason: §6griefing the spawn\n"));
		assertTrue(out.contains("[broadcast] §6Ann§e has banned by §6Console§e for §62 day§e Reason: §6griefing the spawn\n"));
		// DATEDIFF of DateTo and DateFrom gives 2 for a two-day ban, and str keeps the duration
		// text as typed, "2 day".
		assertEquals(List.of("Console|2 day|griefing the spawn|Yes|2"),
				rows("SELECT Baner, str, Reason, Active, DATEDIFF(DateTo, DateFrom) FROM bans WHERE Player = ?", "Ann"));
	}

	@Test
	void bannedPlayerIsRefusedAtJoin() throws Exception {
		run("gbban Ben 1 hour spam");
		// The refusal prints DateTo as stored, so the expected text is built from the value read
		// back from the database.
		String to = rows("SELECT DateTo FROM bans WHERE Player = ?", "Ben").get(0);
		assertTrue(run("join Ben").contains("[refused Ben] §eYou have banned by §6Console§e to §6" + to + "§e Reason: §6spam\n"));
	}

	@Test
	void anyBanStillInForceRefusesTheLogin() throws Exception {
		run("gbban Bo 1 day a", "gbban Bo 2 day b");
		// Lifting the two-day ban by its ID leaves the one-day ban in force, so the refusal quotes
		// reason "a". Cy's row has no DateTo and must still refuse the login.
		run("gbunban " + rows("SELECT ID FROM bans WHERE Player = ? AND str = ?", "Bo", "2 day").get(0));
		rows("INSERT INTO bans(Player, DateFrom, Reason, Baner, str, Active) VALUES(?, NOW(), ?, ?, ?, ?)", "Cy", "forever", "Console", "-", "Yes");
		String out = run("join Bo", "join Cy");
		String to = rows("SELECT DateTo FROM bans WHERE Player = ? AND str = ?", "Bo", "1 day").get(0);
		assertTrue(out.contains("[refused Bo] §eYou have banned by §6Console§e to §6" + to + "§e Reason: §6a\n"));
		assertTrue(out.contains("[refused Cy] "));
	}

	@Test
	void reasonsAndNotesKeepTheirDollarSigns() throws Exception {
		// Abe is banned while online and then joins again, so the reason appears in the kick,
		// broadcast and refusal lines. Each of them must keep "$5" as typed.
		String out = run("join Abe", "gbban Abe 1 day sold gear for $5", "gbnote Abe owes $5", "join Abe", "join Mod5 gb.cardindex", "cmd Mod5 cardindex Abe");
		assertTrue(out.contains("[kicked Abe] §eYou have been kicked by §6Console§e Reason: §6sold gear for $5\n"));
		assertTrue(out.contains("[broadcast] §6Abe§e has banned by §6Console§e for §61 day§e Reason: §6sold gear for $5\n"));
		String to = rows("SELECT DateTo FROM bans WHERE Player = ?", "Abe").get(0);
		assertTrue(out.contains("[refused Abe] §eYou have banned by §6Console§e to §6" + to + "§e Reason: §6sold gear for $5\n"));
		assertTrue(out.contains("[to Mod5] §6  Reason: §esold gear for $5\n[to Mod5] §6  By: §eConsole\n"));
		assertTrue(out.contains("[to Mod5] §6  Note: §e owes $5\n"));
	}

	@Test
	void unbanByNameAndByBanId() throws Exception {
		run("gbban Cid 1 day x", "gbban Dan 1 day y");
		String out = run("gbunban Cid", "join Cid");
		// Unbanning by name and unbanning by ID both broadcast, and both rows end with Active set
		// to "No".
		assertTrue(out.contains("Succesful unbaned player\n[broadcast] §6Cid§e has unbanned by §6Console\n"));
		String id = rows("SELECT ID FROM bans WHERE Player = ?", "Dan").get(0);
		out += run("gbunban " + id, "join Dan");
		assertTrue(out.contains("[broadcast] §6Dan§e has unbanned by §6Console\n"));
		assertFalse(out.contains("[refused"));
		assertEquals(List.of("No", "No"), rows("SELECT Active FROM bans WHERE Player IN (?, ?)", "Cid", "Dan"));
	}

	@Test
	void loginAdmitsExpiredLiftedAndExemptBans() throws Exception {
		// Hal's ban ended a day ago though Active is still "Yes", Ivy's ban is set to "No", and
		// Joy holds gb.noban. None of the three joins may be refused.
		rows("INSERT INTO bans(Player, DateFrom, DateTo, Reason, Baner, str, Active) VALUES(?, NOW() - INTERVAL 2 DAY, NOW() - INTERVAL 1 DAY, ?, ?, ?, ?)",
				"Hal", "old", "Console", "1 day", "Yes");
		run("gbban Ivy 1 day x", "gbban Joy 1 day x");
		rows("UPDATE bans SET Active = ? WHERE Player = ?", "No", "Ivy");
		assertFalse(run("join Hal", "join Ivy", "join Joy gb.noban").contains("[refused"));
	}

	@Test
	void kickDisconnectsAndIsRecorded() throws Exception {
		String out = run("join Eve", "join Mod gb.kick", "cmd Mod gbkick Eve too loud");
		// The reason keeps the leading space left from joining the words, as " too loud" in the
		// kick table shows.
		assertTrue(out.contains("[kicked Eve] §eYou have been kicked by §6Mod§e Reason: §6 too loud\n"));
		assertTrue(out.contains("[to Mod] §6Player ejected\n"));
		assertTrue(out.contains("[broadcast] §6Eve§e has been kicked by §6Mod §eReason: §6 too loud\n"));
		assertEquals(List.of("Mod| too loud"), rows("SELECT Kicker, Reason FROM kick WHERE Player = ?", "Eve"));
		// The kick disconnected Eve, so a second kick finds her offline.
		assertTrue(run("cmd Mod gbkick Eve").contains("[to Mod] §cError: Player offline\n"));
	}

	@Test
	void noKickGuardsAgainstPlayersButNotTheConsole() throws Exception {
		String out = run("join Kim gb.nokick", "join Mod2 gb.kick gb.ban", "cmd Mod2 gbkick Kim", "cmd Mod2 gbban Kim 1 day x");
		// Mod2 is refused twice for Kim, yet one ban row is still written. The console kick
		// afterwards goes through.
		assertEquals(2, out.split("\\[to Mod2\\] §cError: This player has special powers", -1).length - 1);
		assertFalse(out.contains("[kicked Kim]"));
		assertEquals(1, rows("SELECT ID FROM bans WHERE Player = ?", "Kim").size());
		assertTrue(run("gbkick Kim").contains("[kicked Kim]"));
	}

	@Test
	void notesAreAddedAndDeleted() throws Exception {
		assertTrue(run("gbnote Fay builds near spawn").contains("Succesful add note\n"));
		// The stored note starts with a space left from joining the words after the player name.
		assertEquals(List.of("Console| builds near spawn"), rows("SELECT Creator, Note FROM note WHERE Player = ?", "Fay"));
		String id = rows("SELECT ID FROM note WHERE Player = ?", "Fay").get(0);
		assertTrue(run("gbnotedel " + id).contains("Succesful Delete Note\n"));
		assertEquals(List.of(), rows("SELECT ID FROM note WHERE Player = ?", "Fay"));
	}

	@Test
	void cardIndexListsKicksBansAndNotes() throws Exception {
		run("join Gus", "gbkick Gus swearing", "gbban Gus 1 min cheating", "gbnote Gus watch him");
		String ban = rows("SELECT ID FROM bans WHERE Player = ?", "Gus").get(0);
		// The name is given in lower case and Gus's rows are still listed, so the lookup ignores
		// case.
		String out = run("join Mod3 gb.cardindex", "cmd Mod3 cardindex gus");
		assertTrue(out.contains("[to Mod3] §eCard Index: §6gus\n[to Mod3] §cKicks:\n[to Mod3] §61: §e"));
		assertTrue(out.contains("[to Mod3] §6  Reason: §e swearing\n[to Mod3] §6  By: §eConsole\n[to Mod3] §cBans:\n"));
		assertTrue(out.contains("(1 min) §6Works: §cYes\n[to Mod3] §6  Reason: §echeating\n[to Mod3] §6  By: §eConsole §6BanID: §e" + ban + "\n"));
		assertTrue(out.contains("[to Mod3] §cNotes:\n[to Mod3] \n[to Mod3] §61: §e"));
		assertTrue(out.contains("[to Mod3] §6  Note: §e watch him\n"));
	}

	@Test
	void wrongInputAnswersWithItsError() throws Exception {
		// Each command breaks a different rule: an unknown unit, a non-numeric amount, too few
		// arguments, non-numeric IDs, no kick target, and a note with no text. None of them may
		// store a ban for Lee.
		String out = run("join Mod4 op", "cmd Mod4 gbban Lee 1 week", "cmd Mod4 gbban Lee soon day", "cmd Mod4 gbban Lee",
				"cmd Mod4 gbnotedel x", "cmd Mod4 spelldelete x", "cmd Mod4 gbkick", "cmd Mod4 gbnote Lee");
		assertTrue(out.contains("[to Mod4] §6§cError: Bans could only be on: year/month/day/hour/min\n"));
		assertTrue(out.contains("[to Mod4] §6§cError: Time must be a number\n"));
		assertTrue(out.contains("[to Mod4] §6§cError: not many/too many  arguments, try it. /gbban"));
		assertTrue(out.contains("[to Mod4] §cError: Arg must be a int\n"));
		assertTrue(out.contains("[to Mod4] §cError: RuleID must be number.\n"));
		assertTrue(out.contains("[to Mod4] §cError: not many/too many arguments, try it. /kick [player]\n"));
		assertTrue(out.contains("[to Mod4] §cError:  try it. /gbnote [player] [note]\n"));
		assertEquals(List.of(), rows("SELECT ID FROM bans WHERE Player = ?", "Lee"));
	}

	@Test
	void playersNeedPermissionAndConsoleCannotUsePlayerTools() {
		String out = run("join Max", "cmd Max gbban Ann 1 day x", "cmd Max cardindex Ann");
		assertEquals(2, out.split("\\[to Max\\] §cError: You don't have permissions\n", -1).length - 1);
		// Max holds no permissions, so both of his commands are refused. gbkit and rollback are
		// refused at the console because they need a player.
		assertEquals(2, run("gbkit", "rollback 5 min").split("Error: This command is only for player\n", -1).length - 1);
	}
}
