/*
 * Two-expression assignment doodad: each p_Update2 call sets the first expression in m_exps from
 * the second. New instances come from p__Fact, and p__Pool hands back the shared static pool.
 */
package uk.seltedor.freestory;

class c_Assign extends c_Doodad{
	static c_Assign m__pool;
	public final c_Assign m_Assign_new(){
		super.m_Doodad_new();
		// Exactly two slots are made, so indexes 0 and 1 are the only ones used.
		m_exps=new c_Expression[2];
		return this;
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return new c_Assign().m_Assign_new();
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Assign t_internal=bb_std_lang.as(c_Assign.class,m_instance);
		return 0;
	}
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Instance133.m_Allocate().p_CaptureExps(2);
		return 0;
	}
	public final int p_Update2(c_Gel t_ge){
		// Slot 0 is the target and slot 1 the source; swapping them would reverse the direction of
		// the copy.
		m_exps[0].p_Set16(m_exps[1]);
		return 0;
	}
}
