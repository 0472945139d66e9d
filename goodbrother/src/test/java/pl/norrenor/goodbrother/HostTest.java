package pl.norrenor.goodbrother;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;

import standin.Host;

/**
 * Starts the plug-in in the stand-in host by its plugin.yml, as a server would, on an empty
 * Good_Brother database and a fresh plugins/Good Brother folder, once per test class.
 */
abstract class HostTest {
	static Host host;

	@BeforeAll
	static void startOnCleanDatabase() throws Exception {
		sql("jdbc:mysql://localhost:3306/", "DROP DATABASE IF EXISTS Good_Brother");
		File[] left = new File("plugins/Good Brother").listFiles();
		for (File f : left == null ? new File[0] : left) {
			f.delete();
		}
		enable();
	}

	static void enable() throws Exception {
		host = new Host();
		host.load(HostTest.class.getClassLoader(), HostTest.class.getClassLoader().getResource("plugin.yml"));
	}

	/** Feeds the host these lines and returns what it printed. */
	static String run(String... lines) {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			for (String line : lines) {
				host.run(line);
			}
		} finally {
			System.setOut(console);
		}
		console.print(printed.toString(StandardCharsets.UTF_8));
		return printed.toString(StandardCharsets.UTF_8);
	}

	/** Each row of the query in Good_Brother, its columns joined with "|". */
	static List<String> rows(String query, Object... params) throws SQLException {
		try (java.sql.Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/Good_Brother", "root", "");
				PreparedStatement ps = c.prepareStatement(query)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			List<String> rows = new ArrayList<>();
			if (!ps.execute()) {
				return rows;
			}
			ResultSet res = ps.getResultSet();
			while (res.next()) {
				StringBuilder row = new StringBuilder(res.getString(1));
				for (int i = 2; i <= res.getMetaData().getColumnCount(); i++) {
					row.append('|').append(res.getString(i));
				}
				rows.add(row.toString());
			}
			return rows;
		}
	}

	static void sql(String url, String update) throws SQLException {
		try (java.sql.Connection c = DriverManager.getConnection(url, "root", "")) {
			c.createStatement().executeUpdate(update);
		}
	}
}
