package uk.seltedor.freestory;

/**
 * New-appearance match screen, registered as "match" and "match_event". It mirrors the classic
 * c_TScreen_Match: the score, minute and action buttons go to tweak values, and each commentary
 * line is a clone of one of six comment templates added to a scrolling list.
 */
class c_AScreen_Match extends c_GScreen{
	static c_GGadget m_workRateButton;
	static c_GGadget m_focusButton;
	static c_GGadget m_ballButton;
	static c_GTemplate[] m_commentTemplate;
	static c_GGadget m_commentaryTable;
	static int m_commentaryCount;
	static c_ScrollingList m_scrollList;
	static boolean m_commentaryWasMaximised;
	static c_GGadget m_swipePanel;
	static c_GGadget m_nameBar;
	static float m_maxCommentaryHeight;
	static float m_incOnScreenMaximise;
	static float m_commentaryHeight;
	static c_AScreen_Match m__pool;
	public final c_AScreen_Match m_AScreen_Match_new(){
		super.m_GScreen_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_AScreen_Match().m_AScreen_Match_new();
	}
	/**
	 * Binds the gadgets each time the screen comes up, and starts an empty commentary with Play
	 * shown, as a match is set up (full time leaves Playing at 1).
	 */
	@Override
	public final int p_OnActive(){
		m_workRateButton=c_GGadget.m_CreateDurable(this,"WorkRateButton",0,0);
		m_focusButton=c_GGadget.m_CreateDurable(this,"FocusButton",0,0);
		m_ballButton=c_GGadget.m_CreateDurable(this,"BallButton",0,0);
		m_commentaryTable=c_GGadget.m_CreateDurable(this,"Commentary",0,0);
		m_scrollList=bb_std_lang.as(c_ScrollingList.class,m_commentaryTable.m_root.m_doodad);
		m_swipePanel=c_GGadget.m_CreateDurable(this,"SwipePanel",0,0);
		m_nameBar=c_GGadget.m_CreateDurable(this,"NameBar",0,0);
		m_nameBar.p_SetElementText(0,FreeStoryGlobals.g_player.m_shortname);
		for(int t_i=0;t_i<6;t_i=t_i+1){
			m_commentTemplate[t_i]=c_GTemplate.m_CreateDurable(this,"Comment"+String.valueOf(t_i),0,0);
		}
		m_commentaryCount=0;
		c_TweakValueFloat.m_Set("Match","Playing",0.0f);
		m_commentaryWasMaximised=false;
		c_TweakValueFloat.m_Set("Match","CommentaryHeight",m_commentaryHeight);
		m_UpdateActionButtons();
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		m_workRateButton=null;
		m_focusButton=null;
		m_ballButton=null;
		m_commentaryTable=null;
		m_scrollList=null;
		m_swipePanel=null;
		m_nameBar=null;
		for(int t_i=0;t_i<6;t_i=t_i+1){
			m_commentTemplate[t_i]=null;
		}
		return 0;
	}
	/**
	 * Work rate and focus follow the classic buttons: they can be changed from the substitution
	 * minute on, and never while the player is on the bench (negative subtime).
	 */
	public static int m_UpdateActionButtons(){
		c_TPlayer t_player=FreeStoryGlobals.g_player;
		c_TweakValueFloat.m_Set("Match","WorkRate",(float)(t_player.m_workrate));
		c_TweakValueFloat.m_Set("Match","Focus",(float)(t_player.m_focus));
		float t_enabled=0.0f;
		if(t_player.m_subtime>=0 && (t_player.m_subtime<=0 || c_TMatch.m_matchmin>=t_player.m_subtime)){
			t_enabled=1.0f;
		}
		c_TweakValueFloat.m_Set("Match","ActionsEnabled",t_enabled);
		return 0;
	}
	public static int m_SetScore(int t_score1,int t_score2){
		c_TweakValueFloat.m_Set("Match","Score1",(float)(t_score1));
		c_TweakValueFloat.m_Set("Match","Score2",(float)(t_score2));
		return 0;
	}
	public static int m_SetTime(int t_time){
		c_TweakValueFloat.m_Set("Match","Minute",(float)(t_time));
		return 0;
	}
	/**
	 * t_type 0 is a neutral line, 1 and 2 are lines about team 1 and team 2. A flashed line (a
	 * goal or chance) uses the highlighted template of its type, 3 to 5.
	 */
	public static int m_AddCommentary(String[] t_str,String t_txtcol,String t_col,int t_type,boolean t_flash){
		if(m_commentaryTable==null){
			return 0;
		}
		int t_t=t_type;
		if(t_flash){
			t_t+=3;
		}
		c_GGadget t_line=m_commentTemplate[t_t].p_CloneDisposable();
		t_line.m_root.p_SetParent(m_commentaryTable.m_root);
		t_line.p_SetElementText(0,t_str[0]);
		t_line.p_SetElementText(1,t_str[1]);
		t_line.p_SetElementColour(1,t_txtcol);
		t_line.p_SetElementColour(2,t_col);
		m_commentaryCount+=1;
		if(m_scrollList!=null){
			m_scrollList.p_ScrollToBottom();
		}
		return 0;
	}
	/**
	 * Adds the highlighted commentary line for a match event, keyed by the event name under
	 * "RichComment_" in the locale.
	 */
	public static int m_CheckRichComment(String t_event){
		if(!FreeStoryGlobals.g_IsAppearanceNew()){
			return 0;
		}
		c_TweakValueString.m_Set("Match","RichComment",t_event);
		m_AddCommentary(new String[]{String.valueOf(c_TMatch.m_matchmin),bb_locale.g_GetLocaleText("RichComment_"+t_event)},"FFFFFF","BBBBBB",0,true);
		return 0;
	}
	public static int m_SetUpStadium(){
		c_MatchStadium.m_Get().p_SetDaytime(c_TMatch.m_daytime);
		c_MatchStadium.m_Get().p_SetShadows();
		return 0;
	}
	public static int m_UpdatePenalties(){
		if(c_TMatch.m_fixture!=null){
			c_TweakValueFloat.m_Set("Match","PenScore1",(float)(c_TMatch.m_fixture.m_penscore1));
			c_TweakValueFloat.m_Set("Match","PenScore2",(float)(c_TMatch.m_fixture.m_penscore2));
		}
		return 0;
	}
	public static int m_ButtonPlay(){
		if(m_ballButton!=null){
			m_ballButton.p_Hide();
		}
		c_TweakValueFloat.m_Set("Match","Playing",1.0f);
		return 0;
	}
	public static int m_DoHalfEnd(){
		c_TweakValueFloat.m_Set("Match","Playing",0.0f);
		return 0;
	}
	public static int m_ButtonMatchSpeed(){
		c_TweakValueFloat.m_Set("Match","TextSpeed",(float)(c_TMatch.m_textspeed));
		return 0;
	}
	public static int m_ButtonWorkRate(){
		m_UpdateActionButtons();
		return 0;
	}
	public static int m_ButtonPlayerFocus(){
		m_UpdateActionButtons();
		return 0;
	}
	/**
	 * The commentary grows from m_commentaryHeight to m_maxCommentaryHeight; the on-screen
	 * panel moves up by m_incOnScreenMaximise while it is maximised.
	 */
	public static int m_ButtonMaximiseCommentary(){
		m_commentaryWasMaximised=true;
		c_TweakValueFloat.m_Set("Match","CommentaryHeight",m_maxCommentaryHeight);
		c_TweakValueFloat.m_Set("Match","CommentaryOffset",m_incOnScreenMaximise);
		return 0;
	}
	public static int m_ButtonMinimiseCommentary(){
		m_commentaryWasMaximised=false;
		c_TweakValueFloat.m_Set("Match","CommentaryHeight",m_commentaryHeight);
		c_TweakValueFloat.m_Set("Match","CommentaryOffset",0.0f);
		return 0;
	}
	/**
	 * The screen's gadgets are pumped by the GScreen itself; per frame only the minute follows
	 * the match clock.
	 */
	public static int m_Update(){
		c_TweakValueFloat.m_Set("Match","Minute",(float)(c_TMatch.m_matchmin));
		return 0;
	}
}
