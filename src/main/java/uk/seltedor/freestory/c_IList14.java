package uk.seltedor.freestory;

/**
 * Indexed collection of c_TContinent; m_modCount counts its changes.
 */
abstract class c_IList14 extends c_ICollection14{
	int m_modCount=0;
	public final c_IList14 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_TContinent p_Get2(int t_index);
}
