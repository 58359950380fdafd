/*
 * Describes the header of a web-styled story screen, which shows a URL and can swap in a named
 * background sub-gadget. Static fields pass state to RealiaWebBodyInstance. lastURL and
 * lastBackgroundCol let a continuation page repeat this header, and clonedGadg gives bodies the
 * gadget whose background they stretch. Parsing, a check that returns no issue, and setup each
 * overwrite these statics, so the most recent header wins.
 */
package uk.seltedor.freestory;

class RealiaWebHeaderInstance extends RealiaBaseHeaderInstance{
	String url ;
	String backgroundCol ;
	
	/**
	 * Assigned in p_Setup4 and read by body setup, so it holds the most recently set-up header.
	 */
	static c_GGadget clonedGadg;
	static String lastURL ;
	static String lastBackgroundCol ;
	
	public RealiaWebHeaderInstance(){
		url = "";
		backgroundCol = "";
	}
	
	@Override
	public c_InstanceIssue p_CheckForIssue2( int zeroPoint , int specialRules , String shlle, int prevInstType , int nextInstType){
		
		c_InstanceIssue iss = super.checkForIssueHeader( zeroPoint , specialRules , shlle, prevInstType , nextInstType , "RealiaWeb" , 20 , 760);
		
	    // Only a header that fits, meaning no issue was returned, records its URL and background
	    // as the latest values.
	    if(iss==null){
	    	lastURL = url;
	    	lastBackgroundCol = backgroundCol;		
		}

	    return iss;
	}

	@Override
	public void p_Parse2(String[] l){
		
		// Tokens are replaced here and again in p_Setup4, where the result is also lower-cased
		// before display.
		url = ( c_StoryManager.m_ReplaceTokens(l[2] ) );
		backgroundCol = l[29];
		
		lastURL = url;
    	lastBackgroundCol = backgroundCol;		
	}
	
	@Override
	public void p_Setup4(int zeroPoint, int specialRules, String shlle){
		clonedGadg = super.setupBaseHeader( zeroPoint , specialRules , shlle , "RealiaWeb"  , 20);
		
		clonedGadg.p_CreateDisposableSubGadget("URL",0,0).p_SetText((c_StoryManager.m_ReplaceTokens(url)).toLowerCase());
		// A non-empty backgroundCol names a sub-gadget that replaces "HeaderBackground".
		// "ClubAppBackground" additionally fills in the team title and the badge colours and style
		// of the player's club.
		if(backgroundCol.length()>0)
		{
			clonedGadg.p_CreateDisposableSubGadget("HeaderBackground",0,0).p_Hide();

			c_GGadget my = clonedGadg.p_CreateDisposableSubGadget(backgroundCol,0,0);

			my.p_Show();
			if (backgroundCol.compareTo("ClubAppBackground") == 0) {
				my.p_CreateDisposableSubGadget("ClubAppBackgroundTitle", 0, 0).p_SetText((FreeStoryGlobals.g_player.m_tagsCollection.m_stringCollection.p_Get("playerteamcaps")));
				c_TweakValueColour.m_Set2("MatchColours", "Badge1Col1", (new c_GColour().m_GColour_new4(FreeStoryGlobals.g_player.m_myclub.m_badgecol1)));
				c_TweakValueColour.m_Set2("MatchColours", "Badge1Col2", (new c_GColour().m_GColour_new4(FreeStoryGlobals.g_player.m_myclub.m_badgecol2)));
				c_TweakValueFloat.m_Set("MatchColours", "BadgeStyle1", FreeStoryGlobals.g_player.m_myclub.m_badgestyle);
			}
		}
		
		lastURL = url;
    	lastBackgroundCol = backgroundCol;
	}
	
	public RealiaWebHeaderInstance init(String[] l){
		super.m_BaseInstance_new( l , 6 , true , 6 );
		return this;
	}
	public RealiaWebHeaderInstance init2(){
		super.m_BaseInstance_new2();
		return this;
	}
}
