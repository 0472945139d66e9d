package pl.norrenor.goodbrother;

/**
 * A level prints only while its flag equals "true", ignoring case. The defaults stay on until
 * Main.onEnable reads conf.yml.
 */
public class Print {
	
	public static String debug="true";
	public static String info="true";
	public static String error="true";
	
	public static void Debug(String a)
	{
		if(debug.equalsIgnoreCase("true"))
		{
			System.out.println("[Good Brother] [Debug] "+a);
		}
	}
	
	public static void Info(String a)
	{
		if(info.equalsIgnoreCase("true"))
		{
		System.out.println("[Good Brother] "+a);
		}
	}
	
	public static void Error(String a)
	{
		if(error.equalsIgnoreCase("true"))
		{
		System.out.println("[Good Brother] [Error] "+a);
		}
	}

}
