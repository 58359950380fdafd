/*
 * Growable array stack of c_DirectoryCache references. Pushes write at index length and grow the
 * backing array when it is full. p_Clear and setLength reset abandoned slots to m_NIL without
 * shrinking the array, so capacity only ever grows.
 */
package uk.seltedor.freestory;

class c_Stack9 {
	c_DirectoryCache[] data = new c_DirectoryCache[0];
	int length = 0;
	public c_Stack9() {}
	
	public final c_Stack9 m_Stack_new(){

		return this;
	}
	
	public final c_Stack9 initFrom( c_DirectoryCache[] data_ ){

		data=(c_DirectoryCache[] )bb_std_lang.sliceArray(data_,0);
		length=bb_std_lang.length(data_);
		return this;
	}
	
	public final void p_Clear(){

		for(int i=0;i<length;i=i+1){
			// Used slots are reset to m_NIL before length drops to zero, so the array keeps its
			// capacity.
			data[i]=m_NIL;
		}
		length=0;
	}
	
	public final void p_Push25( c_DirectoryCache value ){

		if(length==bb_std_lang.length(data)){
			// Capacity grows to length*2+10, so an empty stack gets 10 slots, then 30, then 70.
			data=(c_DirectoryCache[] )bb_std_lang.resize(data,length*2+10,c_DirectoryCache.class);
		}
		data[length]=value;
		length+=1;
	}
	
	public final void pushRange( c_DirectoryCache[] values,int offset,int count ){

		for(int i=0;i<count;i=i+1){
			p_Push25(values[offset + i]);
		}
	}
	
	public final void pushFrom( c_DirectoryCache[] values,int offset ){

		// Count is the array length minus offset, so an offset equal to that length pushes
		// nothing.
		pushRange(values,offset,bb_std_lang.length(values)-offset);
	}
	
	public final void setLength( int newLength ){

		if(newLength<length){
			for(int i=newLength;i<length;i=i+1){
				data[i]=m_NIL;
			}
		}else{
			if(newLength>bb_std_lang.length(data)){
				// Grows to the larger of length*2+10 and newLength; for example length 5 with
				// setLength(100) gives capacity 100.
				data=(c_DirectoryCache[] )bb_std_lang.resize(data,bb_math2.g_Max(length*2+10,newLength),c_DirectoryCache.class);
			}
		}
		length=newLength;
	}
	
	public final int p_Length2(){

		return length;
	}
	
	public final c_DirectoryCache p_Get2( int index ){
		return data[index];
	}
	static c_DirectoryCache m_NIL;
}
