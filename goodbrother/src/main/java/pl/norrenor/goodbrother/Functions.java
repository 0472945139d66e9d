package pl.norrenor.goodbrother;

import java.sql.Timestamp;

public class Functions {

	

		/**
		 * True only when Integer.parseInt accepts the text. Null, blanks, decimals and values
		 * beyond int range such as "3000000000" all give false.
		 */
		public  static boolean isInteger(String str) {
		    try {
		        Integer.parseInt(str);
		        return true;
		    } catch(NumberFormatException e) {
		        return false;
		    }
		}

					
		/**
		 * True when the key stands in the line as a word of its own, the line split on spaces. So
		 * "Kick:" is found in " Kick: #9You Are Kicked" but not in " PlayerKick: ...", and
		 * "CommandConErr" is found in " CommandConErr : #dNo".
		 */
		public static boolean Szukaj(String line, String key)
		{
			for (String word : line.split(" "))
			{
				if (word.equals(key)) return true;
			}
			return false;
		}

		public static Timestamp  GetDate()
		{
			// One reading of the clock, cut to whole seconds as the database keeps it.
			Timestamp now = new Timestamp(System.currentTimeMillis());
			now.setNanos(0);
			return now;
		}
		
		/**
		 * Takes a calendar year, month 1-12, day, hour, minute, second and nanoseconds.
		 * Out-of-range fields roll over, so minute 75 becomes minute 15 of the next hour.
		 */
		public static Timestamp  DateTime(int year,int month,int day,int hour,int minute,int second,int nanos)
		{
			return new Timestamp(year-1900,month-1,day,hour,minute,second,nanos);
		}
		
}
