/*
 * Shows one child of a gel, chosen by the value of a captured expression. Only when the value
 * changes does Update2 clear flag bit 1 on the child at that index and set it on every other
 * child. That bit is the one c_ScrollingList skips when measuring.
 */
package uk.seltedor.freestory;

class c_SelectChild extends c_Doodad{
    static c_SelectChild m__pool;
    int m_oldValue = 0;
    public final c_SelectChild m_SelectChild_new() {
        super.m_Doodad_new();
        return this;
    }
    public final c_Instantiatable p__Pool(){
        return m__pool;
    }
    public final c_Instantiatable p__Fact(){
        return (new c_SelectChild()).m_SelectChild_new();
    }
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_SelectChild t_myInstance = bb_std_lang.as(c_SelectChild.class,m_instance);
        // -1 forces the first update to apply the selection unless the expression is also -1.
        t_myInstance.m_oldValue = -1;
        return 0;
    }
    public final int p_Parse(String t_word){
        c_Phrase.m_ParseFromBuffer(null,0);
        c_Instance61.m_Allocate().p_CaptureExps(1);
        return 0;
    }
    public final int p_Shelve(){
        this.m_oldValue = -1;
        super.p_Shelve();
        return 0;
    }
    public final int p_Update2(c_Gel t_ge){
        int t_v;
        // The float is truncated, so 1.7 selects child 1.
        t_v = (int)this.m_exps[0].p_AsFloat();
        if(this.m_oldValue!=t_v){
            this.m_oldValue = t_v;
            int t_i = 0;
            c_InstantiatableNode t_c = t_ge.m_child;
            c_InstantiatableNode t_fc = t_c;
            // clear flag bit 1 on the selected child, set it on all others
            do{
                if(t_c==null){
                    break;
                }
                // E.g. value 2 with four children leaves children 0, 1 and 3 flagged. A negative
                // or too-large value flags every child.
                if(t_i==t_v){
                    ((c_Gel)t_c).m_flags = ((c_Gel)t_c).m_flags & (~1);
                }else{
                    ((c_Gel)t_c).m_flags = ((c_Gel)t_c).m_flags | 1;
                }
                t_i+=1;
                t_c = t_c.m_rsib;
            }while(!(t_c==t_fc));
        }
        return 0;
    }
}
