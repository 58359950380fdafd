package uk.seltedor.freestory;

class c_TMatch {

	static int m_chancetype=0;
	static int m_originalchancetype=0;
	static int m_half=0;
	static int m_matchmin=0;
	static int m_matchtick=0;
	static int m_matchstate=0;

	static c_TCompetition m_comp=null;
	static c_TFixture m_fixture = null;
	static c_TBase_Team m_team1=null;
	static c_TBase_Team m_team2=null;
	static int m_level=0;

	static c_IMatchMinigame m_minigame=null;
	static int m_chanceSeed=0;
	static int m_chanceResult=0;

	// Finishes a chance; with the new appearance the unload is first delayed, and a retryable chance is restarted
	public static int m_EndChance( boolean appliedDelay ) {
		if( FreeStoryGlobals.g_IsAppearanceNew() ) {
			if( !appliedDelay ) {
				if( !c_MatchChance.m_delayingUnload ) {
					c_MatchChance.m_DelayUnload();
				}
				
				return 0;
			}
			
			// If this chance can reset, use the stored seed to restart play
			if( c_MatchChance.m_Retry() ) {
				// State 6 is set before the unload and the restart, so the chance is
				// re-initialised in that state.
				m_matchstate = 6;
				c_MatchChance.m_Unload();
				
				bb_random.g_Seed = m_chanceSeed;
				m_DecStat( 2 );
				m_InitChance();
				
				return 0;
			}
			
			c_MatchChance.m_Unload();
		}
		
		m_matchstate = 1;
		m_EndEngine( true );
		c_TweakValueFloat.m_Set( "Match","FreezeMatch",1.0F );
		c_TScreen_BookEngine.m_MatchChanceFinished(m_chanceResult);
			
		if( m_minigame != null ) {
			m_minigame = null;
		}

		return 0;
	}

	static c_TweakValueFloat m_twk_ffMatch;

	public static int m_EndEngine( boolean doClear ) {
		bb_various.g_Applog( "EndEngine" );
	
		c_TBall.m_SlowMo( false );
		c_TQuickMessage.m_ClearAll( true );
		
		// These audio channels are stopped only when the match ran from menu training.
		if( m_menuTraining ) {
			bb_audio.g_StopChannel( 13 );
			bb_audio.g_StopChannel( 14 );
			bb_audio.g_StopChannel( 9 );
			bb_audio.g_StopChannel( 10 );
		}
	
		c_GameEngine.m_gamestate = 2;
		
		if( FreeStoryGlobals.g_IsAppearanceNew() ) {
			if( c_MatchChance.m_IsLoaded() ) {
				c_MatchChance.m_Unload();
			}
		}
	
		// Clearing happens before the current chance is released, and after any new-appearance
		// chance has been unloaded.
		if( doClear ) {
			m_Clear();
		}
		
		c_MatchChance a_mchance = c_MatchChance.m_GetCurrent();
		if( a_mchance != null ) {
			a_mchance.p_Release();
		}
	
		return 0;
	}
	
	// End the match
	public static int m_EndMatch( boolean willReplay ) {
		// Both teams go back to kit 0 before the match end is processed.
		m_team1.m_awaykit=0;
		m_team2.m_awaykit=0;
	
		if( m_twk_ffMatch != null ) {
			m_twk_ffMatch.m_value = 0;
		}

		bb_GSMatchUtility.g_GSEndMatch( m_fixture, willReplay );
		
		return 0;
	}
	
	public static int m_EndTrial(){
		m_trial=0;
		c_TCompetition t_comp=c_TCompetition.m_SelectById(FreeStoryGlobals.g_player.m_myclub.m_leagueid);
		String t_msg=bb_locale.g_GetLocaleText("CMESSAGE_TRIALSUCCESSMOBILE");
		t_msg=bb_std_lang.replace(t_msg,"$clubname",FreeStoryGlobals.g_player.m_myclub.m_name);
		t_msg=bb_std_lang.replace(t_msg,"$labelname",FreeStoryGlobals.g_player.m_myclub.m_tla);
		t_msg=bb_std_lang.replace(t_msg,"$leaguename",t_comp.m_tla);
		String social_msg=bb_locale.g_GetLocaleText("CMESSAGE_SOCIAL_NEWCAREER");
		social_msg=bb_std_lang.replace(social_msg,"$clubname",FreeStoryGlobals.g_player.m_myclub.m_name);
		social_msg=bb_std_lang.replace(social_msg,"$playername",FreeStoryGlobals.g_player.m_shortname);
		
		// Premium careers replace the trial message and get no social message.
		if (FreeStoryGlobals.g_player.m_careerPremium!=0) {
			c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
			
			t_msg=bb_locale.g_GetLocaleText("CMESSAGE_TRIALSUCCESS_PREMIUM");
			c_TScreen_Message.m_SetUpScreen(t_msg, false, true, "StartPremClub", 0, "", "", 1, true, "", "", false);
		}else{
			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
			c_TScreen_Message.m_SetUpScreen(t_msg,false,true,"TrialDone",0,"","",1,true,social_msg,"",false);
		} 
		return 0;
	}
	
	static c_TLabel m_lbl_Instrucs1;
	static c_TLabel m_lbl_Instrucs2;
	
	public static int m_EraseInstructions( boolean both ) {
		m_lbl_Instrucs1.m_txt = "";
		if( both ) {
			m_lbl_Instrucs2.m_txt="";
		}
		
		return 0;
	}
	
	static int m_crowdsize=0;
	
	public static float m_GetCrowdVol() {
		float vol = 1;
		// Only the exact sizes 100, 40, 10 and 0 are mapped. Any other size falls through to full
		// volume.
		if( m_crowdsize==100 ) {
			vol = 1;
		} else if( m_crowdsize==40 ) {
			vol = .5f;
		} else if( m_crowdsize==10 ) {
			vol = .3f;
		} else if( m_crowdsize==0 ) {
			vol = 0;
		}

		return vol;
	}
	
	// Get the team whose stadium the match should use
	public static c_TBase_Team m_GetStadiumTeam() {
		c_TBase_Team stadium_team = m_team1;
		if( m_comp.m_level == 0 ) {
			c_TClub club1 = c_TClub.m_SelectById( m_team1.m_id );
			// For a cup final, use the club's nation or the competition's host nation
			if( m_comp.p_IsCupFinal( false ) != 0 ) {
				if( m_comp.m_locale == 0 ) {
					c_TNation nation = null;
					
					if( club1!=null ) {
						c_TNation nation1 = c_TNation.m_SelectById( club1.m_nationid );
						if( nation1!=null ) {
							nation = nation1;
						}
					}
					
					if( nation != null ) {
						stadium_team = nation;
					}
				} else if( m_comp.m_locale == 1 ) {
					c_TNation nation2=c_TNation.m_SelectById( m_comp.p_GetBasedNationId( FreeStoryGlobals.g_player.m_date.p_GetYear() ) );
					if( nation2 != null ) {
						stadium_team = nation2;
					}
				}
			}
		} else if( m_comp.m_level == 1 ) {
			c_TBase_Team stadium_team2 = m_team1;
			if( m_comp.m_locale == 2 || m_comp.m_compstatus==1 ) {
				if( m_comp.m_duration <= 4 ) {
					// Outside the final, pick one of the host nation's club stadiums depending on the date
					if( m_comp.p_IsCupFinal( false )==0 ) {
						c_TNation nation3 = c_TNation.m_SelectById( m_comp.p_GetBasedNationId( FreeStoryGlobals.g_player.m_date.p_GetYear() ) );
						bb_various.g_Applog( nation3.m_tla );
						c_ArrayList9 clubs_list = c_TClub.m_GetListByNationId( nation3.m_id );
						// The sort key is a shared static and must be set before sorting.
						c_TBase_Team.m_sortby = 11;
						clubs_list.p_Sort3( true, null );
						c_IDepEnumerator9 enumerator = clubs_list.p_ObjectEnumerator();
						int count = 0;
						while( enumerator.p_HasNext() )
						{
							c_TClub club = enumerator.p_NextObject();
							// Takes the club at position sdate % 6 in the sorted list, so only the
							// first six clubs can host. If there are fewer clubs than that
							// position, the loop ends and the home team's stadium is kept.
							if( count == FreeStoryGlobals.g_player.m_date.m_sdate % 6 ) {
								bb_various.g_Applog( "ChoosingClubStadium: " + club.m_tla );
								stadium_team = club;
								break;
							}
							count+=1;
						}
						
					} else {
						c_TNation nation4 = c_TNation.m_SelectById( m_comp.p_GetBasedNationId( FreeStoryGlobals.g_player.m_date.p_GetYear() ) );
						
						if( nation4 != null ) {
							stadium_team = nation4;
						}
					}
				}
			}
		}
		
		return stadium_team;
	}
	
	public static int m_GetState() {
		return m_matchstate;
	}
	
	static float m_windspeed=0.0f;
	static float m_windspeedscalar=0.0f;
	
	public static float m_GetWindSpeed( boolean bscaled ) {
		return bscaled ? m_windspeedscalar : m_windspeed;
	}
	
	static int m_lasttext_chanceforplayer;
	public static String m_GetTextChanceForPlayer() {
		int rand_max = 10;
		
		if( m_chancetype == 9 || m_chancetype == 10 || m_chancetype == 13 ) {
			rand_max = 5;
		}

		// Pick a text different from the last one shown
		while( true ) {
			int txt=bb_various.g_Rand( rand_max );
			if( txt != m_lasttext_chanceforplayer ) {
				m_lasttext_chanceforplayer = txt;
				break;
			}
		}

		String text = "";
		if( m_chancetype == 9 || m_chancetype == 10 || m_chancetype == 13 ) {
			text = bb_locale.g_GetLocaleText( "CMATCHTEXT_CHANCEFORPLAYERHEADER" + String.valueOf( m_lasttext_chanceforplayer ) );
		} else {
			text = bb_locale.g_GetLocaleText( "CMATCHTEXT_CHANCEFORPLAYER" + String.valueOf( m_lasttext_chanceforplayer ) );
		}
		
		text = bb_std_lang.replace( text, "$playername", FreeStoryGlobals.g_player.m_shortname );
		
		return text;
	}

	static boolean m_menuTraining = false;
	static int m_training = 0;
	static int m_trial;
	
	public static int m_GoBackToHack() {
		c_GameEngine.m_gamestate = 2;
		c_TScreen_Hack.m_SetUpScreen();
		
		return 0;
	}
	
	public static boolean m_InDefenseMinigame() {
		// Outside training (m_training 0), this checks the original chance type rather than the
		// current m_chancetype.
		return ( m_training == 9 || ( m_training == 0 && m_originalchancetype == 12 ) );
	}

	/**
	 * Returns false when the new minute passes the end of the current half, e.g. minute 46 in half
	 * 1 or minute 106 in half 3. Any half value other than 1 to 4 never ends here.
	 */
	public static boolean m_IncrementMinute() {
		m_matchmin += 1;
		m_matchtick = bb_app.g_Millisecs();
		m_DepletePlayerEnergy();

		switch( m_half ) {
			case 1: {
				if( m_matchmin > 45 ) {
					m_DoHalfEnds();
					return false;
				}
				
				break;
			}
			case 2: {
				if( m_matchmin > 90 ) {
					m_DoHalfEnds();
					return false;
				}
				
				break;
			}
			case 3: {
				if( m_matchmin > 105 ) {
					m_DoHalfEnds();
					return false;
				}
				
				break;
			}
			case 4: {
				if( m_matchmin > 120 ) {
					m_DoHalfEnds();
					return false;
				}
				
				break;
			}
		}
	
		return true;
	}
}
