/*
 * Parses the rest of the buffered line, throws away its tuple parameters and sets the loading
 * screen's update rate to 1.
 */
package uk.seltedor.freestory;

class c_EconomyModeHelper implements c_BufferParsable{
	public final c_EconomyModeHelper m_EconomyModeHelper_new(){
		return this;
	}
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		t_params.p_Shelve();
		c_GScreen.m_loading.m_updateRate=1;
		return 0;
	}
}
