/*
 * Small script helpers: linear interpolation, left and right substrings with clamped lengths, and
 * opening a URL or finishing the activity through the Android game object.
 */
package uk.seltedor.freestory;

import android.content.Intent;
import android.net.Uri;

class bb_functions {
	public static float g_Lerp(float t_from,float t_to,float t_t){
		return t_from+(t_to-t_from)*t_t;
	}
	public static String g_Left(String t_s,int t_n){
		// n is clamped to 0..length, so g_Left("abc",5) gives "abc" and a negative n gives "".
		return t_s.substring(0,Math.max(0,Math.min(t_n,t_s.length())));
	}
	public static String g_Right(String t_s,int t_n){
		// The same clamp from the end: g_Right("abcd",2) takes substring(2) and gives "cd".
		return t_s.substring(t_s.length()-Math.max(0,Math.min(t_n,t_s.length())));
	}
	public static int g_LaunchBrowser(String t_url,boolean t_newWindow){
		Intent t_intent=new Intent(Intent.ACTION_VIEW,Uri.parse(t_url));
		t_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BBAndroidGame.AndroidGame().GetActivity().startActivity(t_intent);
		return 0;
	}
	public static int g_ExitApp(){
		BBAndroidGame.AndroidGame().GetActivity().finish();
		return 0;
	}
}
