/*
 * Parsing a script entry allocates a new copy of this doodad, reads its catalogue name from the
 * next tuple, registers that name once with the tweak listener, and attaches the copy to the gel
 * currently receiving doodads. Each update logs the name, sets it as the tweak listener's
 * requested catalogue, and asks the catalogue manager for it. ImprintInstance carries the name
 * over to the instance.
 */
package uk.seltedor.freestory;

class c_RequestCatalogue extends c_Doodad{

	String catName = "";
	public final c_RequestCatalogue m_RequestCatalogue_new(){
		super.m_Doodad_new();
		return this;
	}

	@Override public final c_Instantiatable p__Pool(){
		return c_RequestCatalogue.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return (new c_RequestCatalogue()).m_RequestCatalogue_new();
	}

	@Override public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_RequestCatalogue myInstance = bb_std_lang.as(c_RequestCatalogue.class, this.m_instance);
		myInstance.catName = this.catName;
		return 0;
	}
	static c_RequestCatalogue m__pool;

	@Override public final int p_Parse(String word){
		c_RequestCatalogue ep = c_Instance126.m_Allocate();
		ep.m_flags = c_Language.m_Flags | 2;
		c_Phrase params = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
		// A tuple with no string leaves the name empty, and the empty name is still registered and
		// requested.
		ep.catName = params.p_PopString("");
		c_TweakCataloguesListener.m_Get().p_RegisterTweakOnce(ep.catName);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(ep);
		params.p_Shelve();
		return 0;
	}
	@Override public final int p_Update2(c_Gel ge){
		bb_std_lang.print("Update for RequestCatalogue: " + this.catName);
		c_TweakCataloguesListener.m_Get().p_SetTweakRequestCatalogue(this.catName);
		c_CatalogueManager.m_Get().p_RequestCatalogue(this.catName);
		return 0;
	}
}
