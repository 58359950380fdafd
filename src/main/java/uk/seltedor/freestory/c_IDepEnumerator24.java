package uk.seltedor.freestory;

/**
 * Enumerator of c_TDrawOb: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator24{
	public final c_IDepEnumerator24 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TDrawOb p_NextObject();
}
