package uk.seltedor.freestory;

/**
 * Probes move between two circular rings with sentinels m_active and m_pool.
 */
class c_Probe
{
	static c_Probe m_active;
	static c_Probe m_pool;
	c_Probe m_nxt = null;
	c_Probe m_prev = null;
	float m_x = 0.0f;
	float m_y = 0.0f;
	String m_contact = "";
	
	// Takes a probe from the pool (or creates one) and links it into the active list.
	public static c_Probe m_Allocate(){
		c_Probe t_p=null;
		// The pool is empty when its sentinel links only to itself.
		if(m_pool.p_Alone()){
			t_p = new c_Probe().m_Probe_new();
		}else{
			t_p = m_pool.m_nxt;
			m_pool.m_nxt = t_p.m_nxt;
		}
		// The new probe is inserted directly after the m_active sentinel.
		t_p.m_nxt = m_active.m_nxt;
		t_p.m_prev = m_active;
		m_active.m_nxt = t_p;
		t_p.m_nxt.m_prev = t_p;
		return t_p;
	}
	public final c_Probe m_Probe_new(){
		m_nxt = this;
		m_prev = this;
		return this;
	}
	public final boolean p_Alone(){
		return m_nxt==this;
	}
	public final int p_Free(){
		m_nxt = m_pool.m_nxt;
		m_prev = m_pool;
		m_pool.m_nxt = this;
		m_nxt.m_prev = this;
		return 0;
	}
}
