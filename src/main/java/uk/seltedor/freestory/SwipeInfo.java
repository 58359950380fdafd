/*
 * Result of one swipe: direction in degrees, distance and unit velocity.
 */
package uk.seltedor.freestory;

class c_SwipeInfo {
	public final c_SwipeInfo m_SwipeInfo_new() { return this; }
	
	float m_dir=0;
	float m_dist=0;
	float xvel=0;
	float yvel=0;
}
