package uk.seltedor.freestory;

/**
 * Enumerator of c_IGSMatchChanceAddon: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator16{
	public final c_IDepEnumerator16 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_IGSMatchChanceAddon p_NextObject();
}
