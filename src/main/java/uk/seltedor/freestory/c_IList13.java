package uk.seltedor.freestory;

/**
 * Indexed collection of c_RandTextPoolObject; m_modCount counts its changes.
 */
abstract class c_IList13 extends c_ICollection13{
	int m_modCount=0;
	public final c_IList13 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_RandTextPoolObject p_Get2(int t_index);
}
