/*
 * Base interpolator whose p_Do is plain linear interpolation; the subclasses override p_Do and
 * p_Scale2 with eased curves.
 */
package uk.seltedor.freestory;

class c_GLerp
{
	public final c_GLerp m_GLerp_new() {
		return this;
	}
	public float p_Do( float t_f,float t_t,float t_l ){
		return bb_functions.g_Lerp( t_f,t_t,t_l );
	}
	public final float p_Do2( float t_f,float t_t,float t_l,float t_m ){
		// The result is truncated to an int and then kept within t_m*frameDelta of t_f. For
		// example, f=0, t=100, l=0.5 gives 50, and with t_m=2 and a frame delta of 10 the result
		// is capped at 20.
		int t_result=(int)p_Do( t_f,t_t,t_l );
		float t_delta=t_m*bb_timers.g_gameFrameDelta;
		if( (float)(t_result)-t_f>t_delta ){
			t_result=(int)(t_f+t_delta);
		}
		if( t_f-(float)(t_result)>t_delta ){
			t_result=(int)(t_f-t_delta);
		}
		return (float)(t_result);
	}
	public float p_Scale2( float t_l ){
		return t_l;
	}
}
