/*
 * Doodad that stacks a gel's children vertically in the order named by a string tweak holding
 * "|"-separated refs. Each listed child gets the next y position and has flag bit 1 cleared, while
 * unlisted children keep bit 1 set. p_Parse builds an instance from a definition line, reading the
 * tweak's category, name and padding. Pool, factory, imprint and shelve overrides carry the tweak
 * and padding through instance reuse.
 */
package uk.seltedor.freestory;

class c_SortByRef extends c_Doodad {
    static c_SortByRef m__pool;

    c_TweakValueString tweak = null;
    /**
     * Gap in layout units above the first placed child and between consecutive ones; default 2.
     */
    int padding = 2;

    public final c_SortByRef m_SortByRef_new() {
        super.m_Doodad_new();
        return this;
    }

    @Override
    public final c_Instantiatable p__Pool() {
        return m__pool;
    }

    @Override
    public final c_Instantiatable p__Fact() {
        return new c_SortByRef().m_SortByRef_new();
    }

    /**
     * Copies this template's tweak reference and padding onto the instance the base imprint
     * produced, so both read the same live tweak value.
     */
    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        c_SortByRef t_dst = bb_std_lang.as(c_SortByRef.class, m_instance);
        t_dst.tweak = tweak;
        t_dst.padding = padding;
        return 0;
    }

    /**
     * Drops the tweak reference before the base shelve, so a pooled object keeps no link to the
     * tweak.
     */
    @Override
    public final int p_Shelve() {
        tweak = null;
        super.p_Shelve();
        return 0;
    }

    @Override
    public final int p_Update2(c_Gel g) {
        // Example: with the value "a|b", padding 2 and child heights 10 and 20, child a lands at
        // y=2 and runningY becomes 14. Child b then lands at y=14, and runningY ends at 36.
        String[] refs = bb_std_lang.split(tweak.m_value, "|");
        int runningY = padding;
        c_InstantiatableNode c = g.m_child;
        // Flag every child first; children listed in the tweak get the flag cleared as they are placed.
        while (c != null) {
            ((c_Gel)c).m_flags |= 1;
            c = c.m_rsib;
            // Siblings form a ring, so the walk ends when it wraps back to the first child.
            if (c == g.m_child) {
                break;
            }
        }
        int i = 0;
        while (i <= bb_std_lang.length(refs) - 1) {
            c = g.m_child;
            // Finds the first child whose unhashed ref equals refs[i]. A ref with no match places
            // nothing and leaves runningY unchanged. A ref listed twice moves the same child
            // again, and its last position wins.
            while (c != null) {
                c_Gel gel = (c_Gel)c;
                String thisRef = bb_gel.g_UnHashRef(gel.m_ref);
                if (thisRef.compareTo(refs[i]) == 0) {
                    gel.m_trans.m_y = runningY;
                    runningY = runningY + gel.p_Height() + padding;
                    gel.m_flags &= ~1;
                    // Clearing c and breaking ends the search for this ref, so the outer loop
                    // moves on to the next one.
                    c = null;
                    break;
                }
                c = c.m_rsib;
                if (c == g.m_child) {
                    c = null;
                }
            }
            i = i + 1;
        }
        return 0;
    }

    @Override
    public final int p_Parse(String line) {
        // The new instance takes the language's current flags and is attached to the doodad gel
        // before its parameters are read.
        c_SortByRef s = c_Instance114.m_Allocate();
        s.m_flags = c_Language.m_Flags;
        c_Doodad.m_gelForDoodads().p_AppendDoodad(s);
        c_Phrase phrase = c_Phrase.m_ParseFromBuffer(null, 0);
        c_Phrase params = phrase.p_PopTupleContents();
        String cat = params.p_PopString("");
        String tname = params.p_PopString("");
        s.tweak = c_TweakValueString.m_Get(cat, tname);
        // The padding is read as a float with default 2.0 and truncated to int, so 2.7 becomes 2.
        s.padding = (int)(params.p_PopFloat(2.0f));
        params.p_Shelve();
        return 0;
    }
}
