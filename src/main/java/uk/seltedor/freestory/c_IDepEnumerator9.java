package uk.seltedor.freestory;

/**
 * Enumerator of c_TClub: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator9{
	public final c_IDepEnumerator9 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TClub p_NextObject();
}
