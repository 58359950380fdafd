/*
 * A doodad that, on each update, bakes the gel's transform and then tests every active probe point
 * against the gel. Any probe that hits gets its contact set to the hashed string of the first
 * expression. The counter is copied into instances on imprint and cleared on shelve. On rearm,
 * flags 4 and 8 decide whether the counter is reset.
 */
package uk.seltedor.freestory;

class c_Collider extends c_Doodad{
	int m_counter=0;
	static c_Collider m__pool;
	public final c_Collider m_Collider_new(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_Collider().m_Collider_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Collider t_myInstance=bb_std_lang.as(c_Collider.class,m_instance);
		t_myInstance.m_counter=m_counter;
		return 0;
	}
	@Override
	public final int p_Shelve(){
		m_counter=0;
		super.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Instance147.m_Allocate().p_CaptureExps(1);
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		// The transform is baked against c_Gel.m_transtack first, so the p_PointOver tests below
		// use the gel's current placement.
		t_ge.m_bakedTrans.p_Concat(c_Gel.m_transtack,t_ge.m_trans);
		c_Probe t_p=c_Probe.m_active.m_nxt;
		// The probes form a circular list with c_Probe.m_active as its sentinel, so an empty list
		// skips the loop.
		while(t_p!=c_Probe.m_active){
			if((t_ge.p_PointOver(t_p.m_x,t_p.m_y,0.0f))!=0){
				t_p.m_contact=bb_gel.g_HashRef(m_exps[0].p_AsString());
			}
			t_p=t_p.m_nxt;
		}
		return 0;
	}
	@Override
	public final int p_Rearm(c_Gel t_ge){
		if((m_flags&4)!=0){
			// With flag 4 set, the counter resets either when flag 8 is clear or when it is below
			// the expression times 1000. For example, with both flags set and an expression of
			// 2.5, a counter of 2000 resets and a counter of 3000 is kept.
			if((m_flags&8)==0 || m_counter<m_exps[0].p_AsFloat()*1000.0f){
				m_counter=0;
			}
		}
		super.p_Rearm(t_ge);
		return 0;
	}
}
