/*
 * Drives the plug-in through host lines for joins, block changes, chat, signs and tool clicks. It
 * then checks the rows written to the Good_Brother tables and the lines printed. The database is
 * created once per class and shared by all tests, so each test uses its own player name or
 * coordinates. The spell tests empty the spell table first.
 */
package pl.norrenor.goodbrother;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoggingTest extends HostTest {
	@Test
	void placeAndBreakAreLogged() throws Exception {
		run("join Ned", "place Ned 10 64 10 DIRT", "break Ned 10 64 10");
		// ORDER BY ID keeps the order of insertion, so the place row must come before the break
		// row.
		assertEquals(List.of("Ned|127.0.0.1|DIRT|Place|world", "Ned|127.0.0.1|DIRT|Break|world"),
				rows("SELECT Player, Ip, Material, Action, World FROM block WHERE x = ? AND y = ? AND z = ? ORDER BY ID", 10, 64, 10));
	}

	@Test
	void pouringNeedsThePermissionOfThatLiquid() throws Exception {
		String out = run("join Oli gb.water", "bucket Oli 20 64 20 WATER_BUCKET", "bucket Oli 21 64 20 LAVA_BUCKET", "block 20 64 20", "block 21 64 20");
		// The lava pour is refused with a message and its block stays STONE. No row is written for
		// it, so only the water pour appears in the block table.
		assertTrue(out.contains("[to Oli] §cError: You can't place lava.\n[block 20 64 20] WATER\n[block 21 64 20] STONE\n"));
		assertEquals(List.of("20|WATER|Place"), rows("SELECT x, Material, Action FROM block WHERE Player = ?", "Oli"));
	}

	@Test
	void chatSignJoinAndQuitAreLogged() throws Exception {
		run("join Pam", "chat Pam hello there", "sign Pam 30 64 30 a|b c||d", "quit Pam");
		assertEquals(List.of("127.0.0.1|hello there"), rows("SELECT Ip, Message FROM chat WHERE Player = ?", "Pam"));
		assertEquals(List.of("30|a|b c||d|world"), rows("SELECT x, Line1, Line2, Line3, Line4, World FROM sign WHERE Player = ?", "Pam"));
		assertEquals(List.of("Login", "Quit"), rows("SELECT Type FROM login WHERE Player = ? ORDER BY ID", "Pam"));
	}

	@Test
	void boneAndStickListTheNewestFifteenOfASpot() {
		List<String> lines = new ArrayList<>(List.of("join Quin gb.bone gb.stick", "place Quin 40 64 40 GLASS", "sign Quin 41 64 41 oldest|||"));
		// One GLASS place and one "oldest" sign come first, then fifteen newer entries of each, so
		// each spot holds sixteen rows. The tools show the newest fifteen and report "1 olders",
		// which is why GLASS and "oldest" must not appear.
		for (int i = 0; i < 15; i++) {
			lines.add("place Quin 40 64 40 DIRT");
			lines.add("sign Quin 41 64 41 newer|||");
		}
		run(lines.toArray(new String[0]));
		String bone = run("click Quin right 40 64 40 BONE");
		assertTrue(bone.contains("[to Quin] §l§6x:§e40§6 y:§e64§6 z:§e40\n[to Quin] §e1 olders\n"));
		// split with limit -1 keeps trailing empty parts, so the number of pieces minus one is how
		// many times the text occurs.
		assertEquals(15, bone.split("§6Quin §ePlace DIRT §6", -1).length - 1);
		assertFalse(bone.contains("GLASS"));
		String stick = run("click Quin right 41 64 41 STICK");
		assertTrue(stick.contains("[to Quin] §e1 olders\n"));
		assertEquals(15, stick.split("Set SIGN", -1).length - 1);
		assertEquals(15, stick.split("   §enewer\n", -1).length - 1);
		assertFalse(stick.contains("oldest"));
	}

	@Test
	void chatShowListsAllFifteenByDefault() {
		for (int i = 1; i <= 15; i++) {
			// Fifteen messages exactly fill the default page, so no line about older messages may
			// appear.
			run("join Rae", "chat Rae m" + i);
		}
		String out = run("join Mod gb.chatshow", "cmd Mod chatshow Rae");
		assertTrue(out.contains("[to Mod] §6Chat Archivum\n"));
		for (int i = 1; i <= 15; i++) {
			assertTrue(out.contains("[to Mod] §6m" + i + " §e"), "m" + i);
		}
		assertFalse(out.contains("olders"));
	}

	@Test
	void chatShowOverTheCountShowsTheNewestN() {
		run("join Sam", "chat Sam m1", "chat Sam m2", "chat Sam m3", "chat Sam m4", "chat Sam m5");
		String out = run("chatshow Sam 3");
		// Five messages with a count of 3 leave two older ones out, so the "olders" line is
		// followed directly by m3.
		assertTrue(out.contains("olders\nm3 "));
		assertTrue(out.contains("m4 ") && out.contains("m5 "));
		assertFalse(out.contains("m1 ") || out.contains("m2 "));
	}

	@Test
	void chatShowKeepsDollarSigns() {
		assertTrue(run("join Ray", "chat Ray it costs $5", "chatshow Ray").contains("\nit costs $5 "));
	}

	@Test
	void spellRulesAreAddedShownAndDeleted() throws Exception {
		rows("DELETE FROM spell");
		String out = run("join Mod2 gb.spell.add gb.spell.show gb.spell.delete", "cmd Mod2 spelladd teh the", "cmd Mod2 spellshow");
		// The ID is read back from the table because it is not known in advance. The spellshow
		// line must show that same ID.
		String id = rows("SELECT ID FROM spell WHERE fro = ? AND too = ? AND creator = ?", "teh", "the", "Mod2").get(0);
		assertTrue(out.contains("[to Mod2] §6Succesful add new rule\n"));
		assertTrue(out.contains("[to Mod2] §6Spell Rules: \n[to Mod2] §6" + id + ": §e teh - the\n"));
		assertTrue(run("cmd Mod2 spelldelete " + id).contains("[to Mod2] §6Succesful delete rule\n"));
		assertEquals(List.of(), rows("SELECT ID FROM spell"));
	}

	@Test
	void spellRulesRewriteChatAndSigns() throws Exception {
		rows("DELETE FROM spell");
		String out = run("spelladd recieve receive", "join Tom", "chat Tom I RECIEVE it", "sign Tom 50 64 50 recieve|x||");
		// Matching ignores case, since RECIEVE is rewritten. The shown text gets a red bold
		// asterisk, but the sign row keeps what the player typed.
		assertTrue(out.contains("[to Tom] §6Watch! You using banned word.\n<Tom> I receive it§c§l *\n"));
		assertTrue(out.contains("[sign 50 64 50] receive§c§l * | x |  | \n"));
		assertEquals(List.of("recieve"), rows("SELECT Line1 FROM sign WHERE Player = ?", "Tom"));
	}

	@Test
	void spellNoticeOnlyForRealChangesAndExemptsKeepTheirText() throws Exception {
		rows("DELETE FROM spell");
		String out = run("spelladd colour color", "join Uma", "chat Uma Color", "join Vic gb.nospell.chat gb.nospell.sign",
				"chat Vic colour", "sign Vic 51 64 51 colour|||");
		// Uma's "Color" already matches the rule's target, so no notice is sent. Vic holds both
		// nospell permissions, so his chat and sign keep "colour".
		assertTrue(out.contains("<Uma> color\n<Vic> colour\n[sign 51 64 51] colour |  |  | \n"));
		assertFalse(out.contains("Watch!"));
	}
}
