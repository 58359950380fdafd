package uk.seltedor.freestory;

/**
 * Circular list of ball types with a sentinel head. Elements are matched by identity.
 */
class c_List25 {
    c_Node53 m__head = new c_HeadNode25().m_HeadNode_new();

    public final c_List25 m_List_new() {
        return this;
    }

    public final c_Node53 p_AddLast33(c_TBall_Type data) {
        return new c_Node53().m_Node_new(this.m__head, this.m__head.m__pred, data);
    }

    public final c_Enumerator16 p_ObjectEnumerator() {
        return new c_Enumerator16().m_Enumerator_new(this);
    }

    public final int p_Clear() {
        this.m__head.m__succ = this.m__head;
        this.m__head.m__pred = this.m__head;
        return 0;
    }
}
