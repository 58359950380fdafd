package uk.seltedor.freestory;

class c_TPlayer
{
	c_TClub m_myclub = null;
	c_TMyDate m_date = null;
	int m_starrating = 0;
	int m_careerApps = 0;
	int m_clubid = 0;	//id of the club they are actually at
	int m_seasonApps = 0;
	int m_seasonGoals = 0;
	int m_seasonAssists = 0;
	int m_seasonStarMan = 0;
	float m_seasonTotalRating = 0.0f;
	int m_wage = 0;
	int m_form[] = new int[5];
	int m_intform[] = new int[5];
	int m_potyawards = 0;
	/**
	 * Each entry holds the date of the last news for that player type. A value of 0 means the news
	 * was never shown.
	 */
	int m_ratingnews[] = new int[50];
	/**
	 * A value of -1 means no type has been reported yet, so no type is excluded.
	 */
	int m_latestplayertype = -1;
	String m_headline = "";

	//Adds an amount to the player's star rating, never dropping below the current hundred
	public final int p_UpdateStarRating(int t_amt)
	{
		int t_newStarRating;
		int t_newlevel;
		int t_oldlevel;
		int t_min;

		// This level is read before m_starrating is overwritten below, so it reflects the rating
		// before the change.
		t_oldlevel=p_GetStarLevel(0);

		t_min=(m_starrating/100)*100;
		// The floor keeps the rating inside its current hundred. For example, a rating of 350 with
		// an amount of -200 gives 150, which is clamped up to 301. A rating of exactly 300 rises
		// to 301 even when the amount is 0.
		t_newStarRating=bb_various.g_ValidateMinMax(m_starrating+t_amt,t_min+1,100000);
		t_newlevel=p_GetStarLevel(t_newStarRating);

		// Funnel steps are keyed on the new level only. A jump over a listed level, such as from 9
		// straight to 11, never registers the skipped step.
		if (t_newlevel>t_oldlevel)
		{
			if (t_newlevel==2) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 2",1);
			if (t_newlevel==3) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 3",2);
			if (t_newlevel==4) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 4",3);
			if (t_newlevel==5) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 5",4);
			if (t_newlevel==6) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 6",5);			
			if (t_newlevel==7) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 7",6);
			if (t_newlevel==8) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 8",7);			
			if (t_newlevel==9) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 9",8);
			if (t_newlevel==10) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 10",9);
			if (t_newlevel==15) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 15",10);
			if (t_newlevel==20) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 20",11);
			if (t_newlevel==25) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 25",12);
			if (t_newlevel==30) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 30",13);
			if (t_newlevel==40) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 40",14);
			if (t_newlevel==50) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 50",15);
			if (t_newlevel==60) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 60",16);
			if (t_newlevel==80) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 80",17);
			if (t_newlevel==100) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 100",18);
			
			c_SocialHub.m_Instance2().m_Flurry.p_SubmitEvents("Star Level Increased", bb_std_lang.emptyStringArray, false, 0, false);
			bb_GSPlayerUtility.g_GSOnStarLevelIncreased();
		}

		// This assignment must come before the screen updates below, because they read the rating
		// back through p_GetStarRating.
		m_starrating=t_newStarRating;

		//ok now do the graphics etc.
		if (t_newlevel>t_oldlevel)
		{
			//If player is available then send score
			if (bb_gamecenter.g_IsPlayerAvailable() == true)
				bb_gamecenter.g_SendScore(t_newlevel,"CAREERSTARRATING_1");
			
			c_Kongregate.m_SubmitStat("CAREERSTARRATING_1", t_newlevel);
			c_SocialHub.m_Instance2().p_RegisterEvent6("Star_Rating_Up", "Star_Rating", String.valueOf(t_newlevel), FreeStoryGlobals.g_player.p_GetSocialEventMap_StarRatingUp());
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndPositive2, 2, 0, 1.0f, 1.0f, true);
		}

		// When no screen is active, or the screen is not the game menu, the bar and the star text
		// are set instantly. Only the game menu gets the animated refresh.
		if(c_TScreen.m_activescreen != null)
		{
			if (c_TScreen.m_activescreen.m_name.compareTo("gamemenu")==0)
			{
				if (t_newlevel>t_oldlevel)
				{
					// On a level-up the bar is reset to empty first, so it visibly fills to the
					// new rating instead of moving from the old one.
					c_TScreen_GameMenu.m_prg_StarRating.p_SetPercent(0.0f,true,0.0f);
					c_TScreen_GameMenu.m_prg_StarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(), false, 0.0f);
					c_TScreen_GameMenu.m_btn_Star.p_SetText2(String.valueOf(t_newlevel),"",-1,-1,1.0f);
					c_TParticle.m_StarShower((int)(c_TScreen_GameMenu.m_btn_Star.m_x+38),(int)(c_TScreen_GameMenu.m_btn_Star.m_y+38),"","FFFFFF");
				}
				else
				{
					c_TScreen_GameMenu.m_prg_StarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(), false, 0.0f);
				}
			}
			else
			{
				c_TScreen_GameMenu.m_prg_StarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(), true, 0.0f);
				c_TScreen_GameMenu.m_btn_Star.p_SetText2(String.valueOf(t_newlevel),"",-1,-1,1.0f);
			}
		}
		else
		{
			c_TScreen_GameMenu.m_prg_StarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(), true, 0.0f);
			c_TScreen_GameMenu.m_btn_Star.p_SetText2(String.valueOf(t_newlevel),"",-1,-1,1.0f);	
		}
		return 0;
	}

	/**
	 * Apps from club history are added to this season's apps. Each threshold is strictly greater
	 * than, so 101 apps are needed for the first check, and every call repeats the checks already
	 * passed.
	 */
	public final int p_CheckTotalAppsForCurrentClub()
	{
		//Achievements
		int t_totalapps = c_StatHistory.m_GetTotalAppsForClub(m_myclub.m_tla)+FreeStoryGlobals.g_player.m_seasonApps;
		if (t_totalapps>100) FreeStoryGlobals.g_player.p_CheckAchievement(76);
		if (t_totalapps>250) FreeStoryGlobals.g_player.p_CheckAchievement(77);
		if (t_totalapps>500) FreeStoryGlobals.g_player.p_CheckAchievement(78);
		bb_various.g_Applog("CheckTotalAppsForCurrentClub:"+String.valueOf(t_totalapps));
		return 0;
	}

	/**
	 * Club career apps are added to international apps, and each threshold is strictly greater
	 * than.
	 */
	public final int p_CheckTotalAppsClubAndCountry()
	{
		//Achievements
		int t_totalapps = FreeStoryGlobals.g_player.m_careerApps+FreeStoryGlobals.g_player.m_intApps;
		if (t_totalapps>250) FreeStoryGlobals.g_player.p_CheckAchievement(109);
		if (t_totalapps>500) FreeStoryGlobals.g_player.p_CheckAchievement(110);
		if (t_totalapps>1000) FreeStoryGlobals.g_player.p_CheckAchievement(111);
		bb_various.g_Applog("CheckTotalAppsClubAndCountry:"+String.valueOf(t_totalapps));
		return 0;
	}

	/**
	 * Level bands are 1-6, 7-12, 13-18 and 19 upward.
	 */
	public final int p_GetPostMatchRewardedAdMatchDelayMatches()
	{
		if (p_GetStarLevel(0) < 7) return FreeStoryGlobals.g_fuseparam_rewarded_ad_delay_matches_lvl_1to6;
		if (p_GetStarLevel(0) < 13) return FreeStoryGlobals.g_fuseparam_rewarded_ad_delay_matches_lvl_7to12;
		if (p_GetStarLevel(0) < 19) return FreeStoryGlobals.g_fuseparam_rewarded_ad_delay_matches_lvl_13to18;
		return FreeStoryGlobals.g_fuseparam_rewarded_ad_delay_matches_lvl_19plus;
	}
	
	/**
	 * Each call takes one match from one agent contract and one trainer contract, chosen by
	 * p_GotAgent and p_GotTrainer. Any other value leaves those counters unchanged, and no lower
	 * bound is applied here.
	 */
	public static int m_DepleteContracts()
	{
		//go through contracts and deplete them
		int t_a=0;
		int t_t=0;

		t_a=FreeStoryGlobals.g_player.p_GotAgent();
		if (t_a==1)
		{
			FreeStoryGlobals.g_player.m_iapAgent1=FreeStoryGlobals.g_player.m_iapAgent1-1;
		}
		if (t_a==2)
		{
			FreeStoryGlobals.g_player.m_iapAgent2=FreeStoryGlobals.g_player.m_iapAgent2-1;
		}
		if (t_a==3)
		{
			FreeStoryGlobals.g_player.m_iapAgent3=FreeStoryGlobals.g_player.m_iapAgent3-1;
		}

		t_t=FreeStoryGlobals.g_player.p_GotTrainer();
		if (t_t==1)
		{
			FreeStoryGlobals.g_player.m_iapTrainer1=FreeStoryGlobals.g_player.m_iapTrainer1-1;
		}
		if (t_t==2)
		{
			FreeStoryGlobals.g_player.m_iapTrainer2=FreeStoryGlobals.g_player.m_iapTrainer2-1;
		}
		if (t_t==3)
		{
			FreeStoryGlobals.g_player.m_iapTrainer3=FreeStoryGlobals.g_player.m_iapTrainer3-1;
		}

		return 0;
	}

	public final int p_AwardPOTY(int t_award)
	{
		int t_leaguepos=0;
		c_TCompetition t_comp=null;

		//1=clubPOTY
		//2=Young
		//3=Domestic
		//4=World
		float t_avr = 0.0f;

		// Every award needs at least 20 apps, at least 15 star-man awards and an average of at
		// least 7.0. For example, a total rating of 150 over 20 apps gives an average of 7.5.
		if (m_seasonApps < 20) return 0;
		if (m_seasonStarMan < 15) return 0;
		t_avr=m_seasonTotalRating/(float)FreeStoryGlobals.g_player.m_seasonApps;
		if (t_avr < 7) return 0;
		//heavier criteria
		t_comp=c_TCompetition.m_SelectById(m_myclub.p_GetActualLeagueId());
		t_leaguepos=t_comp.p_GetTeamPosition(m_clubid);
		// In a competition of type 4, the position is forced to 99 unless
		// p_LeagueContinuationChampionship returns non-zero. This puts the player out of every
		// position-based award.
		if (t_comp.m_comptype==4)
		{
			if (t_comp.p_LeagueContinuationChampionship() == 0) t_leaguepos = 99;
		}

		if (t_award==1)
		{
			//clubPOTY
			if (p_GetEffectiveRelationFans() > 80)
			{
				// The entry gate already requires an average of at least 7. So an average of
				// exactly 7.0 passes here only with more than 80 goals plus assists.
				if (t_avr>7 || (m_seasonGoals+m_seasonAssists)>80)
				{
					// Trophies are logged against the previous year, since the awards are given
					// for the season just ended.
					c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear()-1,FreeStoryGlobals.g_player.m_myclub.m_tla, bb_locale.g_GetLocaleText("poty_ClubPOTY"), 6);
										
					m_potyawards=m_potyawards+1;			
					return 1;
				}
			}
		}
		else if (t_award==2)
		{
			//Young POTY
			//under 24 years old
			if (p_GetAge()<24)
			{
				//top 8 in league
				if (t_leaguepos<9)
				{
					//8.0 average in the top division, otherwise above 7.0
					if (t_comp.p_IsTopDivision()!=0 && t_avr>=8)
					{
						c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear()-1,t_comp.m_tla, bb_locale.g_GetLocaleText("poty_YoungPOTY"), 7);
						m_potyawards=m_potyawards+1;
						return 1;
					}
					else if (t_avr>7)
					{
						c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear()-1,t_comp.m_tla, bb_locale.g_GetLocaleText("poty_YoungPOTY"), 7);
						m_potyawards=m_potyawards+1;
						return 1;
					}
				}
			}
		}
		else if (t_award==3)
		{
			//League POTY
			//Top 3 in league
			if (t_leaguepos<4)
			{
				//Top league 8.5 average
				if (t_comp.p_IsTopDivision()!=0)
				{
					if (t_avr >= 8.5f)
					{
						c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear()-1,t_comp.m_tla, bb_locale.g_GetLocaleText("poty_LeaguePOTY"), 8);
						m_potyawards=m_potyawards+1;
						return 1;
					}
				}
				else
				{
					//lower divisions
					if (t_avr >= 7.5f)
					{
						c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear()-1,t_comp.m_tla, bb_locale.g_GetLocaleText("poty_DivisionPOTY"), 9);
						m_potyawards=m_potyawards+1;
						return 1;
					}
				}
			}
		}
		else if (t_award==4)
		{
			//World POTY
			//Won a major award and averaging 9 or more
			if (FreeStoryGlobals.g_player.m_wonmajoraward!=0)
			{
				if (t_avr>=9)
				{
					c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear()-1,t_comp.m_tla, bb_locale.g_GetLocaleText("poty_WorldPOTY"), 10);
					m_potyawards=m_potyawards+1;
					return 1;
				}
			}
		}
		return 0;
	}

	public final void p_QuickSaveStory()
	{
		// Each save slot takes 5 entries in m_loadstring, and the story path sits at offset 2. For
		// example, slot 1 writes index 7.
		int t_addslot = (c_GameEngine.m_saveslot*5);

		// When the load string is too short, nothing is saved and no error is raised.
		if (bb_std_lang.length(c_GameEngine.m_loadstring)>(2+t_addslot))
		{
			c_GameEngine.m_loadstring[2+t_addslot]=p_GetStoryPathData(false);
			m_SaveTheLoadString();
		}
		
		return;
	}

	/**
	 * This is a five-slot window. Index 4 holds the newest result, and the oldest one at index 0
	 * is dropped.
	 */
	public final int p_AddForm(int t_f)
	{
		m_form[0]=m_form[1];
		m_form[1]=m_form[2];
		m_form[2]=m_form[3];
		m_form[3]=m_form[4];
		m_form[4]=t_f;
		return 0;
	}

	/**
	 * This works the same way as p_AddForm, but for international matches.
	 */
	public final int p_AddInternationalForm(int t_f)
	{
		m_intform[0]=m_intform[1];
		m_intform[1]=m_intform[2];
		m_intform[2]=m_intform[3];
		m_intform[3]=m_intform[4];
		m_intform[4]=t_f;
		return 0;
	}

	/**
	 * Results: -2 if tally 0 exceeds 1 and 2 combined, -1 if tally 0 is the single largest, 1 if
	 * tally 2 is the single largest but not above 0 and 1 combined, otherwise 0. If tally 2
	 * exceeds 0 and 1 combined, the result stays 2. For example, {1,1,5} gives 2 and {3,2,2} gives
	 * -1.
	 */
	public final int p_GetOverallWorkRate()
	{
		//overall work rate from the tally, from -2 to 2
		int t_workrate=2;

		if (FreeStoryGlobals.g_player.m_workratetally[0]>(FreeStoryGlobals.g_player.m_workratetally[1]+FreeStoryGlobals.g_player.m_workratetally[2]))
		{
			t_workrate=-2;
		}
		else if (FreeStoryGlobals.g_player.m_workratetally[0]>FreeStoryGlobals.g_player.m_workratetally[1] && FreeStoryGlobals.g_player.m_workratetally[0]>FreeStoryGlobals.g_player.m_workratetally[2])
		{
			t_workrate=-1;
		}
		else if (FreeStoryGlobals.g_player.m_workratetally[2]<=(FreeStoryGlobals.g_player.m_workratetally[0]+FreeStoryGlobals.g_player.m_workratetally[1]))
		{
			if (FreeStoryGlobals.g_player.m_workratetally[2]>FreeStoryGlobals.g_player.m_workratetally[0] && FreeStoryGlobals.g_player.m_workratetally[2]>FreeStoryGlobals.g_player.m_workratetally[1])
			{
				t_workrate=1;
			}
			else
			{
				t_workrate=0;
			}
		}

		return t_workrate;
	}

	/**
	 * Types 0 to 20 are scanned, and only types 2 to 20 have a branch. A type is checked only if
	 * it is not the latest one and it is unseen (stamp 0) or its stamp is more than 60 days old.
	 * If several types match in one pass, the last one sets the news item.
	 */
	public final boolean p_CheckRatingNews()
	{
		String t_newsitem = "";
		boolean t_v=false;

		for (int t_n = 0; t_n <= 20; t_n = t_n + 1)
		{
			// m_latestplayertype can change during this loop, so later types are compared against
			// the value just set.
			if (t_n != m_latestplayertype)
			{
				if(m_ratingnews[t_n]==0 || FreeStoryGlobals.g_player.m_date.m_sdate > m_ratingnews[t_n]+60)
				{
			
					int t_type = t_n;
					if( t_type==2 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_ShortPassing"))==0 ){
							t_newsitem="playerdesc_ShortPassing";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==3 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_LongPassing"))==0 ){
							t_newsitem="playerdesc_LongPassing";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==4 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_LongPassingCrossing"))==0 ){
							t_newsitem="playerdesc_LongPassingCrossing";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==5 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_Passing"))==0 ){
							t_newsitem="playerdesc_Passing";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==6 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_PassingAssists"))==0 ){
							t_newsitem="playerdesc_PassingAssists";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==7 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_Finishing"))==0 ){
							t_newsitem="playerdesc_Finishing";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==8 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_LongShots"))==0 ){
							t_newsitem="playerdesc_LongShots";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==9 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_FinishingLongShots"))==0 ){
							t_newsitem="playerdesc_FinishingLongShots";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==10 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_ShootingHeading"))==0 ){
							t_newsitem="playerdesc_ShootingHeading";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==11 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_PassingShootingAssists"))==0 ){
							t_newsitem="playerdesc_PassingShootingAssists";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==12 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_Heading"))==0 ){
							t_newsitem="playerdesc_Heading";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==13 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_Crossing"))==0 ){
							t_newsitem="playerdesc_Crossing";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==14 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_CrossingDribbling"))==0 ){
							t_newsitem="playerdesc_CrossingDribbling";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==15 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_SetPieces"))==0 ){
							t_newsitem="playerdesc_SetPieces";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==16 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_Dribbling"))==0 ){
							t_newsitem="playerdesc_Dribbling";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==17 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_DribblingPace"))==0 ){
							t_newsitem="playerdesc_DribblingPace";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==18 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_MaxRating"))==0 ){
							t_newsitem="playerdesc_MaxRating";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==19 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_NearMaxRating"))==0 ){
							t_newsitem="playerdesc_NearMaxRating";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==20 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_NearMaxRatingYoung"))==0 ){
							t_newsitem="playerdesc_NearMaxRatingYoung";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					}
				}
				
				p_UpdatePlayerType();
			}
		}

		// The news item is posted only while no headline is pending, but the method still returns
		// true when it is held back.
		if( t_newsitem.compareTo("")!=0 ){
			if (m_headline.compareTo("")==0)
			{
				p_DoNews(bb_locale.g_GetLocaleText(t_newsitem+"_News"), null, null, 0, 0, 0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag(t_newsitem+"_News")));
			}
			t_v=true;
		}

		return t_v;
	}

	public final c_StringMap9 p_GetSocialEventMap_MatchCompleted(int t_rating, int t_goals ,int t_assists)
	{
		c_StringMap9 t_eventmap = (new c_StringMap9()).m_StringMap_new();
		
		t_eventmap.p_Set12("StarRating", p_GetStarLevel(0));
		t_eventmap.p_Set12("MatchRating", t_rating);
		t_eventmap.p_Set12("Wage", m_wage);
		t_eventmap.p_Set12("Goals", t_goals);
		t_eventmap.p_Set12("Assists", t_assists);
		// A bonus is the per-event rate times the count. For example, a goal bonus of 500 with 2
		// goals gives 1000.
		t_eventmap.p_Set12("Bonus_Goals", FreeStoryGlobals.g_player.m_goalbonus * t_goals);
		t_eventmap.p_Set12("Bonus_Assists", FreeStoryGlobals.g_player.m_assistbonus * t_assists);
		// Happiness is truncated to an int for the event map.
		t_eventmap.p_Set12("Happiness", (int)p_GetHappiness());
		t_eventmap.p_Set12("MatchcesPlayed", m_careerApps);
		
		return t_eventmap;
	}
}
