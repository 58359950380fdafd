package uk.seltedor.freestory;

/**
 * Enumerator of c_AnimTransition: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator22{
	public final c_IDepEnumerator22 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_AnimTransition p_NextObject();
}
