/*
 * Tweens a rectangle gel's width and height between the size it has at parse time and a target
 * size, keeping its handle at a fixed fraction of the current size. Parse records the end points
 * and handle fractions on a pooled instance attached to the current doodad gel; Update2 rewrites
 * size and handle from the shared eased factor; Shelve clears the handle fractions before the base
 * reset.
 */
package uk.seltedor.freestory;

class c_TweenSize extends c_Tweener{
    float m_fw = .0f;
    float m_fh = .0f;
    float m_tw = .0f;
    float m_th = .0f;
    /**
     * Handle position as a fraction of width and height; Update2 multiplies it by the new size on
     * every step.
     */
    float m_handlexprop = .0f;
    float m_handleyprop = .0f;
    static c_TweenSize m__pool;
    public final c_TweenSize m_TweenSize_new(){
        super.m_Tweener_new();
        return this;
    }
    @Override
    public final c_Instantiatable p__Pool(){
        return m__pool;
    }
    @Override
    public final c_Instantiatable p__Fact(){
        return new c_TweenSize().m_TweenSize_new();
    }
    @Override
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_TweenSize myInstance=(c_TweenSize)bb_std_lang.as(c_TweenSize.class,this.m_instance);
        myInstance.m_fw=this.m_fw;
        myInstance.m_fh=this.m_fh;
        myInstance.m_tw=this.m_tw;
        myInstance.m_th=this.m_th;
        myInstance.m_handlexprop=this.m_handlexprop;
        myInstance.m_handleyprop=this.m_handleyprop;
        return 0;
    }
    @Override
    public final int p_Shelve(){
        this.m_handlexprop=.0f;
        this.m_handleyprop=.0f;
        super.p_Shelve();
        return 0;
    }
    @Override
    public final int p_Parse(String word){
        c_Phrase params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
        c_TweenSize ts=c_Instance97.m_Allocate();
        ts.m_flags=c_Language.m_Flags;
        c_Doodad.m_gelForDoodads().p_AppendDoodad(ts);
        c_GelRect gr=(c_GelRect)bb_std_lang.as(c_GelRect.class,c_Doodad.m_gelForDoodads());
        ts.m_fw=gr.m_w;
        ts.m_fh=gr.m_h;
        ts.m_tw=params.p_PopFloat(.0f);
        ts.m_th=params.p_PopFloat(.0f);
        ts.m_handlexprop=params.p_PopFloat(.0f);
        ts.m_handleyprop=params.p_PopFloat(.0f);
        // A handle value beyond 1 in magnitude is read as pixels and turned into a fraction of the
        // start size, e.g. 50 on a 200-wide rectangle becomes 0.25; values within -1..1 stay as
        // fractions, and a zero start size leaves the value unchanged.
        if(ts.m_fw!=.0f && bb_math2.g_Abs2(ts.m_handlexprop)>1.0f){
            ts.m_handlexprop/=ts.m_fw;
        }
        if(ts.m_fh!=.0f && bb_math2.g_Abs2(ts.m_handleyprop)>1.0f){
            ts.m_handleyprop/=ts.m_fh;
        }
        ts.p_ParsePowers2(params);
        params.p_Shelve();
        ts.p_ParseCaveats();
        return 0;
    }
    @Override
    public final int p_Update2(c_Gel ge){
        c_GelRect gr=(c_GelRect)bb_std_lang.as(c_GelRect.class,ge);
        float lerp=this.p_GetLerp();
        gr.m_w=bb_functions.g_Lerp(this.m_fw,this.m_tw,lerp);
        gr.m_h=bb_functions.g_Lerp(this.m_fh,this.m_th,lerp);
        gr.m_hx=gr.m_w*this.m_handlexprop;
        gr.m_hy=gr.m_h*this.m_handleyprop;
        return 0;
    }
}
