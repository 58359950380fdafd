package uk.seltedor.freestory;

/**
 * Enumerator of c_IntBox: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator5{
	public final c_IDepEnumerator5 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_IntBox p_NextObject();
}
