package uk.seltedor.freestory;

/**
 * Indexed collection of c_ConsoleEntry; m_modCount counts its changes.
 */
abstract class c_IList2 extends c_ICollection2{
	int m_modCount=0;
	public final c_IList2 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_ConsoleEntry p_Get2(int t_index);
}
