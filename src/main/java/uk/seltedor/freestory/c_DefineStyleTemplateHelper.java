package uk.seltedor.freestory;

/**
 * Defines a named text style for UseStyle: "(name, colour, x offset, y offset, ...)". Each colour
 * with its offset is a layer drawn before the text itself, which is the plain last element.
 */
class c_DefineStyleTemplateHelper extends c_SceneFactory implements c_BufferParsable{
	static c_EXMap m_map;
	public final c_DefineStyleTemplateHelper m_DefineStyleTemplateHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		String t_name=t_params.p_PopString("");
		c_StyleElement t_first=new c_StyleElement().m_StyleElement_new();
		c_StyleElement t_last=t_first;
		while(t_params.p_Count()>=3){
			t_last.m_col=t_params.p_PopColour(null);
			t_last.m_offX=t_params.p_PopFloat(0.0f);
			t_last.m_offY=t_params.p_PopFloat(0.0f);
			t_last.m_nxt=new c_StyleElement().m_StyleElement_new();
			t_last=t_last.m_nxt;
		}
		m_map.p_Set(t_name,t_first);
		t_params.p_Shelve();
		return 0;
	}
}
