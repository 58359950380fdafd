/*
 * A linear congruential generator over the shared static g_Seed; g_Rnd keeps 24 bits of the new
 * seed and scales them into [0,1), and the other two methods scale and offset that value.
 */
package uk.seltedor.freestory;

class bb_random{
	static int g_Seed;
	
	static public float g_Rnd(){
		g_Seed=g_Seed*1664525+1013904223|0;
		// Taking bits 8 to 31 through the 16777215 mask and dividing by 2^24 gives at most
		// 16777215/16777216, so the result never reaches 1.
		return (float)(g_Seed>>8&16777215)/16777216.0f;		
	}
	
	static public float g_Rnd2(float low,float high){
		return g_Rnd3(high-low)+low;
	}
	
	static public float g_Rnd3(float range){
		return g_Rnd()*range;
	}
}
