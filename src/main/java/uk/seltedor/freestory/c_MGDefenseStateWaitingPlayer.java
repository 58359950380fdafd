/*
 * Waits before play, switching to the playing state on a touch or a loaded chance, but only while
 * the current book page has type 4.
 */
package uk.seltedor.freestory;

class c_MGDefenseStateWaitingPlayer extends c_MGDefenseState{

	public final c_MGDefenseStateWaitingPlayer m_MGDefenseStateWaitingPlayer_new(){
		super.m_MGDefenseState_new();
		return this;
	}
	@Override
	public final void p_Update(){
		if((bb_input.g_TouchDown(0) != 0 || c_TMatch.m_loadedChance) && c_TScreen_BookEngine.m_currentPage.m_type == 4){
			p_ChangeState(new c_MGDefenseStatePlaying().m_MGDefenseStatePlaying_new());
		}	
		c_TTrainingObject.m_RenderAll();
	}
}
