/*
 * State after a sliding tackle wins the ball: the ball sticks to the defender, a countdown shows
 * the success splash, then reports success.
 */
package uk.seltedor.freestory;

class c_MGDefenseStateBallTaken extends c_MGDefenseState{

	float delay = 150.0f;
	boolean showedSplash = false;
	
	public final c_MGDefenseStateBallTaken m_MGDefenseStateBallTaken_new(){
		super.m_MGDefenseState_new();
		return this;
	}
	
	@Override
	public final void p_UpdateBall(){
		// Ball is kept 15 units out from the defender, per the offset from c_ABall.
		c_Point offset = c_ABall.m_GetOffset(m_com.m_defender.m_gplayer,15.0f);
		c_TBall.m_x = m_com.m_defender.m_x + offset.m_x;
		c_TBall.m_y = m_com.m_defender.m_y + offset.m_y;
	}
	@Override
	public final void p_Update(){
		// delay starts at 150, so the splash appears on update 51 (delay 99) and success fires on
		// update 151 (delay -1), leaving ret null.
		delay -= 1.0f;
		if(delay < 0.0f){
			m_com.p_Success();
			p_ChangeState(null);
		}
		
		if(delay < 100.0f && showedSplash == false){
			c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Defended"), 4000);
			c_TMatch.m_chanceResult = 1;
			showedSplash = true;
			c_TMatch.m_PlaySound_CrowdCheer();
		}
		if(m_com.m_playerController != null){
			m_com.m_playerController.p_Update7(false);
		}
	}
}
