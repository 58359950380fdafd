package uk.seltedor.freestory;

/**
 * Indexed collection of c_AMatchPlayer; m_modCount counts its changes.
 */
abstract class c_IList17 extends c_ICollection17{
	int m_modCount=0;
	public final c_IList17 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_AMatchPlayer p_Get2(int t_index);
}
