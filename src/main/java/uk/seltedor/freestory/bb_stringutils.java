/*
 * Looks up a tweak value by reading a phrase's next two temporary parameters as a category name
 * and then a variable name, matched by range within the active parse buffer. Also formats a float
 * as an integer string when it has no fractional part.
 */
package uk.seltedor.freestory;

class bb_stringutils {
    public static c_TweakValue g_GetTweakUsingParameters(c_Phrase params) {
        c_TweakValue value = null;
        c_EX_TempExp catParam = bb_std_lang.as(c_EX_TempExp.class, params.p_GetParameter());
        // The result is null when either parameter is not a c_EX_TempExp or when either name has
        // no matching node.
        if (catParam != null) {
            c_Node16 catNode = c_Tweaks.m_categories.p_GetNodeMatchingRange2(c_ParseBuffer.m_activeBuff, catParam.m_s, catParam.m_e);
            if (catNode != null) {
                // The category parameter is consumed only after its lookup succeeds. If the
                // variable lookup then fails, the category stays popped and the method returns
                // null.
                catParam.p_Shelve();
                params.p_PopTempParameter(null);
                c_EX_TempExp varParam = bb_std_lang.as(c_EX_TempExp.class, params.p_GetParameter());
                if (varParam != null) {
                    c_Node15 varNode = catNode.p_Value().m_tweaks.p_GetNodeMatchingRange2(c_ParseBuffer.m_activeBuff, varParam.m_s, varParam.m_e);
                    if (varNode != null) {
                        // Here the pop comes before the shelve, which is the reverse of the
                        // category step above.
                        params.p_PopTempParameter(null);
                        varParam.p_Shelve();
                        value = varNode.p_Value();
                    }
                }
            }
        }

        return value;
    }

    public static String g_StringIntOrFloat(float value) {
        int whole = (int) value;
        // 3.0f gives "3" and 3.5f gives "3.5". A value beyond int range, such as 1e10f, truncates
        // to Integer.MAX_VALUE, compares unequal and prints as "1.0E10". NaN casts to 0 and prints
        // as "NaN".
        return (float) whole == value ? String.valueOf(whole) : String.valueOf(value);
    }
}
