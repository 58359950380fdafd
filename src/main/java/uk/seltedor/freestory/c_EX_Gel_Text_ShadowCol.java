/*
 * Exposes the shadow colour of the current c_GelText subject as the ".shadcol" sub-property,
 * reached after a parent token's dot. Reads and writes act only when the subject is a c_GelText
 * whose m_style and m_style.m_nxt are both non-null. In any other case writes are dropped and
 * reads give c_GelText.m_defaultShadowCol.
 */
package uk.seltedor.freestory;

class c_EX_Gel_Text_ShadowCol extends c_EX_NonInstantiated {

    // Pooling
    static c_EX_Gel_Text_ShadowCol m__pool;
    static c_EX_Gel_Text_ShadowCol m_inst;

    public final c_EX_Gel_Text_ShadowCol m_EX_Gel_Text_ShadowCol_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final String p_token() { return ".shadcol"; }

    @Override
    public final c_Instantiatable p__Pool() { return m__pool; }

    @Override
    public final c_Instantiatable p__Fact() { return new c_EX_Gel_Text_ShadowCol().m_EX_Gel_Text_ShadowCol_new(); }

    @Override
    public final boolean p_Complete() { return true; }

    @Override
    public final int p_Set16(c_Expression v) {
        c_GelText g = bb_std_lang.as(c_GelText.class, c_EX_Gel.m_subject);
        if (g != null) {
            if (g.m_style != null && g.m_style.m_nxt != null) {
                // A style without a colour object gets a fresh c_GColour first, so p_Clone4 below
                // has an object to be called on.
                if (g.m_style.m_col == null) g.m_style.m_col = new c_GColour().m_GColour_new5();
                g.m_style.m_col.p_Clone4(v.p_AsColour());
            }
        }
        return 0;
    }

    @Override
    public final c_Expression p_Make() {
        // There are no sub-properties here, so only the token's 8 characters are consumed.
        c_Phrase.m_toke += p_token().length();
        return this;
    }

    @Override
    public final c_GColour p_AsColour() {
        c_GelText g = bb_std_lang.as(c_GelText.class, c_EX_Gel.m_subject);
        if (g != null) {
            if (g.m_style != null && g.m_style.m_nxt != null) return g.m_style.m_col;
        }
        return c_GelText.m_defaultShadowCol;
    }

    @Override
    public final c_Expression p_Evaluate() {
        return new c_EX_Colour().m_EX_Colour_new(p_AsColour());
    }

}
