package uk.seltedor.freestory;

/**
 * Enumerator of c_AMatchPlayer: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator14{
	public final c_IDepEnumerator14 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_AMatchPlayer p_NextObject();
}
