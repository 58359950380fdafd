package uk.seltedor.freestory;

/**
 * Array-backed stack of c_IAsyncEventSource. Slots from m_length up to the capacity are spare.
 */
class c_Stack15{
	c_IAsyncEventSource[] m_data=new c_IAsyncEventSource[0];
	int m_length=0;
	static c_IAsyncEventSource m_NIL;
	public final c_Stack15 m_Stack_new(){
		return this;
	}
}
