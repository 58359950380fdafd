package uk.seltedor.freestory;

/**
 * Enumerator of c_TShopItem: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator18{
	public final c_IDepEnumerator18 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TShopItem p_NextObject();
}
