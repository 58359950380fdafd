/*
 * Ring buffer of strings: items are pushed at m__last and popped from m__first, both wrapping to 0
 * at capacity, and Grow unrolls the live span into a larger array when a push would fill it.
 */
package uk.seltedor.freestory;

class c_Deque{
	static String m_NIL;
	String[] m__data=bb_std_lang.stringArray(4);
	/**
	 * Starts at 0 rather than the array's length, so the first push on a default deque always
	 * grows it to 10 slots.
	 */
	int m__capacity=0;
	int m__last=0;
	int m__first=0;
	public c_Deque m_Deque_new(){
		return this;
	}
	public c_Deque m_Deque_new2(String[] t_arr){
		this.m__data=(String[])bb_std_lang.sliceArray(t_arr,0);
		this.m__capacity=bb_std_lang.length(this.m__data);
		this.m__last=this.m__capacity;
		return this;
	}
	public int p_Length2(){
		// When the span wraps, capacity 14, first 12 and last 3 give 14-12+3 = 5 items.
		return (this.m__last>=this.m__first ? this.m__last-this.m__first : this.m__capacity-this.m__first+this.m__last);
	}
	public void p_Grow(){
		String[] t_data=bb_std_lang.stringArray(this.m__capacity*2+10);
		if(this.m__first<=this.m__last){
			for(int t_i=this.m__first;t_i<this.m__last;t_i=t_i+1){
				t_data[t_i-this.m__first]=this.m__data[t_i];
			}
			this.m__last-=this.m__first;
			this.m__first=0;
		}else{
			int t_n=this.m__capacity-this.m__first;
			for(int t_i2=0;t_i2<t_n;t_i2=t_i2+1){
				t_data[t_i2]=this.m__data[this.m__first+t_i2];
			}
			for(int t_i3=0;t_i3<this.m__last;t_i3=t_i3+1){
				t_data[t_n+t_i3]=this.m__data[t_i3];
			}
			this.m__last+=t_n;
			this.m__first=0;
		}
		this.m__capacity=bb_std_lang.length(t_data);
		this.m__data=t_data;
	}
	public void p_PushLast(String t_value){
		// Growing before the last free slot is used keeps first==last meaning empty, never full.
		if(p_Length2()+1>=this.m__capacity){
			p_Grow();
		}
		this.m__data[this.m__last]=t_value;
		this.m__last+=1;
		if(this.m__last==this.m__capacity){
			this.m__last=0;
		}
	}
	public boolean p_IsEmpty(){
		return this.m__first==this.m__last;
	}
	public String p_PopFirst(){
		// There is no empty check, so callers test IsEmpty first; the vacated slot is set to NIL
		// so it stops holding the popped string.
		String t_v=this.m__data[this.m__first];
		this.m__data[this.m__first]=c_Deque.m_NIL;
		this.m__first+=1;
		if(this.m__first==this.m__capacity){
			this.m__first=0;
		}
		return t_v;
	}
}
