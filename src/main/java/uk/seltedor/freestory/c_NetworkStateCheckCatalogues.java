/*
 * Doodad that holds a list of catalogue names and reads the network state on each update. p_Parse
 * allocates a pooled instance and fills its catalogues from comma-separated parameters in the
 * language buffer. It then appends the instance to the current gel and sets m_ref from a hash of
 * the language's last read ref. p_ImprintInstance passes the catalogue list to the live instance.
 */
package uk.seltedor.freestory;

class c_NetworkStateCheckCatalogues extends c_Doodad
{
	String[] m_catalogues=bb_std_lang.emptyStringArray;
	public final c_NetworkStateCheckCatalogues m_NetworkStateCheckCatalogues_new(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return c_NetworkStateCheckCatalogues.m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_NetworkStateCheckCatalogues().m_NetworkStateCheckCatalogues_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_NetworkStateCheckCatalogues t_myInstance=bb_std_lang.as(c_NetworkStateCheckCatalogues.class,this.m_instance);
		// The array reference is assigned, so the instance and this object share one list.
		t_myInstance.m_catalogues=m_catalogues;
		return 0;
	}
	@Override
	public final int p_Parse(String t_word){
		c_NetworkStateCheckCatalogues t_m=c_Instance125.m_Allocate();
		t_m.m_flags=c_Language.m_Flags;
		// Parameters are split on commas.
		t_m.m_catalogues=c_Language.m_ParseParamsFromBuffer(0,2,",");
		(c_Doodad.m_gelForDoodads()).p_AppendDoodad(t_m);
		t_m.m_ref=bb_gel.g_HashRef(c_Language.m_got_ref);
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		int t_state=(c_NetworkState.m_Get()).p_GetState();
		if(t_state!=2){
		}
		return 0;
	}
	static c_NetworkStateCheckCatalogues m__pool;
}
