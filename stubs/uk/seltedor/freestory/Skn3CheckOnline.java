// Stand-in for the third-party "check online" module, whose native code cannot be had here: it
// asks Android's ConnectivityManager whether a network is connected.
package uk.seltedor.freestory;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class Skn3CheckOnline{
	static boolean IsOnline(){
		ConnectivityManager t_cm=(ConnectivityManager)BBAndroidGame.AndroidGame().GetActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo t_info=t_cm.getActiveNetworkInfo();
		return t_info!=null && t_info.isConnected();
	}
}
