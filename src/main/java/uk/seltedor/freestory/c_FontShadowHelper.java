/*
 * Sets the offset of the first style element of the current text gel from the parsed tuple,
 * keeping the current values for missing ones.
 */
package uk.seltedor.freestory;

class c_FontShadowHelper extends c_SceneFactory implements c_BufferParsable{
	public final c_FontShadowHelper m_FontShadowHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		c_GelText t_gt=bb_std_lang.as(c_GelText.class,c_SceneFactory.m_gelForDoodads);
		if(t_gt!=null && t_gt.m_style!=null && t_gt.m_style.m_nxt!=null){
			t_gt.m_style.m_offX=t_params.p_PopFloat(t_gt.m_style.m_offX);
			t_gt.m_style.m_offY=t_params.p_PopFloat(t_gt.m_style.m_offY);
			// A zero offset on both axes drops that first element. A next element is required, so
			// the chain never becomes empty.
			if(t_gt.m_style.m_offX==0.0f && t_gt.m_style.m_offY==0.0f){
				t_gt.m_style=t_gt.m_style.m_nxt;
			}
		}else{
			c_Language.m_ParseError("Font Shadow command attached to non-text GEL");
		}
		t_params.p_Shelve();
		return 0;
	}
}
