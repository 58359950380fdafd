package uk.seltedor.freestory;

/**
 * Enumerator of c_TweakValue: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator25{
	public final c_IDepEnumerator25 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TweakValue p_NextObject();
}
