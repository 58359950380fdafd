/*
 * Advances a game clock once per call. The first call, while the baseline is zero, only records
 * wall-clock milliseconds and a unit frame delta. Each later call adds clamped millisecond and
 * 60-fps frame deltas to running totals and picks an interpolation entry.
 */
package uk.seltedor.freestory;

class bb_timers extends Object{
	static int g_millisecsCount;
	static float g_gameFrameCounter;
	static int g_gameMS;
	static float g_gameFrameDelta;
	static int g_gameMSDelta;
	static c_GLerp[] g_glerps;
	static c_GLerp g_frameLerp;
	public static int g_PumpGameTime(){
		int t_ms=0;
		if(g_millisecsCount==0){
			g_millisecsCount=bb_app.g_Millisecs();
			g_gameFrameCounter=0.0f;
			g_gameFrameDelta=1.0f;
		}else{
			t_ms=bb_app.g_Millisecs();
			// frame delta in 60fps frames, clamped to 1..5
			g_gameFrameDelta=bb_math2.g_Clamp2(60.0f*(float)(t_ms-g_millisecsCount)/1000.0f,1.0f,5.0f);
			// Elapsed time is clamped to 16..80, so a 10 ms gap counts as 16 and a 200 ms gap
			// counts as 80.
			g_gameMSDelta=bb_math2.g_Clamp(t_ms-g_millisecsCount,16,80);
			g_gameMS+=g_gameMSDelta;
			g_gameFrameCounter+=g_gameFrameDelta;
			g_millisecsCount=bb_app.g_Millisecs();
			// The float delta truncates to 1..5, so 2.7 picks index 2 and g_glerps needs at least
			// six entries.
			g_frameLerp=g_glerps[(int)g_gameFrameDelta];
		}
		return 0;
	}
};
