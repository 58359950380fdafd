package uk.seltedor.freestory;

/**
 * Array-backed stack of c_Category. Slots from m_length up to the capacity are spare.
 */
class c_Stack25{
	c_Category[] m_data=new c_Category[0];
	int m_length=0;
	static c_Category m_NIL;
	public final c_Stack25 m_Stack_new(){
		return this;
	}
}
