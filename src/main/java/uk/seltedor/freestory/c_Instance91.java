/*
 * Hands out a c_Message by asking its class's pool m__pool to allocate one.
 */
package uk.seltedor.freestory;

class c_Instance91{
	public static c_Message m_Allocate(){
		return ((c_Message)((c_Message)c_Message.m__pool.p_Allocate()));
	}
}
