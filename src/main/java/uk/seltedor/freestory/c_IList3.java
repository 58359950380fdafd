package uk.seltedor.freestory;

/**
 * Indexed collection of c_StringObject; m_modCount counts its changes.
 */
abstract class c_IList3 extends c_ICollection3{
	int m_modCount=0;
	public final c_IList3 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_StringObject p_Get2(int t_index);
}
