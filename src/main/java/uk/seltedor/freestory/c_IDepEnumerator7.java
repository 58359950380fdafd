package uk.seltedor.freestory;

/**
 * Enumerator of c_TCompetition: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator7{
	public final c_IDepEnumerator7 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TCompetition p_NextObject();
}
