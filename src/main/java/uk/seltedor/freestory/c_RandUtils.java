/*
 * Random helpers; Rand gives integers from 1 upward by truncating a float drawn between 1 and
 * vmax+1, and RandFloat scales such a draw into a float range.
 */
package uk.seltedor.freestory;

class c_RandUtils{
	public static int m_Rand(int t_vmax){
		return (int)(bb_random.g_Rnd2(1.0f,t_vmax+1));
	}
	public static int m_Rand2(int t_vmin,int t_vmax){
		return (int)(bb_random.g_Rnd2(t_vmin,t_vmax+1));
	}
	public static float m_RandFloat(float t_min,float t_max){
		return c_RandUtils.m_Rand(10000000)/1.0E7f*(t_max-t_min)+t_min;
	}
}
