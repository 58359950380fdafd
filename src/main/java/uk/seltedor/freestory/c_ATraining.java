/*
 * Builds and tears down the objects for a training session. m_CreateItems turns each
 * c_TTrainingObject record into a cone, dummy, pole or line on the screen and collects them in
 * m_trainingItems, which must already be allocated. m_SetUp prepares the stadium, chance state and
 * HUD. m_Release releases every item, resets the training type, releases the HUD and empties the
 * list.
 */
package uk.seltedor.freestory;

class c_ATraining{
	static c_ArrayList18 m_trainingItems;
	public static int m_CreateItems(c_GScreen t_screen){
		// Runs once, ahead of building any cone in this pass.
		c_ACone.m_Randomize();
		if(c_TTrainingObject.m_glist!=null){
			c_Enumerator17 t_enumerator=c_TTrainingObject.m_glist.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_TTrainingObject t_data=t_enumerator.p_NextObject();
				// Each type is checked separately, so a record that matches none of the four
				// constants adds nothing.
				if(t_data.m_type==bb_class_training.g_CTRAININGITEM_CONE){
					m_trainingItems.p_Add45(new c_ACone().m_ACone_new(t_data,t_screen));
				}
				if(t_data.m_type==bb_class_training.g_CTRAININGITEM_DUMMY){
					m_trainingItems.p_Add45(new c_ADummy().m_ADummy_new(t_data,t_screen));
				}
				if(t_data.m_type==bb_class_training.g_CTRAININGITEM_POLE){
					m_trainingItems.p_Add45(new c_APole().m_APole_new(t_data,t_screen));
				}
				if(t_data.m_type==bb_class_training.g_CTRAININGITEM_LINE){
					m_trainingItems.p_Add45(new c_ALine().m_ALine_new(t_data,t_screen));
				}
			}
		}
		return 0;
	}
	public static int m_Release(){
		c_IDepEnumerator15 t_enumerator=m_trainingItems.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_ATrainingObject t_i=t_enumerator.p_NextObject();
			t_i.p_Release();
		}
		c_TweakValueFloat.m_Set("Training","TrainingType",0.0f);
		c_MinigameHud.m_Release();
		m_trainingItems.p_Clear();
		return 0;
	}
	public static int m_SetUp(){
		// Menu training forces daytime 1 and uses club stadium colours when the player has a club;
		// other training uses the match's daytime.
		if(c_TMatch.m_menuTraining){
			c_MatchStadium.m_Get().p_SetDaytime(1);
			if(FreeStoryGlobals.g_player.m_myclub!=null){
				c_MatchStadium.m_Get().p_SetColors(FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(1),FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(2),FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(3));
			}
		}else{
			c_MatchStadium.m_Get().p_SetDaytime(c_TMatch.m_daytime);
		}
		c_MatchChance.m_Reset();
		c_TweakValueFloat.m_Set("Match","ChanceSuccess",0.0f);
		c_TweakValueFloat.m_Set("Training","TrainingType",c_TMatch.m_training);
		if(c_TMatch.m_menuTraining){
			c_MinigameHud.m_Init();
			c_MinigameHud.m_SetLives(c_TMatch.m_lives);
			// Exactly 3 lives hides the training HUD elements; any other count shows them.
			if(c_TMatch.m_lives==3){
				c_MinigameHud.m_HideTraining();
			}else{
				c_MinigameHud.m_ShowTraining();
			}
		}
		return 0;
	}
}
