/*
 * Handles a font scale command by reading the tuple that follows it and applying two floats as the
 * x and y scale of the current doodad gel, keeping the current value for any missing float.
 */
package uk.seltedor.freestory;

class c_FontScaleHelper extends c_SceneFactory implements c_BufferParsable{
	public final c_FontScaleHelper m_FontScaleHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		c_GelText t_gt=bb_std_lang.as(c_GelText.class,c_SceneFactory.m_gelForDoodads);
		if(t_gt!=null){
			t_gt.m_xscale=t_params.p_PopFloat(t_gt.m_xscale);
			t_gt.m_yscale=t_params.p_PopFloat(t_gt.m_yscale);
		}else{
			// A non-text gel gets a parse error, but its transform is still scaled with the same
			// two values.
			c_Language.m_ParseError(" FontScale helper attached to a non-text Gel. Blame Jordan T.");
			float t_si=t_params.p_PopFloat(c_SceneFactory.m_gelForDoodads.m_trans.m_si);
			float t_sj=t_params.p_PopFloat(c_SceneFactory.m_gelForDoodads.m_trans.m_sj);
			c_SceneFactory.m_gelForDoodads.m_trans.p_SetScale(t_si,t_sj);
		}
		t_params.p_Shelve();
		return 0;
	}
}
