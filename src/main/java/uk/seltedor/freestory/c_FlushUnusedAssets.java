/*
 * A script doodad that asks the catalogue manager singleton to flush unused assets on each update.
 * Parsing only captures its expression arguments into a pooled instance.
 */
package uk.seltedor.freestory;

class c_FlushUnusedAssets extends c_Doodad{
	static c_FlushUnusedAssets m__pool;
	public final c_FlushUnusedAssets m_FlushUnusedAssets_new(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return (new c_FlushUnusedAssets()).m_FlushUnusedAssets_new();
	}
	@Override
	public final int p_Parse(String word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Instance128.m_Allocate().p_CaptureExps(0);
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel ge){
		c_CatalogueManager.m_Get().p_FlushUnusedAssets();
		return 0;
	}
}
