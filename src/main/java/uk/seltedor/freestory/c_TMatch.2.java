package uk.seltedor.freestory;

/**
 * All match state is held in static fields, so only one match exists at a time and Clear must run
 * before another is set up.
 */
class c_TMatch extends Object{

	static c_TBase_Team m_myteam;
	static c_TBase_Team m_oppteam;
	static boolean m_earlyrender=false;
	static float m_goalline;
	static c_TBase_Team m_team1;
	static c_TBase_Team m_team2;
	static c_ImageAsset m_imgPitch;
	static c_ImageAsset m_imgPitchCorner;
	static c_ImageAsset m_imgRain;
	static c_ImageAsset m_imgSnow;
	static c_ImageAsset m_imgCross32;
	static c_ImageAsset m_imgTick32;
	static c_ImageAsset m_imgRunButton;
	static c_ImageAsset m_imgMow;
	static c_ImageAsset m_imgCornerMow1;
	static float m_winddirec;
	static c_TFixture m_fixture;
	static int m_half;
	static int m_chancestage;
	static int m_chancetype;
	static c_TBase_Team m_attackingteam;
	static c_TBase_Team m_defendingteam;
	static int m_matchstate;
	static int m_matchmin;
	static c_Sound m_sndCrowdAmbience;
	static c_Sound m_sndCrowdAmbience2;
	static c_Sound m_sndClap;
	static c_Sound m_sndCrowdCheerMatch;
	static c_Sound m_sndCrowdGoal;
	static c_Sound m_sndCrowdBoo;
	static c_Sound m_sndCrowdOh;
	static c_TLabel m_lbl_Instrucs1;
	static c_TLabel m_lbl_Instrucs2;
	static c_TLabel m_lbl_Lives;
	static c_TLabel m_lbl_Wind;
	static c_TLabel m_lbl_Score1;
	static c_Sound m_sndBeep;
	static c_TLabel m_lbl_ArcadeScore;
	static c_TLabel m_lbl_ArcadeScoreHi;
	static c_TLabel m_lbl_Quit;
	static c_TLabel m_lbl_Score2;
	
	static int m_training;
	static boolean m_menuTraining;
	static int m_relationfans;
	static int m_playerinbuildup;
	static int m_penshootoutnumber;
	
	public static int m_Clear(){
		bb_std_lang.print("Match Clear");
		bb_various.g_Applog("TMatch.Clear");
		m_earlyrender=false;
		// Each asset is discarded before its field is nulled, so nothing still references a
		// discarded asset.
		bb_various.g_DiscardImage2(m_imgPitch);
		m_imgPitch=null;
		bb_various.g_DiscardImage2(m_imgMow);
		m_imgMow=null;
		bb_various.g_DiscardImage2(m_imgPitchCorner);
		m_imgPitchCorner=null;
		bb_various.g_DiscardImage2(m_imgCornerMow1);
		m_imgCornerMow1=null;
		bb_various.g_DiscardImage2(m_imgRain);
		m_imgRain=null;
		bb_various.g_DiscardImage2(m_imgSnow);
		m_imgSnow=null;
		bb_various.g_DiscardImage2(m_imgRunButton);
		m_imgRunButton=null;
		bb_various.g_DiscardImage2(m_imgCross32);
		m_imgCross32=null;
		bb_various.g_DiscardImage2(m_imgTick32);
		m_imgTick32=null;
		// Sounds are discarded here only from the training menu path. Otherwise they stay loaded
		// until ClearAudio runs.
		if(m_menuTraining){
			bb_various.g_DiscardSound(m_sndCrowdAmbience);
			m_sndCrowdAmbience=null;
			bb_various.g_DiscardSound(m_sndCrowdAmbience2);
			m_sndCrowdAmbience2=null;
			bb_various.g_DiscardSound(m_sndClap);
			m_sndClap=null;
			bb_various.g_DiscardSound(m_sndCrowdOh);
			m_sndCrowdOh=null;
			bb_various.g_DiscardSound(m_sndCrowdCheerMatch);
			m_sndCrowdCheerMatch=null;
			bb_various.g_DiscardSound(m_sndCrowdGoal);
			m_sndCrowdGoal=null;
			bb_various.g_DiscardSound(m_sndCrowdBoo);
			m_sndCrowdBoo=null;
			bb_various.g_DiscardSound(m_sndBeep);
			m_sndBeep=null;
		}
		m_lbl_Instrucs1=null;
		m_lbl_Instrucs2=null;
		m_lbl_Lives=null;
		m_lbl_Wind=null;
		m_lbl_Score1=null;
		m_lbl_Score2=null;
		m_lbl_ArcadeScore=null;
		m_lbl_ArcadeScoreHi=null;
		m_lbl_Quit=null;
		c_TMatchPlayer.m_Clear();
		c_TBall.m_Clear();
		c_TBall2.m_Clear();
		m_fixture=null;
		c_TScreen_Match.m_Clear();
		return 0;
	}
	
	public static int m_ClearAudio(){
		// The channels are stopped before the sounds are discarded, so no channel is still playing
		// a discarded sound.
		bb_audio.g_StopChannel(13);
		bb_audio.g_StopChannel(14);
		bb_audio.g_StopChannel(9);
		bb_audio.g_StopChannel(10);
		bb_various.g_DiscardSound(m_sndCrowdAmbience);
		m_sndCrowdAmbience=null;
		bb_various.g_DiscardSound(m_sndCrowdAmbience2);
		m_sndCrowdAmbience2=null;
		bb_various.g_DiscardSound(m_sndClap);
		m_sndClap=null;
		bb_various.g_DiscardSound(m_sndCrowdOh);
		m_sndCrowdOh=null;
		bb_various.g_DiscardSound(m_sndCrowdCheerMatch);
		m_sndCrowdCheerMatch=null;
		bb_various.g_DiscardSound(m_sndCrowdGoal);
		m_sndCrowdGoal=null;
		bb_various.g_DiscardSound(m_sndCrowdBoo);
		m_sndCrowdBoo=null;
		bb_various.g_DiscardSound(m_sndBeep);
		m_sndBeep=null;
		return 0;
	}
	
	public static int m_ConfigureKitAndColours(int f_kit){
		// Kit choices 0 to 3 cover the four home/away combinations. Any other value leaves both
		// teams' kits as they were.
		if(f_kit==0){
			m_team1.m_awaykit=0;
			m_team2.m_awaykit=0;
		}else{
			if(f_kit==1){
				m_team1.m_awaykit=0;
				m_team2.m_awaykit=1;
			}else{
				if(f_kit==2){
					m_team1.m_awaykit=1;
					m_team2.m_awaykit=1;
				}else{
					if(f_kit==3){
						m_team1.m_awaykit=1;
						m_team2.m_awaykit=0;
					}
				}
			}
		}
		// A white primary shirt is replaced by the secondary colour for the label. The match is an
		// exact string compare, so "ffffff" does not count as white.
		m_team1.m_labelcolour=m_team1.p_GetShirtColour1(false);
		if(m_team1.m_labelcolour.compareTo("FFFFFF")==0){
			m_team1.m_labelcolour=m_team1.p_GetShirtColour2(false);
		}
		m_team2.m_labelcolour=m_team2.p_GetShirtColour1(false);
		if(m_team2.m_labelcolour.compareTo("FFFFFF")==0){
			m_team2.m_labelcolour=m_team2.p_GetShirtColour2(false);
		}
		// Clashes are resolved in this order: team1 secondary, then team2 secondary, then team2
		// shorts. The labels can still match after all three steps.
		if(m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour)==0){
			m_team1.m_labelcolour=m_team1.p_GetShirtColour2(false);
		}
		if(m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour)==0){
			m_team2.m_labelcolour=m_team2.p_GetShirtColour2(false);
		}
		if(m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour)==0){
			m_team2.m_labelcolour=m_team2.p_GetShortsColour(false);
		}
		return 0;
	}
	
	public static int m_CreateChance(int f_playerchance,boolean f_lastchance){
		bb_std_lang.print("CreateChance: "+String.valueOf(f_playerchance));
		m_matchstate=6;
		m_chancestage=1;
		m_playerinbuildup=0;
		c_TweakValueFloat t_v;
		float t_h;
		float t_r;
		float t_t2;
		float t_t1;
		t_v=c_TweakValueFloat.m_Get("Player","LowFocusStrengthBoost");
		float t_lowFocusBoost=t_v.m_value;
		t_v=c_TweakValueFloat.m_Get("Player","HighFocusStrengthBoost");
		float t_highFocusBoost=t_v.m_value;
		// The fan-scaled home boost applies only when the player's team is team1. For example,
		// with min 2, max 10 and relationfans 50, the boost is 2 + 8 × 0.5 = 6. A value of zero or
		// below gives the minimum. Values above 100 are not capped, so they go beyond the maximum.
		if(m_team1==m_myteam){
			t_v=c_TweakValueFloat.m_Get("Player","PlayerHomeTeamMinBoost");
			float t_minBoost=t_v.m_value;
			t_v=c_TweakValueFloat.m_Get("Player","PlayerHomeTeamMaxBoost");
			float t_maxBoost=t_v.m_value;
			if(m_relationfans>0.0f){
				t_r=(float)m_relationfans/100.0f;
			}else{
				t_r=0.0f;
			}
			t_h=t_minBoost+(t_maxBoost-t_minBoost)*t_r;
		}else{
			t_v=c_TweakValueFloat.m_Get("Player","CPUHomeTeamBoost");
			t_h=t_v.m_value;
		}
		if(f_playerchance==0){
			t_t1=m_team1.m_strength+t_h;
			t_t2=m_team2.m_strength;
			// This extra strength applies when subtime is 0 or once the match minute has passed
			// subtime.
			if(bb_.g_player.m_subtime==0 || m_matchmin>bb_.g_player.m_subtime){
				if(m_team1==m_myteam){
					t_t2+=(float)bb_various.g_ValidateMinMax(bb_.g_player.p_GetStarLevel(0)*5,6,35);
					if(bb_.g_player.m_focus==1){
						t_t2+=t_lowFocusBoost;
					}else{
						if(bb_.g_player.m_focus==2){
						}else{
							if(bb_.g_player.m_focus==3){
								t_t2+=t_highFocusBoost;
							}
						}
					}
				}else{
					t_t1+=(float)bb_various.g_ValidateMinMax(bb_.g_player.p_GetStarLevel(0)*5,6,35);
					if(bb_.g_player.m_focus==1){
						t_t1+=t_lowFocusBoost;
					}else{
						if(bb_.g_player.m_focus==2){
						}else{
							if(bb_.g_player.m_focus==3){
								t_t1+=t_highFocusBoost;
							}
						}
					}
				}
			}
			// Each side rolls against its own strength. An equal roll goes to team1.
			if(bb_random.g_Rnd3(t_t1)>=bb_random.g_Rnd3(t_t2)){
				m_attackingteam=m_team1;
				m_defendingteam=m_team2;
			}else{
				m_attackingteam=m_team2;
				m_defendingteam=m_team1;
			}
			// Rand(70) returning 1 gives a penalty, otherwise Rand(11) returning 1 gives a free
			// kick, and anything else gives a shot.
			if(bb_various.g_Rand(70)==1){
				c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),m_ChancePenalty()},m_attackingteam,false);
			}else{
				if(bb_various.g_Rand(11)==1){
					c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),m_ChanceFreeKick()},m_attackingteam,false);
				}else{
					c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),m_ChanceShoot()},m_attackingteam,false);
				}
			}
		}else{
			// A player chance always has the player's team attacking. Wind is refreshed before the
			// chance is built.
			m_UpdateWindSpeed();
			m_attackingteam=m_myteam;
			m_defendingteam=m_oppteam;
			c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),m_ChanceForPlayer(f_lastchance)},m_attackingteam,false);
		}
		return 0;
	}
	
	public static int m_DecStat(int f_statnumber){
		bb_various.g_Applog("DecStat:"+String.valueOf(f_statnumber));
		// Only stat 2 is handled. Other numbers are just logged.
		if(f_statnumber==2){
			bb_.g_player.m_tempChances-=1;
		}
		return 0;
	}
	
	public static int m_DepletePlayerEnergy(){
		bb_GSMatchUtility.g_GSMatchDepletePlayerEnergy();
		return 0;
	}
	
	public static int m_DoHalfEnds(){
		bb_various.g_Applog("DoHalfEnds");
		if(m_half==1){
			// Wind turns 180 degrees at each of the first three breaks. Values wrap only when
			// above 360, so the range is (0, 360]. For example, 270 becomes 450 and then 90. There
			// is no turn at 120 minutes.
			m_winddirec+=180.0f;
			if(m_winddirec>360.0f){
				m_winddirec-=360.0f;
			}
			m_matchmin=45;
			m_half+=1;
			c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_locale.g_GetLocaleText("Half Time")+" "+String.valueOf(m_fixture.m_score1)+" - "+String.valueOf(m_fixture.m_score2)},null,false);
			m_matchstate=9;
			bb_GSMatchUtility.g_GSMatch45MinuteEnergyRegain();
			c_TScreen_Match.m_DoHalfEnd();
			c_AudioManager.m_Get().p_Play("WhistleHT",1.0f,0.0f,-1,true,1.0f);
		}else{
			if(m_half==2){
				m_winddirec+=180.0f;
				if(m_winddirec>360.0f){
					m_winddirec-=360.0f;
				}
				m_matchmin=90;
				m_half+=1;
				// At 90 and 120 minutes, MatchOver decides between full time and carrying on to
				// extra time or penalties. Energy is regained only when play continues.
				if(m_MatchOver()!=0){
					c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_locale.g_GetLocaleText("Full Time")+" "+String.valueOf(m_fixture.m_score1)+" - "+String.valueOf(m_fixture.m_score2)},null,false);
					m_matchstate=5;
					bb_GSMatchUtility.g_GSOnMatchOver();
				}else{
					c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_locale.g_GetLocaleText("Extra Time")+" "+String.valueOf(m_fixture.m_score1)+" - "+String.valueOf(m_fixture.m_score2)},null,false);
					m_matchstate=9;
					bb_GSMatchUtility.g_GSMatch90MinuteEnergyRegain();
				}
				c_TScreen_Match.m_DoHalfEnd();
				c_AudioManager.m_Get().p_Play("WhistleFT",1.0f,0.0f,-1,true,1.0f);
			}else{
				if(m_half==3){
					m_winddirec+=180.0f;
					if(m_winddirec>360.0f){
						m_winddirec-=360.0f;
					}
					m_matchstate=9;
					bb_GSMatchUtility.g_GSMatch105MinuteEnergyRegain();
					m_matchmin=105;
					m_half+=1;
					c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_locale.g_GetLocaleText("Half Time")+" "+String.valueOf(m_fixture.m_score1)+" - "+String.valueOf(m_fixture.m_score2)},null,false);
					c_TScreen_Match.m_DoHalfEnd();
					c_AudioManager.m_Get().p_Play("WhistleHT",1.0f,0.0f,-1,true,1.0f);
				}else{
					if(m_half==4){
						m_matchmin=120;
						m_half+=1;
						if(m_MatchOver()!=0){
							c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_locale.g_GetLocaleText("Full Time")+" "+String.valueOf(m_fixture.m_score1)+" - "+String.valueOf(m_fixture.m_score2)},null,false);
							m_matchstate=5;
							bb_GSMatchUtility.g_GSOnMatchOver();
						}else{
							c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_locale.g_GetLocaleText("Penalties")},null,false);
							m_matchstate=7;
							// The action table is switched off before the shoot-out starts.
							c_TScreen_Match.m_tbl_Action.m_alive=0;
						}
						c_TScreen_Match.m_DoHalfEnd();
						c_AudioManager.m_Get().p_Play("WhistleFT",1.0f,0.0f,-1,true,1.0f);
					}
				}
			}
		}
		c_TScreen_Match.m_UpdateEnergy();
		return 0;
	}
	
	public static int m_DoShootOut(){
		bb_various.g_Applog("DoShootOut");
		c_TScreen_Match.m_btn_Play.p_Hide();
		m_matchstate=8;
		m_chancestage=6;
		m_chancetype=4;
		// The kick number is raised before the kicker is chosen, so the first kick is number 1 and
		// goes to team1.
		if(m_CheckShootOutComplete()==0){
			m_penshootoutnumber+=1;
			int t_attteam=m_penshootoutnumber%2;
			if(t_attteam==0){
				m_attackingteam=m_team2;
			}else{
				if(t_attteam==1){
					m_attackingteam=m_team1;
				}
			}
		}else{
			// Ties fall to team1. A completed shoot-out always has unequal scores.
			String t_winner=m_team1.m_tla;
			if(m_fixture.m_penscore1<m_fixture.m_penscore2){
				t_winner=m_team2.m_tla;
			}
			c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_PENRESULT"),"$clubname",t_winner)},null,false);
			m_PlaySound_Goal();
			m_matchstate=5;
			bb_GSMatchUtility.g_GSOnMatchOver();
			m_penshootoutnumber+=1;
			c_TScreen_Match.m_btn_Play.p_Show();
		}
		return 0;
	}
	
	// Returns 1 once the penalty shoot-out is decided, otherwise 0
	public static int m_CheckShootOutComplete(){
		// penshootoutnumber counts kicks already taken. Odd counts mean team1 kicked last and even
		// counts mean team2, so after 2n kicks both sides have taken n.
		int t_att=0;
		int t_chktype=0;
		int t_cmatchdone=0;
		t_chktype=m_penshootoutnumber%2;
		if(t_chktype==0){
			t_att=2;
		}else{
			if(t_chktype==1){
				t_att=1;
			}
		}
		bb_various.g_Applog("CheckShootOutComplete:"+String.valueOf(m_penshootoutnumber)+" att:"+String.valueOf(t_att));
		bb_various.g_Applog("fixture.penscore1:"+String.valueOf(m_fixture.m_penscore1));
		bb_various.g_Applog("fixture.penscore2:"+String.valueOf(m_fixture.m_penscore2));
		// Neither side can be out of reach before each has taken three kicks.
		if(m_penshootoutnumber==0 || m_penshootoutnumber==1 || m_penshootoutnumber==2 || m_penshootoutnumber==3 || m_penshootoutnumber==4 || m_penshootoutnumber==5){
			t_cmatchdone=0;
		}else{
			// At 3 kicks each with 2 left each, a lead of 3 cannot be caught.
			if(m_penshootoutnumber==6){
				if(m_fixture.m_penscore1-m_fixture.m_penscore2>2 || m_fixture.m_penscore2-m_fixture.m_penscore1>2){
					t_cmatchdone=1;
				}else{
					t_cmatchdone=0;
				}
			}else{
				// At 4 kicks to 3, team2 has 2 left and team1 has 1. Team1 needs a lead of 3, but
				// team2 needs only 2.
				if(m_penshootoutnumber==7){
					if(m_fixture.m_penscore1-m_fixture.m_penscore2>2 || m_fixture.m_penscore2-m_fixture.m_penscore1>1){
						t_cmatchdone=1;
					}else{
						t_cmatchdone=0;
					}
				}else{
					// At 4 kicks each, one kick remains per side, so a lead of 2 decides it.
					if(m_penshootoutnumber==8){
						if(m_fixture.m_penscore1-m_fixture.m_penscore2>1 || m_fixture.m_penscore2-m_fixture.m_penscore1>1){
							t_cmatchdone=1;
						}else{
							t_cmatchdone=0;
						}
					}else{
						// At 5 kicks to 4, team1 has finished. It needs a lead of 2, while team2
						// wins with any lead.
						if(m_penshootoutnumber==9){
							if(m_fixture.m_penscore1-m_fixture.m_penscore2>1 || m_fixture.m_penscore2-m_fixture.m_penscore1>0){
								t_cmatchdone=1;
							}else{
								t_cmatchdone=0;
							}
						}else{
							// The regulation five kicks each are done, so any difference decides
							// it.
							if(m_penshootoutnumber==10){
								if(m_fixture.m_penscore1!=m_fixture.m_penscore2){
									t_cmatchdone=1;
								}else{
									t_cmatchdone=0;
								}
							}else{
								// Sudden death is judged only after team2 completes a pair. Odd
								// counts past 10 always return 0.
								if(t_att==1){
								}else{
									if(t_att==2){
										if(m_fixture.m_penscore1!=m_fixture.m_penscore2){
											t_cmatchdone=1;
										}else{
											t_cmatchdone=0;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_cmatchdone;
	}
	
	public static int m_DrawGoalAreas(){
		c_TweakValueFloat t_tvfg=c_TweakValueFloat.m_Get("Debug","GoalAreas");
		// A tweak value of 0 turns this debug overlay off. A value of 1 shifts both posts 215
		// right, 3 shifts them 215 left, and 2 leaves them unshifted.
		int t_ga=(int)t_tvfg.m_value;
		if(t_ga!=0){
			float t_gl=m_goalline;
			float t_gp1=237.0f;
			float t_gp2=402.0f;
			float t_gpw=5.0f;
			t_tvfg=c_TweakValueFloat.m_Get("Pitch","PostSize");
			float t_gpd=t_tvfg.m_value;
			int t_1=t_ga;
			if(t_1==1){
				t_gp1+=215.0f;
				t_gp2+=215.0f;
			}else{
				if(t_1==2){
				}else{
					if(t_1==3){
						t_gp1-=215.0f;
						t_gp2-=215.0f;
					}
				}
			}
			bb_graphics.g_Translate(0.0f,0.0f);
			bb_graphics.g_SetColor(255.0f,0.0f,0.0f,0);
			bb_graphics.g_SetAlpha(0.5f,0);
			// The overlay is drawn from y 54 down to the goal line.
			bb_graphics.g_DrawRect(t_gp1-t_gpd,54.0f,t_gpw+t_gpd,t_gl-54.0f);
			bb_graphics.g_DrawRect(t_gp2-t_gpw,54.0f,t_gpw+t_gpd,t_gl-54.0f);
		}
		return 0;
	}
	
	public static int m_DrawMouse(){
		if(c_TScreen.m_GUI_SHOWMOUSE){
			bb_graphics.g_SetAlpha(1.0f,0);
			if(c_TBall.m_overball!=0 || m_training==5){
				bb_graphics.g_DrawImage2(c_TScreen.m_cursor_over.p_GetAsset(),c_TBall.m_mx,c_TBall.m_my,0.0f,bb_.g_drawscl,bb_.g_drawscl,0);
			}else{
				// In training modes 1 and 7, the lower-right area beyond (568, 888) shows the
				// hover cursor except in match state 3.
				if((m_training==7 || m_training==1) && c_TBall.m_mx>568.0f && c_TBall.m_my>888.0f && m_matchstate!=3){
					bb_graphics.g_DrawImage2(c_TScreen.m_cursor_over.p_GetAsset(),c_TBall.m_mx,c_TBall.m_my,0.0f,bb_.g_drawscl,bb_.g_drawscl,0);
				}else{
					bb_graphics.g_DrawImage2(c_TScreen.m_cursor.p_GetAsset(),c_TBall.m_mx,c_TBall.m_my,0.0f,bb_.g_drawscl,bb_.g_drawscl,0);
				}
			}
		}
		return 0;
	}
}
