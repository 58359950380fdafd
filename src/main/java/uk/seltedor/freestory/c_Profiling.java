/*
 * Holds a static surface-change maximum that ScreenChanged resets to zero.
 */
package uk.seltedor.freestory;

class c_Profiling{
	static int m_surfaceChangesMax;
	
	public static int m_ScreenChanged(){
		m_surfaceChangesMax=0;
		return 0;
	}
}
