/*
 * Doodad that sweeps a shine across a drawn gel. Each update eases m_pos toward the shared
 * m_targetPos and moves the gel between m_left and m_right by that fraction. It also narrows the
 * gel near both ends and fades its alpha in and out. Shelve resets m_pos to -1 so a reused object
 * starts outside the sweep.
 */
package uk.seltedor.freestory;

class c_Shine extends c_Doodad {
	float m_pos;
	float m_left;
	float m_right;
	static float m_targetPos;
	public final c_Shine m_Shine_new() {
		super.m_Doodad_new();
		return this;
	}
	c_Shine() {
		m_pos=-1.0f;
		m_left=0.0f;
		m_right=0.0f;
	}
	static c_Shine m__pool;
	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact() {
		return (new c_Shine().m_Shine_new());
	}
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_Shine t_myInstance=bb_std_lang.as(c_Shine.class,this.m_instance);
		t_myInstance.m_pos=this.m_pos;
		t_myInstance.m_left=this.m_left;
		t_myInstance.m_right=this.m_right;
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge) {
		c_GelDraw t_gsi=bb_std_lang.as(c_GelDraw.class,t_ge);
		m_pos=bb_timers.g_frameLerp.p_Do(m_pos,m_targetPos,0.05f);
		c_GColour t_c=t_ge.m_colour;
		// Alpha is 8·p·(1−p) clamped to 0..1. For example, p 0.5 gives 2 → 1, p 0.1 gives 0.72,
		// and p 0, p 1 and the start value -1 all give 0.
		t_c.m_a=bb_math2.g_Clamp2(m_pos*2.0f*(1.0f-m_pos)*4.0f,0.0f,1.0f);
		t_gsi.m_trans.m_x=bb_functions.g_Lerp(m_left,m_right,m_pos);
		// Width is twice the distance to the nearer end, capped at 84. With left 0 and right 200,
		// p 0.25 puts x at 50, so w = min(84, 100) = 84; p 0.1 gives x 20 and w 40.
		t_gsi.m_w=bb_math2.g_Min2(84.0f,bb_math2.g_Min2(t_gsi.m_trans.m_x-m_left,m_right-t_gsi.m_trans.m_x)*2.0f);
		// hx is kept at half the width.
		t_gsi.m_hx=t_gsi.m_w*0.5f;
		return 0;
	}
	@Override
	public final int p_Parse(String t_word) {
		c_Shine t_s=c_Instance62.m_Allocate();
		t_s.m_flags=c_Language.m_Flags;
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		t_s.m_left=t_params.p_PopFloat(0.0f);
		t_s.m_right=t_params.p_PopFloat(0.0f);
		m_gelForDoodads().p_AppendDoodad(t_s);
		t_s.p_ParseCaveats();
		t_params.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Shelve() {
		m_pos=-1.0f;
		super.p_Shelve();
		return 0;
	}
}
