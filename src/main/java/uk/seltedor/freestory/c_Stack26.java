package uk.seltedor.freestory;

/**
 * Array-backed stack of c_GImage. Slots from m_length up to the capacity are spare.
 */
class c_Stack26{
	c_GImage[] m_data=new c_GImage[0];
	int m_length=0;
	static c_GImage m_NIL;
	public final c_Stack26 m_Stack_new(){
		return this;
	}
}
