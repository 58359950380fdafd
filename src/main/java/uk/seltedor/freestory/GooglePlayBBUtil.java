/*
 * Static logging helpers share one tag and a debug flag set by EnableLog. Print writes verbose
 * output only while that flag is on, whereas PrintError and PrintList always log. GetActivity
 * fetches the game's activity and reports the result through these helpers.
 */
package uk.seltedor.freestory;

import android.app.Activity;
import android.util.Log;

import java.util.List;

class GooglePlayBBUtil
{
	private static boolean m_enableDebugging = false;
	
	private static String m_tag = "GooglePlayBB";
	
	public static String GetTag()
	{
		return m_tag;
	}
	
	public static void EnableLog(boolean enalble)
	{
		m_enableDebugging = enalble;
	}

	public static Activity GetActivity()
	{
		Activity m_activity = BBAndroidGame.AndroidGame().GetActivity();
		if (m_activity == null)
			PrintError("Error! Invalid activity!\n");
		else
			Print("Got activity\n");
		
		return m_activity;
	}
	
	public static void Print(String msg)
	{
		if (m_enableDebugging)
			Log.v(m_tag, msg);
	}
	
	public static void PrintError(String msg)
	{
		Log.e(m_tag, "Error! " + msg);
	}
	
	public static void PrintList(List<String> strList)
	{
		String flatList = "";
		// Each entry ends with a newline, so ["a","b"] is logged as "a\nb\n".
		for (String s: strList)
			flatList += s + "\n";
		
		Log.v(m_tag, flatList);
	}
}
