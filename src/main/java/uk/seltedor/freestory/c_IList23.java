package uk.seltedor.freestory;

/**
 * Indexed collection of c_Point; m_modCount counts its changes.
 */
abstract class c_IList23 extends c_ICollection23{
	int m_modCount=0;
	public final c_IList23 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_Point p_Get2(int t_index);
}
