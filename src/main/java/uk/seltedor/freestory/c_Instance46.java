/*
 * Hands out a c_LockLayer from c_LockLayer's static m__pool, cast down to c_LockLayer.
 */
package uk.seltedor.freestory;

class c_Instance46{
	public static c_LockLayer m_Allocate(){
		return (c_LockLayer)(c_LockLayer.m__pool.p_Allocate());
	}
}
