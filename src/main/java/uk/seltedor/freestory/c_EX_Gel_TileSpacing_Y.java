/*
 * Maps the ".y" sub-property onto the float m_sy field of a c_GelDrawTiled subject; a subject of
 * any other type reads as 0 and leaves writes unapplied. p_Make consumes the two token characters
 * and returns this object.
 */
package uk.seltedor.freestory;

class c_EX_Gel_TileSpacing_Y extends c_EX_NonInstantiated {

    // Pooling
    static c_EX_Gel_TileSpacing_Y m__pool;
    static c_EX_Gel_TileSpacing_Y m_inst;

    public final c_EX_Gel_TileSpacing_Y m_EX_Gel_TileSpacing_Y_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final String p_token() { return ".y"; }

    @Override
    public final c_Instantiatable p__Pool() { return m__pool; }

    @Override
    public final c_Instantiatable p__Fact() { return new c_EX_Gel_TileSpacing_Y().m_EX_Gel_TileSpacing_Y_new(); }

    @Override
    public final float p_AsFloat() {
        c_GelDrawTiled g = bb_std_lang.as(c_GelDrawTiled.class, c_EX_Gel.m_subject);
        if (g != null) return g.m_sy;
        return 0f;
    }

    @Override
    public final String p_AsString() {
        // Goes through String.valueOf on a float, so 1.25 reads back as "1.25" and 3 as "3.0".
        return String.valueOf(p_AsFloat());
    }

    @Override
    public final boolean p_Complete() { return true; }

    @Override
    public final int p_Set16(c_Expression v) {
        c_GelDrawTiled g = bb_std_lang.as(c_GelDrawTiled.class, c_EX_Gel.m_subject);
        // The float is kept whole, with no int cast, so 0.75 stores 0.75.
        if (g != null) g.m_sy = v.p_AsFloat();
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
