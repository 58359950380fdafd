package uk.seltedor.freestory;

/**
 * Enumerator of c_AnimNode: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator23{
	public final c_IDepEnumerator23 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_AnimNode p_NextObject();
}
