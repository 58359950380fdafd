/*
 * Subclasses supply Enumerator and Size. ObjectEnumerator only returns what Enumerator returns, so
 * both calls give the same kind of walk.
 */
package uk.seltedor.freestory;

/**
 * Base of the collections of c_ConsoleEntry.
 */
abstract class c_ICollection2{
	public final c_ICollection2 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator3 p_Enumerator();
	public final c_IDepEnumerator3 p_ObjectEnumerator(){
		return p_Enumerator();
	}
	public abstract int p_Size();
}
