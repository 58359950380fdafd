package uk.seltedor.freestory;

/**
 * Enumerator of c_ConsoleEntry: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator3{
	public final c_IDepEnumerator3 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_ConsoleEntry p_NextObject();
}
