package uk.seltedor.freestory;

/**
 * Enumerator of c_Command: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator2{
	public final c_IDepEnumerator2 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_Command p_NextObject();
}
