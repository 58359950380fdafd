/*
 * Subclasses supply Enumerator and Size. ObjectEnumerator only returns what Enumerator returns, so
 * both calls give the same kind of walk.
 */
package uk.seltedor.freestory;

/**
 * Base of the collections of c_TweakValue.
 */
abstract class c_ICollection28{
	public final c_ICollection28 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator25 p_Enumerator();
	public final c_IDepEnumerator25 p_ObjectEnumerator(){
		return p_Enumerator();
	}
	public abstract int p_Size();
}
