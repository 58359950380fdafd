/*
 * Colour literal written as '#' followed by colour characters in the shared parse line. p_Make
 * takes an instance from c_Instance185, scans while c_GColour.m_ValidChar accepts each character,
 * and fills the colour from that range. The result is constant and evaluates to itself. p_Retain
 * copies the colour into a new c_EX_Colour before shelving this temporary.
 */
package uk.seltedor.freestory;

class c_EX_TempColour extends c_Expression {
    static c_EX_TempColour m__pool;

    static c_EX_TempColour m_inst;

    c_GColour m_col = new c_GColour().m_GColour_new5();

    public final c_EX_TempColour m_EX_TempColour_new(final c_GColour otherCol) {
        super.m_Expression_new();
        // Builds a new c_GColour from otherCol rather than keeping the caller's object.
        this.m_col = new c_GColour().m_GColour_new4(otherCol);
        return this;
    }

    public final c_EX_TempColour m_EX_TempColour_new2() {
        super.m_Expression_new();
        return this;
    }

    public final String p_token() {
        return "#";
    }

    public final c_Instantiatable p__Pool() {
        return c_EX_TempColour.m__pool;
    }

    public final c_Instantiatable p__Fact() {
        return new c_EX_TempColour().m_EX_TempColour_new2();
    }

    public final c_Expression p_Make() {
        final c_EX_TempColour r = c_Instance185.m_Allocate();
        c_Phrase.m_toke += this.p_token().length();
        int e;
        // Scan to the end of the colour characters.
        for (e = c_Phrase.m_toke; e < bb_std_lang.length(c_Phrase.m_line) && (c_GColour.m_ValidChar(c_Phrase.m_line[e]) != 0); ++e) {
        }
        // The range end e is exclusive, and the cursor is left on the first character that is not
        // part of the colour, for the caller to parse next.
        r.m_col.p_SetFromChars(c_Phrase.m_line, c_Phrase.m_toke, e);
        c_Phrase.m_toke = e;
        return r;
    }

    public final c_GColour p_AsColour() {
        return this.m_col;
    }

    public final String p_AsString() {
        return this.m_col.p_ToString2();
    }

    public final c_Expression p_Evaluate() {
        return this;
    }

    public final boolean p_IsConst() {
        return true;
    }

    public final c_Expression p_Retain() {
        // The lasting expression gets its own colour object, so it does not hold this temporary's
        // m_col after p_Shelve.
        final c_EX_Colour r = new c_EX_Colour().m_EX_Colour_new2();
        r.m_col = new c_GColour().m_GColour_new4(this.m_col);
        this.p_Shelve();
        return r;
    }
}
