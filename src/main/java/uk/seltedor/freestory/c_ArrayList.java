/*
 * Growable list of commands kept in the first m_size slots of m_elements; Add12 enlarges the array
 * on demand, and growth and additions both increment m_modCount.
 */
package uk.seltedor.freestory;

class c_ArrayList extends c_IList{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final c_ArrayList m_ArrayList_new2(int t_initialCapacity){
		super.m_IList_new();
		if(t_initialCapacity<0){
			throw new c_IllegalArgumentException().m_IllegalArgumentException_new("ArrayList.New: Capacity must be >= 0", null);
		}
		m_elements=new Object[t_initialCapacity];
		return this;
	}
	public final c_ArrayList m_ArrayList_new3(c_ICollection t_c){
		super.m_IList_new();
		if(t_c==null){
			throw new c_IllegalArgumentException().m_IllegalArgumentException_new("ArrayList.New: Source collection must not be null", null);
		}
		// The collection's array becomes the backing store, so the size equals that array's
		// length.
		m_elements=t_c.p_ToArray();
		m_size=bb_std_lang.length(m_elements);
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// Grows by half plus one, or straight to the minimum if that is larger; capacity 10
			// becomes 16, and 0 becomes 1.
			int t_newCapacity=t_oldCapacity * 3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			m_modCount+=1;
		}
	}
	@Override
	public final boolean p_Add12(c_Command t_o){
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=t_o;
		m_size+=1;
		m_modCount+=1;
		return true;
	}
	@Override
	public final c_IDepEnumerator2 p_Enumerator(){
		return (new c_ArrayListEnumerator().m_ArrayListEnumerator_new(this));
	}
	@Override
	public final Object[] p_ToArray(){
		// Copies only the used slots, so spare capacity is left out.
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
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=m_size){
			throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(m_size), null);
		}
	}
	@Override
	public final c_Command p_Get2(int t_index){
		// Any index outside 0 to m_size - 1 throws, even where the backing array has a slot.
		p_RangeCheck(t_index);
		return bb_std_lang.as(c_Command.class, m_elements[t_index]);
	}
}
