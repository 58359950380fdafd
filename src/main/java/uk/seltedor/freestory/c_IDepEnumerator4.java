package uk.seltedor.freestory;

/**
 * Enumerator of c_SocialComponent: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator4{
	public final c_IDepEnumerator4 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_SocialComponent p_NextObject();
}
