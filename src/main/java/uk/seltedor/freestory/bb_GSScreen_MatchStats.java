/*
 * Runs the post-match stats screen as a timed sequence of stages held in
 * c_TScreen_MatchStats.m_statstage. Each call to g_GSMatchStatsUpdate first counts down an initial
 * delay, then moves at most one stage forward: the table rows for chances, goals, assists, passes
 * and rating, then the boss, team and fans relationship bars, then the star rating, achievements
 * and finally the play button. g_GSMatchStatsUpdateRelationships either opens an interview or
 * applies the match's relationship changes to the player. g_GSMatchStatsButtonPlay closes the
 * screen and records the fixture as played.
 */
package uk.seltedor.freestory;

class bb_GSScreen_MatchStats{
	/**
	 * Meant to be called repeatedly. All progress is kept in c_TScreen_MatchStats statics, so each
	 * call only does the work that is due on that call.
	 */
	public static void g_GSMatchStatsUpdate(){
		// Holding a touch in either look lowers the gap between stages from 750 to 100, which
		// speeds up the reveal.
		int spdTap=750;//updates every 0.75 seconds
		if( FreeStoryGlobals.g_IsAppearanceNew()==true ){
			if( bb_touch.g_GTouchDown2(0,0) ){
				spdTap=100;//updates every 0.1 seconds
			}
		}else if( FreeStoryGlobals.g_IsAppearanceClassic()==true ){
			if( bb_input.g_TouchDown( 0 )!=0 ){
				spdTap=100;//updates every 0.1 seconds
			}
		}
		// m_initDelay drops by 1 per call rather than by elapsed time, so its length depends on
		// how often this method is called.
		if( c_TScreen_MatchStats.m_initDelay>0.0f ){
			c_TScreen_MatchStats.m_initDelay-=1.0f;
			// Runs once, on the call that takes the delay to zero or below. Later calls go to the
			// else branch instead.
			if( c_TScreen_MatchStats.m_initDelay<=0.0f ) {
				c_TweakValueFloat.m_Set( "Match", "Outcome", 0.0f );
			}
		}else{
			// Advances at most one stage per interval and only while no particles exist, so stage
			// 11 waits until stage 10's star shower has finished. Stages 13 to 19 match no branch
			// below and pass with nothing shown; the count stops at 20.
			if( c_TScreen_MatchStats.m_statstage<20 && bb_app.g_Millisecs()>c_TScreen_MatchStats.m_lastupdate+spdTap && c_TParticle.m_Count()==0 ){
				c_TScreen_MatchStats.m_statstage+=1;
				c_TScreen_MatchStats.m_lastupdate=bb_app.g_Millisecs();
				// For stages 1 to 5 the stage number doubles as the table row being filled.
				if( c_TScreen_MatchStats.m_statstage==1 ){
					c_TScreen_MatchStats.m_tbl_Stats.p_SetItemFields( c_TScreen_MatchStats.m_statstage,  new String[]{ bb_locale.g_GetLocaleText( "Chances" ),"" +FreeStoryGlobals.g_player.m_tempChances,"" } );
					bb_various.g_PlayMySound( FreeStoryGlobals.g_sndStat,2,0,1.0f,1.0f,true );
					if( FreeStoryGlobals.g_IsAppearanceNew()==true ){
						c_TScreen_MatchStats.m_ascreen.p_ShowStat( "Chances",FreeStoryGlobals.g_player.m_tempChances);
						c_TScreen_MatchStats.m_ascreen.p_SetStage( c_TScreen_MatchStats.m_statstage );
					}
				}else if( c_TScreen_MatchStats.m_statstage==2 ){
					c_TScreen_MatchStats.m_tbl_Stats.p_SetItemFields( c_TScreen_MatchStats.m_statstage,  new String[]{ bb_locale.g_GetLocaleText( "Goals" ),"" +FreeStoryGlobals.g_player.m_tempGoals,"" } );
					bb_various.g_PlayMySound( FreeStoryGlobals.g_sndStat,3,0,1.0f,1.0f,true );
					if( FreeStoryGlobals.g_IsAppearanceNew()==true ){
						c_TScreen_MatchStats.m_ascreen.p_ShowStat( "Goals",FreeStoryGlobals.g_player.m_tempGoals);
						c_TScreen_MatchStats.m_ascreen.p_SetStage( c_TScreen_MatchStats.m_statstage );
					}
				}else if( c_TScreen_MatchStats.m_statstage==3 ){
					c_TScreen_MatchStats.m_tbl_Stats.p_SetItemFields( c_TScreen_MatchStats.m_statstage,  new String[]{ bb_locale.g_GetLocaleText( "Assists" ),"" +FreeStoryGlobals.g_player.m_tempAssists,"" } );
					bb_various.g_PlayMySound( FreeStoryGlobals.g_sndStat,2,0,1.0f,1.0f,true );
					if( FreeStoryGlobals.g_IsAppearanceNew()==true ){
						c_TScreen_MatchStats.m_ascreen.p_ShowStat( "Assists",FreeStoryGlobals.g_player.m_tempAssists);
						c_TScreen_MatchStats.m_ascreen.p_SetStage( c_TScreen_MatchStats.m_statstage );
					}
				}else if( c_TScreen_MatchStats.m_statstage==4 ){
					c_TScreen_MatchStats.m_tbl_Stats.p_SetItemFields( c_TScreen_MatchStats.m_statstage,  new String[]{ bb_locale.g_GetLocaleText( "Passes" ),"" +FreeStoryGlobals.g_player.m_tempPasses,"" } );
					bb_various.g_PlayMySound( FreeStoryGlobals.g_sndStat,3,0,1.0f,1.0f,true );
					if( FreeStoryGlobals.g_IsAppearanceNew()==true ){
						c_TScreen_MatchStats.m_ascreen.p_ShowStat( "Passes", FreeStoryGlobals.g_player.m_tempPasses);
						c_TScreen_MatchStats.m_ascreen.p_SetStage( c_TScreen_MatchStats.m_statstage );
					}
				}else if( c_TScreen_MatchStats.m_statstage==5 ){
					// The rating is shown with one decimal place, unlike the whole-number counts
					// above.
					c_TScreen_MatchStats.m_tbl_Stats.p_SetItemFields( c_TScreen_MatchStats.m_statstage,  new String[]{ bb_locale.g_GetLocaleText( "Match Rating" ),bb_various.g_GetFloatAsString( c_TScreen_MatchStats.m_rating,1 ),"" } );
					bb_various.g_PlayMySound( FreeStoryGlobals.g_sndStat,2,0,1.0f,1.0f,true );
					if( FreeStoryGlobals.g_IsAppearanceNew()==true ){
						c_TScreen_MatchStats.m_ascreen.p_ShowStat( "MatchRating",c_TScreen_MatchStats.m_rating );
						c_TScreen_MatchStats.m_ascreen.p_SetStage( c_TScreen_MatchStats.m_statstage );
					}
				}else if( c_TScreen_MatchStats.m_statstage==6 ){
					// Only level 0 and level 1 fixtures move the bar. For any other level only the
					// label changes.
					if( c_TScreen_MatchStats.m_fixture.m_level==0 ){
						// The bar shows the relationship after the match, for example a current
						// value of 60 plus m_boss of 5 fills it to 65.
						c_TScreen_MatchStats.m_prg_Boss.p_SetPercent( FreeStoryGlobals.g_player.p_GetRelationBoss()+c_TScreen_MatchStats.m_boss, false, 0.0f );
					}else if( c_TScreen_MatchStats.m_fixture.m_level==1 ){
						c_TScreen_MatchStats.m_prg_Boss.p_SetPercent( FreeStoryGlobals.g_player.p_GetRelationBossInt()+c_TScreen_MatchStats.m_boss, false, 0.0f );
					}
					// Zero and gains get an explicit plus sign ("Boss +0"), while a loss keeps its
					// own minus sign ("Boss -3").
					if( c_TScreen_MatchStats.m_boss>=0 ){
						c_TScreen_MatchStats.m_prg_Boss.p_SetText2( bb_locale.g_GetLocaleText( "Boss" ) +" +"+c_TScreen_MatchStats.m_boss, "", -1, -1, 1.0f );
					}else{
						c_TScreen_MatchStats.m_prg_Boss.p_SetText2( bb_locale.g_GetLocaleText( "Boss" ) +" "+c_TScreen_MatchStats.m_boss, "", -1, -1, 1.0f );
					}
					// The new look shows all three changes at once and sets the stage to 8, so the
					// next step goes straight to 9 and stages 7 and 8 run only outside the new
					// look. The relationship call below can open the interview screen at this
					// point.
					if( FreeStoryGlobals.g_IsAppearanceNew()==true ){
						c_TScreen_MatchStats.m_ascreen.p_ShowRelMod( "Boss", c_TScreen_MatchStats.m_boss );
						c_TScreen_MatchStats.m_ascreen.p_ShowRelMod( "Team", c_TScreen_MatchStats.m_team );
						c_TScreen_MatchStats.m_ascreen.p_ShowRelMod( "Fans", c_TScreen_MatchStats.m_fans );
						c_TScreen_MatchStats.m_ascreen.p_SetStage( 8 );
						c_TScreen_MatchStats.m_statstage=8;
						g_GSMatchStatsUpdateRelationships();/*skip forward through progress bar stuff*/
					}
					bb_various.g_PlayMySound( FreeStoryGlobals.g_sndStat,3,0,1.0f,1.0f,true );
				}else if( c_TScreen_MatchStats.m_statstage==7 ){
					if( c_TScreen_MatchStats.m_fixture.m_level==0 ){
						c_TScreen_MatchStats.m_prg_Team.p_SetPercent( FreeStoryGlobals.g_player.p_GetRelationTeam()+c_TScreen_MatchStats.m_team, false, 0.0f );
					}else if( c_TScreen_MatchStats.m_fixture.m_level==1 ){
						c_TScreen_MatchStats.m_prg_Team.p_SetPercent( FreeStoryGlobals.g_player.p_GetRelationTeamInt()+c_TScreen_MatchStats.m_team, false, 0.0f );
					}
					if( c_TScreen_MatchStats.m_team>=0 ){
						c_TScreen_MatchStats.m_prg_Team.p_SetText2( bb_locale.g_GetLocaleText( "Team" ) +" +"+c_TScreen_MatchStats.m_team, "", -1, -1, 1.0f );
					}else{
						c_TScreen_MatchStats.m_prg_Team.p_SetText2( bb_locale.g_GetLocaleText( "Team" ) +" "+c_TScreen_MatchStats.m_team, "", -1, -1, 1.0f );
					}
					bb_various.g_PlayMySound( FreeStoryGlobals.g_sndStat,2,0,1.0f,1.0f,true );
				}else if( c_TScreen_MatchStats.m_statstage==8 ){
					if( c_TScreen_MatchStats.m_fixture.m_level==0 ){
						c_TScreen_MatchStats.m_prg_Fans.p_SetPercent( FreeStoryGlobals.g_player.p_GetRelationFans()+c_TScreen_MatchStats.m_fans, false, 0.0f );
					}else if( c_TScreen_MatchStats.m_fixture.m_level==1 ){
						c_TScreen_MatchStats.m_prg_Fans.p_SetPercent( FreeStoryGlobals.g_player.p_GetRelationFansInt()+c_TScreen_MatchStats.m_fans, false, 0.0f );
					}
					if( c_TScreen_MatchStats.m_fans>=0 ){
						c_TScreen_MatchStats.m_prg_Fans.p_SetText2( bb_locale.g_GetLocaleText( "Fans" ) +" +"+c_TScreen_MatchStats.m_fans, "", -1, -1, 1.0f );
					}else{
						c_TScreen_MatchStats.m_prg_Fans.p_SetText2( bb_locale.g_GetLocaleText( "Fans" ) +" "+c_TScreen_MatchStats.m_fans, "", -1, -1, 1.0f );
					}
					bb_various.g_PlayMySound( FreeStoryGlobals.g_sndStat,3,0,1.0f,1.0f,true );
				}else if( c_TScreen_MatchStats.m_statstage==9 ){
					FreeStoryGlobals.g_player.p_UpdateStarRating( FreeStoryGlobals.g_player.m_tempGoals );
					FreeStoryGlobals.g_player.p_UpdateStarRating( FreeStoryGlobals.g_player.m_tempAssists );
					FreeStoryGlobals.g_player.p_UpdateStarRating( c_TScreen_MatchStats.m_boss );
					FreeStoryGlobals.g_player.p_UpdateStarRating( c_TScreen_MatchStats.m_team );
					FreeStoryGlobals.g_player.p_UpdateStarRating( c_TScreen_MatchStats.m_fans );
					// m_oldstarlevel is compared with the level after the five updates above. If
					// it rose, the bar is filled to 100 now and refilled at stage 10.
					if( FreeStoryGlobals.g_player.p_GetStarLevel(0)>c_TScreen_MatchStats.m_oldstarlevel ){
						c_TScreen_MatchStats.m_prg_StarRating.p_SetPercent( 100.0f, false, 0.0f );
					}else{
						c_TScreen_MatchStats.m_prg_StarRating.p_SetPercent( FreeStoryGlobals.g_player.p_GetStarRating(), false, 0.0f );
					}
					if( FreeStoryGlobals.g_IsAppearanceNew()==true ){
						c_TScreen_MatchStats.m_ascreen.p_ShowStat( "StarRatingIncrease", 0.0f );
						c_TScreen_MatchStats.m_ascreen.p_SetStage( c_TScreen_MatchStats.m_statstage );
					}
				}else if( c_TScreen_MatchStats.m_statstage==10 ){
					if( FreeStoryGlobals.g_player.p_GetStarLevel(0)>c_TScreen_MatchStats.m_oldstarlevel ){
						// The bar is emptied before being set to the new rating, so after a
						// level-up it starts from 0 for the new level.
						c_TScreen_MatchStats.m_prg_StarRating.p_SetPercent( 0.0f, true, 0.0f );
						c_TScreen_MatchStats.m_prg_StarRating.p_SetPercent( FreeStoryGlobals.g_player.p_GetStarRating(), false, 0.0f );
						c_TScreen_MatchStats.m_btn_Star.p_SetText2( "" +FreeStoryGlobals.g_player.p_GetStarLevel(0), "", -1, -1, 1.0f );
						// The star shower creates particles, which hold back the next stage
						// through the particle check.
						c_TParticle.m_StarShower( 32, 768, "", "FFFFFF" );
						bb_various.g_PlayMySound( FreeStoryGlobals.g_sndCrowdCheer,11,0,1.0f,1.0f,true );
					}
					if( FreeStoryGlobals.g_IsAppearanceNew()==true ){
						c_TScreen_MatchStats.m_ascreen.p_SetStage( c_TScreen_MatchStats.m_statstage );
					}
				}else if( c_TScreen_MatchStats.m_statstage==11 ){
					c_TScreen_MatchStats.m_CheckAchievements();
					if( FreeStoryGlobals.g_IsAppearanceNew()==true ){
						c_TScreen_MatchStats.m_ascreen.p_SetStage( c_TScreen_MatchStats.m_statstage );
					}
				}else if( c_TScreen_MatchStats.m_statstage==12 ){
					// Showing the play button is the last visible step. Pressing it runs
					// g_GSMatchStatsButtonPlay.
					c_TScreen_MatchStats.m_btn_Play.p_Show();
					if( FreeStoryGlobals.g_IsAppearanceNew()==true ){
						c_TScreen_MatchStats.m_ascreen.p_SetStage( c_TScreen_MatchStats.m_statstage );
					}
				}
			}
		}
	}
	/**
	 * Decides between an interview and applying the relationship changes, and does only one of the
	 * two on each call. In the new look it is first called from stage 6. After an interview,
	 * g_GSMatchStatsButtonPlay calls it again; because m_interviewdone is then true, that second
	 * call takes the else branch and applies the changes.
	 */
	public static void g_GSMatchStatsUpdateRelationships(){
		// These defaults apply to non-captains. A captain of the fixture's side, club for level 0
		// and national for level 1, gets 4 and 13 instead.
		int r=8;
		int daysAgo=21;//3 weeks
		if( c_TScreen_MatchStats.m_fixture.m_level==0 ){//club game
			if( FreeStoryGlobals.g_player.m_captain==1 ||//club captain
			FreeStoryGlobals.g_player.m_captain==3 ){//club & national captain
				r=4;
				daysAgo=13;
		}
		}else if( c_TScreen_MatchStats.m_fixture.m_level==1 ){//national game
			if( FreeStoryGlobals.g_player.m_captain==2 ||//national captain
			FreeStoryGlobals.g_player.m_captain==3 ){//club & national captain
				r=4;
				daysAgo=13;
			}
		}
		// All conditions must hold: no interview yet for this match, g_Rand(r) returning 1, and
		// every one of the three changes strictly positive. The date must also be more than
		// daysAgo past the last interview, for example last interview 100 and daysAgo 21 means
		// m_sdate must be 122 or more.
		if( c_TScreen_MatchStats.m_interviewdone==false && bb_various.g_Rand(r)==1 &&
		FreeStoryGlobals.g_player.m_date.m_sdate > FreeStoryGlobals.g_player.m_lastinterview+daysAgo &&
		c_TScreen_MatchStats.m_boss>0 && c_TScreen_MatchStats.m_team>0 && c_TScreen_MatchStats.m_fans>0 ){
			// Setting the flag stops another interview for this match and sends the next call to
			// the else branch.
			c_TScreen_MatchStats.m_interviewdone=true;
			FreeStoryGlobals.g_player.m_lastinterview=FreeStoryGlobals.g_player.m_date.m_sdate;
			c_TScreen_Interview.m_SetUpScreen();
		}else{
			/*else run as normal*/
			c_TScreen_MatchStats.m_btn_Play.p_Hide();
			// Goals and assists are copied to the player's last-match fields only when
			// relationships are applied, not when an interview opens.
			FreeStoryGlobals.g_player.m_lastmatchgoals=FreeStoryGlobals.g_player.m_tempGoals;
			FreeStoryGlobals.g_player.m_lastmatchassists=FreeStoryGlobals.g_player.m_tempAssists;
			if( c_TScreen_MatchStats.m_fixture.m_level==0 ){
				// A club game updates relationships 0 to 2 and passes part of the boss change on
				// to relationship 6.
				FreeStoryGlobals.g_player.m_lastmatchclub=1;
				/*relationships*/
				FreeStoryGlobals.g_player.p_UpdateRelationship(0,c_TScreen_MatchStats.m_boss,true );//boss relationship
				FreeStoryGlobals.g_player.p_UpdateRelationship(1,c_TScreen_MatchStats.m_team,true );//team relationship
				FreeStoryGlobals.g_player.p_UpdateRelationship(2,c_TScreen_MatchStats.m_fans,true );//fans relationship
				// The share of the boss change given to relationship 6 falls with club strength
				// relative to the nation. For example, club 80 against nation 100 is above 70 but
				// not above 85, so 25% of m_boss is applied. At or below half the nation's
				// strength, relationship 6 is not touched.
				if( FreeStoryGlobals.g_player.m_myclub.m_strength>=FreeStoryGlobals.g_player.m_mynation.m_strength ){
					FreeStoryGlobals.g_player.p_UpdateRelationship( 6,c_TScreen_MatchStats.m_boss,true );//international boss
				}else if( FreeStoryGlobals.g_player.m_myclub.m_strength > FreeStoryGlobals.g_player.m_mynation.m_strength*0.85f ){
					FreeStoryGlobals.g_player.p_UpdateRelationship( 6,c_TScreen_MatchStats.m_boss*0.5f,true );//international boss
				}else if( FreeStoryGlobals.g_player.m_myclub.m_strength > FreeStoryGlobals.g_player.m_mynation.m_strength*0.7f ){
					FreeStoryGlobals.g_player.p_UpdateRelationship( 6,c_TScreen_MatchStats.m_boss*0.25f,true );//international boss
				}else if( FreeStoryGlobals.g_player.m_myclub.m_strength > FreeStoryGlobals.g_player.m_mynation.m_strength*0.5f ){
					FreeStoryGlobals.g_player.p_UpdateRelationship( 6,c_TScreen_MatchStats.m_boss*0.15f,true );//international boss
				}
			}else if( c_TScreen_MatchStats.m_fixture.m_level==1 ){
				// A national game updates relationships 6 to 8 directly.
				FreeStoryGlobals.g_player.m_lastmatchclub=0;
				/*relationships*/
				FreeStoryGlobals.g_player.p_UpdateRelationship(6,c_TScreen_MatchStats.m_boss,true );//boss relationship
				FreeStoryGlobals.g_player.p_UpdateRelationship(7,c_TScreen_MatchStats.m_team,true );//team relationship
				FreeStoryGlobals.g_player.p_UpdateRelationship(8,c_TScreen_MatchStats.m_fans,true );//fans relationship
			}
			// Only the classic look refreshes the relationships view here.
			if( FreeStoryGlobals.g_IsAppearanceClassic()==true ){
				TScreenRelationships.updateRelationships(true,false);
			}
		}
	}
	public static void g_GSMatchStatsSetUp(){
	}
	/**
	 * In classic, relationships are applied here because stage 6 skipped that, and in the new
	 * look after an interview, which stage 6's call opened instead. This must happen before the
	 * match is recorded as played.
	 */
	public static void g_GSMatchStatsButtonPlay(){
		// Relationships are applied here only in the classic look or after an interview. Otherwise
		// stage 6 has already applied them, and calling again would apply them a second time.
		if( FreeStoryGlobals.g_IsAppearanceClassic()==true || c_TScreen_MatchStats.m_interviewdone ){
			g_GSMatchStatsUpdateRelationships();
		}
		// The match engine is ended and the screen unloaded before the fixture is recorded.
		c_TMatch.m_EndEngine(true);
		// m_screen takes whatever p_Unload returns.
		c_TScreen_MatchStats.m_screen=c_TScreen_MatchStats.m_screen.p_Unload();
		FreeStoryGlobals.g_player.p_MyMatchPlayed( c_TScreen_MatchStats.m_fixture );
	}
	/**
	 * Returns the fixed key "matchstats", which names this screen.
	 */
	public static String g_GSMatchStatsScreenName(){
		return "matchstats";
	}
}
