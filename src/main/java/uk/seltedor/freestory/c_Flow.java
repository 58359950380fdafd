/*
 * Base flow step; p_Pump3 can be overridden and here returns the same object.
 */
package uk.seltedor.freestory;

class c_Flow{
	public final c_Flow m_Flow_new(){
		return this;
	}
	public c_Flow p_Pump3(){
		return this;
	}
}
