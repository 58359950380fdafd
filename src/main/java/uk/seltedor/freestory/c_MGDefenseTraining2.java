/*
 * Runs the defence training drill. Set-up builds one defender, three attackers, two cones and a
 * red line, then starts the minigame in its waiting state. Attackers take their turn one at a
 * time: p_ResetAttacker moves the index on, drops a fake ball where the ball was, and resets the
 * match ball in front of the new attacker. The playing state calls p_IsTrainingOver after each
 * attempt. p_Success or p_Failure then records the result in c_TMatch.m_success, clears the state
 * and releases the minigame.
 */
package uk.seltedor.freestory;

//the defence training
class c_MGDefenseTraining2 extends c_MGDefense{
	/**
	 * Index into m_attackers of the attacker now in play; p_SetUpAttackers sets it to -1 so that
	 * the first p_ResetAttacker lands on 0.
	 */
	int m_currentAttacker=0;
	boolean m_playing=false;//while this is true, we are playing.. else we're in the 2 sec pause after a fail or success
	
	public final c_MGDefenseTraining2 m_MGDefenseTraining2_new(){
		super.m_MGDefense_new();
		return this;
	}
	
	//place a fake ball
	public final void p_CreateFakeBall(){
		// The clone is placed at the ball's current position before p_SetUpBall resets the real
		// ball, so it marks where the last attempt ended.
		c_GGadget t_b=c_MatchChance.m_GetCurrentBall().p_CloneDisposable();
		bb_std_lang.print("--------------------- : "+String.valueOf(c_TBall.m_x)+","+String.valueOf(c_TBall.m_y));
		t_b.p_SetPosition2((float)(c_TBall.m_x),(float)(c_TBall.m_y),true);
		t_b.m_root.p_SetParent(c_MatchChance.m_GetCurrentBall().m_root.p_ParentGE());
		
		c_GGadget t_g2=t_b.p_CreateDisposableSubGadget("BallAnim",0,0);
		t_g2.p_AnimInst(0).m_state=3;
	}
	
	public final void p_Failure(){
		m_defender.m_gplayer.p_GetAnim().p_Stand();
		m_state.p_ChangeState(null);
		c_TMatch.m_success=0;
		p_Release();
	}
	
	public final boolean p_IsTrainingOver(){
		// With three attackers at indexes 0 to 2, this only becomes true on the third attacker
		// (index 2). So the drill ends after that attempt, or sooner if lives reach zero.
		return c_TMatch.m_lives<=0 || m_currentAttacker>=2;
	}
	
	//called when you finish with one player, it goes to the next one
	public final void p_ResetAttacker(){
		if(m_playerWithBall!=null)m_playerWithBall.m_gplayer.p_GetAnim().p_Stand();
		m_currentAttacker=m_currentAttacker+1;
		// No bounds check is made here; it relies on p_IsTrainingOver stopping the drill before
		// the index passes the last attacker.
		m_playerWithBall=m_attackers.p_Get2(m_currentAttacker);
		p_CreateFakeBall();
		p_SetUpBall(m_playerWithBall);
		
		m_playing=true;
		
	}
	
	/**
	 * Order matters here: p_SetUpTraining creates m_attackers before p_SetUpAttackers fills it.
	 * m_com must also be set before the playing state is built, because that state reads m_com in
	 * its constructor.
	 */
	public final void p_SetUp2(){
		super.p_SetUp2();
		
		p_SetUpTraining();
		p_SetUpPlayers();
		p_SetUpAttackers();
		p_SetUpTrainingItems();
		
		c_MGDefenseState.m_com=this;
		m_state=new c_MGDefenseTraining2StateWaitingPlayer().m_MGDefenseTraining2StateWaitingPlayer_new();
	}
	
	public final void p_SetUpAttackers(){
		for(int t_i=0;t_i<=2;t_i=t_i+1){
			c_TMatchPlayer t_p;
			
			if(c_TMatch.m_menuTraining){
				t_p=c_TMatchPlayer.m_CreateDefender(1,"FF00FF","FF00FF","FF00FF",0.0f,false,true,false,"");
			}else{
				t_p=c_TMatchPlayer.m_CreateDefender(c_TMatch.m_oppteam.m_kitstylehome,c_TMatch.m_oppteam.p_GetShirtColour1(false),c_TMatch.m_oppteam.p_GetShirtColour2(false),c_TMatch.m_oppteam.p_GetShortsColour(false),c_TMatch.m_oppteam.m_strength,false,true,false,"");
			}
			t_p.m_x=320.0f;
			// This stacks the attackers at y 80, 60 and 40 for i = 0, 1 and 2.
			t_p.m_y=80-t_i*20;
			t_p.m_autoUpdate=false;
			t_p.m_canmakerun=false;
			t_p.m_calling=0.0f;
			m_attackers.p_Add37(t_p);
		}
		m_currentAttacker=-1;
		p_ResetAttacker();
		
	}
	
	public final void p_SetUpBall(c_TMatchPlayer t_p){
	
		// The ball starts 30 units below the attacker, so an attacker at y 80 gives a start y of
		// 110.
		c_TMatch.m_starty=(int)(t_p.m_y+30.0f);
		c_TMatch.m_startx=(int)(t_p.m_x);
		c_TBall.m_Reset(5);
		c_TBall.m_kicking=4;
	}
	
	public final void p_SetUpPlayers(){
		if(c_TMatch.m_menuTraining){
			//setup defender
			m_defender=c_TMatchPlayer.m_CreateAttacker(1,"FF0000","FF0000","0000FF",0.0f,true,"");
		}else{
			//setup defender
			m_defender=c_TMatchPlayer.m_CreateAttacker(c_TMatch.m_myteam.m_kitstylehome,c_TMatch.m_myteam.p_GetShirtColour1(false),c_TMatch.m_myteam.p_GetShirtColour2(false),c_TMatch.m_myteam.p_GetShortsColour(false),c_TMatch.m_myteam.m_strength,true,"Human");
		}
		m_defender.m_x=320.0f;
		m_defender.m_y=860.0f;
		m_defender.m_calling=0.0f;
		m_defender.m_canmakerun=false;
		m_defender.m_autoUpdate=false;
		m_defender.m_isPlayer=true;
	}
	
	public final void p_SetUpTraining(){
		m_currentAttacker=0;
		m_attackers=new c_ArrayList16().m_ArrayList_new();
		// Opponent strength scales with the match level, so level 3 gives 12.
		c_TweakValueFloat.m_Set("Match","OppStrength",(float)(c_TMatch.m_level*4));
	}
	public final void p_SetUpTrainingItems(){
		//the cones show where the goal lines are
		int t_cx1=-200;
		int t_cx2=800;
		int t_cy1=760;
		int t_cy2=760;
		//THE CONES - create a set of 'dynamic' objects
		if(c_TTrainingObject.m_glist==null){
			c_TTrainingObject.m_glist=new c_List27().m_List_new();
		}
		//two cones on end line for field
		c_TCone.m_Create(270,80,1);
		c_TCone.m_Create(370,80,1);
		
		// This line at y 760 matches the playing state's limit: a ball past y 760 counts as a
		// failure.
		c_TTrainingLine.m_Create(t_cx1,t_cy1,t_cx2,t_cy2,"FF0000",false,1.0f);
	}
	
	public final void p_Success(){
	
		c_TBall.m_kicking=4;
		c_TBall.m_Stop();
		c_TBall.m_z=0.0f;
		
		if(c_TMatch.m_menuTraining){
			bb_various.g_PlayMySound(c_TMatch.m_sndClap,11,0,1.0f,1.0f,true);
		}else{
			c_TMatch.m_PlaySound_TrainingSuccess();
		}
		c_TweakValueFloat.m_Set("SplashMessage","SplashOutcome",1.0f);
		c_TQuickMessage.m_Create("splashmessage",bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")),2000);
		c_TMatch.m_success=1;//let the main loop know it's a success
		m_state.p_ChangeState(null);
		p_Release();
	}
}
