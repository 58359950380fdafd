package uk.seltedor.freestory;

/**
 * Circular list of training objects with a sentinel head. Elements are matched by identity.
 */
class c_List27 {
    c_Node67 m__head = new c_HeadNode27().m_HeadNode_new();

    public final c_List27 m_List_new() {
        return this;
    }

    public final c_Node67 p_AddLast39(c_TTrainingObject data) {
        return new c_Node67().m_Node_new(this.m__head, this.m__head.m__pred, data);
    }

    public final c_Enumerator17 p_ObjectEnumerator() {
        return new c_Enumerator17().m_Enumerator_new(this);
    }

    /**
     * Removes only the first occurrence of this exact object. Nothing happens if it is absent.
     */
    public final void p_RemoveFirst8(c_TTrainingObject value) {
        c_Node67 node = this.m__head.m__succ;
        while (node != this.m__head) {
            if (node.m__data == value) {
                node.p_Remove2();
                return;
            }
            node = node.m__succ;
        }
    }
}
