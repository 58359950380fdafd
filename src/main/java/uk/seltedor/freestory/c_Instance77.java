/*
 * Hands out a c_GridList from c_GridList's static m__pool, cast down to c_GridList.
 */
package uk.seltedor.freestory;

class c_Instance77{
	public static c_GridList m_Allocate(){
		return (c_GridList)(c_GridList.m__pool.p_Allocate());
	}
}
