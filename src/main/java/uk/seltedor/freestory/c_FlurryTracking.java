/*
 * Records game events, such as currency received and spent, shop visits, minigame and casino
 * rounds and finished matches. Each wrapper passes an event name and an array of alternating
 * parameter names and values to p_SubmitEvents. Static fields hold lifetime totals and funnel
 * states shared by every instance. Each instance counts match outcomes in a 20-slot array.
 */
package uk.seltedor.freestory;

class c_FlurryTracking{
	public final c_FlurryTracking m_FlurryTracking_new(){
		return this;
	}
	static int m_installDateTime[];
	static int m_totalPlayTime;
	static int m_newTotalPlayTime;
	static int m_totalCareersStarted;
	static int m_totalGoalsAllCareers;
	static int m_totalMatchesAllCareers;
	static int m_totalStarmanAwards;
	static int m_totalIAPMade;
	boolean m_eventTracked=false;
	static int m_GIFunnelState;
	static int m_GPFunnelState;
	static int m_FTUEFunnelState;
	static int m_matchesInSession;
	int m_matchOutcomes[]=new int[20];
	String m_lastSeenEventId="";
	public final String p_SubmitEvents(String eventName,String[] extraParams,boolean eventTracked,int submitState,boolean ignoreCareerMode){
		return "";
	}
	public final void p_ReceivedBux(int noReceived,String receivedFrom,boolean eventTracked){
		p_SubmitEvents("Received Bux",new String[]{"Number Received",String.valueOf(noReceived),"Received From",receivedFrom},eventTracked,0,false);
	}
	public final void p_SpentBux(int noSpent,String spentOn,boolean eventTracked){
		// The amount is negated before sending, so spending 50 is reported as -50.
		p_SubmitEvents("Spent Bux",new String[]{"Number Spent",String.valueOf(-noSpent),"Spent on",spentOn},eventTracked,0,false);
	}
	public final void p_ReceivedNRGCan(int noReceived,String receivedFrom){
		p_SubmitEvents("Received NRG Can",new String[]{"Number Received",String.valueOf(noReceived),"Received From",receivedFrom},false,0,false);
	}
	public final void p_EnteredShop(){
		p_SubmitEvents("Entered Shop",new String[]{"Previous Screen",c_TScreen.m_previousScreenName},false,0,false);
	}
	public final void p_RegisterFunnel(String funnelName,String eventName,int stateNo){
	}
	public final int p_SessionStarted(){
		// Passes an empty parameter array rather than null.
		p_SubmitEvents("Session Started",bb_std_lang.emptyStringArray,false,0,false);
		return 0;
	}
	public final void p_ConsumedNRGCan(String canType){
		// c_TScreen.m_activescreen must be set, since its name is read here.
		p_SubmitEvents("Consumed NRG Can",new String[]{"Current Screen",c_TScreen.m_activescreen.m_name,"Can Type",canType},false,0,false);
	}
	public final void p_MinigamePlayed(String gameType){
		// This is the only wrapper here that passes submitState 2; the others pass 0.
		p_SubmitEvents("Minigame Played",new String[]{"Game Type",gameType},false,2,false);
	}
	public final void p_ResetMatchOutcomes(){
		for(int i=0;i<=bb_std_lang.length(m_matchOutcomes)-1;i++){
			m_matchOutcomes[i]=0;
		}
	}
	public final void p_CasinoGameFinished(String gameType,int buxWon){
		// The bet is read from c_TScreen_Casino.m_bet when the event is built, so this must be
		// called before the bet changes.
		p_SubmitEvents("Casino Game Finished",new String[]{"Casino Game Type",gameType,"Bux Bet",String.valueOf(c_TScreen_Casino.m_bet),"Bux Won",String.valueOf(buxWon)},false,0,false);
	}
	public final void p_SubmitMatchOutcomeEvents(){
	}
	public final void p_MatchCompleted(){
		// FreeStoryGlobals.g_player must be non-null, since its m_tempGoals is read here.
		p_SubmitEvents("Match Completed",new String[]{"Goals Scored",String.valueOf(FreeStoryGlobals.g_player.m_tempGoals)},false,0,false);
		p_SubmitMatchOutcomeEvents();
	}
	public final void p_IncreaseMatchOutcome(int outcome){
		// The outcome must be 0 to 19; any other value throws ArrayIndexOutOfBoundsException.
		m_matchOutcomes[outcome]+=1;
	}
	public final void p_SubmitStoryEvent(String eventName,String[] params){
	}
	public final void p_RegisterStoryFunnel(String funnelName,String eventName,int stateNo){
		// Saves global player data each time a story funnel is registered.
		c_TPlayer.m_SaveGlobalData();
	}
	public final void p_CasinoGameStarted(String gameType){
		p_SubmitEvents("Casino Game Started",new String[]{"Casino Game Type",gameType,"Bux Spent Wager",String.valueOf(c_TScreen_Casino.m_bet)},false,0,false);
	}
	public final void p_OnlineFakeIntClicked(String url,int index){
		p_SubmitEvents("Online Fake Int Clicked",new String[]{"URL",url,"Image Index",String.valueOf(index)},false,0,false);
	}
}
