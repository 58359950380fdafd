/*
 * Opens a chapter. p_Parse2 first takes a snapshot of both teams' kits, then resets team1 to the
 * player's club and team2 to the chapter's opponent. It applies the home or away choice and
 * optional colours from the script, and switches the opponent's kit if the two shirts look too
 * alike. p_CanProgress restores the earlier snapshot when stepping back and the new one otherwise.
 * p_Setup4 builds the heading gadgets and stores the chapter number on the shared story path.
 * p_HasUpdateFinished counts and reports only the first update.
 */
package uk.seltedor.freestory;

class ChapterStartInstance extends c_BaseInstance {
	int chapterNo;
	/**
	 * Set in p_Parse2 when the id is PROL1 or the previous chapter is missing from the player's
	 * path. It stops backward steps.
	 */
	boolean hack;
	String imageRef, title;
	
	/**
	 * Prev holds the kits before p_Parse2 changed the teams, and This holds the kits it applied.
	 * An opponent team id of 0 means none was recorded, so the setters then leave team2 alone.
	 */
	StoriesKitGroup playerPrevKit, playerThisKit;
	int oppPrevTeamId, oppThisTeamId;
	boolean oppPrevKitAway, oppThisKitAway;


	ChapterStartInstance(String[] args,int outcomePos,boolean inst) {
		m_BaseInstance_new(args, outcomePos, inst, 0);
		chapterNo=0;
		imageRef="";
		title="";
		hack=false;
		
		playerPrevKit= new StoriesKitGroup().init(false, "", "","");
		oppPrevTeamId=0;
		oppPrevKitAway=false;
		
		oppThisTeamId=0;
		playerThisKit= new StoriesKitGroup().init(false, "", "","");
		oppThisKitAway=false;
		
	}
	
	
	ChapterStartInstance(){
		super();
		chapterNo=0;
		imageRef="";
		title="";
		hack=false;

		playerPrevKit= new StoriesKitGroup().init(false, "", "","");
		oppPrevTeamId=0;
		oppPrevKitAway=false;

		oppThisTeamId=0;
		playerThisKit= new StoriesKitGroup().init(false, "", "","");
		oppThisKitAway=false;
	}
	
	
	@Override
	public final boolean p_CanProgress(int dir) {
		if (dir < 0) {setFromPrevKit();} else {setFromThisKit();}
		// A backward step is refused when hack is set. The previous kits are written before this
		// check, so they are restored either way.
		return dir >= 0 || !hack;
	}
	
	
	@Override
	public final c_InstanceIssue p_CheckForIssue2(int y, int dir,String shell, int prevInstType, int nextInstType) {
		// Unlike ChapterEndInstance, any y other than 80 raises an issue whether or not there is
		// an outcome id.
		if (y != 80) {
			return new c_InstanceIssue().m_InstanceIssue_new(this, true, true, 0, -1);
		}
		return null;
	}
	
	
	@Override
	public final boolean p_HasUpdateFinished(float holdCounter) {
		
		if(m_firstUpdate) {
			FreeStoryGlobals.g_player.p_IncreaseChapterSeenCount(m_id);
			
			// Minutes since install are divided by 60 with integer division, so 119 minutes
			// reports 1.
			int diff=bb_various.g_GetDiffInDatesMins(c_FlurryTracking.m_installDateTime, bb_app.g_GetDate2())/60;
			c_SocialHub.m_Instance2().m_Flurry.p_SubmitStoryEvent("Hit Chapter Start: " + String.valueOf(chapterNo), new String[]{"Event ID",m_id,"Count",String.valueOf(FreeStoryGlobals.g_player.m_storyChaptersSeenCount.p_Get(m_id)),"Time Since Install",String.valueOf(diff), "Total Play Time", String.valueOf(c_FlurryTracking.m_totalPlayTime), "New Total Play Time", String.valueOf(c_FlurryTracking.m_newTotalPlayTime)});
			
			// These two ids each send one extra split event in addition to the general chapter
			// event above.
			if(m_id.compareTo("11A0010")==0) {
				c_SocialHub.m_Instance2().m_Flurry.p_SubmitStoryEvent("Hit Chapter Start Split 11A", new String[]{"Event ID",m_id,"Count",String.valueOf(FreeStoryGlobals.g_player.m_storyChaptersSeenCount.p_Get(m_id)),"Time Since Install",String.valueOf(diff), "Total Play Time", String.valueOf(c_FlurryTracking.m_totalPlayTime), "New Total Play Time", String.valueOf(c_FlurryTracking.m_newTotalPlayTime)});		
			} else if (m_id.compareTo("110010")==0) {
				c_SocialHub.m_Instance2().m_Flurry.p_SubmitStoryEvent("Hit Chapter Start Split 11", new String[]{"Event ID",m_id,"Count",String.valueOf(FreeStoryGlobals.g_player.m_storyChaptersSeenCount.p_Get(m_id)),"Time Since Install",String.valueOf(diff), "Total Play Time", String.valueOf(c_FlurryTracking.m_totalPlayTime), "New Total Play Time", String.valueOf(c_FlurryTracking.m_newTotalPlayTime)});		
			}
		}
	
		return super.p_HasUpdateFinished(holdCounter);
	}	
	
	
	
	@Override
	public final void p_Parse2(String[] args) {
		// Column 6 holds the chapter number, column 8 the image template name, and column 2 the
		// title with its tokens replaced.
		chapterNo=bb_numberparser.g_TryStrToInt(args[6]);
		imageRef=args[8];
		title=c_StoryManager.m_ReplaceTokens(args[2]);
		
		if(m_id.compareTo("PROL1")==0) {
			hack=true;
		
		} else if (!FreeStoryGlobals.g_player.m_storyPath.m_path.p_Contains2(chapterNo -1)) {
			hack=true;
			
		}
		
		//Player kit before chapter
		if(c_TMatch.m_team1!=null) {
			// The snapshot must be taken before team1 is replaced below. With no team1, the empty
			// home kit from the constructor stays.
			playerPrevKit=new StoriesKitGroup().init(c_TMatch.m_team1.m_awaykit!=0, c_TMatch.m_team1.p_GetShirtColour1(false), c_TMatch.m_team1.p_GetShirtColour2(false), c_TMatch.m_team1.p_GetShortsColour(false));
		}
		
		//Opponent kit before chapter
		if(c_TMatch.m_team2!=null) {
			// Without a team2, oppPrevTeamId stays 0 and setFromPrevKit will not reselect an
			// opponent.
			oppPrevTeamId=c_TMatch.m_team2.m_id;
			oppPrevKitAway=c_TMatch.m_team2.m_awaykit!=0;
		}
		
		c_TMatch.m_team1=c_TClub.m_SelectById(FreeStoryGlobals.g_player.m_clubid);
		// The club's colours are reset before the script's overrides, so colours from an earlier
		// chapter do not carry over.
		c_TMatch.m_team1.p_ResetKitColours();
		
		String chapId = String.valueOf(this.chapterNo);
		// Chapter 11 ids that start with 11A use the key 11A instead of 11, so that branch can
		// name its own opponent.
		if(this.chapterNo==11 && this.m_id.startsWith("11A")) {
			chapId="11A";
		}
		
		// A chapter-specific opponent from the tags wins, and otherwise the player's default
		// opponent is used.
		if(FreeStoryGlobals.g_player.m_tagsCollection.m_chapterOpponentIds.p_Contains(chapId)) {
			oppThisTeamId=FreeStoryGlobals.g_player.m_tagsCollection.m_chapterOpponentIds.p_Get(chapId);
		} else {
			oppThisTeamId=FreeStoryGlobals.g_player.m_defaultOppId;
		}

		c_TMatch.m_team2=c_TClub.m_SelectById(oppThisTeamId);
		c_TMatch.m_team2.p_ResetKitColours();
		
		// Column 31 chooses the kit. Away puts team1 in away kit, and anything else puts it at
		// home, with team2 set to home in both cases. Columns 25, 27 and 29 override colours. A
		// blank column copies the club's current colour into playerThisKit, so the snapshot always
		// holds all three values.
		if(args[31].compareTo("Away")==0) {
			playerThisKit.away=true;
			c_TMatch.m_team1.m_awaykit=1;
			c_TMatch.m_team2.m_awaykit=0;
			
			if(args[25].length()>0) {
				playerThisKit.kitA=args[25];
				c_TMatch.m_team1.m_colshirtaway1=playerThisKit.kitA;
			} else {
				playerThisKit.kitA=c_TMatch.m_team1.m_colshirtaway1;
			}
			
			if(args[27].length()>0) {
				playerThisKit.kitB=args[27];
				c_TMatch.m_team1.m_colshirtaway2=playerThisKit.kitB;
			} else {
				playerThisKit.kitB=c_TMatch.m_team1.m_colshirtaway2;
			}
			
			if(args[29].length()>0) {
				playerThisKit.kitC=args[29];
				c_TMatch.m_team1.m_colshortsaway=playerThisKit.kitC;
			} else {
				playerThisKit.kitC=c_TMatch.m_team1.m_colshortsaway;
			}
				
		} else {
			
			playerThisKit.away=false;
			c_TMatch.m_team1.m_awaykit=0;
			c_TMatch.m_team2.m_awaykit=0;			
			
			
			if(args[25].length()>0) {
				playerThisKit.kitA=args[25];
				c_TMatch.m_team1.m_colshirthome1=playerThisKit.kitA;
			} else {
				playerThisKit.kitA=c_TMatch.m_team1.m_colshirthome1;
			}
			
			if(args[27].length()>0) {
				playerThisKit.kitB=args[27];
				c_TMatch.m_team1.m_colshirthome2=playerThisKit.kitB;
			} else {
				playerThisKit.kitB=c_TMatch.m_team1.m_colshirthome2;
			}
			
			if(args[29].length()>0) {
				playerThisKit.kitC=args[29];
				c_TMatch.m_team1.m_colshortshome=playerThisKit.kitC;
			} else {
				playerThisKit.kitC=c_TMatch.m_team1.m_colshortshome;
			}
			
		}

		
		// Both branches above set team2.m_awaykit to 0, so this starts as false before the clash
		// check.
		oppThisKitAway=c_TMatch.m_team2.m_awaykit!=0;
		
		//Rationalise opponent & player colours
		c_GColour playerShirtCol=new c_GColour().m_GColour_new(c_TMatch.m_team1.p_GetShirtColour1(false));
		c_GColour oppShirtCol=new c_GColour().m_GColour_new(c_TMatch.m_team2.p_GetShirtColour1(false));
		// Shirts closer than 20 switch the opponent's kit. For example, a distance of 12 with the
		// opponent at home (0) sets its m_awaykit to 1.
		if(playerShirtCol.p_Distance(oppShirtCol)<20.0f) {
			oppThisKitAway=!oppThisKitAway;
			c_TMatch.m_team2.m_awaykit = oppThisKitAway ? 1:0;
		}

		// The comparison uses the string key, so only plain chapter 4 refreshes the free-version
		// status.
		if(chapId.compareTo("4")==0) {
			
			c_TPlayer.m_RefreshFreeVersionStatus();
			
		}
		
		
		
	}



	public final void setFromPrevKit() {
		// The saved away flag is restored first, so the colour fields written below are the ones
		// the team will wear.
		c_TMatch.m_team1.m_awaykit=playerPrevKit.away ? 1:0;
		
		if(playerPrevKit.away){
			
			c_TMatch.m_team1.m_colshirtaway1 = playerPrevKit.kitA;
			c_TMatch.m_team1.m_colshirtaway2 = playerPrevKit.kitB;
			c_TMatch.m_team1.m_colshortsaway = playerPrevKit.kitC;
			
		} else {
			
			c_TMatch.m_team1.m_colshirthome1 = playerPrevKit.kitA;
			c_TMatch.m_team1.m_colshirthome2 = playerPrevKit.kitB;
			c_TMatch.m_team1.m_colshortshome = playerPrevKit.kitC;
			
			
		}

		
		// team2 is reselected by id instead of kept as an object, and this only happens when
		// p_Parse2 found an opponent.
		if(oppPrevTeamId!=0) {
			c_TMatch.m_team2=c_TClub.m_SelectById(oppPrevTeamId);
			c_TMatch.m_team2.m_awaykit=oppPrevKitAway ? 1:0;
		}
		
		
	}



	public final void setFromThisKit() {
		// Reapplies what p_Parse2 chose, including any kit switch caused by a shirt clash.
		c_TMatch.m_team1.m_awaykit=playerThisKit.away ? 1:0;

		if(playerThisKit.away) {

			c_TMatch.m_team1.m_colshirtaway1 = playerThisKit.kitA;
			c_TMatch.m_team1.m_colshirtaway2 = playerThisKit.kitB;
			c_TMatch.m_team1.m_colshortsaway = playerThisKit.kitC;

		} else {

			c_TMatch.m_team1.m_colshirthome1 = playerThisKit.kitA;
			c_TMatch.m_team1.m_colshirthome2 = playerThisKit.kitB;
			c_TMatch.m_team1.m_colshortshome = playerThisKit.kitC;		
		}


		if(oppThisTeamId!=0) {
			c_TMatch.m_team2=c_TClub.m_SelectById(oppThisTeamId);
			c_TMatch.m_team2.m_awaykit=oppThisKitAway ? 1:0;
		}

	}
	
	
	
	@Override
	public final void p_Setup4(int y, int dir, String shell) {
	
		//make sure the shell shows a page on top
		if(c_GShell.m_shellMap.p_Get(shell).p_Length2()==0 || c_GShell.m_shellMap.p_Get(shell).p_Top().m_name.compareTo("page")!=0) {
			
			c_GShell.m_SetActive(shell, "page", false,true);
		}
		
		c_GGadget textGadg, imgGadget, parentGadg;
		
		// The heading template clone and the optional image are both parented to one Parent
		// gadget.
		textGadg  = c_GTemplate.m_CreateDisposable2(shell, "ChapterHeadingTemplate",0,0).p_CloneDisposable();
		
		
		parentGadg = c_GGadget.m_CreateDisposable2(shell, "Parent",0,0);
		// An empty imageRef adds no image gadget.
		if(imageRef.compareTo("")!=0) {
			imgGadget=c_GTemplate.m_CreateDisposable2(shell, imageRef,0,0).p_CloneDisposable();
			imgGadget.p_SetParent2(parentGadg);
		}
		
		textGadg.p_SetParent2(parentGadg);
		
		c_GGadget outline = textGadg.p_CreateDisposableSubGadget("HeadingOutline",0,0);
		
		// Every graphical element of the outline gets the title; a three-element outline sets
		// elements 0, 1 and 2.
		for(int i=0;i<=outline.m_graphicalElements.p_Count()-1;i++) {
			outline.p_SetElementText(i,  title);
		}
		
		// The chapter number goes on the shared story path, which ChapterEndInstance.p_Setup4
		// later reads back as the number it saves.
		FreeStoryGlobals.g_player.m_storyPath.m_forwardPLChapterNo=this.chapterNo;
		
	}	

}
