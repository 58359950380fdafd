package uk.seltedor.freestory;

/**
 * A keyed timeline whose segments are eased by m_curves, five floats per segment: a type (0
 * linear, 1 stepped, 2 bezier) and the bezier's control points x1, y1, x2, y2 in 0 to 1. A segment
 * the array doesn't reach is linear.
 */
abstract class c_SpineCurveTimeline implements c_SpineTimeline{
	float[] m_curves=bb_std_lang.emptyFloatArray;
	public final c_SpineCurveTimeline m_SpineCurveTimeline_new(int t_frameCount){
		return this;
	}
	public final float p_GetCurvePercent(int t_frameIndex,float t_percent){
		int t_i=t_frameIndex*5;
		if(t_i+4>=m_curves.length || m_curves[t_i]==0.0f){
			return t_percent;
		}
		if(m_curves[t_i]==1.0f){
			return 0.0f;
		}
		float t_lo=0.0f;
		float t_hi=1.0f;
		float t_t=t_percent;
		for(int t_n=0;t_n<20;t_n=t_n+1){
			t_t=(t_lo+t_hi)*0.5f;
			if(m_Bezier(m_curves[t_i+1],m_curves[t_i+3],t_t)<t_percent){
				t_lo=t_t;
			}else{
				t_hi=t_t;
			}
		}
		return m_Bezier(m_curves[t_i+2],m_curves[t_i+4],t_t);
	}
	static float m_Bezier(float t_c1,float t_c2,float t_t){
		float t_u=1.0f-t_t;
		return 3.0f*t_u*t_u*t_t*t_c1+3.0f*t_u*t_t*t_t*t_c2+t_t*t_t*t_t;
	}
}
