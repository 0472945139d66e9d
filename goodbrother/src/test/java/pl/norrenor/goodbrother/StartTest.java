package pl.norrenor.goodbrother;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Starts with settings that the database or conf.yml do not match. The database connection lives
 * in static fields, so this class needs a JVM where the plug-in has not started before: surefire
 * gives each test class its own.
 */
class StartTest {
	static final String CONF = "ip: localhost\nport: %s\nuser: %s\npassword: %s\ndebug: false\nerrors: true\ninfo: true\n";

	@Test
	void databaseErrorsAreReportedAndAShortConfKeepsTheRestOnDefaults() throws Exception {
		Path conf = Paths.get("plugins/Good Brother/conf.yml");
		Files.createDirectories(conf.getParent());
		HostTest.sql("jdbc:mysql://localhost:3306/", "DROP DATABASE IF EXISTS Good_Brother");
		try {
			Files.writeString(conf, String.format(CONF, "1", "root", ""));
			assertTrue(started().contains("[Good Brother] [Error] #dError: Can't connect to Database"));
			assertTrue(HostTest.run("join Wes gb.kit gb.bone", "cmd Wes gbkit").contains("[inventory Wes] + BONE\n"));

			HostTest.sql("jdbc:mysql://localhost:3306/", "CREATE USER IF NOT EXISTS 'gbguest'@'localhost' IDENTIFIED BY 'guest'");
			Files.writeString(conf, String.format(CONF, "3306", "gbguest", "guest"));
			assertTrue(started().contains("[Good Brother] [Error] #dError: Can't connect to Database"));

			Files.writeString(conf, "ip: localhost\nport: 3306\nuser: root\npassword: \n");
			HostTest.enable();
			HostTest.run("join Dee", "quit Dee");
			assertEquals(List.of("Login", "Quit"), HostTest.rows("SELECT Type FROM login WHERE Player = ? ORDER BY ID", "Dee"));
		} finally {
			Files.delete(conf);
		}
	}

	/** Starts the plug-in and returns what it printed. */
	private static String started() throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			HostTest.enable();
		} finally {
			System.setOut(console);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}
}
