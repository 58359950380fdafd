/*
 * Scene-script command that pushes the current doodad gel onto a static stack of parents, then
 * advances the parse buffer to the next line.
 */
package uk.seltedor.freestory;

class c_PushParentHelper extends c_SceneFactory implements c_BufferParsable{
	public final c_PushParentHelper m_PushParentHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		// Top is the next free slot: the gel is stored first and top is then incremented, so with
		// top 2 the gel goes to index 2 and top becomes 3.
		m_pushedParent[m_pushedParentTop]=c_SceneFactory.m_gelForDoodads;
		m_pushedParentTop+=1;
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	static c_Gel[] m_pushedParent;
	static int m_pushedParentTop;
}
