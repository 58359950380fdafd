/*
 * Exposes the text of the current gel subject as the script property "text". Reads and writes go
 * through c_EX_Gel.m_subject, a static shared by every property class here, and act only when that
 * subject is a c_GelText. p_Make consumes the token from c_Phrase's shared cursor and, when a dot
 * follows, hands parsing on to a sub-property found in m_propertyMap.
 */
package uk.seltedor.freestory;

class c_EX_Gel_Text extends c_EX_NonInstantiated {

    // Pooling
    static c_EX_Gel_Text m__pool;
    static c_EX_Gel_Text m_inst;

    public final c_EX_Gel_Text m_EX_Gel_Text_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final String p_token() { return "text"; }

    @Override
    public final c_Instantiatable p__Pool() { return m__pool; }

    @Override
    public final c_Instantiatable p__Fact() { return new c_EX_Gel_Text().m_EX_Gel_Text_new(); }

    @Override
    public final float p_AsFloat() {
        c_GelText g = bb_std_lang.as(c_GelText.class, c_EX_Gel.m_subject);
        // Parses the current text as a number with g_TryStrToFloat; a subject that is not a
        // c_GelText yields 0.
        if (g != null) return bb_numberparser.g_TryStrToFloat(g.m_text);
        return 0f;
    }

    @Override
    public final boolean p_Complete() { return true; }

    @Override
    public final int p_Set16(c_Expression v) {
        c_GelText g = bb_std_lang.as(c_GelText.class, c_EX_Gel.m_subject);
        // A subject that is not a c_GelText ignores the assignment.
        if (g != null) g.p_SetText(v.p_AsString());
        return 0;
    }

    @Override
    public final c_Expression p_Make() {
        c_Expression starter = this;
        c_Phrase.m_toke += p_token().length();
        // A dot (character code 46) right after "text" means a sub-property follows; the length
        // check keeps the index inside the line.
        if (bb_std_lang.length(c_Phrase.m_line) > c_Phrase.m_toke && c_Phrase.m_line[c_Phrase.m_toke] == 46) {
            c_Node17 n = m_propertyMap.p_GetNodeMatchingAt2(c_Phrase.m_line, c_Phrase.m_toke, c_Phrase.m_length);
            starter = n.p_Value().p_Make();
        }
        return starter;
    }

    // property sub-maps
    static c_StringMap14 m_propertyMap;

    @Override
    public final String p_AsString() {
        c_GelText g = bb_std_lang.as(c_GelText.class, c_EX_Gel.m_subject);
        if (g != null) return g.m_text;
        return "";
    }

    @Override
    public final c_Expression p_Evaluate() {
        // The text is read at evaluation time, so the c_EX_String holds that moment's value.
        return new c_EX_String().m_EX_String_new(p_AsString());
    }

}
