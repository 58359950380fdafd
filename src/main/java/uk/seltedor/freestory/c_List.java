/*
 * Circular doubly linked list of strings built around a sentinel head node: the head's m__succ is
 * the first node, its m__pred the last, and the list is empty when the head points to itself.
 * Every walk starts at head.m__succ and stops on returning to the head; equality uses compareTo,
 * so strings match by content.
 */
package uk.seltedor.freestory;

class c_List {
    c_Node3 m__head = new c_HeadNode().m_HeadNode_new();

    public final c_List m_List_new() {
        return this;
    }

    public final c_Node3 p_AddLast(String data) {
        // Hands m_Node_new the head and the current last node, so the new node goes between them;
        // p_AddFirst mirrors this with the first node and the head.
        return new c_Node3().m_Node_new(this.m__head, this.m__head.m__pred, data);
    }

    public final c_List m_List_new2(String[] data) {
        String[] items = data;
        int index = 0;
        while (index < bb_std_lang.length(items)) {
            String item = items[index];
            index++;
            p_AddLast(item);
        }
        return this;
    }

    public final int p_Clear() {
        // Resetting both sentinel links empties the list in constant time without visiting the
        // nodes.
        this.m__head.m__succ = this.m__head;
        this.m__head.m__pred = this.m__head;
        return 0;
    }

    public final boolean p_IsEmpty() {
        return this.m__head.m__succ == this.m__head;
    }

    public final c_Enumerator18 p_ObjectEnumerator() {
        return new c_Enumerator18().m_Enumerator_new(this);
    }

    public final int p_Count() {
        int n = 0;
        c_Node3 node = this.m__head.m__succ;
        while (node != this.m__head) {
            node = node.m__succ;
            n++;
        }
        return n;
    }

    public final String p_First() {
        // No empty check: on an empty list this reads the head's own m__data, and p_RemoveFirst2
        // likewise acts on the head.
        return this.m__head.m__succ.m__data;
    }

    public final String p_RemoveFirst2() {
        String data = this.m__head.m__succ.m__data;
        this.m__head.m__succ.p_Remove2();
        return data;
    }

    public final boolean p_Equals6(String lhs, String rhs) {
        // A null lhs throws NullPointerException from compareTo.
        return lhs.compareTo(rhs) == 0;
    }

    public final c_Node3 p_Find2(String value, c_Node3 start) {
        while (start != this.m__head) {
            if (p_Equals6(value, start.m__data)) {
                return start;
            }
            start = start.m__succ;
        }
        return null;
    }

    public final c_Node3 p_Find3(String value) {
        return p_Find2(value, this.m__head.m__succ);
    }

    public final void p_RemoveFirst3(String value) {
        c_Node3 node = p_Find3(value);
        if (node != null) {
            node.p_Remove2();
        }
    }

    public final c_Node3 p_FirstNode() {
        if (this.m__head.m__succ != this.m__head) {
            return this.m__head.m__succ;
        }
        return null;
    }

    public final int p_RemoveEach(String value) {
        c_Node3 node = this.m__head.m__succ;
        while (node != this.m__head) {
            // The successor is saved before removal so the walk can go on past a removed node;
            // every matching node goes, not just the first.
            c_Node3 succ = node.m__succ;
            if (p_Equals6(node.m__data, value)) {
                node.p_Remove2();
            }
            node = succ;
        }
        return 0;
    }

    public final void p_Remove3(String value) {
        p_RemoveEach(value);
    }

    public final boolean p_Contains(String value) {
        c_Node3 node = this.m__head.m__succ;
        while (node != this.m__head) {
            if (!p_Equals6(node.m__data, value)) {
                node = node.m__succ;
            } else {
                return true;
            }
        }
        return false;
    }

    public final c_Node3 p_AddFirst(String data) {
        return new c_Node3().m_Node_new(this.m__head.m__succ, this.m__head, data);
    }
}
