/*
 * Stores c_TMatchPlayer references in the first m_size slots of m_elements, appending through
 * p_Add37 and reading by index after p_RangeCheck. Removal by object takes two steps. p_IndexOf
 * finds the first slot holding that same reference, then p_RemoveAt shifts later players left and
 * clears the freed last slot. p_GetLast reads index m_size-1, so it relies on the same range check
 * to reject an empty list.
 */
package uk.seltedor.freestory;

/**
 * Growable array list of c_TMatchPlayer.
 */
class c_ArrayList16 extends c_IList16{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList16 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// From a full array of 10, one more player makes the capacity 16.
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			m_modCount+=1;
		}
	}
	@Override
	public final boolean p_Add37(c_TMatchPlayer t_o){
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=t_o;
		m_size+=1;
		m_modCount+=1;
		return true;
	}
	public final boolean p_AddLast38(c_TMatchPlayer t_o){
		return p_Add37(t_o);
	}
	@Override
	public final void p_Clear(){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			m_elements[t_i]=null;
		}
		m_modCount+=1;
		m_size=0;
	}
	@Override
	public c_IDepEnumerator17 p_Enumerator(){
		return (new c_ArrayListEnumerator16()).m_ArrayListEnumerator_new(this);
	}
	@Override
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
	@Override
	public final int p_Size(){
		return m_size;
	}
	@Override
	public final boolean p_IsEmpty(){
		return m_size==0;
	}
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=m_size){
			throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(m_size),null);
		}
	}
	@Override
	public final c_TMatchPlayer p_Get2(int t_index){
		p_RangeCheck(t_index);
		return bb_std_lang.as(c_TMatchPlayer.class,m_elements[t_index]);
	}
	public final c_TMatchPlayer p_GetLast(){
		// On an empty list this asks for index -1, which p_RangeCheck rejects by throwing.
		return p_Get2(m_size-1);
	}
	public final c_TMatchPlayer p_RemoveAt(int t_index){
		p_RangeCheck(t_index);
		c_TMatchPlayer t_oldValue=bb_std_lang.as(c_TMatchPlayer.class,m_elements[t_index]);
		// Later players move one slot left, keeping their order: removing index 0 from [a,b,c]
		// gives [b,c,c] before cleanup.
		for(int t_i=t_index;t_i<m_size-1;t_i=t_i+1){
			m_elements[t_i]=m_elements[t_i+1];
		}
		// The last slot now holds a duplicate reference, so it is nulled before the count drops.
		m_elements[m_size-1]=null;
		m_size-=1;
		m_modCount+=1;
		return t_oldValue;
	}
	@Override
	public final boolean p_Remove7(c_TMatchPlayer t_o){
		// Only the first match is removed; a player stored twice keeps its later copy.
		int t_index=p_IndexOf(t_o);
		if(t_index>=0){
			p_RemoveAt(t_index);
			return true;
		}
		return false;
	}
	public final int p_IndexOf(c_TMatchPlayer t_o){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			// References are compared with ==, so a different object with the same contents is not
			// found.
			if(m_elements[t_i]==t_o){
				return t_i;
			}
		}
		// -1 means absent, and p_Remove7 turns that into false without changing the list.
		return -1;
	}
}
