/*
 * Ring buffer of catalogue requests with the same layout as the string deque: a live span from
 * m__first up to m__last, wrapping at capacity, plus First to read the head without removing it.
 */
package uk.seltedor.freestory;

class c_Deque2{
	static c_CatalogueRequest m_NIL;
	c_CatalogueRequest[] m__data=new c_CatalogueRequest[4];
	int m__capacity=0;
	int m__last=0;
	int m__first=0;
	public c_Deque2 m_Deque_new(){
		return this;
	}
	/**
	 * Wraps a copy of the array as a full queue: first 0 and last equal to capacity, so Length2
	 * reports every element and the next push grows the buffer.
	 */
	public c_Deque2 m_Deque_new2(c_CatalogueRequest[] t_arr){
		this.m__data=(c_CatalogueRequest[])bb_std_lang.sliceArray(t_arr,0);
		this.m__capacity=bb_std_lang.length(this.m__data);
		this.m__last=this.m__capacity;
		return this;
	}
	public int p_Length2(){
		return (this.m__last>=this.m__first ? this.m__last-this.m__first : this.m__capacity-this.m__first+this.m__last);
	}
	public c_CatalogueRequest p_First(){
		// Reads the head slot without checking for an empty queue.
		return this.m__data[this.m__first];
	}
	public c_CatalogueRequest p_PopFirst(){
		c_CatalogueRequest t_v=this.m__data[this.m__first];
		this.m__data[this.m__first]=c_Deque2.m_NIL;
		this.m__first+=1;
		if(this.m__first==this.m__capacity){
			this.m__first=0;
		}
		return t_v;
	}
	public void p_Grow(){
		// The new size is capacity*2+10; with capacity 10, first 7 and last 2, slots 7-9 move to
		// 0-2 and slots 0-1 to 3-4, leaving first 0, last 5 and capacity 30.
		c_CatalogueRequest[] t_data=new c_CatalogueRequest[this.m__capacity*2+10];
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
	public void p_PushLast2(c_CatalogueRequest t_value){
		if(p_Length2()+1>=this.m__capacity){
			p_Grow();
		}
		this.m__data[this.m__last]=t_value;
		this.m__last+=1;
		if(this.m__last==this.m__capacity){
			this.m__last=0;
		}
	}
}
