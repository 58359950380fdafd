/*
 * Minimal sentinel-headed circular list of c_Ticker references with append, bulk construction from
 * an array, clear and access to the first node.
 */
package uk.seltedor.freestory;

class c_List12 {
    c_Node33 m__head = new c_HeadNode12().m_HeadNode_new();

    public final c_List12 m_List_new() {
        return this;
    }

    public final c_Node33 p_AddLast14(c_Ticker data) {
        return new c_Node33().m_Node_new(this.m__head, this.m__head.m__pred, data);
    }

    public final c_List12 m_List_new2(c_Ticker[] data) {
        c_Ticker[] items = data;
        int index = 0;
        while (index < bb_std_lang.length(items)) {
            c_Ticker item = items[index];
            index++;
            p_AddLast14(item);
        }
        return this;
    }

    public final int p_Clear() {
        // Empties in constant time by pointing the head at itself.
        this.m__head.m__succ = this.m__head;
        this.m__head.m__pred = this.m__head;
        return 0;
    }

    public final c_Node33 p_FirstNode() {
        // Yields null rather than the head sentinel when the list is empty.
        return this.m__head.m__succ != this.m__head ? this.m__head.m__succ : null;
    }
}
