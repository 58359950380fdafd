/*
 * Quartic ease-out. The remainder 1-l is squared twice, so p_Scale2 at l=0.5 gives
 * 1-0.0625=0.9375, and p_Do passes that remainder to g_Lerp.
 */
package uk.seltedor.freestory;

class c_GLerp4 extends c_GLerp
{
	public final c_GLerp4 m_GLerp4_new() {
		super.m_GLerp_new();
		return this;
	}
	public final float p_Do( float t_f,float t_t,float t_l ){
		float t_invl=1.0f-t_l;
		t_invl=t_invl*t_invl;
		return bb_functions.g_Lerp( t_t,t_f,t_invl*t_invl );
	}
	public final float p_Scale2( float t_l ){
		float t_invl=1.0f-t_l;
		t_invl=t_invl*t_invl;
		return 1.0f-t_invl*t_invl;
	}
}
