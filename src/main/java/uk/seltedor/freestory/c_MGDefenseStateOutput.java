/*
 * Reports a round result. The constructor shows a splash, updates the player rating and sets the
 * chance result by output type: 0 foul, 1 not defended, 2 defended. p_Update then counts down and
 * calls failure or success, counting an extra foul for type 0.
 */
package uk.seltedor.freestory;

class c_MGDefenseStateOutput extends c_MGDefenseState{
	
	int output = 0;
	float time = 100.0f;
	
	public final c_MGDefenseStateOutput m_MGDefenseStateOutput_new(int outputType){
		super.m_MGDefenseState_new();
		output = outputType;
		switch(outputType){
			//foul
			case 0:
				c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Foul"), 4000);
				FreeStoryGlobals.g_player.p_UpdateRating(8, false);
				c_TMatch.m_chanceResult = 6;
				break;
				
			//not defended
			case 1:
				c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("NotDefended"), 4000);
				FreeStoryGlobals.g_player.p_UpdateRating(8, false);
				c_TMatch.m_chanceResult = 2;
				break;	
				
			//defended
			case 2:
				c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Defended"), 4000);
				FreeStoryGlobals.g_player.p_UpdateRating(8, true);
				c_TMatch.m_chanceResult = 1;
				c_TMatch.m_PlaySound_CrowdCheer();
				break;	
		}
		return this;
	}
	/**
	 * This constructor leaves output at 0, so its countdown ends through the foul branch.
	 */
	public final c_MGDefenseStateOutput m_MGDefenseStateOutput_new2(){
		super.m_MGDefenseState_new();
		return this;
	}
	@Override
	public final void p_Update(){
		time -= 1.0f;
		// time starts at 100 and drops by exactly 1, which is exact in float, so the result is
		// reported once, on update 100.
		if(time == 0.0){
			switch(output){
				//foul
				case 0:
					m_com.p_Failure();
					FreeStoryGlobals.g_player.m_tempFouls += 1;
					break;
				//not defended
				case 1:
					m_com.p_Failure();
					break;
				//defended
				case 2:
					m_com.p_Success();
					break;
			}
			p_ChangeState(null);
		}
		if(m_com.m_playerController != null){
			m_com.m_playerController.p_Update7(false);
		}
	}
}
