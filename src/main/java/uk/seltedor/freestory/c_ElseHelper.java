/*
 * Saves c_ParseBranch.m_PendingBranch, moves the parse buffer on one line, then writes the saved
 * branch back, so the pending branch lasts across the line change.
 */
package uk.seltedor.freestory;

class c_ElseHelper extends c_SceneFactory implements c_BufferParsable{
	public final c_ElseHelper m_ElseHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	public final int p_Parse(String t_word){
		c_Branch t_dd=c_ParseBranch.m_PendingBranch;
		c_ParseBuffer.m_NextLine();
		c_ParseBranch.m_PendingBranch=t_dd;
		return 0;
	}
}
