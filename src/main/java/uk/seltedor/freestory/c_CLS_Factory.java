/*
 * Turns a scene command into a c_GelCls on the loading screen. The first tuple parameter becomes
 * its m_colexp, the gel is parented to the top of the root stack, its caveats are parsed, and it
 * is made the target for the following doodads.
 */
package uk.seltedor.freestory;

class c_CLS_Factory extends c_SceneFactory implements c_BufferParsable{
    public final c_CLS_Factory m_CLS_Factory_new(){
        super.m_SceneFactory_new();
        return this;
    }
    @Override
    public final int p_Parse(String t_id){
        c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
        c_GelCls t_d=c_Instance45.m_Allocate();
        c_SceneFactory.m_SetGelForDoodads(t_d );
        t_d.m_colexp=t_params.p_PopParameter(null);
        c_GScreen.m_loading.m_content.p_AddLast5( t_d);
        t_d.p_SetParent( c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
        t_d.p_ParseCaveats();
        t_params.p_Shelve();
        c_SceneFactory.m_SetGelForDoodads(t_d);
        return 0;
    }
}
