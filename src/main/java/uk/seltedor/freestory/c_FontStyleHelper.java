/*
 * Builds a new chain of style elements from (colour, offX, offY) triples and puts it in front of
 * the last element of the current text gel's style chain.
 */
package uk.seltedor.freestory;

class c_FontStyleHelper extends c_SceneFactory implements c_BufferParsable{
	public final c_FontStyleHelper m_FontStyleHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		c_GelText t_gt=bb_std_lang.as(c_GelText.class,c_SceneFactory.m_gelForDoodads);
		if(t_gt!=null){
			c_StyleElement t_se=t_gt.m_style;
			// Only the tail element is kept; every element before it is replaced.
			while(t_se.m_nxt!=null){
				t_se=t_se.m_nxt;
			}
			c_StyleElement t_head=t_se;
			while(!t_params.p_IsEmpty()){
				c_StyleElement t_nse=new c_StyleElement().m_StyleElement_new();
				t_nse.m_col=t_params.p_PopColour(null);
				t_nse.m_offX=t_params.p_PopFloat(0.0f);
				t_nse.m_offY=t_params.p_PopFloat(0.0f);
				// Each new element goes in front, so the last triple becomes the head. For
				// example, A->B with triples t1,t2 becomes E2->E1->B.
				t_nse.m_nxt=t_head;
				t_head=t_nse;
			}
			t_gt.m_style=t_head;
		}else{
			c_Language.m_ParseError("Font Shadow command attached to non-text GEL");
		}
		t_params.p_Shelve();
		return 0;
	}
}
