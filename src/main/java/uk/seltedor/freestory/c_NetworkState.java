/*
 * Lazily created shared object that reports the network status held in the "Network"/"Status"
 * float tweak. The first m_Get call looks up the tweak and keeps the reference.
 */
package uk.seltedor.freestory;

class c_NetworkState
{
	c_TweakValueFloat m_twk_state;
	public c_NetworkState(){
		m_twk_state=null;
	}
	static c_NetworkState m_instance;
	static public c_NetworkState m_Get(){
		if(m_instance==null){
			m_instance=new c_NetworkState().m_NetworkState_new();
		}
		return m_instance;
	}
	public final c_NetworkState m_NetworkState_new(){
		m_twk_state=c_TweakValueFloat.m_Get("Network","Status");
		return this;
	}
	public final int p_GetState(){
		// The float is truncated, so 2.7 reads as state 2.
		return (int)(m_twk_state.m_value);
	}
}
