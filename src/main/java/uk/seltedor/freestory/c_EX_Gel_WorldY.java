/*
 * Exposes the subject's y coordinate from its baked transform as the "gy" property, whereas
 * "y"-style fields in m_trans are not baked. Each read and write first calls p_Bake, so
 * m_bakedTrans is up to date when it is touched.
 */
package uk.seltedor.freestory;

class c_EX_Gel_WorldY extends c_EX_NonInstantiated {

    // Pooling
    static c_EX_Gel_WorldY m__pool;
    static c_EX_Gel_WorldY m_inst;

    public final c_EX_Gel_WorldY m_EX_Gel_WorldY_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final String p_token() { return "gy"; }

    @Override
    public final c_Instantiatable p__Pool() { return m__pool; }

    @Override
    public final c_Instantiatable p__Fact() { return new c_EX_Gel_WorldY().m_EX_Gel_WorldY_new(); }

    @Override
    public final float p_AsFloat() {
        // Baking before the read keeps m_bakedTrans.m_y current.
        c_EX_Gel.m_subject.p_Bake();
        return c_EX_Gel.m_subject.m_bakedTrans.m_y;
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
        // After the bake refreshes m_bakedTrans, only its y is replaced before p_Unbake(false)
        // runs on the subject.
        c_EX_Gel.m_subject.m_bakedTrans.m_y = v.p_AsFloat();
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
