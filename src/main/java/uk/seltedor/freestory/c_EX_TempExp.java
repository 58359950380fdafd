/*
 * Temporary text expression that stores only a start index and an end index into the shared line
 * c_Phrase.m_line, and copies no characters. It is built either by p_Make from a double-quoted
 * literal or by m_MakeNoQuotes from bare text that ends at a stop pattern. The string, number,
 * bool, compare and image readers all read that range, so they depend on the line still holding
 * the text. p_Retain shelves the temporary and turns it into a lasting c_EX_Float or c_EX_String.
 */
package uk.seltedor.freestory;

class c_EX_TempExp extends c_Expression {
    static c_EX_TempExp m__pool;

    static c_EX_TempExp m_inst;

    /**
     * Start of the text in the line, inclusive.
     */
    int m_s = 0;

    /**
     * End of the text in the line, exclusive.
     */
    int m_e = 0;

    /**
     * Says whether m_fval holds a parsed result. Both builders clear it so that p_AsFloat parses
     * again.
     */
    boolean m_fvalValid = false;

    /**
     * Set when the text began with a digit run that ended the token. It makes comparisons and
     * p_Retain treat the text as a number.
     */
    boolean m_likelyFloat = false;

    float m_fval = 0.0F;

    public final c_EX_TempExp m_EX_TempExp_new() {
        super.m_Expression_new();
        return this;
    }

    public final String p_AsString() {
        return bb_std_lang.fromCharsRange(c_Phrase.m_line, this.m_s, this.m_e);
    }

    /**
     * Scans bare text from the cursor. A leading run of digits and dots on its own is the token,
     * as in "12)" or "3.5 ". If there is no run, or the run is followed by a letter or underscore
     * as in "2nd", scanning continues until a stop pattern matches or the line ends. The cursor is
     * left on the stop character.
     */
    public static c_Expression m_MakeNoQuotes() {
        final int e = c_Phrase.m_toke;
        int s = c_Phrase.m_toke;
        final int lend = c_Phrase.m_length;
        final int[] buff = c_Phrase.m_line;
        // Pairs of stop character and required next character; a space as the second means any.
        final String stops = ", ) = !=::\t ";
        final int stopSize = stops.length();
        final c_EX_TempExp r = bb_std_lang.as(c_EX_TempExp.class, c_EX_TempExp.m_inst.p_Allocate());
        boolean mightBeNumeric = false;
        r.m_fvalValid = false;
        int c = buff[s];
        while (s < lend && ((c >= 48 && c <= 57) || c == 46)) {
            ++s;
            c = buff[s];
            mightBeNumeric = true;
        }
        if (!mightBeNumeric || (c >= 65 && c <= 90) || (c >= 97 && c <= 122) || c == 95) {
            while (s < lend) {
                final int d = buff[s + 1];
                // The stop pairs are ", ", ") ", "= ", "!=", "::" and a tab with a space, so
                // "x!=3" stops at '!', while a lone ':' is passed over and only "::" stops.
                for (int i = 0; i < stopSize; i += 2) {
                    final int conditionChar = stops.charAt(i + 1);
                    if (stops.charAt(i) == c && (conditionChar == 32 || conditionChar == d)) {
                        r.m_s = e;
                        r.m_e = s;
                        r.m_likelyFloat = mightBeNumeric;
                        c_Phrase.m_toke = s;
                        return r;
                    }
                }
                // Any character passed over clears the numeric guess, so a word such as "2nd" is
                // not flagged as a float.
                mightBeNumeric = false;
                ++s;
                c = buff[s];
            }
            // No stop pattern matched, so the token runs to the line end.
            c_Phrase.m_toke = s;
            r.m_s = e;
            r.m_e = s;
            r.m_likelyFloat = mightBeNumeric;
            return r;
        }
        // Reached only when the digit run is followed by something other than a letter or
        // underscore, so the run alone is the number.
        r.m_s = e;
        r.m_e = s;
        r.m_likelyFloat = true;
        c_Phrase.m_toke = s;
        return r;
    }

    /**
     * Compares character by character and returns the first difference, or the length difference
     * if one text is a prefix of the other. Text "abc" against "abd" gives -1, and against "ab"
     * gives 1.
     */
    public final int p_CompareString(final String otherStr) {
        int posThis = this.m_s;
        final int ol = otherStr.length();
        int posOther = 0;
        int c;
        while (posThis < this.m_e && posOther < ol) {
            c = c_ParseBuffer.m_activeBuff[posThis] - otherStr.charAt(posOther);
            if (c != 0) {
                return c;
            }
            ++posThis;
            ++posOther;
        }
        c = this.m_e - this.m_s - ol;
        return c;
    }

    public final c_Instantiatable p__Pool() {
        return c_EX_TempExp.m__pool;
    }

    public final c_Instantiatable p__Fact() {
        return new c_EX_TempExp().m_EX_TempExp_new();
    }

    public final float p_AsFloat() {
        // Parses once and then caches the result. Only text starting with '-' or a digit is
        // parsed, so ".5", words and empty text all give 0.
        if (!this.m_fvalValid) {
            this.m_fvalValid = true;
            this.m_fval = 0.0F;
            if (this.m_e > this.m_s) {
                final int c = c_Phrase.m_line[this.m_s];
                if (c == 45 || (c >= 48 && c <= 57)) {
                    this.m_fval = c_MathUtils.m_ParseFloat2(c_Phrase.m_line, this.m_s, this.m_e);
                }
            }
        }
        return this.m_fval;
    }

    /**
     * Empty text is false, and text starting with 'T' or 't' is true. Text starting with '-' or a
     * digit is false only if it parses to 0. Any other text is false unless
     * c_Phrase.m_stringAsBoolConvention is 1, and even then text starting with '?' is false.
     */
    public final boolean p_AsBool() {
        boolean val = true;
        if (this.m_e > this.m_s) {
            final int c = c_Phrase.m_line[this.m_s];
            // 'T' or 't' counts as true.
            if (c != 84 && c != 116) {
                if (c != 45 && (c < 48 || c > 57)) {
                    if (c_Phrase.m_stringAsBoolConvention != 1 || c == 63) {
                        val = false;
                    }
                }
                else if (c_MathUtils.m_ParseFloat2(c_Phrase.m_line, this.m_s, this.m_e) == 0.0f) {
                    val = false;
                }
            }
        }
        else {
            val = false;
        }
        return val;
    }

    public final boolean p_Complete() {
        return true;
    }

    /**
     * Skips the opening quote at the cursor and stops at the next '"', with no escape handling.
     * The range excludes both quotes and the cursor moves past the closing one, so "\"hi\" x"
     * gives "hi". A missing closing quote reports a parse error and returns null.
     */
    public final c_Expression p_Make() {
        ++c_Phrase.m_toke;
        final int s = c_Phrase.m_toke;
        int e = s;
        final int lend = c_Phrase.m_length;
        final int[] buff = c_Phrase.m_line;
        while (e < lend) {
            if (buff[e] == 34) {
                c_Phrase.m_toke = e + 1;
                final c_EX_TempExp exp = bb_std_lang.as(c_EX_TempExp.class, this.p_Allocate());
                exp.m_s = s;
                exp.m_e = e;
                exp.m_fvalValid = false;
                exp.m_likelyFloat = false;
                return exp;
            }
            ++e;
        }
        c_Language.m_ParseError("Missing end quotes!");
        return null;
    }

    /**
     * Returns a signed difference. It compares as numbers when the value is cached or likely a
     * float. Otherwise it compares the characters, then the lengths.
     */
    public final float p_Compare7(final c_Expression other) {
        if (this.m_fvalValid) {
            return this.m_fval - other.p_AsFloat();
        }
        if (this.m_likelyFloat) {
            return this.p_AsFloat() - other.p_AsFloat();
        }
        // When other is also a c_EX_TempExp, both ranges are compared inside the same line without
        // building a string.
        final c_EX_TempExp tex = bb_std_lang.as(c_EX_TempExp.class, other);
        final int[] buff = c_Phrase.m_line;
        int posThis = this.m_s;
        int c;
        if (tex != null) {
            int posOther = tex.m_s;
            final int elenD = tex.m_e;
            while (posThis < this.m_e && posOther < elenD) {
                c = buff[posThis] - buff[posOther];
                if (c != 0) {
                    return c;
                }
                ++posThis;
                ++posOther;
            }
            c = this.m_e - this.m_s - (elenD - tex.m_s);
        }
        else {
            final String otherStr = other.p_AsString();
            final int ol = otherStr.length();
            int posOther2 = 0;
            while (posThis < this.m_e && posOther2 < ol) {
                c = c_ParseBuffer.m_activeBuff[posThis] - otherStr.charAt(posOther2);
                if (c != 0) {
                    return c;
                }
                ++posThis;
                ++posOther2;
            }
            c = this.m_e - this.m_s - ol;
        }
        return c;
    }

    public final c_Expression p_Evaluate() {
        return this;
    }

    public final boolean p_IsConst() {
        return true;
    }

    /**
     * The result holds either a parsed float or a copied string, so it no longer depends on the
     * parse line.
     */
    public final c_Expression p_Retain() {
        this.p_Shelve();
        if (this.m_likelyFloat) {
            return new c_EX_Float().m_EX_Float_new2(c_MathUtils.m_ParseFloat2(c_Phrase.m_line, 
                    this.m_s, this.m_e));
        }
        return new c_EX_String().m_EX_String_new(bb_std_lang.fromCharsRange(
                c_Phrase.m_line, this.m_s, this.m_e));
    }

    public final c_GImage p_AsImage() {
        // Looks up the atlased image straight from the character range without making a string.
        return c_AtlasManager.m_GetAtlasedImage2(c_Phrase.m_line, this.m_s, this.m_e);
    }
}
