/*
 * Runs a script doodad that hits a GUI gadget on each update. p_Parse captures two expressions,
 * and p_Update2 uses the first as the gadget name and the second as its parameter. The hit is
 * wrapped in a push and pop of render-time volatiles.
 */
package uk.seltedor.freestory;

class c_Message extends c_Doodad {
	static c_Message m__pool;

	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final c_Message m_Message_new() {
		super.m_Doodad_new();
		m_exps = new c_Expression[2];
		return this;
	}

	@Override
	public final c_Instantiatable p__Fact() {
		return (new c_Message().m_Message_new());
	}

	@Override
	public final int p_Parse(String t_word) {
		c_Phrase.m_ParseFromBuffer(null, 0);
		c_Instance91.m_Allocate().p_CaptureExps(2);
		return 0;
	}

	@Override
	public final int p_Update2(c_Gel t_ge) {
		bb_gui_frameworks.g_PushRenderTimeVolatiles();
		String t_param = "";
		// The parameter stays "" unless a second expression slot exists.
		if(bb_std_lang.length(m_exps) > 1) {
			t_param = m_exps[1].p_AsString();
		}
		c_GUIInterface.m_Get().p_HitGadget(m_exps[0].p_AsString(), t_param);
		bb_gui_frameworks.g_PopRenderTimeVolatiles();
		return 0;
	}
}
