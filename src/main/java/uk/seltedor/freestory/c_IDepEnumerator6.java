package uk.seltedor.freestory;

/**
 * Enumerator of c_TFixture: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator6{
	public final c_IDepEnumerator6 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TFixture p_NextObject();
}
