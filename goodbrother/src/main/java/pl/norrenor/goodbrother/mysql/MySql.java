/*
 * Sets up the MySQL storage for the plugin. It connects to the server using host, port, user and
 * password from conf, creates the Good_Brother database, reconnects to that database, then creates
 * the eight logging tables one by one. A failed CREATE is caught and logged as "already
 * available", so Init can run again on an existing schema. The statement that results is kept in
 * the public static st, which other classes use to run SQL and to reach the connection, so Init
 * must finish before they use it. If either connection attempt fails, Init logs an error and
 * returns before creating any table.
 */
package pl.norrenor.goodbrother.mysql;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import pl.norrenor.goodbrother.Langue;
import pl.norrenor.goodbrother.Print;
import pl.norrenor.goodbrother.conf;

public class MySql
{
	/**
	 * Holds the current connection. Init replaces it in its second step; outside code reaches it
	 * only through st.getConnection().
	 */
	private static java.sql.Connection con = null;
	/**
	 * After a successful Init this statement is bound to the Good_Brother connection and is shared
	 * by all database writes.
	 */
	public static Statement st = null;
	public static void Init() 
	{
		Print.Debug(" " + Langue.MySql_Con + "...");
		String url = "jdbc:mysql://" + conf.ip + ":" + conf.port + "/";
		String dbName = "Good_Brother";
		String driver = "com.mysql.jdbc.Driver";  
		String userName = conf.name;
		String password = conf.pass;
		try 
		{
			// Loads the driver class so DriverManager can find it. Any exception here or while
			// connecting ends Init.
			Class.forName(driver).newInstance();
			con = DriverManager.getConnection(url,userName,password);
			Print.Debug(" " + Langue.MySql_Succes + ".");
		}
		catch (Exception e) 
		{
			Print.Error(Langue.MySql_Error + ".");
			return;
		}
		
		Print.Debug(" ");
		Print.Debug(" " + Langue.DB_Che + ".");
		try
		{
			 st= con.createStatement();
			 // This fails with an SQLException when the database already exists. Any SQLException
			 // at this step is reported as the database being available, not as an error.
			 st.executeUpdate("CREATE DATABASE " + dbName );
			 Print.Debug(" " + Langue.DB_Crea + ".");
		}
		catch (SQLException e) 
		{
			Print.Debug(" " + Langue.DB_Avi + ".");
		}
		Print.Debug(" ");
		Print.Debug(" " + Langue.DB_Conn + ".");
		try 
		{
			// Closes the server-level connection and reconnects to url + dbName, so the later
			// CREATE TABLE statements go into Good_Brother without a USE.
			con.close();
			Class.forName(driver).newInstance();
			con = DriverManager.getConnection(url + dbName, userName,password);
			Print.Debug(" " + Langue.DB_Succes + ".");
			// The old statement belongs to the closed connection, so it is replaced by one from
			// the new connection.
			st.close();
			st = con.createStatement();
		}
		catch (Exception e) 
		{
			Print.Error(Langue.MySql_Error + ".");
			return;
		}
		
		Print.Debug(" ");
		Print.Debug(" " + Langue.Checking_Table + " 'chat'.");
		try 
		{
			 // The same pattern is used for every table: a CREATE TABLE without IF NOT EXISTS,
			 // where an SQLException is read as "table exists". An existing table is never
			 // altered, so a column change here does not reach a database that already has that
			 // table.
			 st.executeUpdate("CREATE TABLE chat("
			 + "ID INT NOT NULL AUTO_INCREMENT , " +
			 		"Player varchar(32), " +
			 		"Ip varchar(32)," +
			 		" Message varchar(255), " +
			 		"Date DATETIME, " +
			 		"PRIMARY KEY ( ID )" +
			 		")");
			 Print.Debug(" " + Langue.Create_Table + " 'chat'.");
		} 
		catch (SQLException e) 
		{
			Print.Debug(" 'chat' " + Langue.Table_Avible + ".");
		}
		
		Print.Debug(" ");
		Print.Debug(" " + Langue.Checking_Table + " 'login'.");
		try 
		{
			 st.executeUpdate("CREATE TABLE login("
			 + "ID INT NOT NULL AUTO_INCREMENT , " +
			 		"Player varchar(32), " +
			 		"Ip varchar(32)," +
			 		" Type varchar(10), " +
			 		"Date DATETIME, " +
			 		"PRIMARY KEY ( ID )" +
			 		")");
			 Print.Debug(" Create table 'login'.");
		} 
		catch (SQLException e) 
		{
			Print.Debug(" 'login' " + Langue.Table_Avible + ".");
		}
		
		Print.Debug(" ");
		Print.Debug(" " + Langue.Checking_Table + " 'sign'.");
		try 
		{
			 // Stores the sign position, its four text lines and the world, matching what
			 // Connection.Add_Sign inserts.
			 st.executeUpdate("CREATE TABLE sign("
			 + "ID INT NOT NULL AUTO_INCREMENT , " +
			 		"Player varchar(32), " +
			 		"Ip varchar(32)," +
			 		" x INT, " +
			 		"y INT, " +
			 		"z INT, " +
			 		"Line1 varchar(64), " +
			 		"Line2 varchar(64), " +
			 		"Line3 varchar(64), " +
			 		"Line4 varchar(64), " +
			 		"World varchar(64), " +
			 		"Date DATETIME, " +
			 		"PRIMARY KEY ( ID )" +
			 		")");
			 Print.Debug(" " + Langue.Create_Table + " 'sign'.");
		}
		catch (SQLException e)
		{
			Print.Debug(" 'sign' " + Langue.Table_Avible + ".");
		}
		
		Print.Debug(" ");
		Print.Debug(" " + Langue.Checking_Table + " 'block'.");
		try
		{
			 st.executeUpdate("CREATE TABLE block("
			 + "ID INT NOT NULL AUTO_INCREMENT , " +
			 		"Player varchar(32), " +
			 		"Ip varchar(32)," +
			 		" x INT, " +
			 		"y INT, " +
			 		"z INT, " +
			 		"Material varchar(64), " +
			 		"Action varchar(16), " +
			 		"World varchar(64), " +
			 		"Date DATETIME, " +
			 		"PRIMARY KEY ( ID )" +
			 		")");
			 Print.Debug(" " + Langue.Create_Table + " 'block'.");
		} 
		catch (SQLException e) 
		{
			Print.Debug(" 'block' " + Langue.Table_Avible + ".");
		}
		
		Print.Debug(" ");
		Print.Debug(" " + Langue.Checking_Table + " 'spell'.");
		try 
		{
			 // Unlike the other tables, spell has no Date column, only the two texts and their
			 // creator.
			 st.executeUpdate("CREATE TABLE spell("
			 + "ID INT NOT NULL AUTO_INCREMENT , " +
			 		"fro varchar(32)," +
			 		" too varchar(32), " +
			 		"creator varchar(32), " +
			 		"PRIMARY KEY ( ID )" +
			 		")");
			 Print.Debug(" " + Langue.Create_Table + " 'spell'.");
		} 
		catch (SQLException e)
		{
			Print.Debug(" 'spell' " + Langue.Table_Avible + ".");
		}
		Print.Debug(" ");
		Print.Debug(" " + Langue.Checking_Table + " 'bans'.");
		try 
		{
			 // Active holds a text flag. Connection writes "Yes" when a ban is added and "No" when
			 // it is lifted.
			 st.executeUpdate("CREATE TABLE bans("
			 + "ID INT NOT NULL AUTO_INCREMENT , " +
			 		"Player varchar(32), " +
			 		"DateFrom DATETIME," +
			 		" DateTo DATETIME, " +
			 		"str varchar(255), " +
			 		"Reason varchar(255), " +
			 		"Baner varchar(32), " +
			 		"Active varchar(10), " +
			 		"PRIMARY KEY ( ID )" +
			 		")");
			 Print.Debug(" " + Langue.Create_Table + " 'bans'.");
		} 
		catch (SQLException e)
		{
			Print.Debug(" 'bans' " + Langue.Table_Avible + ".");
		}
		Print.Debug(" ");
		Print.Debug(" " + Langue.Checking_Table + " 'kick'.");
		try 
		{
			 st.executeUpdate("CREATE TABLE kick("
			 + "ID INT NOT NULL AUTO_INCREMENT , " +
			 		"Player varchar(32), " +
			 		"Kicker varchar(32), " +
			 		"Date DATETIME, " +
			 		"Reason varchar(255), " +
			 		"PRIMARY KEY ( ID )" +
			 		")");
			 Print.Debug(" " + Langue.Create_Table + " 'kick'.");
		} 
		catch (SQLException e)
		{
			Print.Debug(" 'kick' " + Langue.Table_Avible + ".");
		}
		Print.Debug(" ");
		Print.Debug(" " + Langue.Checking_Table + " 'note'.");
		try 
		{
			 st.executeUpdate("CREATE TABLE note("
			 + "ID INT NOT NULL AUTO_INCREMENT , " +
			 		"Player varchar(32), " +
			 		"Creator varchar(32), " +
			 		"Date DATETIME, " +
			 		"Note varchar(255), " +
			 		"PRIMARY KEY ( ID )" +
			 		")");
			 Print.Debug(" " + Langue.Create_Table + " 'note'.");
		} 
		catch (SQLException e)
		{
			Print.Debug(" 'note' " + Langue.Table_Avible + ".");
		}
	}
}
