/*
 * Parses a tuple from the buffer. When the doodad gel is a c_GelSequence, it sets that gel's
 * repeats from the first value, passing the current count as the fallback. Otherwise it reports a
 * parse error. The tuple is shelved in both cases.
 */
package uk.seltedor.freestory;

class c_RepeatHelper extends c_SceneFactory implements c_BufferParsable{
	public final c_RepeatHelper m_RepeatHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	public final int p_Parse(String t_word){
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		c_GelSequence t_s=(c_GelSequence)bb_std_lang.as(c_GelSequence.class,c_SceneFactory.m_gelForDoodads);
		if(t_s!=null){
			t_s.m_repeats=t_params.p_PopFloat(t_s.m_repeats);
		}
		else{
			c_Language.m_ParseError("Repeat command attached to non-sequence GEL");
		}
		t_params.p_Shelve();
		return 0;
	}
}
