package uk.seltedor.freestory;

class ItalicsHelper extends SceneFactory implements BufferParsable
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
		Phrase.parseFromBuffer( null,0 );
		Phrase params=Phrase.parsed.popTupleContents();
		GelText gt=bb_std_lang.as(GelText.class, SceneFactory.gelForDoodads );
		if( (gt)!=null ){
			gt.italicise=params.popFloat( 0.0f );
		}else{
			Language.parseError( "Italicise attached to non-text GEL" );
		}
		params.shelve();
		return 0;
	}
}
