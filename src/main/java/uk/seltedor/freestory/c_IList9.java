package uk.seltedor.freestory;

/**
 * Indexed collection of c_TClub; m_modCount counts its changes.
 */
abstract class c_IList9 extends c_ICollection9{
	int m_modCount=0;
	public final c_IList9 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_TClub p_Get2(int t_index);
}
