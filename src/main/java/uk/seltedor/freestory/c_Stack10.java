/*
 * Growable array stack of strings that also supports resizing, removal by index and a search for a
 * value. Slots past m_length are reset to m_NIL when they are dropped.
 */
package uk.seltedor.freestory;

class c_Stack10
{
	String[] m_data;
	int m_length;
	public c_Stack10()
	{
		m_data=bb_std_lang.emptyStringArray;
		m_length=0;
	}
	public final c_Stack10 m_Stack_new()
	{
		return this;
	}
	public final c_Stack10 m_Stack_new2(String[] t_data)
	{
		m_data=(String[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	/**
	 * m_NIL is never assigned here, so as a Java static String it stays null.
	 */
	static String m_NIL;
	public final void p_Push28(String t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			m_data=bb_std_lang.resize(m_data,m_length*2+10);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push29(String[] t_values,int t_offset,int t_count)
	{
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			p_Push28(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push30(String[] t_values,int t_offset)
	{
		p_Push29(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final String[] p_ToArray()
	{
		String[] t_t=bb_std_lang.stringArray(m_length);
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			t_t[t_i]=m_data[t_i];
		}
		return t_t;
	}
	public final void p_Length(int t_newlength)
	{
		// Shrinking blanks the dropped slots. Growing past capacity resizes to the larger of
		// length*2+10 and the new length: length 3 to 50 gives 50.
		if(t_newlength<m_length){
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else if(t_newlength>bb_std_lang.length(m_data)){
			m_data=bb_std_lang.resize(m_data,bb_math2.g_Max(m_length*2+10,t_newlength));
		}
		m_length=t_newlength;
	}
	public final int p_Length2()
	{
		return m_length;
	}
	public final String p_Get2(int t_index)
	{
		return m_data[t_index];
	}
	public final void p_Remove(int t_index)
	{
		// Shifts later entries down one place, so cost grows with the distance to the end; the
		// index must be below m_length.
		for(int t_i=t_index;t_i<m_length-1;t_i=t_i+1){
			m_data[t_i]=m_data[t_i+1];
		}
		m_length-=1;
		// Blanks the slot that was vacated.
		m_data[m_length]=m_NIL;
	}
	/**
	 * Equality means compareTo returns 0; the method is not final, so a subclass can change what
	 * counts as a match.
	 */
	public boolean p_Equals6(String t_lhs,String t_rhs)
	{
		return t_lhs.compareTo(t_rhs)==0;
	}
	public final boolean p_Contains(String t_value)
	{
		// Only live slots are scanned, and the search stops at the first match.
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			if(p_Equals6(m_data[t_i],t_value)){
				return true;
			}
		}
		return false;
	}
}
