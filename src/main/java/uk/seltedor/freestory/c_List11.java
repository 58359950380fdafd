/*
 * Sentinel-headed circular list of c_TweakValue references with identity matching, counting and an
 * in-place merge sort. p_Sort2 orders nodes by relinking them, not by moving data, and takes every
 * comparison from p_Compare8, which as shown raises an error; sorting two or more items therefore
 * depends on a subclass overriding it.
 */
package uk.seltedor.freestory;

class c_List11 {
    c_Node32 m__head = new c_HeadNode11().m_HeadNode_new();

    public final c_List11 m_List_new() {
        return this;
    }

    public final c_Node32 p_AddLast13(c_TweakValue data) {
        return new c_Node32().m_Node_new(this.m__head, this.m__head.m__pred, data);
    }

    public final c_List11 m_List_new2(c_TweakValue[] data) {
        c_TweakValue[] items = data;
        int index = 0;
        while (index < bb_std_lang.length(items)) {
            c_TweakValue item = items[index];
            index++;
            p_AddLast13(item);
        }
        return this;
    }

    public final c_Node32 p_FirstNode() {
        return this.m__head.m__succ != this.m__head ? this.m__head.m__succ : null;
    }

    public final c_Enumerator2 p_ObjectEnumerator() {
        return new c_Enumerator2().m_Enumerator_new(this);
    }

    public final int p_Clear() {
        this.m__head.m__succ = this.m__head;
        this.m__head.m__pred = this.m__head;
        return 0;
    }

    public final boolean p_Equals11(c_TweakValue lhs, c_TweakValue rhs) {
        return lhs == rhs;
    }

    public final boolean p_Contains5(c_TweakValue value) {
        c_Node32 node = this.m__head.m__succ;
        while (node != this.m__head) {
            if (!p_Equals11(node.m__data, value)) {
                node = node.m__succ;
            } else {
                return true;
            }
        }
        return false;
    }

    public int p_Compare8(c_TweakValue lhs, c_TweakValue rhs) {
        bb_std_lang.error("Unable to compare items");
        return 0;
    }

    // Bottom-up merge sort over the linked list
    public final int p_Sort2(int ascending) {
        // A zero ascending flag flips the sign of every comparison, which gives descending order.
        int ccsgn = -1;
        if (ascending != 0) {
            ccsgn = 1;
        }
        // Each pass merges neighbouring runs of length insize and then doubles it; 5 items take
        // passes of 1, 2 and 4 with 3, 2 and 1 merges.
        int insize = 1;
        while (true) {
            int merges = 0;
            c_Node32 tail = this.m__head;
            c_Node32 p = this.m__head.m__succ;
            while (p != this.m__head) {
                merges++;
                c_Node32 q = p.m__succ;
                int qsize = insize;
                int psize = 1;
                // Steps q past up to insize nodes to find the second run; psize ends smaller if
                // the list runs out first.
                while (psize < insize && q != this.m__head) {
                    psize++;
                    q = q.m__succ;
                }
                while (true) {
                    c_Node32 t;
                    if (psize != 0 && qsize != 0 && q != this.m__head) {
                        int cc = p_Compare8(p.m__data, q.m__data) * ccsgn;
                        // Taking p on ties keeps equal items in their original order.
                        if (cc <= 0) {
                            t = p;
                            p = p.m__succ;
                            psize--;
                        } else {
                            t = q;
                            q = q.m__succ;
                            qsize--;
                        }
                    } else if (psize != 0) {
                        t = p;
                        p = p.m__succ;
                        psize--;
                    } else {
                        if (qsize == 0 || q == this.m__head) {
                            // Both runs are used up, so the next pair starts where q stopped.
                            p = q;
                            break;
                        }
                        t = q;
                        q = q.m__succ;
                        qsize--;
                    }
                    t.m__pred = tail;
                    tail.m__succ = t;
                    tail = t;
                }
            }
            // Closes the ring after each pass; an empty list leaves the head pointing to itself.
            tail.m__succ = this.m__head;
            this.m__head.m__pred = tail;
            // One merge or fewer means the whole list formed a single run, so it is sorted.
            if (merges <= 1) {
                return 0;
            }
            insize *= 2;
        }
    }

    public final int p_Count() {
        int n = 0;
        c_Node32 node = this.m__head.m__succ;
        while (node != this.m__head) {
            node = node.m__succ;
            n++;
        }
        return n;
    }
}
