package uk.seltedor.freestory;

/**
 * Enumerator of c_TPromotionPlace: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator13{
	public final c_IDepEnumerator13 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TPromotionPlace p_NextObject();
}
