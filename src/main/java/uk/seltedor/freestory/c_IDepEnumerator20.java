package uk.seltedor.freestory;

/**
 * Enumerator of c_TPair_Icon: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator20{
	public final c_IDepEnumerator20 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TPair_Icon p_NextObject();
}
