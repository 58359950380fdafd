package uk.seltedor.freestory;

/**
 * Enumerator of c_THorse: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator11{
	public final c_IDepEnumerator11 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_THorse p_NextObject();
}
