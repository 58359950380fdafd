/*
 * Hands out a c_SwipePanel by asking its class's pool m__pool to allocate one.
 */
package uk.seltedor.freestory;

class c_Instance90{
	public static c_SwipePanel m_Allocate(){
		return ((c_SwipePanel)((c_SwipePanel)c_SwipePanel.m__pool.p_Allocate()));
	}
}
