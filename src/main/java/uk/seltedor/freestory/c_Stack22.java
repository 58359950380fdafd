/*
 * Ordered list of story pages with push, removal by index, clearing and enumeration through
 * c_Enumerator15.
 */
package uk.seltedor.freestory;

/**
 * Array-backed stack of c_StoryPage. Slots from m_length up to the capacity are spare.
 */
class c_Stack22{
	c_StoryPage[] m_data=new c_StoryPage[0];
	int m_length=0;
	static c_StoryPage m_NIL;
	public final c_Stack22 m_Stack_new(){
		return this;
	}
	public final int p_Length2(){
		return m_length;
	}
	public final c_StoryPage p_Get2(int t_index){
		return m_data[t_index];
	}
	public final void p_Push(c_StoryPage t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_StoryPage[])bb_std_lang.resize(m_data,m_length*2+10,c_StoryPage.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Remove(int t_index){
		// Shifts later pages left by one, so removing index 1 from [a,b,c] gives [a,c]. The index
		// must be below m_length.
		for(int t_i=t_index;t_i<m_length-1;t_i=t_i+1){
			m_data[t_i]=m_data[t_i+1];
		}
		m_length-=1;
		// The last live slot is now a duplicate, so it is set to m_NIL.
		m_data[m_length]=m_NIL;
	}
	public final void p_Clear(){
		// Only live slots are cleared, and capacity is kept.
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	public final c_Enumerator15 p_ObjectEnumerator(){
		return new c_Enumerator15().m_Enumerator_new(this);
	}
}
