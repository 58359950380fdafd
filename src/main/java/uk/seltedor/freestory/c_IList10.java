package uk.seltedor.freestory;

/**
 * Indexed collection of c_TNation; m_modCount counts its changes.
 */
abstract class c_IList10 extends c_ICollection10{
	int m_modCount=0;
	public final c_IList10 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_TNation p_Get2(int t_index);
}
