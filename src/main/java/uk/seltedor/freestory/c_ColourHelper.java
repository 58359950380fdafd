/*
 * Parses a tuple from the buffer and makes its colour the colour of the current doodad gel, then
 * shelves the tuple once it has been read.
 */
package uk.seltedor.freestory;

//Sets current main col
class c_ColourHelper extends c_SceneFactory implements c_BufferParsable{
	public final c_ColourHelper m_ColourHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		c_SceneFactory.m_gelForDoodads.m_colour=t_params.p_PopColour(null);
		t_params.p_Shelve();
		return 0;
	}
}
