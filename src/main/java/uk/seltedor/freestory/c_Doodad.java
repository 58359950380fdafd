/*
 * Abstract base for per-gel behaviours that are parsed from a script, linked into a chain through
 * m_chain, and pumped once per draw. CaptureExps and ParseCaveats fill a doodad from the parsed
 * tuple and attach it to the gel the scene factory is building. Pump2, HandleEvent, Rearm and
 * Shelve each act on this doodad and then recurse down the chain. Copying a doodad to an instance
 * is done in two steps: ImprintInstance copies the fields, then ResolveLinks swaps the chain and
 * expressions for their instance counterparts.
 */
package uk.seltedor.freestory;

abstract class c_Doodad extends c_Instantiatable implements c_BufferParsable{
    /**
     * Event names mapped to ids handed out by m_AddEvent; m_eventMapCount holds the last id given.
     */
    static c_StringMap9 m_eventMap;
    static int m_eventMapCount;
    c_Expression[] m_exps=new c_Expression[0];
    String m_ref="";
    c_Doodad m_chain=null;
    /**
     * Bits as read here: 1 means armed (updated by Pump2), 2 means one-shot, and 4 means Rearm may
     * set bit 1 again; 32 is the value Shelve restores.
     */
    int m_flags=32;
    public abstract int p_Update2(c_Gel t_ge);
    public final c_Doodad m_Doodad_new(){
        super.m_Instantiatable_new();
        return this;
    }
    /**
     * Compares references along the chain in order and returns the first match, or null at the
     * end; the recursion depth equals the chain length.
     */
    public c_Doodad p_Find3(String t_reference){
        if(!bb_gel.g_RefsEqual(m_ref,t_reference)){
            if(m_chain!=null){
                return m_chain.p_Find3(t_reference);
            }else{
                return null;
            }
        }else{
            return this;
        }
    }
    /**
     * Shelves the rest of the chain before this link, and nulls each expression slot but keeps the
     * array, so CaptureExps can reuse it when the count matches.
     */
    public int p_Shelve(){
        if(m_chain!=null){
            m_chain.p_Shelve();
            m_chain=null;
        }
        c_Expression[] t_expsloc=m_exps;
        int t_expsLength=bb_std_lang.length(t_expsloc);
        int t_i=0;
        while(t_i<t_expsLength){
            t_expsloc[t_i].p_Shelve();
            t_expsloc[t_i]=null;
            t_i=t_i+1;
        }
        m_flags=32;
        super.p_Shelve();
        return 0;
    }
    /**
     * Each link is pumped in chain order on every call, but only armed links run p_Update2.
     */
    public int p_Pump2(c_Gel t_ge){
        if((m_flags&1)!=0){
            p_Update2(t_ge);
            // one-shot doodads disarm after their first update
            if((m_flags&2)!=0){
                m_flags=m_flags&0xfe;
            }
        }
        if(m_chain!=null){
            m_chain.p_Pump2(t_ge);
        }
        return 0;
    }
    /**
     * The gel is exposed through c_EX_CurrentGel.m_currentGel only while its chain is pumped, and
     * the field is cleared afterwards.
     */
    public static int m_PreDrawUpdate(c_Gel t_ge){
        if(t_ge.m_doodad!=null){
            c_EX_CurrentGel.m_currentGel=t_ge;
            t_ge.m_doodad.p_Pump2(t_ge);
            c_EX_CurrentGel.m_currentGel=null;
        }
        return 0;
    }
    /**
     * The base version only forwards the event; an override that does not call this stops the
     * event at that link.
     */
    public int p_HandleEvent(int t_e,float t_v){
        if(m_chain!=null){
            m_chain.p_HandleEvent(t_e,t_v);
        }
        return 0;
    }
    /**
     * The instance first receives a same-length copy of the template's expression array and chain
     * pointer, so it still points at template objects until p_ResolveLinks replaces them with the
     * instances made here.
     */
    public int p_ImprintInstance(){
        c_Doodad t_myInstance=bb_std_lang.as(c_Doodad.class,this.m_instance);
        if(m_chain!=null){
            m_chain.p_InstantiateOnce();
        }
        c_Expression[] t_expsloc=m_exps;
        int t_expsLength=bb_std_lang.length(t_expsloc);
        t_myInstance.m_exps=(c_Expression[])bb_std_lang.resize(t_expsloc,t_expsLength,c_Expression.class);
        int t_i=0;
        while(t_i<t_expsLength){
            t_expsloc[t_i].p_InstantiateOnce();
            t_i=t_i+1;
        }
        t_myInstance.m_chain=m_chain;
        t_myInstance.m_flags=m_flags;
        t_myInstance.m_ref=m_ref;
        return 0;
    }
    public int p_ResolveLinks(){
        m_chain=c_Instance42.m_Of(m_chain);
        c_Expression[] t_expsloc=m_exps;
        int t_expsLength=bb_std_lang.length(t_expsloc);
        int t_i=0;
        while(t_i<t_expsLength){
            t_expsloc[t_i]=c_Instance43.m_Of(m_exps[t_i]);
            t_i+=1;
        }
        return 0;
    }
    /**
     * Any subclass that is used as a parser must override this, or parsing logs the message and
     * raises an error.
     */
    public int p_Parse(String t_word){
        bb_disclog.g_DiscLog("Error! Must Override Parse in Doodad!");
        bb_std_lang.error("Check log for details.");
        return 0;
    }
    public static c_Gel m_gelForDoodads(){
        return c_SceneFactory.m_gelForDoodads;
    }
    /**
     * The reference is read only when the next parameter is the c_EX_Ref marker: the marker is
     * dropped, and the following temporary expression is hashed into m_ref and then shelved.
     */
    final public int p_ParseCaveats(){
        if(c_Phrase.m_parsed.p_GetParameter()==c_EX_Ref.m_inst){
            c_Phrase.m_parsed.p_PopParameter(null);
            c_EX_TempExp t_s=bb_std_lang.as(c_EX_TempExp.class,c_Phrase.m_parsed.p_PopTempParameter(null));
            if(t_s!=null){
                m_ref=bb_gel.g_HashRef2(t_s);
                t_s.p_Shelve();
            }
        }
        return 0;
    }
    /**
     * An expcount of -1 takes every tuple entry. Missing entries become c_EX_Null, so a count of 3
     * with two entries leaves m_exps[2] as c_EX_Null. The doodad is appended to the gel even when
     * there is no tuple.
     */
    final public c_Doodad p_CaptureExps(int t_expcount){
        m_flags=c_Language.m_Flags;
        c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
        if(t_params==null){
            m_gelForDoodads().p_AppendDoodad(this);
            p_ParseCaveats();
            return this;
        }
        if(t_expcount==-1){
            t_expcount=t_params.p_Count();
        }
        if(t_expcount>0){
            if(bb_std_lang.length(m_exps)!=t_expcount){
                m_exps=new c_Expression[t_expcount];
            }
            int t_i=0;
            while(t_i<t_expcount){
                m_exps[t_i]=t_params.p_PopParameter(c_EX_Null.m_inst);
                t_i=t_i+1;
            }
        }
        t_params.p_Shelve();
        m_gelForDoodads().p_AppendDoodad(this);
        p_ParseCaveats();
        return this;
    }
    public static c_GTransform m_workTrans(){
        return c_SceneFactory.m_workTrans;
    }
    public static c_GTransform[] m_origin(){
        return c_SceneFactory.m_origin;
    }
    public static int m_originstack(){
        return c_SceneFactory.m_originstack;
    }
    /**
     * Ids start at 1 and rise by one for each new name, and a repeated name returns its existing
     * id: "a"→1, "b"→2, "a"→1.
     */
    public static int m_AddEvent(String t_s){
        int t_value;
        if(m_eventMap.p_Contains(t_s)){
            t_value=m_eventMap.p_Get(t_s);
        }else{
            m_eventMapCount+=1;
            m_eventMap.p_Add6(t_s,m_eventMapCount);
            t_value=m_eventMapCount;
        }
        return t_value;
    }
    public int p_Rearm(c_Gel t_ge){
        if((m_flags&4)!=0){
            m_flags|=1;
        }
        if(m_chain!=null){
            m_chain.p_Rearm(t_ge);
        }
        return 0;
    }
    /**
     * No bounds check is made, so t_i must lie below m_exps length.
     */
    final public int p_ReplaceExp(int t_i,c_Expression t_e){
        m_exps[t_i]=t_e;
        return 0;
    }
}
