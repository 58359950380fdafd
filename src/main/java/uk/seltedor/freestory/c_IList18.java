package uk.seltedor.freestory;

/**
 * Indexed collection of c_ATrainingObject; m_modCount counts its changes.
 */
abstract class c_IList18 extends c_ICollection18{
	int m_modCount=0;
	public final c_IList18 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_ATrainingObject p_Get2(int t_index);
}
