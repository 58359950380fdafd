/*
 * Parses trimmed text into an int or a float. On null or malformed input it logs at info level and
 * returns 0, so a real "0" and a failure look the same.
 */
package uk.seltedor.freestory;

import android.util.Log;

class NumberParser
{
	private static final String _TAG = "[Monkey]";
	
	public static int ToInt(String str)
	{
		int value = 0;
		
		if (str != null)
		{
			try
			{
				// Trimming lets " 42 " parse to 42, while "4x" throws, is logged, and leaves 0.
				value = Integer.parseInt(str.trim());
			}
			catch (NumberFormatException e)
			{
				Log.i(_TAG, String.format("NumberParser.ToInt: Invalid Number Format: '%s'", str));
			}
		}
		else
			Log.i(_TAG, "NumberParser.ToInt: Invalid Number Format: 'null'");
		
		return value;
	}

	public static float ToFloat(String str)
	{
		float value = 0;
		
		if (str != null)
		{
			try
			{
				value = Float.parseFloat(str.trim());
			}
			catch (NumberFormatException e)
			{
				Log.i(_TAG, String.format("NumberParser.ToFloat: Invalid Number Format: '%s'", str));
			}
		}
		else
			Log.i(_TAG, "NumberParser.ToFloat: Invalid Number Format: 'null'");
		
		return value;
	}

}
