/*
 * Handles an italicise directive: it reads a parameter tuple from the phrase buffer and stores its
 * first float, default 0, in m_italicise on c_SceneFactory.m_gelForDoodads when that is a
 * c_GelText, otherwise reporting a parse error.
 */
package uk.seltedor.freestory;

class c_ItalicsHelper extends c_SceneFactory implements c_BufferParsable
{
	// Public Methods

	public final c_ItalicsHelper m_ItalicsHelper_new(  ){
		super.m_SceneFactory_new();
		return this;
	}

	@Override
	public final int p_Parse(String word){
		c_Phrase.m_ParseFromBuffer( null,0 );
		c_Phrase params=c_Phrase.m_parsed.p_PopTupleContents();
		c_GelText gt=bb_std_lang.as(c_GelText.class, c_SceneFactory.m_gelForDoodads );
		if( (gt)!=null ){
			gt.m_italicise=params.p_PopFloat( 0.0f );
		}else{
			c_Language.m_ParseError( "Italicise attached to non-text GEL" );
		}
		params.p_Shelve();
		return 0;
	}
}
