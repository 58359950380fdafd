/*
 * Script keyword "TouchHit", whose value comes from bb_touch.g_GTouchHit2 called with arguments 0,
 * 0. p_Make only moves the cursor past the keyword and returns this same instance. Every read
 * queries bb_touch again, and p_IsConst returns false so the value is never treated as fixed.
 */
package uk.seltedor.freestory;

class c_EX_TouchHit extends c_EX_NonInstantiated {
    static c_EX_TouchHit m__pool;

    static c_EX_TouchHit m_inst;

    public final c_EX_TouchHit m_EX_TouchHit_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    public final String p_token() {
        return "TouchHit";
    }

    public final c_Instantiatable p__Pool() {
        return c_EX_TouchHit.m__pool;
    }

    public final c_Instantiatable p__Fact() {
        return new c_EX_TouchHit().m_EX_TouchHit_new();
    }

    public final float p_AsFloat() {
        // Gives 1 or 0 so the keyword can be used in numeric comparisons.
        return bb_touch.g_GTouchHit2(0, 0) ? 1.0f : 0.0f;
    }

    public final String p_AsString() {
        return bb_touch.g_GTouchHit2(0, 0) ? "True" : "False";
    }

    public final boolean p_AsBool() {
        return bb_touch.g_GTouchHit2(0, 0);
    }

    public final boolean p_Complete() {
        return true;
    }

    public final c_Expression p_Make() {
        // Returns this instance instead of allocating one, since it keeps no state from the parse.
        c_Phrase.m_toke += this.p_token().length();
        return this;
    }

    public final boolean p_IsConst() {
        return false;
    }
}
