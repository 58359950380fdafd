package uk.seltedor.freestory;

/**
 * Indexed collection of c_TPair_Icon; m_modCount counts its changes.
 */
abstract class c_IList21 extends c_ICollection21{
	int m_modCount=0;
	public final c_IList21 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_TPair_Icon p_Get2(int t_index);
}
