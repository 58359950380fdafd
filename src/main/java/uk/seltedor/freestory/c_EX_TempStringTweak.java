/*
 * Temporary expression tied by reference to a tweakable string (c_TweakValueString). Text reads
 * use the tweak's p_OutputString. Colour and float reads convert m_value instead, and assignment
 * stores the other expression's string there. p_Evaluate snapshots the text into a c_EX_String.
 * p_Retain shelves this temporary and returns a c_EX_StringTweak on the same tweak.
 */
package uk.seltedor.freestory;

class c_EX_TempStringTweak extends c_Expression {
    static c_EX_TempStringTweak m__pool;

    c_TweakValueString m_tvs = null;

    public final c_EX_TempStringTweak m_EX_TempStringTweak_new(final c_TweakValueString tvs) {
        super.m_Expression_new();
        this.m_tvs = tvs;
        return this;
    }

    public final c_EX_TempStringTweak m_EX_TempStringTweak_new2() {
        super.m_Expression_new();
        return this;
    }

    public final c_GColour p_AsColour() {
        // A new colour is built from m_value on every call, so changes to it do not reach the
        // tweak.
        return new c_GColour().m_GColour_new(this.m_tvs.m_value);
    }

    public final float p_AsFloat() {
        // Converts m_value itself, not the result of p_OutputString.
        return bb_numberparser.g_TryStrToFloat(this.m_tvs.m_value);
    }

    public final String p_AsString() {
        return this.m_tvs.p_OutputString();
    }

    public final c_Expression p_Evaluate() {
        return new c_EX_String().m_EX_String_new(this.m_tvs.p_OutputString());
    }

    public final c_Expression p_Retain() {
        this.p_Shelve();
        return new c_EX_StringTweak().m_EX_StringTweak_new(this.m_tvs);
    }

    public final int p_Set16(final c_Expression otherExp) {
        this.m_tvs.m_value = otherExp.p_AsString();
        return 0;
    }

    public final c_Instantiatable p__Fact() {
        return new c_EX_TempStringTweak().m_EX_TempStringTweak_new2();
    }

    public final c_Instantiatable p__Pool() {
        return c_EX_TempStringTweak.m__pool;
    }
}
