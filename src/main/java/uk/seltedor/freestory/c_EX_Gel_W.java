/*
 * Exposes the current gel subject's width as the "w" property: reads call p_Width, writes pass the
 * assigned value's float form to p_SetWidth, and evaluation wraps the width in a new c_EX_Float.
 * The subject comes from the static c_EX_Gel.m_subject shared by all gel properties, and p_Make
 * consumes the single token character.
 */
package uk.seltedor.freestory;

class c_EX_Gel_W extends c_EX_NonInstantiated {

    // Pooling
    static c_EX_Gel_W m__pool;
    static c_EX_Gel_W m_inst;

    public final c_EX_Gel_W m_EX_Gel_W_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final String p_token() { return "w"; }

    @Override
    public final c_Instantiatable p__Pool() { return m__pool; }

    @Override
    public final c_Instantiatable p__Fact() { return new c_EX_Gel_W().m_EX_Gel_W_new(); }

    @Override
    public final float p_AsFloat() {
        return c_EX_Gel.m_subject.p_Width();
    }

    @Override
    public final String p_AsString() {
        return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
    }

    @Override
    public final boolean p_Complete() { return true; }

    @Override
    public final int p_Set16(c_Expression v) {
        c_EX_Gel.m_subject.p_SetWidth(v.p_AsFloat());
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
