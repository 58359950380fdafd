package uk.seltedor.freestory;

/**
 * Enumerator of c_StringObject: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator{
	public final c_IDepEnumerator m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_StringObject p_NextObject();
}
