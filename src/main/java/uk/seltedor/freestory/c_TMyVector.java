/*
 * Mutable three-component float vector. p_Add38, p_Sub and p_Mul change this instance in place and
 * return it, so calls can be chained. p_Add38, p_Sub and p_GetDotPV treat a null argument as a
 * no-op or a zero result.
 */
package uk.seltedor.freestory;

class c_TMyVector {
	public c_TMyVector() {
	}
	float m_x=0.0f;
	float m_y=0.0f;
	float m_z=0.0f;
	public static c_TMyVector m_Create(float p_x,float p_y,float p_z) {
		c_TMyVector p_v=new c_TMyVector().m_TMyVector_new();
		p_v.m_x=p_x;
		p_v.m_y=p_y;
		p_v.m_z=p_z;
		return p_v;
	}
	public final c_TMyVector m_TMyVector_new() {
		return this;
	}
	public final c_TMyVector p_Add38(c_TMyVector p_v) {
		if(p_v!=null) {
			m_x+=p_v.m_x;
			m_y+=p_v.m_y;
			m_z+=p_v.m_z;
		}
		return this;
	}
	public final float p_GetDotPV(c_TMyVector p_v) {
		if(p_v!=null) {
			return m_x*p_v.m_x+m_y*p_v.m_y+m_z*p_v.m_z;
		}
		// A null vector gives a dot product of 0.
		return 0.0f;
	}
	public final float p_GetLength() {
		return (float)Math.sqrt(m_x*m_x+m_y*m_y+m_z*m_z);
	}
	public final c_TMyVector p_Mul(float p_a) {
		m_x=m_x*p_a;
		m_y=m_y*p_a;
		m_z=m_z*p_a;
		return this;
	}
	public final c_TMyVector p_Sub(c_TMyVector p_v) {
		if(p_v!=null) {
			m_x-=p_v.m_x;
			m_y-=p_v.m_y;
			m_z-=p_v.m_z;
		}
		return this;
	}
}
