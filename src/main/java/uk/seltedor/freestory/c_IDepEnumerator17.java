package uk.seltedor.freestory;

/**
 * Enumerator of c_TMatchPlayer: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator17{
	public final c_IDepEnumerator17 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TMatchPlayer p_NextObject();
}
