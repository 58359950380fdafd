package uk.seltedor.freestory;

/**
 * Enumerator of c_TContinent: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator12{
	public final c_IDepEnumerator12 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TContinent p_NextObject();
}
