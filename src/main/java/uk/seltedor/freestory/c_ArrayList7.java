package uk.seltedor.freestory;

/**
 * Growable array list of c_TCompetition.
 */
class c_ArrayList7 extends c_IList7{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList7 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	@Override
	public c_IDepEnumerator7 p_Enumerator(){
		return (new c_ArrayListEnumerator7()).m_ArrayListEnumerator_new(this);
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
	public final c_TCompetition p_Get2(int t_index){
		p_RangeCheck(t_index);
		return bb_std_lang.as(c_TCompetition.class,m_elements[t_index]);
	}
}
