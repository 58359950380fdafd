package uk.seltedor.freestory;

/**
 * Indexed collection of c_AnimNode; m_modCount counts its changes.
 */
abstract class c_IList25 extends c_ICollection25{
	int m_modCount=0;
	public final c_IList25 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_AnimNode p_Get2(int t_index);
}
