/*
 * Sentinel-headed circular list of c_THelpBox references that supports append, clear, enumeration,
 * popping the front and removing the first node holding a given reference.
 */
package uk.seltedor.freestory;

class c_List15 {
    c_Node39 m__head = new c_HeadNode15().m_HeadNode_new();

    public final c_List15 m_List_new() {
        return this;
    }

    public final c_Node39 p_AddLast17(c_THelpBox data) {
        return new c_Node39().m_Node_new(this.m__head, this.m__head.m__pred, data);
    }

    public final c_List15 m_List_new2(c_THelpBox[] data) {
        c_THelpBox[] items = data;
        int index = 0;
        while (index < bb_std_lang.length(items)) {
            c_THelpBox item = items[index];
            index++;
            p_AddLast17(item);
        }
        return this;
    }

    public final int p_Clear() {
        this.m__head.m__succ = this.m__head;
        this.m__head.m__pred = this.m__head;
        return 0;
    }

    public final c_Enumerator10 p_ObjectEnumerator() {
        return new c_Enumerator10().m_Enumerator_new(this);
    }

    public final c_THelpBox p_RemoveFirst2() {
        // Needs a non-empty list: otherwise the head sentinel's own data is returned and p_Remove2
        // is called on the head itself.
        c_THelpBox data = this.m__head.m__succ.m__data;
        this.m__head.m__succ.p_Remove2();
        return data;
    }

    public final boolean p_Equals14(c_THelpBox lhs, c_THelpBox rhs) {
        // Matches by reference, so only the very same help box object counts as equal.
        return lhs == rhs;
    }

    public final c_Node39 p_Find6(c_THelpBox value, c_Node39 start) {
        while (start != this.m__head) {
            if (p_Equals14(value, start.m__data)) {
                return start;
            }
            start = start.m__succ;
        }
        return null;
    }

    public final c_Node39 p_Find7(c_THelpBox value) {
        return p_Find6(value, this.m__head.m__succ);
    }

    /**
     * Searches from the front and unlinks just the first match, doing nothing when the box is
     * absent.
     */
    public final void p_RemoveFirst5(c_THelpBox value) {
        c_Node39 node = p_Find7(value);
        if (node != null) {
            node.p_Remove2();
        }
    }
}
