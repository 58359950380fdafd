/*
 * Exposes the m_si scale field of the current gel subject's m_trans as the "scalex" property.
 * Reads return m_si directly, while writes go through m_trans.p_SetScale rather than assigning the
 * field.
 */
package uk.seltedor.freestory;

class c_EX_Gel_XScale extends c_EX_NonInstantiated {

    // Pooling
    static c_EX_Gel_XScale m__pool;
    static c_EX_Gel_XScale m_inst;

    public final c_EX_Gel_XScale m_EX_Gel_XScale_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final String p_token() { return "scalex"; }

    @Override
    public final c_Instantiatable p__Pool() { return m__pool; }

    @Override
    public final c_Instantiatable p__Fact() { return new c_EX_Gel_XScale().m_EX_Gel_XScale_new(); }

    @Override
    public final float p_AsFloat() {
        return c_EX_Gel.m_subject.m_trans.m_si;
    }

    @Override
    public final String p_AsString() {
        return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
    }

    @Override
    public final boolean p_Complete() { return true; }

    @Override
    public final int p_Set16(c_Expression v) {
        // Passes the current m_sj back unchanged so only the first scale changes: with si 2 and sj
        // 3, assigning 5 calls p_SetScale(5, 3).
        c_EX_Gel.m_subject.m_trans.p_SetScale(v.p_AsFloat(), c_EX_Gel.m_subject.m_trans.m_sj);
        return 0;
    }

    @Override
    public final c_Expression p_Make() {
        c_Phrase.m_toke += p_token().length();
        return this;
    }

    @Override
    public final c_Expression p_Evaluate() {
        return new c_EX_Float().m_EX_Float_new2(p_AsFloat());
    }

}
