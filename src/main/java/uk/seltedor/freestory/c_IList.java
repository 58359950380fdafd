package uk.seltedor.freestory;

/**
 * Indexed collection of c_Command; m_modCount counts its changes.
 */
abstract class c_IList extends c_ICollection{
	int m_modCount=0;
	public final c_IList m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_Command p_Get2(int t_index);
	public abstract void p_RangeCheck(int t_index);
}
