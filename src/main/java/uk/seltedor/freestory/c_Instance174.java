/*
 * Hands out a c_EX_Sin from c_EX_Sin's static m__pool, cast down to c_EX_Sin.
 */
package uk.seltedor.freestory;

class c_Instance174{
	public static c_EX_Sin m_Allocate(){
		return (c_EX_Sin)(c_EX_Sin.m__pool.p_Allocate());
	}
}
