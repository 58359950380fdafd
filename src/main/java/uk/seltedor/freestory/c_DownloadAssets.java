/*
 * A one-shot doodad that, when it is updated, marks a catalogue's tweak as requesting assets and
 * asks the catalogue manager to download them. Parse reads the catalogue name, the overwrite
 * switch and a progress value, registers the catalogue once with the tweak listener, and appends
 * the doodad to the gel being built.
 */
package uk.seltedor.freestory;

class c_DownloadAssets extends c_Doodad{
    static c_DownloadAssets m__pool;
	String m_catName="";
	boolean m_overwrite=false;
	float m_progress=0.0f;
    final public c_DownloadAssets m_DownloadAssets_new(){
        super.m_Doodad_new();
        return this;
    }
    final public c_Instantiatable p__Pool(){
        return m__pool;
    }
    final public c_Instantiatable p__Fact(){
        return (new c_DownloadAssets()).m_DownloadAssets_new();
    }
    final public int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_DownloadAssets t_p=bb_std_lang.as(c_DownloadAssets.class,this.m_instance);
        t_p.m_catName=m_catName;
        t_p.m_overwrite=m_overwrite;
        t_p.m_progress=m_progress;
        return 0;
    }
    final public int p_Parse(String t_word){
        c_Phrase.m_ParseFromBuffer(null,0);
        c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
        c_DownloadAssets t_ep=c_Instance127.m_Allocate();
        // Bit 2 makes Pump2 disarm this doodad after its first update, so a download is requested
        // once per arming.
        t_ep.m_flags=c_Language.m_Flags | 2;
        t_ep.m_catName=t_params.p_PopString("");
        t_ep.m_overwrite=t_params.p_PopBool(false);
        // Progress defaults to 50 when the tuple has only two entries.
        t_ep.m_progress=t_params.p_PopFloat(50.0f);
        c_TweakCataloguesListener.m_Get().p_RegisterTweakOnce(t_ep.m_catName);
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_ep);
        t_params.p_Shelve();
        return 0;
    }
    final public int p_Update2(c_Gel t_ge){
    	c_TweakCataloguesListener.m_Get().p_SetTweakRequestAssets(m_catName);
    	c_CatalogueManager.m_Get().p_DownloadAssets(m_catName, m_overwrite, m_progress);
        return 0;
    }
}
