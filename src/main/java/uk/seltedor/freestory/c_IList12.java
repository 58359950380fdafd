package uk.seltedor.freestory;

/**
 * Indexed collection of c_TShopItem; m_modCount counts its changes.
 */
abstract class c_IList12 extends c_ICollection12{
	int m_modCount=0;
	public final c_IList12 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_TShopItem p_Get2(int t_index);
}
