/*
 * Subclasses supply Enumerator and Size. ObjectEnumerator only returns what Enumerator returns, so
 * both calls give the same kind of walk.
 */
package uk.seltedor.freestory;

/**
 * Base of the collections of c_SocialComponent.
 */
abstract class c_ICollection4{
	public final c_ICollection4 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator4 p_Enumerator();
	public final c_IDepEnumerator4 p_ObjectEnumerator(){
		return p_Enumerator();
	}
	public abstract int p_Size();
}
