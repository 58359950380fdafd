/*
 * Growable stack of c_DisplayMode: p_Push appends and enlarges the array when full, and p_ToArray
 * returns a new array of only the m_length used entries, in push order.
 */
package uk.seltedor.freestory;

class c_Stack6
{
	c_DisplayMode[] m_data;
	int m_length;
	public c_Stack6()
	{
		m_data=new c_DisplayMode[0];
		m_length=0;
	}
	public final c_Stack6 m_Stack_new()
	{
		return this;
	}
	public final void p_Push(c_DisplayMode t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			// New capacity is m_length*2+10, so 10 becomes 30.
			m_data=bb_std_lang.resize(m_data,m_length*2+10,c_DisplayMode.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final c_DisplayMode[] p_ToArray()
	{
		c_DisplayMode[] t_t=new c_DisplayMode[m_length];
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			t_t[t_i]=m_data[t_i];
		}
		return t_t;
	}
}
