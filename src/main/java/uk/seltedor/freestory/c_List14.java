/*
 * Sentinel-headed circular list of c_TScreen references with front removal and first-match search
 * by identity; walks run forward from head.m__succ and stop on reaching the head again.
 */
package uk.seltedor.freestory;

class c_List14 {
    c_Node38 m__head = new c_HeadNode14().m_HeadNode_new();

    public final c_List14 m_List_new() {
        return this;
    }

    public final c_Node38 p_AddLast16(c_TScreen data) {
        return new c_Node38().m_Node_new(this.m__head, this.m__head.m__pred, data);
    }

    public final c_List14 m_List_new2(c_TScreen[] data) {
        c_TScreen[] items = data;
        int index = 0;
        while (index < bb_std_lang.length(items)) {
            c_TScreen item = items[index];
            index++;
            p_AddLast16(item);
        }
        return this;
    }

    public final c_Enumerator6 p_ObjectEnumerator() {
        return new c_Enumerator6().m_Enumerator_new(this);
    }

    public final int p_Clear() {
        this.m__head.m__succ = this.m__head;
        this.m__head.m__pred = this.m__head;
        return 0;
    }

    public final c_TScreen p_RemoveFirst2() {
        // Assumes a non-empty list: when empty, head.m__succ is the head itself, whose data is
        // returned and on which p_Remove2 is called.
        c_TScreen data = this.m__head.m__succ.m__data;
        this.m__head.m__succ.p_Remove2();
        return data;
    }

    public final boolean p_Equals13(c_TScreen lhs, c_TScreen rhs) {
        return lhs == rhs;
    }

    public final c_Node38 p_Find4(c_TScreen value, c_Node38 start) {
        // Starting from any given node, the search goes on until the sentinel and returns null if
        // no node holds the same reference.
        while (start != this.m__head) {
            if (p_Equals13(value, start.m__data)) {
                return start;
            }
            start = start.m__succ;
        }
        return null;
    }

    public final c_Node38 p_Find5(c_TScreen value) {
        return p_Find4(value, this.m__head.m__succ);
    }

    /**
     * Only the first matching node is unlinked; later duplicates stay.
     */
    public final void p_RemoveFirst4(c_TScreen value) {
        c_Node38 node = p_Find5(value);
        if (node != null) {
            node.p_Remove2();
        }
    }
}
