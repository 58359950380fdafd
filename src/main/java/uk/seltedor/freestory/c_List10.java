/*
 * Same sentinel-headed circular list as the string version, but it holds c_GScreen references and
 * matches them by identity (==) rather than by content, so two distinct screens never count as
 * equal.
 */
package uk.seltedor.freestory;

class c_List10 {
    c_Node29 m__head = new c_HeadNode9().m_HeadNode_new();

    public final c_List10 m_List_new() {
        return this;
    }

    public final c_Node29 p_AddLast11(c_GScreen data) {
        return new c_Node29().m_Node_new(this.m__head, this.m__head.m__pred, data);
    }

    public final c_List10 m_List_new2(c_GScreen[] data) {
        c_GScreen[] items = data;
        int index = 0;
        while (index < bb_std_lang.length(items)) {
            c_GScreen item = items[index];
            index++;
            p_AddLast11(item);
        }
        return this;
    }

    public final c_Node29 p_FirstNode() {
        // Returns null for an empty list instead of the head sentinel.
        return this.m__head.m__succ != this.m__head ? this.m__head.m__succ : null;
    }

    public final c_Enumerator4 p_ObjectEnumerator() {
        return new c_Enumerator4().m_Enumerator_new(this);
    }

    public final int p_Clear() {
        // Clearing only relinks the head; the nodes are not visited.
        this.m__head.m__succ = this.m__head;
        this.m__head.m__pred = this.m__head;
        return 0;
    }

    public final boolean p_Equals10(c_GScreen lhs, c_GScreen rhs) {
        return lhs == rhs;
    }

    public final int p_RemoveEach3(c_GScreen value) {
        c_Node29 node = this.m__head.m__succ;
        while (node != this.m__head) {
            // The successor is captured first so removing the current node does not break the
            // walk; all occurrences of the same reference are removed.
            c_Node29 succ = node.m__succ;
            if (p_Equals10(node.m__data, value)) {
                node.p_Remove2();
            }
            node = succ;
        }
        return 0;
    }

    public final void p_Remove4(c_GScreen value) {
        p_RemoveEach3(value);
    }

    public final c_Node29 p_AddFirst2(c_GScreen data) {
        return new c_Node29().m_Node_new(this.m__head.m__succ, this.m__head, data);
    }
}
