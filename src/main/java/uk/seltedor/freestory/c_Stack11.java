package uk.seltedor.freestory;

/**
 * Growable array stack of screens with top, pop, clear, enumeration and in-place set. Dropped
 * slots are reset to m_NIL.
 */
class c_Stack11
{
	c_GScreen[] m_data;
	int m_length;
	public c_Stack11()
	{
		m_data=new c_GScreen[0];
		m_length=0;
	}
	public final c_Stack11 m_Stack_new()
	{
		return this;
	}
	public final c_Stack11 m_Stack_new2(c_GScreen[] t_data)
	{
		m_data=(c_GScreen[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final c_GScreen p_Top()
	{
		// Requires a non-empty stack.
		return m_data[m_length-1];
	}
	static c_GScreen m_NIL;
	public final void p_Push31(c_GScreen t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_GScreen[])bb_std_lang.resize(m_data,m_length*2+10,c_GScreen.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push32(c_GScreen[] t_values,int t_offset,int t_count)
	{
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			p_Push31(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push33(c_GScreen[] t_values,int t_offset)
	{
		p_Push32(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_Length(int t_newlength)
	{
		if(t_newlength<m_length){
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else if(t_newlength>bb_std_lang.length(m_data)){
			m_data=(c_GScreen[])bb_std_lang.resize(m_data,bb_math2.g_Max(m_length*2+10,t_newlength),c_GScreen.class);
		}
		m_length=t_newlength;
	}
	public final int p_Length2()
	{
		return m_length;
	}
	public final c_GScreen p_Pop()
	{
		// The length is decremented first so it indexes the top element; the slot is then blanked
		// after being read.
		m_length-=1;
		c_GScreen t_v=m_data[m_length];
		m_data[m_length]=m_NIL;
		return t_v;
	}
	public final c_GScreen p_Get2(int t_index)
	{
		return m_data[t_index];
	}
	public final void p_Clear()
	{
		// Blanks every live slot before resetting the length.
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	public final boolean p_IsEmpty()
	{
		return m_length==0;
	}
	public final c_Enumerator24 p_ObjectEnumerator()
	{
		return new c_Enumerator24().m_Enumerator_new(this);
	}
	public final void p_Set4(int t_index,c_GScreen t_value)
	{
		// Replaces a slot in place and leaves m_length unchanged.
		m_data[t_index]=t_value;
	}
}
