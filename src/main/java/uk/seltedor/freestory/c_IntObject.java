/*
 * Wraps one int and converts it to float and string, with equality and ordering against another
 * wrapper.
 */
package uk.seltedor.freestory;

class c_IntObject{
	int m_value;
	public c_IntObject(){
		m_value=0;
	}
	public final c_IntObject m_IntObject_new(int t_value){
		this.m_value=t_value;
		return this;
	}
	/**
	 * The cast truncates toward zero: 2.7 stores 2 and -2.7 stores -2.
	 */
	public final c_IntObject m_IntObject_new2(float t_value){
		this.m_value=(int)t_value;
		return this;
	}
	public final int p_ToInt(){
		return m_value;
	}
	public final float p_ToFloat(){
		return (float)m_value;
	}
	public final String p_ToString2(){
		return String.valueOf(m_value);
	}
	public final boolean p_Equals2(c_IntObject t_box){
		return m_value==t_box.m_value;
	}
	/**
	 * The sign of the difference gives the order: 3 against 5 gives -2.
	 */
	public final int p_Compare2(c_IntObject t_box){
		return m_value-t_box.m_value;
	}
	public final c_IntObject m_IntObject_new3(){
		return this;
	}
}
