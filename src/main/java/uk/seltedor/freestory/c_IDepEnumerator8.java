package uk.seltedor.freestory;

/**
 * Enumerator of c_TTableData: HasNext, then NextObject.
 */
abstract class c_IDepEnumerator8{
	public final c_IDepEnumerator8 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TTableData p_NextObject();
}
