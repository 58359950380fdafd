/*
 * Runs a script doodad that hits a GUI gadget on each update, named by its single captured
 * expression, with an empty parameter. Unlike c_Message it captures one expression and does no
 * push or pop of render-time volatiles around the hit.
 */
package uk.seltedor.freestory;

class c_MessageExp extends c_Doodad {
	static c_MessageExp m__pool;

	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final c_MessageExp m_MessageExp_new() {
		super.m_Doodad_new();
		m_exps = new c_Expression[1];
		return this;
	}

	@Override
	public final c_Instantiatable p__Fact() {
		return (new c_MessageExp().m_MessageExp_new());
	}

	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_MessageExp exp = bb_std_lang.as(c_MessageExp.class, m_instance);
		return 0;
	}

	@Override
	public final int p_Parse(String t_word) {
		c_Phrase.m_ParseFromBuffer(null, 0);
		c_Instance92.m_Allocate().p_CaptureExps(1);
		return 0;
	}

	@Override
	public final int p_Update2(c_Gel t_ge) {
		c_GUIInterface.m_Get().p_HitGadget(m_exps[0].p_AsString(), "");
		return 0;
	}
}
