package uk.seltedor.freestory;

/**
 * Enumerator of c_ATrainingObject: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator15{
	public final c_IDepEnumerator15 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_ATrainingObject p_NextObject();
}
