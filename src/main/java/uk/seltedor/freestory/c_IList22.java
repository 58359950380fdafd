package uk.seltedor.freestory;

/**
 * Indexed collection of c_TButtonPos; m_modCount counts its changes.
 */
abstract class c_IList22 extends c_ICollection22{
	int m_modCount=0;
	public final c_IList22 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_TButtonPos p_Get2(int t_index);
}
