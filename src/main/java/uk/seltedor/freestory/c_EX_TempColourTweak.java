/*
 * Temporary expression tied by reference to a tweakable colour (c_TweakValueColour). Reads return
 * the tweak's colour object, and assignment writes another expression's colour into it. p_Evaluate
 * snapshots the colour into a c_EX_Colour. p_Retain shelves this temporary and returns a
 * c_EX_ColourTweak on the same tweak.
 */
package uk.seltedor.freestory;

class c_EX_TempColourTweak extends c_Expression {
    static c_EX_TempColourTweak m__pool;

    /**
     * Only the one-argument constructor sets this; the factory leaves it null, and every reader
     * dereferences it.
     */
    c_TweakValueColour m_tvc = null;

    public final c_EX_TempColourTweak m_EX_TempColourTweak_new(final c_TweakValueColour tvc) {
        super.m_Expression_new();
        this.m_tvc = tvc;
        return this;
    }

    public final c_EX_TempColourTweak m_EX_TempColourTweak_new2() {
        super.m_Expression_new();
        return this;
    }

    public final c_GColour p_AsColour() {
        // Hands out the tweak's own colour object rather than a copy.
        return this.m_tvc.m_col;
    }

    public final String p_AsString() {
        return this.m_tvc.m_col.p_ToString2();
    }

    public final c_Expression p_Evaluate() {
        return new c_EX_Colour().m_EX_Colour_new(this.m_tvc.m_col);
    }

    public final c_Expression p_Retain() {
        this.p_Shelve();
        return new c_EX_ColourTweak().m_EX_ColourTweak_new(this.m_tvc);
    }

    public final int p_Set16(final c_Expression otherExp) {
        // Writes through p_Clone4 into the existing colour object instead of replacing the tweak's
        // reference.
        this.m_tvc.m_col.p_Clone4(otherExp.p_AsColour());
        return 0;
    }

    public final c_Instantiatable p__Fact() {
        return new c_EX_TempColourTweak().m_EX_TempColourTweak_new2();
    }

    public final c_Instantiatable p__Pool() {
        return c_EX_TempColourTweak.m__pool;
    }
}
