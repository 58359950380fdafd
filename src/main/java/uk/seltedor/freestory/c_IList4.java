package uk.seltedor.freestory;

/**
 * Indexed collection of c_SocialComponent; m_modCount counts its changes.
 */
abstract class c_IList4 extends c_ICollection4{
	int m_modCount=0;
	public final c_IList4 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_SocialComponent p_Get2(int t_index);
}
