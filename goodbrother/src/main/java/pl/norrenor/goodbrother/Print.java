/*
 * Three console log levels. Each is gated by a string flag that must equal "true", ignoring case;
 * Main overwrites the flags from conf.yml, so any other value silences that level.
 */
package pl.norrenor.goodbrother;

public class Print {
	
	public static String debug="true";
	public static String info="true";
	public static String error="true";
	
	public static void Debug(String message)
	{
		if(debug.equalsIgnoreCase("true"))
		{
			System.out.println("[Good Brother] [Debug] "+message);
		}
	}
	
	public static void Info(String message)
	{
		if(info.equalsIgnoreCase("true"))
		{
		System.out.println("[Good Brother] "+message);
		}
	}
	
	public static void Error(String message)
	{
		if(error.equalsIgnoreCase("true"))
		{
		System.out.println("[Good Brother] [Error] "+message);
		}
	}

}
