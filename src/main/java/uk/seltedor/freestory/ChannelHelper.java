/*
 * Reads a tuple from the shared buffer and puts its parameter into the index of the last doodad in
 * the current gel's chain when that doodad is a c_SwipePanel. When there is no doodad, the
 * parameters are shelved instead.
 */
package uk.seltedor.freestory;

class ChannelHelper extends c_SceneFactory implements c_BufferParsable
{
	@Override
	final public int p_Parse(final String word)
	{
		final c_Phrase params = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
		c_Doodad dd = c_SceneFactory.m_gelForDoodads.m_doodad;
		if (dd==null) {
			params.p_Shelve();
		} else {
			// walk to the last doodad in the chain
			while(dd.m_chain!=null) {
				dd=dd.m_chain;
			}
			final c_SwipePanel sp=bb_std_lang.as(c_SwipePanel.class, dd);
			if (sp!=null) sp.m_index=params.p_PopParameter(null);	
		}
		
		
		return 0;
	}
}
