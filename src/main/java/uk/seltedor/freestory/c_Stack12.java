/*
 * Growable array stack of catalogues supporting only push and indexed reads; capacity grows to
 * length*2+10 when full.
 */
package uk.seltedor.freestory;

class c_Stack12
{
	c_Catalogue[] m_data;
	int m_length;
	public c_Stack12()
	{
		m_data=new c_Catalogue[0];
		m_length=0;
	}
	public final c_Stack12 m_Stack_new()
	{
		return this;
	}
	public final c_Stack12 m_Stack_new2(c_Catalogue[] t_data)
	{
		m_data=(c_Catalogue[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	/**
	 * Reads the slot directly; indexes at or past m_length are not rejected here.
	 */
	public final c_Catalogue p_Get2(int t_index)
	{
		return m_data[t_index];
	}
	public final void p_Push34(c_Catalogue t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_Catalogue[])bb_std_lang.resize(m_data,m_length*2+10,c_Catalogue.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push35(c_Catalogue[] t_values,int t_offset,int t_count)
	{
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			p_Push34(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push36(c_Catalogue[] t_values,int t_offset)
	{
		// Pushes everything from t_offset to the end of the array.
		p_Push35(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
}
