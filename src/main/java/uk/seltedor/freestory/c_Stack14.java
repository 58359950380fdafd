package uk.seltedor.freestory;

/**
 * Array-backed stack of c_SourceFile. Slots from m_length up to the capacity are spare.
 */
class c_Stack14{
	c_SourceFile[] m_data=new c_SourceFile[0];
	int m_length=0;
	static c_SourceFile m_NIL;
	public final c_Stack14 m_Stack_new(){
		return this;
	}
}
