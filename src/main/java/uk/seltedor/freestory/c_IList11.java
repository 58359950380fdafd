package uk.seltedor.freestory;

/**
 * Indexed collection of c_THorse; m_modCount counts its changes.
 */
abstract class c_IList11 extends c_ICollection11{
	int m_modCount=0;
	public final c_IList11 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_THorse p_Get2(int t_index);
}
