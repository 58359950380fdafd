package uk.seltedor.freestory;

/**
 * Enumerator of c_TButtonPos: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator21{
	public final c_IDepEnumerator21 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TButtonPos p_NextObject();
}
