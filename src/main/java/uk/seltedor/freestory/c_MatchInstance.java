/*
 * Runs one interactive football chance as a story instance and turns its result into the id of the
 * next story outcome. p_Reset2 publishes the screen shell, direction and chance settings to the
 * static c_TMatch state. p_HasUpdateFinished then polls c_GameEngine.m_gamestate each frame and
 * treats 2 as the end of the chance. The finishing callbacks pick a p_SetOutcome method by chance
 * type; each maps a result code to one of the even-indexed outcome ids in the constructor args,
 * and the training variants also move a player training level within 1..20. Saving appends the
 * chance state after the base instance's string, and the debug getters list the same arg slots
 * with labels.
 */
package uk.seltedor.freestory;

class c_MatchInstance extends c_BaseInstance
{
	/**
	 * Chance settings and recorded inputs, built from the constructor args, handed to c_TMatch on
	 * setup and written into saves.
	 */
	c_CustomChanceInfo m_customChance=null;
	/**
	 * Kept whole so the outcome setters can read ids at indices 4, 6, 8 and so on; the largest
	 * index read is 22, by p_SetOutcomeGoal.
	 */
	String[] m_args=bb_std_lang.emptyStringArray;
	/**
	 * Builds the chance from the same args the base receives, then seeds the shared random
	 * generator from the clock and records that seed in the chance, so the seed has to be set
	 * before it is copied.
	 */
	public final c_MatchInstance m_MatchInstance_new(String[] t_args,int t_outcomePos,boolean t_inst){
		super.m_BaseInstance_new(t_args,t_outcomePos,t_inst,1);
		m_args=t_args;
		m_customChance=(new c_CustomChanceInfo().m_CustomChanceInfo_new2(t_args));
		bb_random.g_Seed=diddy.systemMillisecs();
		m_customChance.m_seed=bb_random.g_Seed;
		return this;
	}
	/**
	 * Leaves m_customChance null, so the chance methods below need the args builder to have run
	 * first.
	 */
	public final c_MatchInstance m_MatchInstance_new2(){
		super.m_BaseInstance_new2();
		return this;
	}
	/**
	 * Empty hook called in p_Reset2 just before c_TMatch.m_SetupChance; it is not final, so a
	 * subclass can change m_customChance here before it is handed over.
	 */
	public void p_SettingUpChance(){
	}
	/**
	 * Set once the engine reports state 2 in p_HasUpdateFinished and cleared whenever the chance
	 * is set up again; it gates preloading and progress, while m_dir keeps the setup direction for
	 * the forced page change when the chance ends.
	 */
	boolean m_chanceOver=false;
	int m_dir=0;
	/**
	 * When not forced and c_TMatch already holds this instance's id, the chance is left as it is,
	 * and only a completed one has m_firstUpdate cleared so the next update does not push the
	 * engine back into state 3. Otherwise the chance is set up afresh: the finished flag is
	 * cleared if events may reset, an unfinished training chance whose tutorial tip check passes
	 * is forced to difficulty 1 before c_TMatch receives it, and m_chanceOver is cleared last.
	 */
	@Override
	public final void p_Reset2(int t_pDir,boolean t_forceReset,String t_shell){
		super.p_Reset2(t_pDir,t_forceReset,t_shell);
		if(!t_forceReset && c_TMatch.m_chanceId.compareTo(m_id)==0){
			if(m_chanceOver){
				m_firstUpdate=false;
			}
		}else{
			if(FreeStoryGlobals.g_CanResetEvent()){
				m_customChance.m_finishedChance=false;
			}
			if(m_customChance.m_training && !m_customChance.m_finishedChance && c_StoriesTutorial.m_CheckTutorialTip(m_customChance.m_chanceType)){
				m_customChance.m_difficulty=1;
			}
			c_TMatch.m_screenShell=t_shell;
			c_TMatch.m_screenDirection=t_pDir;
			m_dir=t_pDir;
			p_SettingUpChance();
			c_TMatch.m_SetupChance(m_id,m_customChance);
			m_chanceOver=false;
		}
	}
	/**
	 * Preloading waits until this chance has ended.
	 */
	@Override
	public final boolean p_CanPreload(int t_pDir){
		return m_chanceOver;
	}
	/**
	 * A chance already marked finished lets the story move on even if it has not ended in this
	 * session.
	 */
	@Override
	public final boolean p_CanProgress(int t_pDir){
		if(m_customChance.m_finishedChance){
			return true;
		}
		return m_chanceOver;
	}
	/**
	 * Parses nothing; the constructor already took its args.
	 */
	@Override
	public void p_Parse2(String[] t_args){
	}
	/**
	 * The chance reads its own part of the same save array, with 2 passed along; this must stay in
	 * step with p_Save, which appends the chance string after the base string.
	 */
	@Override
	public final void p_Load5(String[] t_saveData){
		super.p_Load5(t_saveData);
		m_customChance.p_Load4(t_saveData,2);
	}
	@Override
	public final String p_Save(){
		String t_str=super.p_Save();
		return t_str+m_customChance.p_Save();
	}
	/**
	 * Clears the "Overlay" shell and all quick messages when the chance is paused.
	 */
	@Override
	public final void p_Pause(){
		super.p_Pause();
		c_GShell.m_shellMap.p_Get("Overlay").p_Clear();
		c_TQuickMessage.m_ClearAll(true);
	}
	@Override
	public final void p_Resume(){
		super.p_Resume();
	}
	/**
	 * Only a y of 80 is accepted: there the height is set to 960 and null means no issue; any
	 * other y returns an issue built from this instance.
	 */
	@Override
	public final c_InstanceIssue p_CheckForIssue2(int t_y,int t_dir,String t_shell,int t_prevInstType,int t_nextInstType){
		c_InstanceIssue t_test=null;
		if(t_y!=80){
			t_test=(new c_InstanceIssue().m_InstanceIssue_new(this,true,true,0,-1));
		}else{
			m_height=960;
		}
		return t_test;
	}
	/**
	 * On the first update it puts the engine into state 3, then falls through to the base update
	 * and returns false. In state 2 it marks the chance over and returns true on every call. Each
	 * call lowers the page-turn colour lerp by 0.02 within 0..1, so from 1.0 it takes 50 calls to
	 * reach 0, and only then is a page change forced in m_dir. Tutorial step 130 becomes 132 here,
	 * and while it is 132 no page change is forced. A chance already finished also returns true,
	 * without touching the engine state.
	 */
	@Override
	public final boolean p_HasUpdateFinished(float t_dt){
		if(m_firstUpdate){
			c_GameEngine.m_gamestate=3;
		}else if(c_GameEngine.m_gamestate==2){
			m_chanceOver=true;
			c_TMatch.m_UpdateCrowdAmbience(false);
			FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value=bb_math2.g_Clamp2(FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value-0.02f,0.0f,1.0f);
			FreeStoryGlobals.g_twk_RenderPitch.m_value=1.0f;
			if(c_StoriesTutorial.m_twk_ftueSteps[0].m_value==130.0f){
				c_StoriesTutorial.m_twk_ftueSteps[0].m_value=132.0f;
			}
			if(FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value<=0.0f && c_StoriesTutorial.m_twk_ftueSteps[0].m_value!=132.0f){
				c_TScreen_BookEngine.m_currentPage.p_ForcePageChange(m_dir);
			}
			return true;
		}else if(m_customChance.m_finishedChance){
			if(c_StoriesTutorial.m_twk_ftueSteps[0].m_value==130.0f){
				c_StoriesTutorial.m_twk_ftueSteps[0].m_value=132.0f;
			}
			return true;
		}
		super.p_HasUpdateFinished(t_dt);
		return false;
	}
	/**
	 * Passes the kick inputs and moves to the chance, logs the type, then picks a setter by chance
	 * type. Training types 4, 3, 2, 6 and 9 go to power, free kick, technique, vision and defense.
	 * Match types share setters: 1 and 9 midfield, 3 and 7 corner, 2, 8, 10 and 13 goal, 4
	 * penalty, 12 defense. Any other type, such as training 8 or match 11, leaves m_outcomeId
	 * unchanged.
	 */
	public void p_FinishedChance2(int t_chanceType,boolean t_training,int t_result,float t_kickDelay1,float t_kickControl,float t_inputCurl,float t_dipPlacement,float t_inputHeight,float t_inputPower,c_Stack20 t_swiMoves,c_Stack21 t_inMoves){
		m_customChance.p_FinishedChance(t_kickDelay1,t_kickControl,t_inputCurl,t_dipPlacement,t_inputHeight,t_inputPower,t_swiMoves,t_inMoves);
		if(t_training){
			bb_std_lang.print("Training");
		}
		bb_std_lang.print("Chance Type: "+String.valueOf(t_chanceType));
		if(t_training){
			int t_trainType=t_chanceType;
			if(t_trainType==4){
				p_SetOutcomeTrainPower(t_result);
			}else if(t_trainType==3){
				p_SetOutcomeTrainFreeKick(t_result);
			}else if(t_trainType==2){
				p_SetOutcomeTrainTechnique(t_result);
			}else if(t_trainType==6){
				p_SetOutcomeTrainVision(t_result);
			}else if(t_trainType==9){
				p_SetOutcomeDefense(t_result);
			}
		}else{
			int t_matchType=t_chanceType;
			if(t_matchType==1){
				p_SetOutcomeMidfield(t_result);
			}else if(t_matchType==7){
				p_SetOutcomeCorner(t_result);
			}else if(t_matchType==2){
				p_SetOutcomeGoal(t_result);
			}else if(t_matchType==3){
				p_SetOutcomeCorner(t_result);
			}else if(t_matchType==4){
				p_SetOutcomePenalty(t_result);
			}else if(t_matchType==9){
				p_SetOutcomeMidfield(t_result);
			}else if(t_matchType==10){
				p_SetOutcomeGoal(t_result);
			}else if(t_matchType==8){
				p_SetOutcomeGoal(t_result);
			}else if(t_matchType==13){
				p_SetOutcomeGoal(t_result);
			}else if(t_matchType==12){
				p_SetOutcomeDefense(t_result);
			}
		}
		bb_std_lang.print("Outcome ID: "+m_outcomeId);
	}
	/**
	 * When dribbling it picks pace in training and dribble otherwise; when not dribbling it picks
	 * defense whether training or not.
	 */
	public final void p_FinishedSwipeChance2(boolean t_training,int t_result,boolean t_dribbling,c_Stack20 t_swiMoves){
		m_customChance.p_FinishedSwipeChance(t_swiMoves);
		if(t_dribbling){
			if(t_training){
				p_SetOutcomeTrainPace(t_result);
			}else{
				p_SetOutcomeDribble(t_result);
			}
		}else{
			p_SetOutcomeDefense(t_result);
		}
	}
	/**
	 * Result codes map to ids at args[4] through args[20] in steps of 2, so args needs at least 21
	 * entries; for example result 10 gives args[8], and an unknown code falls back to args[10],
	 * the same as result 4.
	 */
	public final void p_SetOutcomeCorner(int t_chanceResult){
		int t_resultType=t_chanceResult;
		if(t_resultType==7){
			m_outcomeId=m_args[4];
		}else if(t_resultType==3){
			m_outcomeId=m_args[6];
		}else if(t_resultType==10){
			m_outcomeId=m_args[8];
		}else if(t_resultType==4){
			m_outcomeId=m_args[10];
		}else if(t_resultType==5){
			m_outcomeId=m_args[12];
		}else if(t_resultType==8){
			m_outcomeId=m_args[14];
		}else if(t_resultType==11){
			m_outcomeId=m_args[16];
		}else if(t_resultType==12){
			m_outcomeId=m_args[18];
		}else if(t_resultType==13){
			m_outcomeId=m_args[20];
		}else{
			m_outcomeId=m_args[10];
		}
	}
	/**
	 * Codes 1, 2 and 6 give args[4], args[6] and args[8]; any other code falls back to args[6],
	 * the same as 2. Training type 9 and match type 12 both use this table.
	 */
	public final void p_SetOutcomeDefense(int t_chanceResult){
		int t_resultType=t_chanceResult;
		if(t_resultType==1){
			m_outcomeId=m_args[4];
		}else if(t_resultType==2){
			m_outcomeId=m_args[6];
		}else if(t_resultType==6){
			m_outcomeId=m_args[8];
		}else{
			m_outcomeId=m_args[6];
		}
	}
	/**
	 * Codes 1, 4 and 5 give args[4], args[6] and args[8]; any other code falls back to args[6].
	 */
	public final void p_SetOutcomeDribble(int t_chanceResult){
		int t_resultType=t_chanceResult;
		if(t_resultType==1){
			m_outcomeId=m_args[4];
		}else if(t_resultType==4){
			m_outcomeId=m_args[6];
		}else if(t_resultType==5){
			m_outcomeId=m_args[8];
		}else{
			m_outcomeId=m_args[6];
		}
	}
	/**
	 * Widest table: ten codes reach up to args[22], so args needs at least 23 entries; for example
	 * result 9 gives args[16], and unknown codes give args[10] as result 4 does.
	 */
	public final void p_SetOutcomeGoal(int t_chanceResult){
		int t_resultType=t_chanceResult;
		if(t_resultType==7){
			m_outcomeId=m_args[4];
		}else if(t_resultType==3){
			m_outcomeId=m_args[6];
		}else if(t_resultType==10){
			m_outcomeId=m_args[8];
		}else if(t_resultType==4){
			m_outcomeId=m_args[10];
		}else if(t_resultType==5){
			m_outcomeId=m_args[12];
		}else if(t_resultType==8){
			m_outcomeId=m_args[14];
		}else if(t_resultType==9){
			m_outcomeId=m_args[16];
		}else if(t_resultType==11){
			m_outcomeId=m_args[18];
		}else if(t_resultType==12){
			m_outcomeId=m_args[20];
		}else if(t_resultType==13){
			m_outcomeId=m_args[22];
		}else{
			m_outcomeId=m_args[10];
		}
	}
	/**
	 * Six codes map to args[4] through args[14]; for example result 8 gives args[10], and unknown
	 * codes fall back to args[6] as result 4 does.
	 */
	public final void p_SetOutcomeMidfield(int t_chanceResult){
		int t_resultType=t_chanceResult;
		if(t_resultType==7){
			m_outcomeId=m_args[4];
		}else if(t_resultType==4){
			m_outcomeId=m_args[6];
		}else if(t_resultType==5){
			m_outcomeId=m_args[8];
		}else if(t_resultType==8){
			m_outcomeId=m_args[10];
		}else if(t_resultType==9){
			m_outcomeId=m_args[12];
		}else if(t_resultType==11){
			m_outcomeId=m_args[14];
		}else{
			m_outcomeId=m_args[6];
		}
	}
	/**
	 * Seven codes map to args[4] through args[16]; unlike the goal table, 5, 9 and 11 are not
	 * listed, so they land on the fallback args[10] along with result 4.
	 */
	public final void p_SetOutcomePenalty(int t_chanceResult){
		int t_resultType=t_chanceResult;
		if(t_resultType==7){
			m_outcomeId=m_args[4];
		}else if(t_resultType==3){
			m_outcomeId=m_args[6];
		}else if(t_resultType==10){
			m_outcomeId=m_args[8];
		}else if(t_resultType==4){
			m_outcomeId=m_args[10];
		}else if(t_resultType==8){
			m_outcomeId=m_args[12];
		}else if(t_resultType==12){
			m_outcomeId=m_args[14];
		}else if(t_resultType==13){
			m_outcomeId=m_args[16];
		}else{
			m_outcomeId=m_args[10];
		}
	}
	/**
	 * Only result 10 raises the set-piece training level; every other code, unknown ones included,
	 * lowers it, and g_Clamp keeps it within 1..20, so a level of 1 stays 1 after a miss and 20
	 * stays 20 after a success. Unknown codes take args[6], as result 4 does.
	 */
	public final void p_SetOutcomeTrainFreeKick(int t_chanceResult){
		int t_resultType=t_chanceResult;
		if(t_resultType==10){
			m_outcomeId=m_args[4];
			FreeStoryGlobals.g_player.m_setpiecesTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_setpiecesTrainingLvl+1,1,20);
		}else if(t_resultType==4){
			m_outcomeId=m_args[6];
			FreeStoryGlobals.g_player.m_setpiecesTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_setpiecesTrainingLvl-1,1,20);
		}else if(t_resultType==12){
			m_outcomeId=m_args[8];
			FreeStoryGlobals.g_player.m_setpiecesTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_setpiecesTrainingLvl-1,1,20);
		}else if(t_resultType==5){
			m_outcomeId=m_args[10];
			FreeStoryGlobals.g_player.m_setpiecesTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_setpiecesTrainingLvl-1,1,20);
		}else if(t_resultType==8){
			m_outcomeId=m_args[12];
			FreeStoryGlobals.g_player.m_setpiecesTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_setpiecesTrainingLvl-1,1,20);
		}else{
			m_outcomeId=m_args[6];
			FreeStoryGlobals.g_player.m_setpiecesTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_setpiecesTrainingLvl-1,1,20);
		}
	}
	/**
	 * Result 1 raises pace training by one; 2, 14 and any other code lower it, within 1..20.
	 * Unknown codes share args[6] with result 2.
	 */
	public final void p_SetOutcomeTrainPace(int t_chanceResult){
		int t_resultType=t_chanceResult;
		if(t_resultType==1){
			m_outcomeId=m_args[4];
			FreeStoryGlobals.g_player.m_paceTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_paceTrainingLvl+1,1,20);
		}else if(t_resultType==2){
			m_outcomeId=m_args[6];
			FreeStoryGlobals.g_player.m_paceTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_paceTrainingLvl-1,1,20);
		}else if(t_resultType==14){
			m_outcomeId=m_args[8];
			FreeStoryGlobals.g_player.m_paceTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_paceTrainingLvl-1,1,20);
		}else{
			m_outcomeId=m_args[6];
			FreeStoryGlobals.g_player.m_paceTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_paceTrainingLvl-1,1,20);
		}
	}
	/**
	 * Result 10 raises power training; 4, 8, 9, 12, 13 and anything else lower it within 1..20, so
	 * for example level 7 becomes 6. Unknown codes take args[6].
	 */
	public final void p_SetOutcomeTrainPower(int t_chanceResult){
		int t_resultType=t_chanceResult;
		if(t_resultType==10){
			m_outcomeId=m_args[4];
			FreeStoryGlobals.g_player.m_powerTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_powerTrainingLvl+1,1,20);
		}else if(t_resultType==4){
			m_outcomeId=m_args[6];
			FreeStoryGlobals.g_player.m_powerTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_powerTrainingLvl-1,1,20);
		}else if(t_resultType==8){
			m_outcomeId=m_args[8];
			FreeStoryGlobals.g_player.m_powerTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_powerTrainingLvl-1,1,20);
		}else if(t_resultType==9){
			m_outcomeId=m_args[10];
			FreeStoryGlobals.g_player.m_powerTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_powerTrainingLvl-1,1,20);
		}else if(t_resultType==12){
			m_outcomeId=m_args[12];
			FreeStoryGlobals.g_player.m_powerTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_powerTrainingLvl-1,1,20);
		}else if(t_resultType==13){
			m_outcomeId=m_args[14];
			FreeStoryGlobals.g_player.m_powerTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_powerTrainingLvl-1,1,20);
		}else{
			m_outcomeId=m_args[6];
			FreeStoryGlobals.g_player.m_powerTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_powerTrainingLvl-1,1,20);
		}
	}
	/**
	 * Result 1 raises technique training; 4, 8, 9 and any other code lower it within 1..20, and
	 * unknown codes take args[6].
	 */
	public final void p_SetOutcomeTrainTechnique(int t_chanceResult){
		int t_resultType=t_chanceResult;
		if(t_resultType==1){
			m_outcomeId=m_args[4];
			FreeStoryGlobals.g_player.m_techniqueTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_techniqueTrainingLvl+1,1,20);
		}else if(t_resultType==4){
			m_outcomeId=m_args[6];
			FreeStoryGlobals.g_player.m_techniqueTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_techniqueTrainingLvl-1,1,20);
		}else if(t_resultType==8){
			m_outcomeId=m_args[8];
			FreeStoryGlobals.g_player.m_techniqueTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_techniqueTrainingLvl-1,1,20);
		}else if(t_resultType==9){
			m_outcomeId=m_args[10];
			FreeStoryGlobals.g_player.m_techniqueTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_techniqueTrainingLvl-1,1,20);
		}else{
			m_outcomeId=m_args[6];
			FreeStoryGlobals.g_player.m_techniqueTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_techniqueTrainingLvl-1,1,20);
		}
	}
	/**
	 * Same code table and arg slots as technique, applied to the vision training level instead.
	 */
	public final void p_SetOutcomeTrainVision(int t_chanceResult){
		int t_resultType=t_chanceResult;
		if(t_resultType==1){
			m_outcomeId=m_args[4];
			FreeStoryGlobals.g_player.m_visionTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_visionTrainingLvl+1,1,20);
		}else if(t_resultType==4){
			m_outcomeId=m_args[6];
			FreeStoryGlobals.g_player.m_visionTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_visionTrainingLvl-1,1,20);
		}else if(t_resultType==8){
			m_outcomeId=m_args[8];
			FreeStoryGlobals.g_player.m_visionTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_visionTrainingLvl-1,1,20);
		}else if(t_resultType==9){
			m_outcomeId=m_args[10];
			FreeStoryGlobals.g_player.m_visionTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_visionTrainingLvl-1,1,20);
		}else{
			m_outcomeId=m_args[6];
			FreeStoryGlobals.g_player.m_visionTrainingLvl=bb_math2.g_Clamp(FreeStoryGlobals.g_player.m_visionTrainingLvl-1,1,20);
		}
	}
	/**
	 * Each debug getter lists outcome ids from the slots its setter reads, in slot order; with
	 * t_addName a label is prefixed, otherwise the raw ids are returned. Here the slots run from
	 * args[4] to args[12].
	 */
	public final String[] p_DebugGetOutcomeTrainFreeKick(boolean t_addName){
		String[] t_str=new String[5];
		if(t_addName){
			t_str[0]="Goal - "+m_args[4];
			t_str[1]="Offscreen - "+m_args[6];
			t_str[2]="Woodwork - "+m_args[8];
			t_str[3]="Intercepted - "+m_args[10];
			t_str[4]="Ball Stopped - "+m_args[12];
		}else{
			t_str[0]=m_args[4];
			t_str[1]=m_args[6];
			t_str[2]=m_args[8];
			t_str[3]=m_args[10];
			t_str[4]=m_args[12];
		}
		return t_str;
	}
	public final String[] p_DebugGetOutcomeTrainTechnique(boolean t_addName){
		String[] t_str=new String[4];
		if(t_addName){
			t_str[0]="Success - "+m_args[4];
			t_str[1]="Offscreen - "+m_args[6];
			t_str[2]="Ball Stopped - "+m_args[8];
			t_str[3]="Ball Missed - "+m_args[10];
		}else{
			t_str[0]=m_args[4];
			t_str[1]=m_args[6];
			t_str[2]=m_args[8];
			t_str[3]=m_args[10];
		}
		return t_str;
	}
	public final String[] p_DebugGetOutcomeTrainPower(boolean t_addName){
		String[] t_str=new String[6];
		if(t_addName){
			t_str[0]="Goal - "+m_args[4];
			t_str[1]="Offscreen - "+m_args[6];
			t_str[2]="Ball Stopped - "+m_args[8];
			t_str[3]="Ball Missed - "+m_args[10];
			t_str[4]="Woodwork - "+m_args[12];
			t_str[5]="Saved - "+m_args[14];
		}else{
			t_str[0]=m_args[4];
			t_str[1]=m_args[6];
			t_str[2]=m_args[8];
			t_str[3]=m_args[10];
			t_str[4]=m_args[12];
			t_str[5]=m_args[14];
		}
		return t_str;
	}
	/**
	 * Lists only args[4] and args[6].
	 */
	public final String[] p_DebugGetOutcomeTrainDefense(boolean t_addName){
		String[] t_str=new String[2];
		if(t_addName){
			t_str[0]="Success - "+m_args[4];
			t_str[1]="Slow - "+m_args[6];
		}else{
			t_str[0]=m_args[4];
			t_str[1]=m_args[6];
		}
		return t_str;
	}
	public final String[] p_DebugGetOutcomeTrainPace(boolean t_addName){
		String[] t_str=new String[3];
		if(t_addName){
			t_str[0]="Success - "+m_args[4];
			t_str[1]="Fail - "+m_args[6];
			t_str[2]="Slow - "+m_args[8];
		}else{
			t_str[0]=m_args[4];
			t_str[1]=m_args[6];
			t_str[2]=m_args[8];
		}
		return t_str;
	}
	public final String[] p_DebugGetOutcomeMidfield(boolean t_addName){
		String[] t_str=new String[6];
		if(t_addName){
			t_str[0]="Pass - "+m_args[4];
			t_str[1]="Offscreen - "+m_args[6];
			t_str[2]="Intercepted - "+m_args[8];
			t_str[3]="Ball Stopped - "+m_args[10];
			t_str[4]="Ball Missed - "+m_args[12];
			t_str[5]="Offside - "+m_args[14];
		}else{
			t_str[0]=m_args[4];
			t_str[1]=m_args[6];
			t_str[2]=m_args[8];
			t_str[3]=m_args[10];
			t_str[4]=m_args[12];
			t_str[5]=m_args[14];
		}
		return t_str;
	}
	public final String[] p_DebugGetOutcomeDefense(boolean t_addName){
		String[] t_str=new String[3];
		if(t_addName){
			t_str[0]="Success - "+m_args[4];
			t_str[1]="Fail - "+m_args[6];
			t_str[2]="Foul - "+m_args[8];
		}else{
			t_str[0]=m_args[4];
			t_str[1]=m_args[6];
			t_str[2]=m_args[8];
		}
		return t_str;
	}
	/**
	 * Ten entries, args[4] through args[22], the same slots p_SetOutcomeGoal reads.
	 */
	public final String[] p_DebugGetOutcomeGoal(boolean t_addName){
		String[] t_str=new String[10];
		if(t_addName){
			t_str[0]="Pass - "+m_args[4];
			t_str[1]="Assist - "+m_args[6];
			t_str[2]="Goal - "+m_args[8];
			t_str[3]="Offscreen - "+m_args[10];
			t_str[4]="Intercepted - "+m_args[12];
			t_str[5]="Ball Stopped - "+m_args[14];
			t_str[6]="Ball Missed - "+m_args[16];
			t_str[7]="Offside - "+m_args[18];
			t_str[8]="Woodwork - "+m_args[20];
			t_str[9]="Saved - "+m_args[22];
		}else{
			t_str[0]=m_args[4];
			t_str[1]=m_args[6];
			t_str[2]=m_args[8];
			t_str[3]=m_args[10];
			t_str[4]=m_args[12];
			t_str[5]=m_args[14];
			t_str[6]=m_args[16];
			t_str[7]=m_args[18];
			t_str[8]=m_args[20];
			t_str[9]=m_args[22];
		}
		return t_str;
	}
	public final String[] p_DebugGetOutcomeCorner(boolean t_addName){
		String[] t_str=new String[9];
		if(t_addName){
			t_str[0]="Pass - "+m_args[4];
			t_str[1]="Assist - "+m_args[6];
			t_str[2]="Goal - "+m_args[8];
			t_str[3]="Offscreen - "+m_args[10];
			t_str[4]="Intercepted - "+m_args[12];
			t_str[5]="Ball Stopped - "+m_args[14];
			t_str[6]="Offside - "+m_args[16];
			t_str[7]="Woodwork - "+m_args[18];
			t_str[8]="Saved - "+m_args[20];
		}else{
			t_str[0]=m_args[4];
			t_str[1]=m_args[6];
			t_str[2]=m_args[8];
			t_str[3]=m_args[10];
			t_str[4]=m_args[12];
			t_str[5]=m_args[14];
			t_str[6]=m_args[16];
			t_str[7]=m_args[18];
			t_str[8]=m_args[20];
		}
		return t_str;
	}
	public final String[] p_DebugGetOutcomePenalty(boolean t_addName){
		String[] t_str=new String[7];
		if(t_addName){
			t_str[0]="Pass - "+m_args[4];
			t_str[1]="Assist - "+m_args[6];
			t_str[2]="Goal - "+m_args[8];
			t_str[3]="Offscreen - "+m_args[10];
			t_str[4]="Ball Stopped - "+m_args[12];
			t_str[5]="Woodwork - "+m_args[14];
			t_str[6]="Saved - "+m_args[16];
		}else{
			t_str[0]=m_args[4];
			t_str[1]=m_args[6];
			t_str[2]=m_args[8];
			t_str[3]=m_args[10];
			t_str[4]=m_args[12];
			t_str[5]=m_args[14];
			t_str[6]=m_args[16];
		}
		return t_str;
	}
	public final String[] p_DebugGetOutcomeDribble(boolean t_addName){
		String[] t_str=new String[3];
		if(t_addName){
			t_str[0]="Success - "+m_args[4];
			t_str[1]="Offscreen - "+m_args[6];
			t_str[2]="Intercepted - "+m_args[8];
		}else{
			t_str[0]=m_args[4];
			t_str[1]=m_args[6];
			t_str[2]=m_args[8];
		}
		return t_str;
	}
	/**
	 * Picks the labelled debug list for the current chance type. Training 6 shows the technique
	 * list, whose slots args[4] through args[10] are the ones the vision setter reads. Training 8
	 * shows pace, which is set through the swipe path. Match types mirror p_FinishedChance2 and
	 * add 11 for dribble. Any unlisted type gets an empty array.
	 */
	public final String[] p_GetDebugOutcomes(){
		if(m_customChance.m_training){
			int t_ChanceType=m_customChance.m_chanceType;
			if(t_ChanceType==8){
				return p_DebugGetOutcomeTrainPace(true);
			}else if(t_ChanceType==4){
				return p_DebugGetOutcomeTrainPower(true);
			}else if(t_ChanceType==2){
				return p_DebugGetOutcomeTrainTechnique(true);
			}else if(t_ChanceType==6){
				return p_DebugGetOutcomeTrainTechnique(true);
			}else if(t_ChanceType==3){
				return p_DebugGetOutcomeTrainFreeKick(true);
			}else if(t_ChanceType==9){
				return p_DebugGetOutcomeTrainDefense(true);
			}
		}else{
			int t_ChanceType2=m_customChance.m_chanceType;
			if(t_ChanceType2==11){
				return p_DebugGetOutcomeDribble(true);
			}else if(t_ChanceType2==12){
				return p_DebugGetOutcomeDefense(true);
			}else if(t_ChanceType2==1){
				return p_DebugGetOutcomeMidfield(true);
			}else if(t_ChanceType2==8){
				return p_DebugGetOutcomeGoal(true);
			}else if(t_ChanceType2==7){
				return p_DebugGetOutcomeCorner(true);
			}else if(t_ChanceType2==2){
				return p_DebugGetOutcomeGoal(true);
			}else if(t_ChanceType2==3){
				return p_DebugGetOutcomeCorner(true);
			}else if(t_ChanceType2==4){
				return p_DebugGetOutcomePenalty(true);
			}else if(t_ChanceType2==9){
				return p_DebugGetOutcomeMidfield(true);
			}else if(t_ChanceType2==13){
				return p_DebugGetOutcomeGoal(true);
			}else if(t_ChanceType2==10){
				return p_DebugGetOutcomeGoal(true);
			}
		}
		return bb_std_lang.emptyStringArray;
	}
}
