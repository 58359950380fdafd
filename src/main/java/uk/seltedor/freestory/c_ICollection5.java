/*
 * Subclasses supply Enumerator and Size. ObjectEnumerator only returns what Enumerator returns, so
 * both calls give the same kind of walk.
 */
package uk.seltedor.freestory;

/**
 * Base of the collections of c_IntBox.
 */
abstract class c_ICollection5{
	public final c_ICollection5 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator5 p_Enumerator();
	public final c_IDepEnumerator5 p_ObjectEnumerator(){
		return p_Enumerator();
	}
	public abstract int p_Size();
}
