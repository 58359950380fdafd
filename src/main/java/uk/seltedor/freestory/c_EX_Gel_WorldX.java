/*
 * Exposes the subject's x coordinate from its baked transform as the "gx" property, whereas "x"
 * uses m_trans directly. Every read and write calls p_Bake first, so m_bakedTrans is refreshed
 * before it is used.
 */
package uk.seltedor.freestory;

class c_EX_Gel_WorldX extends c_EX_NonInstantiated {

    // Pooling
    static c_EX_Gel_WorldX m__pool;
    static c_EX_Gel_WorldX m_inst;

    public final c_EX_Gel_WorldX m_EX_Gel_WorldX_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final String p_token() { return "gx"; }

    @Override
    public final c_Instantiatable p__Pool() { return m__pool; }

    @Override
    public final c_Instantiatable p__Fact() { return new c_EX_Gel_WorldX().m_EX_Gel_WorldX_new(); }

    @Override
    public final float p_AsFloat() {
        // Baking before the read keeps m_bakedTrans.m_x current.
        c_EX_Gel.m_subject.p_Bake();
        return c_EX_Gel.m_subject.m_bakedTrans.m_x;
    }

    @Override
    public final String p_AsString() {
        return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
    }

    @Override
    public final boolean p_Complete() { return true; }

    @Override
    public final int p_Set16(c_Expression v) {
        c_EX_Gel.m_subject.p_Bake();
        // Baking first refreshes m_bakedTrans, so only its x differs when p_Unbake(false) is
        // called on the subject.
        c_EX_Gel.m_subject.m_bakedTrans.m_x = v.p_AsFloat();
        c_EX_Gel.m_subject.p_Unbake(false);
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
