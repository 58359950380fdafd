/*
 * Doodad that fills the debug panel from its expressions: each update clears the panel, passes
 * every entry of m_exps to m_PopulateCategory as a string, then shows the panel.
 */
package uk.seltedor.freestory;

class c_DPanel extends c_Doodad {

    static c_DPanel m__pool = null;

    public final c_DPanel m_DPanel_new() {
        super.m_Doodad_new();
        return this;
    }

    @Override
    public final c_Instantiatable p__Pool() {
        return c_DPanel.m__pool;
    }

    @Override
    public final c_Instantiatable p__Fact() {
        return new c_DPanel().m_DPanel_new();
    }

    @Override
    public final int p_Parse(String assetStr) {
        // assetStr is not read here.
        c_Phrase.m_ParseFromBuffer(null, 0);
        c_Instance148.m_Allocate().p_CaptureExps(-1);
        return 0;
    }

    @Override
    public final int p_Update2(c_Gel gel) {
        c_DebugPanel.m_Clear();
        for (int i = 0; i < bb_std_lang.length(this.m_exps); i++) {
            String tokLine = m_exps[i].p_AsString();
            c_DebugPanel.m_PopulateCategory(tokLine);
        }
        c_DebugPanel.m_Show();
        return 0;
    }
}
