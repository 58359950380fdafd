package uk.seltedor.freestory;

/**
 * Indexed collection of c_IGSMatchChanceAddon; m_modCount counts its changes.
 */
abstract class c_IList19 extends c_ICollection19{
	int m_modCount=0;
	public final c_IList19 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_IGSMatchChanceAddon p_Get2(int t_index);
}
