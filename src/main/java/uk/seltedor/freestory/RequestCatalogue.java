package uk.seltedor.freestory;

/**
 * Doodad that requests a named catalogue each time it updates. The name is the first string of its
 * parsed tuple.
 */
class RequestCatalogue extends c_Doodad{

	String catName = "";
	public final RequestCatalogue init(){
		super.init();
		return this;
	}

	@Override public final c_Instantiatable pool(){
		return RequestCatalogue.pool;
	}
	@Override public final c_Instantiatable fact(){
		return (new RequestCatalogue()).init();
	}

	@Override public final int imprintInstance(){
		super.imprintInstance();
		RequestCatalogue myInstance = bb_std_lang.as(RequestCatalogue.class, this.instance);
		myInstance.catName = this.catName;
		return 0;
	}
	static RequestCatalogue pool;

	@Override public final int parse(String word){
		RequestCatalogue ep = m_instance.p_Allocate();
		ep.flags = c_Language.m_Flags | 2;
		c_Phrase params = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
		ep.catName = params.p_PopString("");
		// Registration happens once, when parsed, while the request itself repeats on every
		// update.
		TweakCataloguesListener.get().registerTweakOnce(ep.catName);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(ep);
		params.p_Shelve();
		return 0;
	}
	@Override public final int update2(c_Gel ge){
		bb_std_lang.print("Update for RequestCatalogue: " + this.catName);
		TweakCataloguesListener.get().setTweakRequestCatalogue(this.catName);
		CatalogueManager.get().requestCatalogue(this.catName);
		return 0;
	}
}
