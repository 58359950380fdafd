package uk.seltedor.freestory;

abstract class c_FPSCounter {
	//Fields 
	static int fpsCount;
	static int startTime;
	static int totalFPS;
	
	//Methods
	public static void update() {
		// Frames are counted in windows of at least 1000 ms; totalFPS holds the count from the
		// last finished window.
		if (bb_app.g_Millisecs() - startTime >= 1000) {
			totalFPS = fpsCount;
			fpsCount = 0;
			startTime = bb_app.g_Millisecs();
		} else {
			fpsCount += 1;
		}
	}
}
