package uk.seltedor.freestory;

/**
 * Indexed collection of c_TCompetition; m_modCount counts its changes.
 */
abstract class c_IList7 extends c_ICollection7{
	int m_modCount=0;
	public final c_IList7 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_TCompetition p_Get2(int t_index);
}
