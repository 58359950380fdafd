/*
 * Temporary expression tied by reference to a tweakable float (c_TweakValueFloat). Reads go
 * through the tweak's p_Output, and assignment writes the other expression's float into its
 * m_value field. p_Retain shelves this temporary and returns a c_EX_FloatTweak on the same tweak.
 */
package uk.seltedor.freestory;

class c_EX_TempFloatTweak extends c_Expression {
    static c_EX_TempFloatTweak m__pool;

    c_TweakValueFloat m_tvf = null;

    public final c_EX_TempFloatTweak m_EX_TempFloatTweak_new(final c_TweakValueFloat tvf) {
        super.m_Expression_new();
        this.m_tvf = tvf;
        return this;
    }

    public final c_EX_TempFloatTweak m_EX_TempFloatTweak_new2() {
        super.m_Expression_new();
        return this;
    }

    public final boolean p_AsBool() {
        // The value is truncated before the test, so 0.5 is false and -1.2 is true.
        return (int)this.p_AsFloat() != 0;
    }

    public final float p_AsFloat() {
        return this.m_tvf.p_Output();
    }

    public final String p_AsString() {
        return String.valueOf(this.m_tvf.p_Output());
    }

    public final c_Expression p_Retain() {
        this.p_Shelve();
        return new c_EX_FloatTweak().m_EX_FloatTweak_new(this.m_tvf);
    }

    public final int p_Set16(final c_Expression otherExp) {
        // Stores into m_value directly; reads still go through p_Output, so what they return is
        // left to the tweak.
        this.m_tvf.m_value = otherExp.p_AsFloat();
        return 0;
    }

    public final c_Instantiatable p__Fact() {
        return new c_EX_TempFloatTweak().m_EX_TempFloatTweak_new2();
    }

    public final c_Instantiatable p__Pool() {
        return c_EX_TempFloatTweak.m__pool;
    }
}
