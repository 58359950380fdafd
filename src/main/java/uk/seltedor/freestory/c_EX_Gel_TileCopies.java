/*
 * Stands for the "copies" property of a gel and serves only as a parse prefix. p_Make steps
 * c_Phrase.m_toke past the 6 token characters and, if a dot follows, returns whatever expression
 * the matching m_propertyMap entry makes. p_Set16 changes nothing and returns 0.
 */
package uk.seltedor.freestory;

class c_EX_Gel_TileCopies extends c_EX_NonInstantiated {

    // Pooling
    static c_EX_Gel_TileCopies m__pool;
    static c_EX_Gel_TileCopies m_inst;

    public final c_EX_Gel_TileCopies m_EX_Gel_TileCopies_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final String p_token() { return "copies"; }

    @Override
    public final c_Instantiatable p__Pool() { return m__pool; }

    @Override
    public final c_Instantiatable p__Fact() { return new c_EX_Gel_TileCopies().m_EX_Gel_TileCopies_new(); }

    @Override
    public final boolean p_Complete() { return true; }

    @Override
    public final int p_Set16(c_Expression v) {
        return 0;
    }

    @Override
    public final c_Expression p_Make() {
        c_Expression starter = this;
        c_Phrase.m_toke += p_token().length();
        // For example, with toke at 0 on "copies.x", toke becomes 6, line[6] is the dot, and the
        // map lookup starts at that dot.
        if (bb_std_lang.length(c_Phrase.m_line) > c_Phrase.m_toke && c_Phrase.m_line[c_Phrase.m_toke] == 46) {
            c_Node17 n = m_propertyMap.p_GetNodeMatchingAt2(c_Phrase.m_line, c_Phrase.m_toke, c_Phrase.m_length);
            starter = n.p_Value().p_Make();
        }
        return starter;
    }

    // property sub-maps
    static c_StringMap14 m_propertyMap;

}
