/*
 * Exposes whether the current gel subject is shown as the boolean property "vis". Reads derive
 * from p_IsHidden() on c_EX_Gel.m_subject, where 0 means visible, and the numeric and string forms
 * build on p_AsBool. Writes call p_Show or p_Hide according to the truth of the assigned value.
 */
package uk.seltedor.freestory;

class c_EX_Gel_Visibility extends c_EX_NonInstantiated {

    // Pooling
    static c_EX_Gel_Visibility m__pool;
    static c_EX_Gel_Visibility m_inst;

    public final c_EX_Gel_Visibility m_EX_Gel_Visibility_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final String p_token() { return "vis"; }

    @Override
    public final c_Instantiatable p__Pool() { return m__pool; }

    @Override
    public final c_Instantiatable p__Fact() { return new c_EX_Gel_Visibility().m_EX_Gel_Visibility_new(); }

    @Override
    public final boolean p_AsBool() {
        return c_EX_Gel.m_subject.p_IsHidden() == 0;
    }

    @Override
    public final float p_AsFloat() {
        // Visible gives 1.0 and hidden gives 0.0.
        return p_AsBool() ? 1.0F : 0.0F;
    }

    @Override
    public final String p_AsString() {
        return p_AsBool() ? "true" : "false";
    }

    @Override
    public final boolean p_Complete() { return true; }

    @Override
    public final int p_Set16(c_Expression v) {
        if (v.p_AsBool()) {
            c_EX_Gel.m_subject.p_Show();
        } else {
            c_EX_Gel.m_subject.p_Hide();
        }
        return 0;
    }

    @Override
    public final c_Expression p_Make() {
        c_Phrase.m_toke += p_token().length();
        return this;
    }

    @Override
    public final c_Expression p_Evaluate() {
        // Returns the shared c_EX_True or c_EX_False instance rather than allocating a new
        // expression.
        return p_AsBool() ? c_EX_True.m_inst : c_EX_False.m_inst;
    }

}
