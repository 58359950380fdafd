package uk.seltedor.freestory;

/**
 * Enumerator of c_TNation: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator10{
	public final c_IDepEnumerator10 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TNation p_NextObject();
}
