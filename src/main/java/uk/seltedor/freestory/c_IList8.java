package uk.seltedor.freestory;

/**
 * Indexed collection of c_TTableData; m_modCount counts its changes.
 */
abstract class c_IList8 extends c_ICollection8{
	int m_modCount=0;
	public final c_IList8 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_TTableData p_Get2(int t_index);
}
