/*
 * Database connection settings, which Main fills from the first four conf.yml lines.
 */
package pl.norrenor.goodbrother;

public class conf {

	public static String ip="";
	public static String port="";
	public static String name="";
	public static String pass="";
		
}
