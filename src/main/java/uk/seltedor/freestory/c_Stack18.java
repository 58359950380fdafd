package uk.seltedor.freestory;

/**
 * Array-backed stack of c_StringMap9. Slots from m_length up to the capacity are spare.
 */
class c_Stack18{
	c_StringMap9[] m_data=new c_StringMap9[0];
	int m_length=0;
	static c_StringMap9 m_NIL;
	public final c_Stack18 m_Stack_new(){
		return this;
	}
}
