/*
 * Sentinel-headed circular list of c_ImageAsset references, worked from the tail end: p_Last and
 * p_RemoveLast read head.m__pred, and the find helpers walk backwards through m__pred, matching by
 * identity.
 */
package uk.seltedor.freestory;

class c_List13 {
    c_Node37 m__head = new c_HeadNode13().m_HeadNode_new();

    public final c_List13 m_List_new() {
        return this;
    }

    public final c_Node37 p_AddLast15(c_ImageAsset data) {
        return new c_Node37().m_Node_new(this.m__head, this.m__head.m__pred, data);
    }

    public final c_List13 m_List_new2(c_ImageAsset[] data) {
        c_ImageAsset[] items = data;
        int index = 0;
        while (index < bb_std_lang.length(items)) {
            c_ImageAsset item = items[index];
            index++;
            p_AddLast15(item);
        }
        return this;
    }

    public final c_Enumerator5 p_ObjectEnumerator() {
        return new c_Enumerator5().m_Enumerator_new(this);
    }

    public final int p_Count() {
        int n = 0;
        c_Node37 node = this.m__head.m__succ;
        while (node != this.m__head) {
            node = node.m__succ;
            n++;
        }
        return n;
    }

    public final c_ImageAsset p_Last() {
        // No empty check: on an empty list m__pred is the head itself, so the head's own m__data
        // is returned.
        return this.m__head.m__pred.m__data;
    }

    public final c_ImageAsset p_RemoveLast() {
        c_ImageAsset data = this.m__head.m__pred.m__data;
        this.m__head.m__pred.p_Remove2();
        return data;
    }

    public final boolean p_Equals12(c_ImageAsset lhs, c_ImageAsset rhs) {
        // Identity comparison: a different asset object with equal contents does not match.
        return lhs == rhs;
    }

    public final c_Node37 p_FindLast3(c_ImageAsset value, c_Node37 start) {
        while (start != this.m__head) {
            if (p_Equals12(value, start.m__data)) {
                return start;
            }
            // Because the search runs backwards, the node nearest the tail is found first.
            start = start.m__pred;
        }
        return null;
    }

    public final c_Node37 p_FindLast4(c_ImageAsset value) {
        return p_FindLast3(value, this.m__head.m__pred);
    }

    /**
     * Removes only the last occurrence of the reference; nothing happens when it is absent.
     */
    public final void p_RemoveLast3(c_ImageAsset value) {
        c_Node37 node = p_FindLast4(value);
        if (node != null) {
            node.p_Remove2();
        }
    }
}
