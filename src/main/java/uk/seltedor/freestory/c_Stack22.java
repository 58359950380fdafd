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
}
