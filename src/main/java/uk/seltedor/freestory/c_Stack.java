/*
 * Growable array stack of c_ConstInfo: m_length counts the live slots at the front of m_data, and
 * capacity grows only when a push finds the array full.
 */
package uk.seltedor.freestory;

class c_Stack
{
	c_ConstInfo[] m_data;
	int m_length;
	public c_Stack()
	{
		m_data=new c_ConstInfo[0];
		m_length=0;
	}
	public final c_Stack m_Stack_new()
	{
		return this;
	}
	public final c_Stack m_Stack_new2(c_ConstInfo[] t_data)
	{
		// Starts from a copy of the whole given array, with every element live.
		m_data=(c_ConstInfo[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final void p_Push(c_ConstInfo t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			// Capacity goes 0, 10, 30, 70, which keeps pushes cheap on average.
			m_data=(c_ConstInfo[])bb_std_lang.resize(m_data,m_length*2+10,c_ConstInfo.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push2(c_ConstInfo[] t_values,int t_offset,int t_count)
	{
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			p_Push(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push3(c_ConstInfo[] t_values,int t_offset)
	{
		// Pushes everything from t_offset to the end of the array.
		p_Push2(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final c_ConstInfo[] p_ToArray()
	{
		// Returns a fresh array of exactly m_length entries.
		c_ConstInfo[] t_t=new c_ConstInfo[m_length];
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			t_t[t_i]=m_data[t_i];
		}
		return t_t;
	}
}
