package uk.seltedor.freestory;

/**
 * Indexed collection of c_IntBox; m_modCount counts its changes.
 */
abstract class c_IList5 extends c_ICollection5{
	int m_modCount=0;
	public final c_IList5 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_IntBox p_Get2(int t_index);
}
