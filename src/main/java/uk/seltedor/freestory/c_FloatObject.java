/*
 * Boxes a float value, with int and float constructors, conversions, a string form, equality and a
 * three-way comparison.
 */
package uk.seltedor.freestory;

class c_FloatObject{
	float m_value=0.0f;
	public final c_FloatObject m_FloatObject_new(int value){
		m_value=(float)value;
		return this;
	}
	public final c_FloatObject m_FloatObject_new2(float value){
		m_value=value;
		return this;
	}
	public final int p_ToInt(){
		return(int)m_value;
	}
	public final float p_ToFloat(){
		return m_value;
	}
	public final String p_ToString2(){
		return String.valueOf(m_value);
	}
	public final boolean p_Equals3(c_FloatObject box){
		return m_value==box.m_value;
	}
	/**
	 * Returns -1, 0 or 1. If either value is NaN, neither test holds, so the result is 0.
	 */
	public final int p_Compare3(c_FloatObject box){
		if(m_value<box.m_value){
			return -1;
		}
		return (int)((m_value>box.m_value)?1:0);
	}
	public final c_FloatObject m_FloatObject_new3(){
		return this;
	}
}
