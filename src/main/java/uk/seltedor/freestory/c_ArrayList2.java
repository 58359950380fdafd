/*
 * Holds c_ConsoleEntry references in the front m_size slots of m_elements. p_AddFirst3 places each
 * new entry at index 0 through p_Insert, which shifts every stored entry one slot right, so
 * entries added this way appear newest first. p_Get2 and p_RemoveAt check their index with
 * p_RangeCheck, and p_RemoveAt shifts later entries left and clears the freed last slot.
 */
package uk.seltedor.freestory;

/**
 * Growable array list of c_ConsoleEntry.
 */
class c_ArrayList2 extends c_IList2{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList2 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			m_modCount+=1;
		}
	}
	/**
	 * Returns true in every case. Since every existing entry moves, the cost grows with the list
	 * length.
	 */
	public final boolean p_AddFirst3(c_ConsoleEntry t_o){
		p_Insert(0,t_o);
		return true;
	}
	public final void p_Insert(int t_index,c_ConsoleEntry t_o){
		// Index m_size is valid here and appends at the end; anything below 0 or above m_size
		// throws.
		if(t_index<0 || t_index>m_size){
			throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("ArrayList.Insert: Index out of bounds: "+String.valueOf(t_index),null);
		}
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		// Copying from the top down keeps each entry from being overwritten before it moves:
		// inserting at 0 into [a,b] sets slot 2 to b and slot 1 to a, then writes slot 0.
		for(int t_i=m_size;t_i>t_index;t_i=t_i-1){
			m_elements[t_i]=m_elements[t_i-1];
		}
		m_elements[t_index]=t_o;
		m_size+=1;
		m_modCount+=1;
	}
	public final void p_Clear(){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			m_elements[t_i]=null;
		}
		m_modCount+=1;
		m_size=0;
	}
	@Override
	public c_IDepEnumerator3 p_Enumerator(){
		return (new c_ArrayListEnumerator2()).m_ArrayListEnumerator_new(this);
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
	public final c_ConsoleEntry p_Get2(int t_index){
		p_RangeCheck(t_index);
		return bb_std_lang.as(c_ConsoleEntry.class,m_elements[t_index]);
	}
	public final c_ConsoleEntry p_RemoveAt(int t_index){
		p_RangeCheck(t_index);
		c_ConsoleEntry t_oldValue=bb_std_lang.as(c_ConsoleEntry.class,m_elements[t_index]);
		// Closes the gap left by the removed entry: removing index 0 from [a,b,c] gives [b,c,c]
		// before the tail is cleared.
		for(int t_i=t_index;t_i<m_size-1;t_i=t_i+1){
			m_elements[t_i]=m_elements[t_i+1];
		}
		// The now-duplicated last slot is nulled so the array stops referring to that entry there.
		m_elements[m_size-1]=null;
		m_size-=1;
		m_modCount+=1;
		return t_oldValue;
	}
}
