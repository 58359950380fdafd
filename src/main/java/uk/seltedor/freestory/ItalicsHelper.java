package uk.seltedor.freestory;

class ItalicsHelper extends c_SceneFactory implements BufferParsable
{
	// Public Methods

	public final ItalicsHelper init(  ){
		super.init();
		return this;
	}

	@Override
	public final int parse(String word){
		// If no float follows, italicise gets 0. params is shelved whether or not the GEL holds
		// text.
		c_Phrase.m_ParseFromBuffer( null,0 );
		c_Phrase params=c_Phrase.m_parsed.p_PopTupleContents();
		c_GelText gt=bb_std_lang.as(c_GelText.class, c_SceneFactory.m_gelForDoodads );
		if( (gt)!=null ){
			gt.italicise=params.p_PopFloat( 0.0f );
		}else{
			Language.parseError( "Italicise attached to non-text GEL" );
		}
		params.p_Shelve();
		return 0;
	}
}
