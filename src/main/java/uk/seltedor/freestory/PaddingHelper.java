/*
 * Parses a padding command that sets the current doodad gel's padding from its first value
 * (default 0), reporting a parse error when that gel is not a c_GelText.
 */
package uk.seltedor.freestory;

class PaddingHelper extends c_SceneFactory implements c_BufferParsable{
	public PaddingHelper(){
	}
	public final PaddingHelper init(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override public final int p_Parse( String word){
		c_Phrase.m_ParseFromBuffer(null,0);
		final c_Phrase params=c_Phrase.m_parsed.p_PopTupleContents();
		
		final c_GelText gt=bb_std_lang.as(c_GelText.class,c_SceneFactory.m_gelForDoodads);
		if(gt!=null){
			gt.m_padding=params.p_PopFloat(0.0f);
		}else{
			c_Language.m_ParseError("Padding attached to non-text GEL");
		}
		params.p_Shelve();
		return 0;
	}
}
