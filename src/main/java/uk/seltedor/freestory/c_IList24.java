package uk.seltedor.freestory;

/**
 * Indexed collection of c_AnimTransition; m_modCount counts its changes.
 */
abstract class c_IList24 extends c_ICollection24{
	int m_modCount=0;
	public final c_IList24 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_AnimTransition p_Get2(int t_index);
}
