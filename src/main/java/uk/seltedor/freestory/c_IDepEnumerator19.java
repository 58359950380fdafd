package uk.seltedor.freestory;

/**
 * Enumerator of c_TCard: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator19{
	public final c_IDepEnumerator19 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TCard p_NextObject();
}
