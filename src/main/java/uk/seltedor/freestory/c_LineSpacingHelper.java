/*
 * Parses one float and stores it as the line spacing scale of the current doodad GEL when that GEL
 * is a c_GelTextBoxFR, reporting a parse error otherwise.
 */
package uk.seltedor.freestory;

class c_LineSpacingHelper extends c_SceneFactory implements c_BufferParsable {
    public final c_LineSpacingHelper m_LineSpacingHelper_new() {
        super.m_SceneFactory_new();
        return this;
    }

    @Override
    public final int p_Parse(String word) {
        c_Phrase.m_ParseFromBuffer(null, 0);
        c_Phrase params = c_Phrase.m_parsed.p_PopTupleContents();
        c_GelTextBoxFR gt = bb_std_lang.as(c_GelTextBoxFR.class, c_SceneFactory.m_gelForDoodads);
        if (gt != null) {
            gt.m_lineSpacingScale = params.p_PopFloat(0.0f);
        } else {
            c_Language.m_ParseError("Line Spacing attached to non-textboxfr GEL");
        }
        // The tuple is shelved on both paths.
        params.p_Shelve();
        return 0;
    }
}
