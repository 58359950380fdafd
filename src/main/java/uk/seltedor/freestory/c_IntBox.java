/*
 * Holds one int value that can be set at construction and read back.
 */
package uk.seltedor.freestory;

class c_IntBox{
	int m_value;
	public c_IntBox(){
		m_value=0;
	}
	public final int p_ToInt(){
		return m_value;
	}
	public final c_IntBox m_IntBox_new(int t_value){
		this.m_value=t_value;
		return this;
	}
	public final c_IntBox m_IntBox_new2(){
		return this;
	}
}
