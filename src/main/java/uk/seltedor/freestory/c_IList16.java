package uk.seltedor.freestory;

/**
 * Indexed collection of c_TMatchPlayer; m_modCount counts its changes.
 */
abstract class c_IList16 extends c_ICollection16{
	int m_modCount=0;
	public final c_IList16 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_TMatchPlayer p_Get2(int t_index);
}
