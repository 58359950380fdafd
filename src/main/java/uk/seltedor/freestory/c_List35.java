package uk.seltedor.freestory;

/**
 * Circular list of quick messages with a sentinel head. Elements are matched by identity.
 */
class c_List35 {
    c_Node52 m__head = new c_HeadNode24().m_HeadNode_new();

    public final c_List35 m_List_new() {
        return this;
    }

    public final c_Node52 p_AddLast49(c_TQuickMessage data) {
        return new c_Node52().m_Node_new(this.m__head, this.m__head.m__pred, data);
    }

    public final c_Enumerator26 p_ObjectEnumerator() {
        return new c_Enumerator26().m_Enumerator_new(this);
    }

    public final int p_Count() {
        int n = 0;
        c_Node52 node = this.m__head.m__succ;
        while (node != this.m__head) {
            node = node.m__succ;
            n++;
        }
        return n;
    }

    public final c_Node52 p_FirstNode() {
        return this.m__head.m__succ != this.m__head ? this.m__head.m__succ : null;
    }

    /**
     * Removes only the first occurrence of this exact object. Nothing happens if it is absent.
     */
    public final void p_RemoveFirst4(c_TQuickMessage value) {
        c_Node52 node = this.m__head.m__succ;
        while (node != this.m__head) {
            if (node.m__data == value) {
                node.p_Remove2();
                return;
            }
            node = node.m__succ;
        }
    }
}
