package uk.seltedor.freestory;

/**
 * Indexed collection of c_TFixture; m_modCount counts its changes.
 */
abstract class c_IList6 extends c_ICollection6{
	int m_modCount=0;
	public final c_IList6 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_TFixture p_Get2(int t_index);
}
