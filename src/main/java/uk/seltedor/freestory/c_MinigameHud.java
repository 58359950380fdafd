/*
 * Drives the minigame heads-up display through static methods that show, hide and update seven
 * gadgets held in static fields: training, game, wind, timer, first-person timer, retry and
 * standalone timer. The screen's activation hook creates those gadgets by name, and the other
 * methods read match state from c_TMatch to decide which ones appear. m_Init must run before the
 * setters, because it binds the score, hiscore and life tweak values and activates the "HUD"
 * shell, or reparses it on later calls. m_Release clears the shell and resets the initialised
 * flag. Most displayed numbers and colours are written into named tweak values rather than into
 * the gadgets directly.
 */
package uk.seltedor.freestory;

class c_MinigameHud extends c_GScreen{
	static c_GGadget m_TrainingHud;
	static c_GGadget m_GameHud;
	static c_GGadget m_WindHud;
	static c_GGadget m_TimeHud;
	static c_GGadget m_FPPTimeHud;
	static c_GGadget m_RetryHud;
	static c_GGadget m_StandaloneTimeHud;
	static c_TweakValueFloat m_lifeCount;
	static c_TweakValueFloat m_scoretwk;
	static c_TweakValueFloat m_hiscoretwk;
	static boolean m_initialised;
	public final c_MinigameHud m_MinigameHud_new(){
		super.m_GScreen_new();
		return this;
	}
	/**
	 * The wind gadget is shown only when the wind speed is nonzero. Element 2 is rotated to the
	 * wind direction minus 90 degrees, and the spinner turns at the negated speed. The indicator
	 * colour is blended from the minimum colour to the maximum colour by speed/5, clamped to 0..1.
	 * For example, a speed of 2.5 gives a colour halfway between them, and a speed of 7 gives the
	 * full maximum colour.
	 */
	static public int m_ShowWind(){
		if((c_TMatch.m_GetWindSpeed(true))!=0.0f){
			m_WindHud.p_Show();
			m_WindHud.p_SetElementAngle(2,c_TMatch.m_winddirec-90.0f);
			bb_std_lang.as(c_Spinner.class,m_WindHud.p_GetElementDoodadByRef(1,"WindSpinner")).m_spin=-c_TMatch.m_GetWindSpeed(true);
			c_TweakValueColour.m_Get("HUD","WindIndicator").m_col.p_LerpCol(c_TweakValueColour.m_Get("HUD","WindIndicatorMin").m_col,c_TweakValueColour.m_Get("HUD","WindIndicatorMax").m_col,bb_math2.g_Clamp2(c_TMatch.m_GetWindSpeed(true)/5.0f,0.0f,1.0f));
			c_TweakValueFloat.m_Set("HUD","WindSpeed",c_TMatch.m_GetWindSpeed(true));
			bb_std_lang.print("SPEED: "+String.valueOf(c_TMatch.m_GetWindSpeed(true))+", DIR:"+String.valueOf(c_TMatch.m_winddirec));
		}else{
			m_WindHud.p_Hide();
		}
		return 0;
	}
	static public int m_ShowTraining(){
		m_TrainingHud.p_Show();
		m_GameHud.p_Hide();
		m_FPPTimeHud.p_Hide();
		// The quit button is visible only in training mode 7 and is hidden in every other mode.
		if(c_TMatch.m_training!=7){
			m_TrainingHud.p_CreateDisposableSubGadget("QuitButton",0,0).p_Hide();
		}else{
			m_TrainingHud.p_CreateDisposableSubGadget("QuitButton",0,0).p_Show();
		}
		if(c_TMatch.m_training==1 && c_TMatch.m_level<5){
			m_TrainingHud.p_CreateDisposableSubGadget("ScoreDisplay",0,0).p_Hide();
		}
		// The timer appears only in mode 8 above level 3, or in mode 9. It starts with its bar at
		// full scale and in the full colour.
		if((c_TMatch.m_training==8 && c_TMatch.m_level>3) || c_TMatch.m_training==9){
			m_TimeHud.p_Show();
			m_TimeHud.p_SetElementScale2(1,1.0f);
			c_TweakValueColour.m_Get("HUD","PracticeTimer").m_col.p_Clone4(c_TweakValueColour.m_Get("HUD","PracticeTimerFull").m_col);
		}else{
			m_TimeHud.p_Hide();
		}
		m_ShowWind();
		return 0;
	}
	static public int m_ShowGame(){
		m_GameHud.p_Show();
		m_TrainingHud.p_Hide();
		m_FPPTimeHud.p_Hide();
		m_ShowWind();
		return 0;
	}
	/**
	 * Guarded by m_initialised, so a call before m_Init or after m_Release does nothing. Passing
	 * false keeps the wind indicator on screen.
	 */
	static public int m_Hide(boolean t_hideWind){
		if(m_initialised){
			m_TrainingHud.p_Hide();
			m_GameHud.p_Hide();
			if(t_hideWind){
				m_WindHud.p_Hide();
			}
			m_RetryHud.p_Hide();
			m_FPPTimeHud.p_Hide();
			m_StandaloneTimeHud.p_Hide();
		}
		return 0;
	}
	static public int m_Release(){
		c_GShell.m_ClearShell("HUD");
		m_initialised=false;
		m_TrainingHud=null;
		m_GameHud=null;
		m_WindHud=null;
		m_RetryHud=null;
		m_FPPTimeHud=null;
		m_StandaloneTimeHud=null;
		return 0;
	}
	/**
	 * Writes into the tweak values bound by m_Init. Before m_Init these static fields are still
	 * null.
	 */
	static public int m_SetScore(int t_score,int t_hiscore){
		c_MinigameHud.m_scoretwk.m_value=(float)(t_score);
		c_MinigameHud.m_hiscoretwk.m_value=(float)(t_hiscore);
		return 0;
	}
	static public int m_Init(){
		if(!m_initialised){
			c_MinigameHud.m_scoretwk=c_TweakValueFloat.m_Get("Menu","Score");
			c_MinigameHud.m_hiscoretwk=c_TweakValueFloat.m_Get("Menu","HiScore");
			c_MinigameHud.m_lifeCount=c_TweakValueFloat.m_Get("Menu","Lifecount");
			c_GShell.m_SetActive("HUD","minigamehud",false,true);
			m_initialised=true;
		}else{
			// A repeat m_Init reparses the existing shell instead of activating it again, and it
			// keeps the tweak bindings made on the first call.
			c_GShell.m_Reparse(new String[]{"HUD"});
		}
		c_GShellSettings t_ss=c_GShell.m_shellSettings.p_Get("HUD");
		if(t_ss!=null){
			t_ss.m_Visible=1;
		}
		return 0;
	}
	static public int m_SetLives(int t_n){
		m_lifeCount.m_value=(float)(t_n);
		return 0;
	}
	static public int m_HideTraining(){
		m_TrainingHud.p_Hide();
		return 0;
	}
	static public int m_ShowFPS(){
		if(bb_various.g_DebugEnabled()){
			c_TweakValueFloat.m_Set("Match","FPS",(float)(c_FPSCounter.m_totalFPS));
		}
		return 0;
	}
	/**
	 * A positive time picks the practice timer in menu training and the standalone timer
	 * otherwise. It shows that gadget if hidden, scales element 1 horizontally by the time and
	 * blends the colour from empty to full. For example, 0.25 gives a quarter-width bar that is a
	 * quarter of the way to the full colour. A time of zero or less hides both timers.
	 */
	static public int m_SetTime(float t_time){
		if(t_time>0.0f){
			if(c_TMatch.m_menuTraining){
				if((m_TimeHud.m_hidden)!=0){
					m_TimeHud.p_Show();
				}
				m_TimeHud.p_SetElementScale(1,t_time,1.0f);
			}else{
				if((m_StandaloneTimeHud.m_hidden)!=0){
					m_StandaloneTimeHud.p_Show();
				}
				m_StandaloneTimeHud.p_SetElementScale(1,t_time,1.0f);
			}
			c_TweakValueColour.m_Get("HUD","PracticeTimer").m_col.p_LerpCol(c_TweakValueColour.m_Get("HUD","PracticeTimerEmpty").m_col,c_TweakValueColour.m_Get("HUD","PracticeTimerFull").m_col,t_time);
		}else{
			if((m_TimeHud.m_hidden)==0){
				m_TimeHud.p_Hide();
			}
			if((m_StandaloneTimeHud.m_hidden)==0){
				m_StandaloneTimeHud.p_Hide();
			}
		}
		return 0;
	}
	static public int m_ShowGainLife(int t_n){
		// Clears the lowest flag bit of element t_n in the gain-life animation gadget.
		// m_ShowLoseLife does the same on the lose-life gadget.
		m_TrainingHud.p_CreateDisposableSubGadget("GainLifeAnim",0,0).p_GetElement(t_n).m_flags&=~1;
		return 0;
	}
	static public int m_ShowLoseLife(int t_n){
		m_TrainingHud.p_CreateDisposableSubGadget("LoseLifeAnim",0,0).p_GetElement(t_n).m_flags&=~1;
		return 0;
	}
	static public int m_ShowRetry(){
		m_RetryHud.p_Show();
		return 0;
	}
	/**
	 * Unlike m_SetTime, a time of zero or less leaves the first-person timer as it is instead of
	 * hiding it.
	 */
	static public int m_SetFPPTime(float t_time){
		if(t_time>0.0f){
			if((m_FPPTimeHud.m_hidden)!=0){
				m_FPPTimeHud.p_Show();
			}
			m_FPPTimeHud.p_SetElementScale(1,t_time,1.0f);
			c_TweakValueColour.m_Get("HUD","FPPTimer").m_col.p_LerpCol(c_TweakValueColour.m_Get("HUD","FPPTimerEmpty").m_col,c_TweakValueColour.m_Get("HUD","FPPTimerFull").m_col,t_time);
		}
		return 0;
	}
	static c_MinigameHud m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return (new c_MinigameHud()).m_MinigameHud_new();
	}
	/**
	 * Only the training and game references are dropped here before the base class shelves the
	 * screen.
	 */
	@Override
	public final int p_Shelve(){
		m_TrainingHud=null;
		m_GameHud=null;
		super.p_Shelve();
		return 0;
	}
	@Override
	public final int p_OnActive(){
		c_MinigameHud.m_TrainingHud=c_GGadget.m_CreateDurable(this,"TrainingHUD",0,0);
		c_MinigameHud.m_GameHud=c_GGadget.m_CreateDurable(this,"GameHUD",0,0);
		c_MinigameHud.m_WindHud=c_GGadget.m_CreateDurable(this,"WindIndicator",0,0);
		c_MinigameHud.m_TimeHud=c_GGadget.m_CreateDurable(this,"TimeIndicator",0,0);
		c_MinigameHud.m_FPPTimeHud=c_GGadget.m_CreateDurable(this,"FPPTimeIndicator",0,0);
		c_MinigameHud.m_RetryHud=c_GGadget.m_CreateDurable(this,"Retry",0,0);
		c_MinigameHud.m_StandaloneTimeHud=c_GGadget.m_CreateDurable(this,"StandaloneTimeIndicator",0,0);
		return 0;
	}
	/**
	 * Uses the same mode and level test as m_ShowTraining. When the test fails, the standalone
	 * timer is left in whatever state it was in.
	 */
	static public int m_ShowStandaloneTime(){
		if((c_TMatch.m_training==8 && c_TMatch.m_level>3) || c_TMatch.m_training==9){
			m_StandaloneTimeHud.p_Show();
			m_StandaloneTimeHud.p_SetElementScale2(1,1.0f);
			c_TweakValueColour.m_Get("HUD","PracticeTimer").m_col.p_Clone4(c_TweakValueColour.m_Get("HUD","PracticeTimerFull").m_col);
		}
		return 0;
	}
}
