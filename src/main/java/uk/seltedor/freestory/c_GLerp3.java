/*
 * Cubic ease-out. p_Scale2 gives 1-(1-l)^3, which is 0.875 at l=0.5, and p_Do passes (1-l)^3 to
 * g_Lerp with start and target swapped.
 */
package uk.seltedor.freestory;

class c_GLerp3 extends c_GLerp
{
	public final c_GLerp3 m_GLerp3_new() {
		super.m_GLerp_new();
		return this;
	}
	public final float p_Do( float t_f,float t_t,float t_l ){
		float t_invl=1.0f-t_l;
		return bb_functions.g_Lerp( t_t,t_f,t_invl*t_invl*t_invl );
	}
	public final float p_Scale2( float t_l ){
		float t_invl=1.0f-t_l;
		return 1.0f-t_invl*t_invl*t_invl;
	}
}
