/*
 * Sets the first and last values of the gel currently taking doodads when that gel is a
 * c_GelSequence; a value missing from the tuple keeps its current one. Any other gel reports a
 * parse error.
 */
package uk.seltedor.freestory;

class c_SpreadOverHelper extends c_SceneFactory implements c_BufferParsable
{
	public c_SpreadOverHelper()
	{
	}
	public final c_SpreadOverHelper m_SpreadOverHelper_new()
	{
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word)
	{
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		c_GelSequence t_s=bb_std_lang.as(c_GelSequence.class,c_SceneFactory.m_gelForDoodads);
		if(t_s!=null){
			t_s.m_first=t_params.p_PopFloat(t_s.m_first);
			t_s.m_last=t_params.p_PopFloat(t_s.m_last);
		}else{
			c_Language.m_ParseError("Spreadover command attached to non-sequence GEL");
		}
		// The tuple is shelved on both branches.
		t_params.p_Shelve();
		return 0;
	}
}
