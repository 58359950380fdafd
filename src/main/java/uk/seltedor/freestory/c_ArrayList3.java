/*
 * Stores c_StringObject items in the first m_size slots of an Object array. The remaining slots
 * are unused capacity. p_Add14 appends after growing the array when needed, and p_Get2 reads only
 * after p_RangeCheck. Growth, adds and clears each raise m_modCount, which enumerators copy when
 * made.
 */
package uk.seltedor.freestory;

/**
 * Growable array list of c_StringObject.
 */
class c_ArrayList3 extends c_IList3{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList3 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// The new capacity is old*3/2+1, so 10 slots become 16. If that is still below
			// t_minCapacity, the requested size is used as it stands.
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			m_modCount+=1;
		}
	}
	public final boolean p_Add14(c_StringObject t_o){
		// The array grows only when it is full, so most adds skip the capacity call.
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=t_o;
		m_size+=1;
		m_modCount+=1;
		return true;
	}
	@Override
	public c_IDepEnumerator p_Enumerator(){
		return (new c_ArrayListEnumerator3()).m_ArrayListEnumerator_new(this);
	}
	@Override
	public final int p_Size(){
		return m_size;
	}
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=m_size){
			throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(m_size),null);
		}
	}
	@Override
	public final c_StringObject p_Get2(int t_index){
		p_RangeCheck(t_index);
		return bb_std_lang.as(c_StringObject.class,m_elements[t_index]);
	}
	public final void p_Clear(){
		// Only the slots below m_size are cleared, and the capacity stays as it was.
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			m_elements[t_i]=null;
		}
		m_modCount+=1;
		m_size=0;
	}
}
