/*
 * A defending minigame inside a match. Set-up places the ball and builds one opposing player on it
 * plus up to two more. It then creates the user's defender near the bottom, adds a red finish line
 * and starts in the waiting state. Success and failure record the result on the match, end the
 * ball and the chance, and release the game.
 */
package uk.seltedor.freestory;

class c_MGDefenseMatch extends c_MGDefense
{
	static boolean m_foul;
	float m_oppstrength=0.0f;
	public final c_MGDefenseMatch m_MGDefenseMatch_new()
	{
		super.m_MGDefense_new();
		return this;
	}
	public final void p_AddAdditionalAttacker(int t_side)
	{
		c_TMatchPlayer t_p=c_TMatchPlayer.m_CreateDefender(c_TMatch.m_oppteam.m_kitstylehome,c_TMatch.m_oppteam.p_GetShirtColour1(false),c_TMatch.m_oppteam.p_GetShirtColour2(false),c_TMatch.m_oppteam.p_GetShortsColour(false),c_TMatch.m_oppteam.m_strength,false,true,false,"");
		// An extra player stands at an offset drawn between 200 and 300 from x 320, to the right
		// for a positive side and to the left otherwise, and up to 100 below the start row.
		float t_offset=(float)(bb_various.g_Rand2(200,300));
		if(t_side>0){
			t_p.m_x=320.0f+t_offset;
		}else{
			t_p.m_x=320.0f-t_offset;
		}
		t_p.m_y=(float)(c_TMatch.m_starty+bb_various.g_Rand2(0,100));
		t_p.m_autoUpdate=false;
		t_p.m_canmakerun=false;
		t_p.m_calling=0.0f;		
		this.m_attackers.p_Add37(t_p);
	}
	@Override
	public final void p_Failure()
	{
		c_TMatch.m_success=0;
		c_TBall.m_Die(false,false,false);
		c_TMatch.m_EndChance(false);
		this.p_Release();
	}
	@Override
	public final void p_SetUp2()
	{
		// Order matters: the base set-up creates the tweaks and controller, and p_SetUpBall2 fixes
		// m_startx and m_starty, which p_SetUpPlayers reads. The shared m_com is assigned before
		// the first state is created.
		super.p_SetUp2();
		this.p_SetUpBall2();
		this.p_SetUpPlayers();
		this.p_SetUpFinishLine();
		c_MGDefenseState.m_com=this;
		this.m_state=(new c_MGDefenseStateWaitingPlayer().m_MGDefenseStateWaitingPlayer_new());	
		c_MGDefenseMatch.m_foul=false;
	}
	public final void p_SetUpBall2()
	{
		c_TMatch.m_starty=250;
		c_TMatch.m_startx=320;
		c_TBall.m_Reset(12);
		c_TBall.m_kicking=4;
	}
	public final void p_SetUpFinishLine()
	{
		int t_cx1=-200;
		int t_cy1=760;
		// The training-object list is created on first use, and each call appends another line
		// from x -200 to x 800 at y 760.
		if(c_TTrainingObject.m_glist==null){
			c_TTrainingObject.m_glist=(new c_List27().m_List_new());
		}
		c_TTrainingObject.m_glist.p_AddLast39(c_TTrainingLine.m_Create(t_cx1,t_cy1,800,t_cy1,"FF0000",false,1.0f));
	}
	public final void p_SetUpPlayers()
	{
		c_TBase_Team t_oppteam=c_TMatch.m_oppteam;
		this.m_oppstrength=(float)(t_oppteam.m_strength)/100.0f;
		bb_std_lang.print(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> _ "+String.valueOf(this.m_oppstrength));
		c_TweakValueFloat.m_Set("Match","OppStrength",(float)(t_oppteam.m_strength));
		this.m_attackers=(new c_ArrayList16().m_ArrayList_new());
		// The count is round(sqrt(s/0.08) - 0.8), at least 1, where s is strength/100. For
		// strength 50: sqrt(6.25) = 2.5, minus 0.8 is 1.7, plus 0.5 truncates to 2. A non-negative
		// match override replaces this value.
		int t_numattackers=bb_math2.g_Max((int)((float)Math.sqrt(this.m_oppstrength/0.08f)-0.8f+0.5f),1);
		if(c_TMatch.m_numOfDefenders>=0){
			t_numattackers=c_TMatch.m_numOfDefenders;
		}
		// The first player is placed whatever the count, and only counts above 1 and above 2 add
		// the others, so one to three opponents appear.
		c_TMatchPlayer t_p=c_TMatchPlayer.m_CreateDefender(c_TMatch.m_oppteam.m_kitstylehome,c_TMatch.m_oppteam.p_GetShirtColour1(false),c_TMatch.m_oppteam.p_GetShirtColour2(false),c_TMatch.m_oppteam.p_GetShortsColour(false),c_TMatch.m_oppteam.m_strength,false,true,false,"Human");
		t_p.m_x=c_TMatch.m_startx;
		t_p.m_y=(float)(c_TMatch.m_starty-15);
		t_p.m_autoUpdate=false;
		this.m_attackers.p_Add37(t_p);
		t_p.m_canmakerun=false;
		t_p.m_calling=0.0f;
		if(t_numattackers>1){
			this.p_AddAdditionalAttacker(1);
		}
		if(t_numattackers>2){
			this.p_AddAdditionalAttacker(-1);
		}
		// The first player, placed at the start x just above the ball row, begins with the ball.
		this.m_playerWithBall=this.m_attackers.p_Get2(0);
		this.m_defender=c_TMatchPlayer.m_CreateAttacker(c_TMatch.m_myteam.m_kitstylehome,c_TMatch.m_myteam.p_GetShirtColour1(false),c_TMatch.m_myteam.p_GetShirtColour2(false),c_TMatch.m_myteam.p_GetShortsColour(false),c_TMatch.m_myteam.m_strength,true,"Human");
		this.m_defender.m_canmakerun=false;
		this.m_defender.m_x=320.0f;
		this.m_defender.m_y=730.0f;
		this.m_defender.m_calling=0.0f;
		this.m_defender.m_autoUpdate=false;
		this.m_defender.m_isPlayer=true;
		// A non-empty defender tag is given to one opponent chosen at random from the whole list.
		if(c_TMatch.m_defenderTag.compareTo("")!=0){
			this.m_attackers.p_Get2(bb_various.g_Rand2(0,this.m_attackers.p_Size()-1)).m_tag=c_TMatch.m_defenderTag;
		}
	}
	@Override
	public final void p_Success()
	{
		c_TMatch.m_success=1;
		c_TBall.m_Die(true,false,true);
		c_TMatch.m_EndChance(false);
		this.p_Release();
	}
}
