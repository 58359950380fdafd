/*
 * Maps the ".x" sub-property onto the m_tx field of the current subject when it is a
 * c_GelDrawTiled; any other subject reads as 0 and ignores writes. p_Make consumes only the two
 * token characters and returns this same object.
 */
package uk.seltedor.freestory;

class c_EX_Gel_TileCopies_X extends c_EX_NonInstantiated {

    // Pooling
    static c_EX_Gel_TileCopies_X m__pool;
    static c_EX_Gel_TileCopies_X m_inst;

    public final c_EX_Gel_TileCopies_X m_EX_Gel_TileCopies_X_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final String p_token() { return ".x"; }

    @Override
    public final c_Instantiatable p__Pool() { return m__pool; }

    @Override
    public final c_Instantiatable p__Fact() { return new c_EX_Gel_TileCopies_X().m_EX_Gel_TileCopies_X_new(); }

    @Override
    public final float p_AsFloat() {
        c_GelDrawTiled g = bb_std_lang.as(c_GelDrawTiled.class, c_EX_Gel.m_subject);
        if (g != null) return g.m_tx;
        return 0f;
    }

    @Override
    public final String p_AsString() {
        // Uses String.valueOf on a float, so a stored 3 reads back as "3.0".
        return String.valueOf(p_AsFloat());
    }

    @Override
    public final boolean p_Complete() { return true; }

    @Override
    public final int p_Set16(c_Expression v) {
        c_GelDrawTiled g = bb_std_lang.as(c_GelDrawTiled.class, c_EX_Gel.m_subject);
        // The int cast truncates toward zero: 2.9 stores 2 and -2.9 stores -2.
        if (g != null) g.m_tx = (int) v.p_AsFloat();
        return 0;
    }

    @Override
    public final c_Expression p_Make() {
        c_Phrase.m_toke += p_token().length();
        return this;
    }

    @Override
    public final c_Expression p_Evaluate() {
        return new c_EX_Float().m_EX_Float_new2(0f);
    }

}
