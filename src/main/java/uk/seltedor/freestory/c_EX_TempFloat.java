/*
 * Numeric literal expression parsed at the token cursor. p_Make first hands a '.' that has no
 * digit after it to c_EX_TempExp.m_MakeNoQuotes. It then branches on bit 0x1 of c_Phrase.m_flags.
 * When the bit is set, the number is kept as a raw text range in a c_EX_TempExp, or as a string
 * when it starts with '@'. When it is clear, the value is parsed into a pooled c_EX_TempFloat.
 * p_Retain converts the result to a lasting c_EX_Float.
 */
package uk.seltedor.freestory;

class c_EX_TempFloat extends c_Expression {
    static c_EX_TempFloat m__pool;

    static c_EX_TempFloat m_inst;

    float m_value = 0.0F;

    public final c_EX_TempFloat m_EX_TempFloat_new() {
        super.m_Expression_new();
        this.m_value = 0.0F;
        return this;
    }

    public final c_EX_TempFloat m_EX_TempFloat_new2(final float f) {
        super.m_Expression_new();
        this.m_value = f;
        return this;
    }

    public final c_Instantiatable p__Pool() {
        return c_EX_TempFloat.m__pool;
    }

    public final c_Instantiatable p__Fact() {
        return new c_EX_TempFloat().m_EX_TempFloat_new();
    }

    public final float p_AsFloat() {
        return this.m_value;
    }

    public final boolean p_AsBool() {
        return this.m_value != 0.0f;
    }

    public final boolean p_Complete() {
        return true;
    }

    public final c_Expression p_Make() {
        // A '.' not followed by a digit is not a number.
        if (c_Phrase.m_line[c_Phrase.m_toke] == 46) {
            // A '.' that is the last character of the line cannot start a number either.
            if (c_Phrase.m_toke == c_Phrase.m_length - 1) {
                return c_EX_TempExp.m_MakeNoQuotes();
            }
            final int after = c_Phrase.m_line[c_Phrase.m_toke + 1];
            if (after < 48 || after > 57) {
                return c_EX_TempExp.m_MakeNoQuotes();
            }
        }
        // With the flag set, the digits stay as text, so "1.50" keeps that spelling instead of
        // becoming 1.5.
        if ((c_Phrase.m_flags & 0x1) != 0x0) {
            final int s = c_Phrase.m_toke;
            if (c_Phrase.m_line[c_Phrase.m_toke] != 64) {
                while (c_Phrase.m_toke < bb_std_lang.length(c_Phrase.m_line)) {
                    ++c_Phrase.m_toke;
                    // Past the line end the read gives 0, which counts as a stop, so "12.5," ends
                    // the range before the comma.
                    final int c = c_Phrase.m_toke < bb_std_lang.length(c_Phrase.m_line) ? c_Phrase.m_line[c_Phrase.m_toke] : 0;
                    if ((c < 48 || c > 57) && c != 46) {
                        break;
                    }
                }
                final c_EX_TempExp fr = c_Instance186.m_Allocate();
                fr.m_s = s;
                fr.m_e = c_Phrase.m_toke;
                return fr;
            }
            // Text that starts with '@' is parsed and wrapped as a string expression instead of a
            // range.
            final float result = c_MathUtils.m_ParseFloat2(c_Phrase.m_line, c_Phrase.m_toke, c_Phrase.m_length);
            // The cursor moves to c_MathUtils.m_closingBracket, but never to less than one past
            // the start, so parsing always moves forward.
            c_Phrase.m_toke = bb_math2.g_Max(c_MathUtils.m_closingBracket, c_Phrase.m_toke + 1);
            return new c_EX_String().m_EX_String_new(String.valueOf(result));
        }
        else {
            final c_EX_TempFloat r = bb_std_lang.as(c_EX_TempFloat.class, this.p_Allocate());
            r.m_value = c_MathUtils.m_ParseFloat2(c_Phrase.m_line, c_Phrase.m_toke, c_Phrase.m_length);
            c_Phrase.m_toke = bb_math2.g_Max(c_MathUtils.m_closingBracket, c_Phrase.m_toke + 1);
            return r;
        }
    }

    public final String p_AsString() {
        return String.valueOf(this.m_value);
    }

    public final float p_Compare7(final c_Expression withExpression) {
        // Positive when this value is larger, so 3 against 5 gives -2.
        return this.m_value - withExpression.p_AsFloat();
    }

    public final boolean p_IsConst() {
        return true;
    }

    public final c_Expression p_Retain() {
        this.p_Shelve();
        return new c_EX_Float().m_EX_Float_new2(this.m_value);
    }
}
