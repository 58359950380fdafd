package uk.seltedor.freestory;

/**
 * Indexed collection of c_TweakValue; m_modCount counts its changes.
 */
abstract class c_IList28 extends c_ICollection28{
	int m_modCount=0;
	public final c_IList28 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_TweakValue p_Get2(int t_index);
}
