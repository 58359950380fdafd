/*
 * Counts m_Update calls per second. Once 1000 ms have passed since m_startTime, it publishes the
 * count to m_totalFPS and restarts; the call that publishes is not itself counted.
 */
package uk.seltedor.freestory;

abstract class c_FPSCounter {
	//Fields 
	static int m_fpsCount;
	static int m_startTime;
	static int m_totalFPS;
	
	//Methods
	public static void m_Update() {
		if (bb_app.g_Millisecs() - m_startTime >= 1000) {
			m_totalFPS = m_fpsCount;
			m_fpsCount = 0;
			m_startTime = bb_app.g_Millisecs();
		} else {
			m_fpsCount += 1;
		}
	}
}
