/*
 * Hands out a c_SliderBar from c_SliderBar's static m__pool, cast down to c_SliderBar.
 */
package uk.seltedor.freestory;

class c_Instance151{
	public static c_SliderBar m_Allocate(){
		return (c_SliderBar)(c_SliderBar.m__pool.p_Allocate());
	}
}
