/*
 * Exposes the x field of the current gel subject's own transform m_trans as the "x" property,
 * without baking as "gx" does. Reads return m_trans.m_x, writes overwrite it with the assigned
 * value's float form, and p_Make consumes one character and returns this object.
 */
package uk.seltedor.freestory;

class c_EX_Gel_X extends c_EX_NonInstantiated {

    // Pooling
    static c_EX_Gel_X m__pool;
    static c_EX_Gel_X m_inst;

    public final c_EX_Gel_X m_EX_Gel_X_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final String p_token() { return "x"; }

    @Override
    public final c_Instantiatable p__Pool() { return m__pool; }

    @Override
    public final c_Instantiatable p__Fact() { return new c_EX_Gel_X().m_EX_Gel_X_new(); }

    @Override
    public final float p_AsFloat() {
        // Expects c_EX_Gel.m_subject to be set before the call, because the field is dereferenced
        // directly.
        return c_EX_Gel.m_subject.m_trans.m_x;
    }

    @Override
    public final String p_AsString() {
        return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
    }

    @Override
    public final boolean p_Complete() { return true; }

    @Override
    public final int p_Set16(c_Expression v) {
        c_EX_Gel.m_subject.m_trans.m_x = v.p_AsFloat();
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
