/*
 * Parser step that pops the saved parent off c_PushParentHelper's stack into m_gelForDoodads,
 * clears the vacated slot, then moves the parse buffer to the next line.
 */
package uk.seltedor.freestory;

class c_PopParentHelper extends c_SceneFactory implements c_BufferParsable
{
	public final c_PopParentHelper m_PopParentHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_PushParentHelper.m_pushedParentTop -= 1;
		c_SceneFactory.m_gelForDoodads = c_PushParentHelper.m_pushedParent[c_PushParentHelper.m_pushedParentTop];
		c_PushParentHelper.m_pushedParent[c_PushParentHelper.m_pushedParentTop] = null;
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
