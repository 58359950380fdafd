/*
 * Holds the defence drill until it may start. The constructor zeroes the match start time, end
 * time and time limit. Each defender update switches to the playing state once a touch, or a
 * loaded chance outside menu training, coincides with the right book screen state or page type.
 */
package uk.seltedor.freestory;

class c_MGDefenseTraining2StateWaitingPlayer extends c_MGDefenseState{
	public final c_MGDefenseTraining2StateWaitingPlayer m_MGDefenseTraining2StateWaitingPlayer_new(){
		super.m_MGDefenseState_new();
		
		c_TMatch.m_starttime=0;
		c_TMatch.m_endtime=0;
		c_TMatch.m_timelimit=0;
		return this;
	}
	
	public final void p_UpdateDefender(){
	
		
		if((((bb_input.g_TouchDown(0)!=0 || (c_TMatch.m_menuTraining==false && c_TMatch.m_loadedChance==true))) && ((c_TMatch.m_menuTraining && c_TScreen_BookEngine.m_screenState==10) || (c_TMatch.m_menuTraining==false && c_TScreen_BookEngine.m_currentPage.m_type==4)))){
			//change state immediately
			p_ChangeState(new c_MGDefenseTraining2StatePlaying().m_MGDefenseTraining2StatePlaying_new());
		}
	}
}
