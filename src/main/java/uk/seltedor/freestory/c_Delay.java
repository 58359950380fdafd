/*
 * Timer doodad: each pump adds the frame's game milliseconds to a counter and, once the counter
 * reaches the first captured expression read as seconds, passes the pump on to the chained doodad.
 * Shelving zeroes the counter and imprinting copies it to the instance.
 */
package uk.seltedor.freestory;

class c_Delay extends c_Doodad{
	static c_Delay m__pool;
	int m_counter = 0;
	public c_Delay m_Delay_new(){
		super.m_Doodad_new();
		return this;
	}
	public c_Instantiatable p__Pool(){
		return c_Delay.m__pool;
	}
	public c_Instantiatable p__Fact(){
		return (new c_Delay().m_Delay_new());
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Delay t_myInstance=bb_std_lang.as(c_Delay.class,m_instance);
		t_myInstance.m_counter=this.m_counter;
		return 0;
	}
	public int p_Shelve(){
		this.m_counter=0;
		super.p_Shelve();
		return 0;
	}
	public int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Instance50.m_Allocate().p_CaptureExps(1);
		return 0;
	}
	public int p_Pump2(c_Gel t_ge){
		m_flags=m_flags|16;
		m_counter+=bb_timers.g_gameMSDelta;
		// Seconds are scaled to milliseconds: an expression of 1.5 gives 1500, so with 16 ms
		// frames the chain is first pumped on the 94th pump (1504).
		if(m_counter>=m_exps[0].p_AsFloat()*1000.0f){
			if((m_chain)!=null){
				m_chain.p_Pump2(t_ge);
			}
		}
		return 0;
	}
	public int p_Update2(c_Gel t_ge){
		return 0;
	}
	public int p_Rearm(c_Gel t_ge){
		if((m_flags&4)!=0){
			// The counter restarts only when flag 4 is set, and is kept when flag 8 is also set
			// and the delay has already run out.
			if((m_flags&8)==0 || m_counter<m_exps[0].p_AsFloat()*1000.0f){
				this.m_counter=0;
			}
		}
		super.p_Rearm(t_ge);
		return 0;
	}
}
