/*
 * Growable array stack of c_PathStack references. Pushes append at m_length, resizing to
 * m_length*2+10 when full. p_SetLength either nils slots past the new length or grows capacity to
 * at least the requested length.
 */
package uk.seltedor.freestory;

class c_Stack8 {
	c_PathStack[] m_data = new c_PathStack[0];
	int m_length = 0;
	public c_Stack8() {}
	
	public final c_Stack8 m_Stack_new(){

		return this;
	}
	
	public final c_Stack8 p_InitFrom( c_PathStack[] data_ ){

		m_data=(c_PathStack[] )bb_std_lang.sliceArray(data_,0);
		m_length=bb_std_lang.length(data_);
		return this;
	}
	
	public final void p_Push22( c_PathStack value ){

		if(m_length==bb_std_lang.length(m_data)){
			// Growth example: m_length 10 at capacity 10 resizes to 30 slots before the value is
			// written.
			m_data=(c_PathStack[] )bb_std_lang.resize(m_data,m_length*2+10,c_PathStack.class);
		}
		m_data[m_length]=value;
		m_length+=1;
	}
	
	public final void p_PushRange( c_PathStack[] values,int offset,int count ){

		for(int i=0;i<count;i=i+1){
			p_Push22(values[offset + i]);
		}
	}
	
	public final void p_PushFrom( c_PathStack[] values,int offset ){

		// Pushes every element from offset to the array's end; an offset equal to the array length
		// pushes nothing.
		p_PushRange(values,offset,bb_std_lang.length(values)-offset);
	}
	
	public final void p_SetLength( int newLength ){

		if(newLength<m_length){
			for(int i=newLength;i<m_length;i=i+1){
				// Slots past the new length are reset to m_NIL before length shrinks.
				m_data[i]=m_NIL;
			}
		}else{
			if(newLength>bb_std_lang.length(m_data)){
				// Takes the larger of doubled growth and newLength, so one call always fits the
				// requested length.
				m_data=(c_PathStack[] )bb_std_lang.resize(m_data,bb_math2.g_Max(m_length*2+10,newLength),c_PathStack.class);
			}
		}
		m_length=newLength;
	}
	
	public final int p_Length2(){

		return m_length;
	}
	
	public final c_PathStack p_Get2( int index ){
		return m_data[index];
	}
	static c_PathStack m_NIL;
}
