/*
 * Stack of images that collects items with p_Push76, copies them out with p_ToArray and empties
 * with p_Clear.
 */
package uk.seltedor.freestory;

/**
 * Array-backed stack of c_GImage. Slots from m_length up to the capacity are spare.
 */
class c_Stack26{
	c_GImage[] m_data=new c_GImage[0];
	int m_length=0;
	static c_GImage m_NIL;
	public final c_Stack26 m_Stack_new(){
		return this;
	}
	public final void p_Clear(){
		// Only live slots are reset; capacity stays for later pushes.
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	public final void p_Push76(c_GImage t_value){
		if(m_length==m_data.length){
			m_data=(c_GImage[])bb_std_lang.resize(m_data,m_length*2+10,c_GImage.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final c_GImage[] p_ToArray(){
		// Copies just the m_length live items into a new array of exactly that size.
		c_GImage[] t_t=new c_GImage[m_length];
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			t_t[t_i]=m_data[t_i];
		}
		return t_t;
	}
}
