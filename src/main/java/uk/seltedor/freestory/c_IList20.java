package uk.seltedor.freestory;

/**
 * Indexed collection of c_TCard; m_modCount counts its changes.
 */
abstract class c_IList20 extends c_ICollection20{
	int m_modCount=0;
	public final c_IList20 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_TCard p_Get2(int t_index);
}
