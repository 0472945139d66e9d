/*
 * Checks that starting the plug-in writes its files and creates its tables, and that a language
 * file named in conf.lang replaces its messages. A test that swaps the language writes custom.lang
 * and conf.lang, then restarts the plug-in through enable. The after-each step points conf.lang
 * back at english.lang and restarts again, so later tests see English messages.
 */
package pl.norrenor.goodbrother;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LanguageTest extends HostTest {
	@Test
	void enableWritesItsFilesAndCreatesTheTables() throws Exception {
		for (String name : new String[] { "conf.yml", "conf.lang", "english.lang" }) {
			assertTrue(new File("plugins/Good Brother/" + name).isFile(), name);
		}
		// rows joins the columns of each row, and SHOW TABLES has only one, so each table name is
		// one entry. The list must match exactly, so a new table has to be added here.
		assertEquals(List.of("bans", "block", "chat", "kick", "login", "note", "sign", "spell"), rows("SHOW TABLES"));
	}

	@Test
	void languageNamedInConfLangReplacesMessages() throws Exception {
		useLanguage("BanUn: #9Ban lifted");
		assertTrue(run("gbunban Nobody").contains("Ban lifted\n"));
	}

	@Test
	void eachLineSetsOnlyItsOwnMessage() throws Exception {
		useLanguage("Kick: #9K", "PlayerKick: #fP !by !reason", "CommandConErr : #dC");
		assertEquals("#9K", Langue.Kick);
		assertEquals("#fP !by !reason", Langue.PlayerKick);
		assertEquals("#dC", Langue.CommandConErr);
	}

	@AfterEach
	void backToEnglish() throws Exception {
		// Runs after every test, even one that left the language alone, so each test starts from
		// English.
		Files.writeString(Paths.get("plugins/Good Brother/conf.lang"), "file: english.lang\n");
		enable();
	}

	/** Writes custom.lang: english.lang with the lines of these keys replaced; then enables again. */
	private static void useLanguage(String... replaced) throws Exception {
		List<String> lines = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get("plugins/Good Brother/english.lang"))) {
			for (String r : replaced) {
				// The key is the text before the first space with any colon removed. So
				// "CommandConErr : #dC" replaces the english.lang line that starts
				// "CommandConErr:". Each replacement therefore needs a space after its key.
				if (line.startsWith(r.substring(0, r.indexOf(' ')).replace(":", "") + ":")) {
					line = r;
				}
			}
			lines.add(line);
		}
		Path folder = Paths.get("plugins/Good Brother");
		Files.write(folder.resolve("custom.lang"), lines);
		Files.writeString(folder.resolve("conf.lang"), "file: custom.lang\n");
		enable();
	}
}
