package uk.seltedor.freestory;

/**
 * Indexed collection of c_TDrawOb; m_modCount counts its changes.
 */
abstract class c_IList27 extends c_ICollection27{
	int m_modCount=0;
	public final c_IList27 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_TDrawOb p_Get2(int t_index);
}
