/*
 * Doodad that runs another gel's named doodad. Parsing reads a two-value tuple, the target gel
 * name and the doodad name, into a pooled c_Call appended to the current gel. On update, m_child
 * chooses whether the target is found by searching the updating gel or among the rendering
 * screen's graphical elements.
 */
package uk.seltedor.freestory;

class c_Call extends c_Doodad{
    static c_Call m__pool;
    boolean m_child=false;
    public final c_Call m_Call_new(boolean t_c){
        super.m_Doodad_new();
        m_child=t_c;
        return this;
    }
    public final c_Call m_Call_new2(){
        super.m_Doodad_new();
        return this;
    }

    @Override
    public final c_Instantiatable p__Pool(){
        return c_Call.m__pool;
    }

    @Override
    public final c_Instantiatable p__Fact(){
        return (new c_Call().m_Call_new2());
    }

    @Override
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_Call t_myInstance=(bb_std_lang.as(c_Call.class, m_instance));
        t_myInstance.m_child=m_child;
        return 0;
    }
    public final int p_Configure4(){
        c_Call t_c=c_Instance146.m_Allocate();
        t_c.m_flags=c_Language.m_Flags;
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_c);
        c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
        // An existing expression array is kept when it already has at least two slots; otherwise a
        // new one is made.
        if(bb_std_lang.length(t_c.m_exps) < 2){
            t_c.m_exps = new c_Expression[2];
        }
        t_c.m_exps[0]=t_params.p_PopParameter(null);
        t_c.m_exps[1]=t_params.p_PopParameter(null);
        t_c.m_child=m_child;
        t_c.p_ParseCaveats();
        t_params.p_Shelve();
        return 0;
    }
    @Override
    public final int p_Parse(String t_id){
        c_Phrase.m_ParseFromBuffer(null,0);
        p_Configure4();
        return 0;
    }
    @Override
    public final int p_Update2(c_Gel t_ge){
        c_Gel t_other=null;
        if(m_child){
            // The name is hashed before the gel search, while the screen lookup takes it as plain
            // text.
            t_other=(t_ge.p_Find3(bb_gel.g_HashRef(m_exps[0].p_AsString())));
        }else{
            t_other=(c_GScreen.m_rendering.p_GetGraphicalElement(m_exps[0].p_AsString()));
        }
        if(t_other!=null){
            c_Doodad t_f=(t_other.p_GetDoodad(m_exps[1].p_AsString()));
            if(t_f!=null){
                // The current gel points at the target while the target's doodad runs. It is then
                // set to t_ge, not to whatever it held before.
                c_EX_CurrentGel.m_currentGel=t_other;
                t_f.p_Update2(t_other);
                c_EX_CurrentGel.m_currentGel=t_ge;
            }
        }
        return 0;
    }
}
