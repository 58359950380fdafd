package uk.seltedor.freestory;

/**
 * Indexed collection of c_TPromotionPlace; m_modCount counts its changes.
 */
abstract class c_IList15 extends c_ICollection15{
	int m_modCount=0;
	public final c_IList15 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_TPromotionPlace p_Get2(int t_index);
}
