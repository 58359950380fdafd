/*
 * Sets the font size of the current text gel from the first parsed value, truncated to an integer;
 * a missing value gives 0.
 */
package uk.seltedor.freestory;

class c_FontSizeHelperFR extends c_SceneFactory implements c_BufferParsable{
	public final c_FontSizeHelperFR m_FontSizeHelperFR_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		c_GelTextFR t_gt=bb_std_lang.as(c_GelTextFR.class,c_SceneFactory.m_gelForDoodads);
		if(t_gt!=null){
			t_gt.m_fntsize=(int)t_params.p_PopFloat(0.0f);
		}else{
			c_Language.m_ParseError("Fontsize attached to non-text GEL");
		}
		t_params.p_Shelve();
		return 0;
	}
}
