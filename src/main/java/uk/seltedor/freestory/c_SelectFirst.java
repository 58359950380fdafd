/*
 * Writes the unhashed ref of a gel's first child into a string tweak on each update. Parse reads a
 * category and tweak name and looks the tweak up. ImprintInstance shares that tweak object with
 * the instance, and Shelve drops the reference. With no first child, the tweak keeps its old
 * value.
 */
package uk.seltedor.freestory;

class c_SelectFirst extends c_Doodad{
    static c_SelectFirst m__pool;
    c_TweakValueString m_tweak = null;
    public final c_SelectFirst m_SelectFirst_new() {
        super.m_Doodad_new();
        return this;
    }
    public final c_Instantiatable p__Pool(){
        return m__pool;
    }
    public final c_Instantiatable p__Fact(){
        return (new c_SelectFirst()).m_SelectFirst_new();
    }
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_SelectFirst t_myInstance = bb_std_lang.as(c_SelectFirst.class,m_instance);
        t_myInstance.m_tweak = m_tweak;
        return 0;
    }
    public final int p_Shelve(){
        m_tweak = null;
        super.p_Shelve();
        return 0;
    }
    public final int p_Parse(String t_word){
        c_SelectFirst t_s;
        c_Phrase t_params;
        String t_cat;
        String t_tname;
        t_s = c_Instance115.m_Allocate();
        t_s.m_flags = c_Language.m_Flags;
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_s);
        t_params = c_Phrase.m_ParseFromBuffer(null,0);
        t_params = t_params.p_PopTupleContents();
        t_cat = t_params.p_PopString("");
        t_tname = t_params.p_PopString("");
        // The tweak is fetched once here, so later updates write straight to this object without
        // another lookup.
        t_s.m_tweak = c_TweakValueString.m_Get(t_cat,t_tname);
        t_params.p_Shelve();
        return 0;
    }
    public final int p_Update2(c_Gel t_ge){
        c_Gel t_first;
        // Only index 0 is read; later children never affect the tweak.
        t_first = bb_std_lang.as(c_Gel.class,t_ge.p_GetChild(0));
        if(t_first!=null){
            this.m_tweak.m_value = bb_gel.g_UnHashRef(t_first.m_ref);
        }
        return 0;
    }
}
