/*
 * Sets up the end-of-season results shell, which is accepted only at y 80. It fills tweak values
 * with the player's gender and names, the home kit colours and style, three star ratings and a
 * cup-winner flag. On resume it requests screen state 7, and progress is allowed only when
 * frameDir is zero or negative.
 */
package uk.seltedor.freestory;

//c_EndResultInstance

class c_EndResultInstance extends c_BaseInstance{
	public c_EndResultInstance() {
	}
	public final c_EndResultInstance m_EndResultInstance_new(String[] headerTag) {
		super.m_BaseInstance_new(headerTag,6,false,15);
		return this;
	}
	public final c_EndResultInstance m_EndResultInstance_new2() {
		super.m_BaseInstance_new2();
		return this;
	}
	@Override
	public final void p_Parse2(String[] frag) {
	}
	@Override
	public final boolean p_CanProgress(int frameDir) {
		return frameDir<=0;
	}
	@Override
	public final c_InstanceIssue p_CheckForIssue2(int y,int frameDir,String shell,int prevInstType,int nextInstType) {
		c_InstanceIssue myIssue;
		// A y of 80 is the only accepted position; at 80 the instance height becomes 960, and null
		// means there is no issue.
		if(y!=80){
			myIssue=new c_InstanceIssue().m_InstanceIssue_new(this,true,true,0,-1);
		}else{
			m_height=960;
			myIssue=null;
		}
		return myIssue;
	}
	@Override
	public final void p_Setup4(int y,int frameDir,String shell) {
		c_GShell.m_SetActive(shell,"endresult",false,true);
		// Gender is copied from the Player tweak group into SeasonAwards, and the first and short
		// names come from the global player.
		c_TweakValueFloat.m_Set("SeasonAwards","PlayerGender",c_TweakValueFloat.m_Get("Player","Gender").m_value);
		c_TweakValueString.m_Set("SeasonAwards","PlayerFirstName",FreeStoryGlobals.g_player.m_firstname);
		c_TweakValueString.m_Set("SeasonAwards","PlayerLastName",FreeStoryGlobals.g_player.m_shortname);
		c_TweakValueColour.m_Get("TeamStrip","HomeKitColour").m_col.p_Clone4(new c_GColour().m_GColour_new(FreeStoryGlobals.g_player.m_myclub.m_colshirthome1));
		c_TweakValueColour.m_Get("TeamStrip","HomeStripesColour").m_col.p_Clone4(new c_GColour().m_GColour_new(FreeStoryGlobals.g_player.m_myclub.m_colshirthome2));
		c_TweakValueColour.m_Get("TeamStrip","HomeShortsColour").m_col.p_Clone4(new c_GColour().m_GColour_new(FreeStoryGlobals.g_player.m_myclub.m_colshortshome));
		// The kit style maps code 2 to 1, 8 to 2 and 10 to 3; any other code gives 0.
		int kit=FreeStoryGlobals.g_player.m_myclub.m_kitstylehome;
		if(kit==2){
			c_TweakValueFloat.m_Set("TeamStrip","HomeKitStyle",1.0f);
		}else{
			if(kit==8){
				c_TweakValueFloat.m_Set("TeamStrip","HomeKitStyle",2.0f);
			}else{
				if(kit==10){
					c_TweakValueFloat.m_Set("TeamStrip","HomeKitStyle",3.0f);
				}else{
					c_TweakValueFloat.m_Set("TeamStrip","HomeKitStyle",0.0f);
				}
			}
		}
		// Each rating is first set to 1, so a load value that is missing or not matched leaves it
		// at 1.
		c_TweakValueFloat.m_Set("SeasonAwards","FinalSkillRating",1.0f);
		c_TweakValueFloat.m_Set("SeasonAwards","FinalTeamRating",1.0f);
		c_TweakValueFloat.m_Set("SeasonAwards","FinalMoralityRating",1.0f);
		String skillRating=FreeStoryGlobals.g_player.p_GetLoadDataValue("FinalSkillRating");
		// The skill rating recognises 2 to 5 stars, while the team and morality ratings below
		// recognise only 5 and 3, so a value of 4stars there stays at 1.
		if(skillRating.compareTo("5stars")==0){
			c_TweakValueFloat.m_Set("SeasonAwards","FinalSkillRating",5.0f);
		}else{
			if(skillRating.compareTo("4stars")==0){
				c_TweakValueFloat.m_Set("SeasonAwards","FinalSkillRating",4.0f);
			}else{
				if(skillRating.compareTo("3stars")==0){
					c_TweakValueFloat.m_Set("SeasonAwards","FinalSkillRating",3.0f);
				}else{
					if(skillRating.compareTo("2stars")==0){
						c_TweakValueFloat.m_Set("SeasonAwards","FinalSkillRating",2.0f);
					}
				}
			}
		}
		String teamRating=FreeStoryGlobals.g_player.p_GetLoadDataValue("FinalTeamRating");
		if(teamRating.compareTo("5stars")==0){
			c_TweakValueFloat.m_Set("SeasonAwards","FinalTeamRating",5.0f);
		}else{
			if(teamRating.compareTo("3stars")==0){
				c_TweakValueFloat.m_Set("SeasonAwards","FinalTeamRating",3.0f);
			}
		}
		// The load key read here is FinalMoralRating, while the tweak written is
		// FinalMoralityRating.
		String moralRating=FreeStoryGlobals.g_player.p_GetLoadDataValue("FinalMoralRating");
		if(moralRating.compareTo("5stars")==0){
			c_TweakValueFloat.m_Set("SeasonAwards","FinalMoralityRating",5.0f);
		}else{
			if(moralRating.compareTo("3stars")==0){
				c_TweakValueFloat.m_Set("SeasonAwards","FinalMoralityRating",3.0f);
			}
		}
		// isWinner becomes 1 if the ending reference contains any of the listed fragments anywhere
		// in the string, and the checks do not stop early. For example, X-225 contains -22 and so
		// gives 1.
		int isWinner=0;
		String endingRef=FreeStoryGlobals.g_player.p_GetLoadDataValue("ENDING");
		if(endingRef.indexOf("-22")!=-1){
			isWinner=1;
		}
		if(endingRef.indexOf("-23")!=-1){
			isWinner=1;
		}
		if(endingRef.indexOf("-24")!=-1){
			isWinner=1;
		}
		if(endingRef.indexOf("-37")!=-1){
			isWinner=1;
		}
		if(endingRef.indexOf("-38")!=-1){
			isWinner=1;
		}
		if(endingRef.indexOf("-39")!=-1){
			isWinner=1;
		}
		if(endingRef.indexOf("-28")!=-1){
			isWinner=1;
		}
		if(endingRef.indexOf("-29")!=-1){
			isWinner=1;
		}
		if(endingRef.indexOf("-30")!=-1){
			isWinner=1;
		}
		if(endingRef.indexOf("-31")!=-1){
			isWinner=1;
		}
		if(endingRef.indexOf("-32")!=-1){
			isWinner=1;
		}
		if(endingRef.indexOf("-33")!=-1){
			isWinner=1;
		}
		c_TweakValueFloat.m_Set("SeasonAwards","CupWinnerLoser",(float)isWinner);
	}
	@Override
	public final void p_Resume(){
		// The next screen state is set before the base resume runs.
		c_TScreen_BookEngine.m_nextScreenState=7;
		super.p_Resume();
	}
	//c_EndResultInstance
}
