package uk.seltedor.freestory;

class c_TPlayer {
	//class vars
	static int m_fullUnlock=0;
	static int m_rewardedAdMatchDelay;
	//instance vars
	c_TClub m_myclub=null;
	String m_fullname="";
	int m_gender=0;
	c_TMyDate m_date=null;
	int m_bank=0;
	int m_tapjoyBank=0;
	c_TNation m_mynation=null;
	int m_careerPremium=0;
	boolean m_canBeSaved=false;
	int m_clubid=0;
	int m_clubnationid=0;
	String m_shortname="";
	float m_relationboss=.0f;
	float m_relationteam=.0f;
	float m_relationfans=.0f;
	float m_lastspendtimefriends=.0f;
	float m_lastspendtimegirlfriend=.0f;
	int m_goalbonus=0;
	int m_wage=0;
	String m_skincol="";
	//skills
	int[] m_technique=new int[100];
	int[] m_setpieces=new int[100];
	int[] m_power=new int[100];
	int[] m_sponsors=new int[10];
	int[] m_nrg=new int[10];
	int m_nationid=0;
	String m_gameversion="";
	int m_assistbonus=0;
	int m_hardmode=0;
	//person stats
	int m_feel_good_state=0;
	float[] m_ratings=new float[10];
	c_TagCollection m_tagsCollection=null;
	String m_firstname="";
	int m_defaultOppId=1;

	int m_paceTrainingLvl=0;
	int m_powerTrainingLvl=0;
	int m_techniqueTrainingLvl=0;
	int m_visionTrainingLvl=0;
	int m_setpiecesTrainingLvl=0;
	int m_defenseTrainingLvl=0;
	c_GSXPLeagueSkillModifier m_skillXPManager=(new c_GSXPLeagueSkillModifier()).m_GSXPLeagueSkillModifier_new();
	c_StoryPath m_storyPath=null;
	String m_storySaveDataString="";
	String m_storyChapterSeenSaveString="";
	int m_canSwerveBall=0;
	c_GSXPLeagueRelationshipModifier m_relXPManager=(new c_GSXPLeagueRelationshipModifier()).m_GSXPLeagueRelationshipModifier_new();
	boolean m_try_b4u_buy_allow=false;
c_IntMap5 m_storySaveData=null;
c_StringMap35 m_storyTally=null;
c_StringMap9 m_storyChaptersSeenCount=null;
int m_dodribbling=1;
	public final int p_UpdateRating(int t_r, boolean t_success){
		int t_r2=0;
		if(c_TMatch.m_fixture!=null){
			if(FreeStoryGlobals.g_fuseparam_player_ratings.compareTo("ON")==0){
				// Only one rating change is applied until m_ratingdone is set back to false. A
				// code outside 0..8 still consumes that change with an amount of 0.
				if(m_ratingdone==false){
					float t_amt=.0f;
					if(t_success==true){
						if(t_r==0){
							t_amt=FreeStoryGlobals.g_fuseparam_rating_shortpassing_success;
						}else{
							if(t_r==1){
								t_amt=FreeStoryGlobals.g_fuseparam_rating_longpassing_success;
							}else{
								if(t_r==2){
									t_amt=FreeStoryGlobals.g_fuseparam_rating_finishing_success;
								}else{
									if(t_r==3){
										t_amt=FreeStoryGlobals.g_fuseparam_rating_longshots_success;
									}else{
										if(t_r==4){
											t_amt=FreeStoryGlobals.g_fuseparam_rating_heading_success;
										}else{
											if(t_r==5){
												t_amt=FreeStoryGlobals.g_fuseparam_rating_crossing_success;
											}else{
												if(t_r==6){
													t_amt=FreeStoryGlobals.g_fuseparam_rating_setpieces_success;
												}else{
													if(t_r==7){
														t_amt=FreeStoryGlobals.g_fuseparam_rating_dribbling_success;
													}else{
														if(t_r==8){
															t_amt=FreeStoryGlobals.g_fuseparam_rating_defense_success;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}else{
						if(t_success==false){
							if(t_r==0){
								t_amt=FreeStoryGlobals.g_fuseparam_rating_shortpassing_fail;
							}else{
								if(t_r==1){
									t_amt=FreeStoryGlobals.g_fuseparam_rating_longpassing_fail;
								}else{
									if(t_r==2){
										t_amt=FreeStoryGlobals.g_fuseparam_rating_finishing_fail;
									}else{
										if(t_r==3){
											t_amt=FreeStoryGlobals.g_fuseparam_rating_longshots_fail;
										}else{
											if(t_r==4){
												t_amt=FreeStoryGlobals.g_fuseparam_rating_heading_fail;
											}else{
												if(t_r==5){
													t_amt=FreeStoryGlobals.g_fuseparam_rating_crossing_fail;
												}else{
													if(t_r==6){
														t_amt=FreeStoryGlobals.g_fuseparam_rating_setpieces_fail;
													}else{
														if(t_r==7){
															t_amt=FreeStoryGlobals.g_fuseparam_rating_dribbling_fail;
														}else{
															if(t_r==8){
																t_amt=FreeStoryGlobals.g_fuseparam_rating_defense_fail;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
					// the higher the current rating, the smaller the change
					t_r2=(int)m_ratings[t_r];
					// The rating is truncated before scaling, so 5.7 uses factor 0.5: a base gain
					// of 0.4 becomes 0.2 and the rating ends at 5.9. Ratings of 9 and 10 fall to
					// the final 0.1.
					if(t_r2==1){
						t_amt*=0.9f;
					}else{
						if(t_r2==2){
							t_amt*=0.8f;
						}else{
							if(t_r2==3){
								t_amt*=0.7f;
							}else{
								if(t_r2==4){
									t_amt*=0.6f;
								}else{
									if(t_r2==5){
										t_amt*=0.5f;
									}else{
										if(t_r2==6){
											t_amt*=0.4f;
										}else{
											if(t_r2==7){
												t_amt*=0.3f;
											}else{
												if(t_r2==8){
													t_amt*=0.2f;
												}else{
													t_amt*=0.1f;
												}
											}
										}
									}
								}
							}
						}
					}
					// The result is clamped to 1..10. Because of that clamp, only the 1..8
					// branches and the 0.1 fallback are ever reached.
					m_ratings[t_r]=bb_various.g_ValidateMinMaxFloat(m_ratings[t_r]+t_amt,1.0f,10.0f);
					m_ratingdone=true;
					// Locale keys are 1-based, so code 0 shows "player_Rating1".
					c_TMatch.m_UpdateRatingLabel(bb_locale.g_GetLocaleText("player_Rating"+String.valueOf(t_r+1)),t_amt);
				}
			}
		}
		return 0;
	}
	boolean m_ratingdone=false;
	public final boolean p_OfferSponsorship_Practice(){
		boolean result=false;
		String t_offer="";
		result=true;
		int t_s=0;
		// Slots are checked in index order. Only the first eligible one is offered, and the method
		// returns true at once. It returns false if no slot qualifies.
		while(t_s<=9){
			if(m_sponsors[t_s]==0){
				// A sponsor slot opens only once the star level is above its index.
				if(p_GetStarLevel(0)>t_s){
					if(p_GetStarRating()>50.0f){
						t_offer=bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_SPONSOROFFER");
						t_offer=bb_std_lang.replace(t_offer,"$sponsor",bb_various.g_MyToUpper(bb_various.g_GetStringSponsorName(t_s)));
						t_offer=bb_std_lang.replace(t_offer,"$cash",bb_various.g_GetStringCash(bb_various.g_GetSponsorshipAmount(t_s)));
						c_SetMessageScreen.m_SetScreen("messagesponsor",1,true,"",0);
						c_TScreen_Message.m_SetUpScreen(t_offer,true,true,"SponsorshipOffer",t_s,"","",1,false,"","",false);
						return result;
					}
				}
			}
			t_s+=1;
		}
		result=false;
		return result;
	}
	int m_newsdone=1;
	boolean m_donetrialmodemessage=false;
	boolean m_debut=false;
	int m_feel_good_show=0;
	int m_rewardedAdSelection=0;
	public static void m_RefreshFreeVersionStatus(){
		// Requires the global player and its m_storySaveData to be non-null.
		c_KeyEnumerator6 t_keyEnumerator=FreeStoryGlobals.g_player.m_storySaveData.p_Keys().p_ObjectEnumerator();
		while(t_keyEnumerator.p_HasNext()){
			int t_chapterNo=t_keyEnumerator.p_NextObject();
			bb_std_lang.print(" storySaveData chapNo "+String.valueOf(t_chapterNo));
		}
		// the version flags are stored with the save data of the paywall chapter
		int t_paywallChapNo=3;
		// If no save data exists for this chapter, the version flags are not written at all.
		c_StringMap6 t_chap3SaveData=FreeStoryGlobals.g_player.m_storySaveData.p_Get2(t_paywallChapNo);
		if(t_chap3SaveData!=null){
			t_chap3SaveData.p_Set9("VERSIONTYPE",FreeStoryGlobals.g_VersionType);
			if(m_fullUnlock==0){
				t_chap3SaveData.p_Set9("FULLUNLOCK","NO");
			}else{
				t_chap3SaveData.p_Set9("FULLUNLOCK","YES");
			}
		}
	}
	public static int m_Create(int t_clubnationid,String t_nameF,String t_nameL,String t_skin,int t_gender,boolean t_hrdmode,int t_teamId,int t_natid,boolean t_setup){
		bb_std_lang.print("TPlayer.Create");
		// The history and trophy lists are shared statics. They are emptied here so a new career
		// never inherits the previous one.
		if(c_StatHistory.m_glist==null){
			c_StatHistory.m_glist=(new c_List17()).m_List_new();
		}else{
			c_StatHistory.m_glist.p_Clear();
		}
		if(c_TrophyLog.m_glist==null){
			c_TrophyLog.m_glist=(new c_List18()).m_List_new();
		}else{
			c_TrophyLog.m_glist.p_Clear();
		}
		// This replaces the global player. Everything below writes to the new instance, not to
		// this class's callers' old references.
		FreeStoryGlobals.g_player=(new c_TPlayer()).m_TPlayer_new();
		FreeStoryGlobals.g_player.m_canBeSaved=true;
		c_GSXPCurve t_c=(new c_GSXPCurve()).m_GSXPCurve_new();
		// The curve is loaded first because both XP managers take it as an argument.
		t_c.p_LoadFromFile2("MyData/XpCurve.txt");
		FreeStoryGlobals.g_player.m_skillXPManager.p_LoadFromFile("MyData/SkillXpCfg.txt",t_c,12);
		FreeStoryGlobals.g_player.m_relXPManager.p_LoadFromFile3("MyData/RelXpCfg.txt",t_c);
		FreeStoryGlobals.g_player.m_date=c_TMyDate.m_Create(1,1,1);
		FreeStoryGlobals.g_player.m_clubnationid=t_clubnationid;
		FreeStoryGlobals.g_player.m_fullname=t_nameF+" "+t_nameL;
		FreeStoryGlobals.g_player.m_fullname=FreeStoryGlobals.g_player.m_fullname.trim();
		FreeStoryGlobals.g_player.m_shortname=t_nameL;
		// With no last name, the short name falls back to the first name. The trim above removes
		// the trailing space from the full name.
		if(t_nameL.length()==0){
			FreeStoryGlobals.g_player.m_shortname=t_nameF;
		}
		FreeStoryGlobals.g_player.m_firstname=t_nameF;
		FreeStoryGlobals.g_player.m_skincol=t_skin;
		FreeStoryGlobals.g_player.m_gender=t_gender;
		FreeStoryGlobals.g_player.m_hardmode=t_hrdmode?1:0;
		FreeStoryGlobals.g_player.m_wage=(int)c_TweakValueFloat.m_Get("Player","StartingWage").m_value;
		FreeStoryGlobals.g_player.m_goalbonus=(int)c_TweakValueFloat.m_Get("Player","StartingGoalBonus").m_value;
		FreeStoryGlobals.g_player.m_assistbonus=(int)c_TweakValueFloat.m_Get("Player","StartingAssistBonus").m_value;
		FreeStoryGlobals.g_player.m_nrg[0]=1;
		FreeStoryGlobals.g_player.m_nrg[1]=1;
		FreeStoryGlobals.g_player.m_nrg[2]=1;
		// Reports three cans, matching the one can just put into each of slots 0-2.
		c_SocialHub.m_Instance2().m_Flurry.p_ReceivedNRGCan(3,"NewCareer");
		FreeStoryGlobals.g_player.m_try_b4u_buy_allow=true;
		FreeStoryGlobals.g_player.m_careerPremium=0;
		FreeStoryGlobals.g_player.m_feel_good_show=0;
		FreeStoryGlobals.g_player.m_feel_good_state=0;
		FreeStoryGlobals.g_player.m_lastspendtimefriends=28.0f;
		FreeStoryGlobals.g_player.m_lastspendtimegirlfriend=28.0f;
		FreeStoryGlobals.g_player.m_newsdone=1;
		FreeStoryGlobals.g_player.m_debut=true;
		FreeStoryGlobals.g_player.m_donetrialmodemessage=false;
		FreeStoryGlobals.g_player.m_gameversion=FreeStoryGlobals.g_gVersion;
		c_THorse.m_LoadData();
		FreeStoryGlobals.g_SetUpFuseBoxxParams();
		if(bb_gamecenter.g_IsPlayerAvailable()){
			bb_gamecenter.g_SendScore(1,"CAREERSTARRATING_1");
		}
		if(bb_gamecenter.g_IsPlayerAvailable()){
			// The transfer value is read from a player that is only partly set up, before bank,
			// relations and ratings are assigned.
			bb_gamecenter.g_SendScore(FreeStoryGlobals.g_player.p_GetTransferValue(),"PLAYERVALUE_1");
		}
		FreeStoryGlobals.g_player.m_bank=3;
		// The tuned starting bux are used only if they fall in 1..100. Otherwise the default of 3
		// stays.
		if(FreeStoryGlobals.g_fuseparam_bux_at_start>0 && FreeStoryGlobals.g_fuseparam_bux_at_start<=100){
			FreeStoryGlobals.g_player.m_bank=FreeStoryGlobals.g_fuseparam_bux_at_start;
		}
		c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(FreeStoryGlobals.g_player.m_bank,"NewCareer",false);
		FreeStoryGlobals.g_player.m_tapjoyBank=0;
		FreeStoryGlobals.g_player.m_relationboss=FreeStoryGlobals.g_fuseparam_relationship_boss;
		FreeStoryGlobals.g_player.m_relationteam=FreeStoryGlobals.g_fuseparam_relationship_team;
		FreeStoryGlobals.g_player.m_relationfans=FreeStoryGlobals.g_fuseparam_relationship_fans;
		FreeStoryGlobals.g_player.m_dodribbling=1;
		for(int t_i=0;t_i<=9;t_i+=1){
			FreeStoryGlobals.g_player.m_ratings[t_i]=5.0f;
		}
		// Only the first 12 of the 100 power entries are seeded.
		for(int t_i2=0;t_i2<=11;t_i2+=1){
			FreeStoryGlobals.g_player.m_power[t_i2]=3;
		}
		m_CheckLanguageGender();
		c_Kongregate.m_SubmitStat("CAREERSTARRATING_1",1);
		m_StartpostMatchRewardedAdTimeout();
		m_StartStoreRewardedAdTimeout();
		FreeStoryGlobals.g_player.m_rewardedAdSelection=-1;
		// This is stored statically, not per player, so it survives until the next create.
		m_rewardedAdMatchDelay=FreeStoryGlobals.g_player.p_GetPostMatchRewardedAdMatchDelayMatches();
		bb_GSPlayerUtility.g_AdditionalPlayerCreate();
		FreeStoryGlobals.g_player.p_UpdatePlayerType();
		bb_tweakinterface.g_ResetProgressTweaks();
		FreeStoryGlobals.g_player.m_myclub=c_TClub.m_SelectById(t_teamId);
		// t_teamId must select an existing club, or this dereference throws.
		FreeStoryGlobals.g_player.m_clubid=FreeStoryGlobals.g_player.m_myclub.m_id;
		c_TNation.m_SortListBy(1,false);
		FreeStoryGlobals.g_player.m_nationid=t_natid;
		FreeStoryGlobals.g_player.m_mynation=c_TNation.m_SelectById(FreeStoryGlobals.g_player.m_nationid);
		FreeStoryGlobals.g_player.m_tagsCollection=(new c_TagCollection()).m_TagCollection_new();
		if(t_setup){
			FreeStoryGlobals.g_player.m_tagsCollection.p_Setup();
			c_TMatch.m_menuTraining=false;
			c_TMatch.m_SetUp(FreeStoryGlobals.g_player.m_defaultOppId);
		}
		FreeStoryGlobals.g_player.m_storyPath=(new c_StoryPath()).m_StoryPath_new();
		FreeStoryGlobals.g_player.m_storyPath.p_CreateInitialPathForChapter(c_StoryManager.m_initialID);
		FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo=FreeStoryGlobals.g_player.m_storyPath.m_forwardPLChapterNo;
		FreeStoryGlobals.g_player.m_storyPath.m_currentPathPoint=FreeStoryGlobals.g_player.m_storyPath.m_forwardPLPathPoint;
		FreeStoryGlobals.g_player.m_storySaveData=(new c_IntMap5()).m_IntMap_new();
		// An empty map is seeded for the starting chapter so the p_Get2 below never returns null.
		FreeStoryGlobals.g_player.m_storySaveData.p_Set40(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo,(new c_StringMap6()).m_StringMap_new());
		FreeStoryGlobals.g_player.m_storyTally=(new c_StringMap35()).m_StringMap_new();
		FreeStoryGlobals.g_player.m_storyChaptersSeenCount=(new c_StringMap9()).m_StringMap_new();
		FreeStoryGlobals.g_player.m_storyChapterSeenSaveString="";
		// first line of the league levels file is a header
		String[] t_leagueLevels=(String[])bb_std_lang.sliceArray(bb_std_lang.split(bb_app.g_LoadString("MyData/v2015c/LeagueLevels.txt"),"\r\n"),1);
		int t_leagueLevelsCount=bb_std_lang.length(t_leagueLevels);
		String t_playerLeagueLevel="Low";
		int t_playerLeagueId=FreeStoryGlobals.g_player.m_myclub.m_leagueid;
		for(int t_i3=0;t_i3<=t_leagueLevelsCount-1;t_i3+=1){
			// a comment line ends the list
			if(t_leagueLevels[t_i3].indexOf("//")!=-1){
				break;
			}
			String[] t_levelsSplit=bb_std_lang.split(t_leagueLevels[t_i3],"\t");
			if(t_levelsSplit[0].compareTo(String.valueOf(t_playerLeagueId))==0){
				t_playerLeagueLevel=t_levelsSplit[1];
				break;
			}
		}
		FreeStoryGlobals.g_player.m_storySaveData.p_Get2(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo).p_Set9("PlayerTeamRank",t_playerLeagueLevel);
		// This mirrors the map entry in the string form "chapter/key/value#". For example, chapter
		// 2 with level Low appends "2/PlayerTeamRank/Low#".
		FreeStoryGlobals.g_player.m_storySaveDataString=FreeStoryGlobals.g_player.m_storySaveDataString+String.valueOf(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo)+"/PlayerTeamRank/"+t_playerLeagueLevel+"#";
		FreeStoryGlobals.g_player.m_canSwerveBall=0;
		FreeStoryGlobals.g_player.m_paceTrainingLvl=1;
		FreeStoryGlobals.g_player.m_powerTrainingLvl=1;
		FreeStoryGlobals.g_player.m_visionTrainingLvl=1;
		FreeStoryGlobals.g_player.m_setpiecesTrainingLvl=1;
		FreeStoryGlobals.g_player.m_techniqueTrainingLvl=1;
		FreeStoryGlobals.g_player.m_defenseTrainingLvl=1;
		// This must run after m_storySaveData is built. At this point only the starting chapter
		// has a map, so the flags are written only if that chapter is 3.
		m_RefreshFreeVersionStatus();
		return 0;
	}
	public final int p_ArcadeLevelUp(){
		// Raises at most one of the first 20 slots per call: the first with setpieces below 3 gets
		// all three skills set to 3. If all are at 3 or higher, nothing changes.
		for(int t_s=0;t_s<=19;t_s+=1){
			if(m_setpieces[t_s]<3){
				m_setpieces[t_s]=3;
				m_power[t_s]=3;
				m_technique[t_s]=3;
				break;
			}
		}
		return 0;
	}
	public final int p_UpdateNotPickedRecovery(){
		int t_recovery=FreeStoryGlobals.g_player.p_GetEnergyRecovery(p_GetRestDays());
		// The property boost is truncated before it is summed. All three parts are applied in one
		// energy update.
		int t_propertyboost=(int)(FreeStoryGlobals.g_player.p_GetPropertyEnergyBoost());
		int t_trainerboost=FreeStoryGlobals.g_player.p_GetTrainerPostMatchBoost(p_GotTrainer());
		FreeStoryGlobals.g_player.p_UpdateEnergy(t_recovery+t_propertyboost+t_trainerboost);
		return 0;
	}
	public final int p_PlayMatches(){
		bb_GSPlayerUtility.g_GSPlayerPlayMatches();
		return 0;
	}
	public final int p_GetSelectedBall(){
		// Reads from the global player, not this instance.
		return FreeStoryGlobals.g_player.m_ballLeague;
	}
	public final int p_GetTallyValue(String t_tallyName,String t_tallyValue){
		int t_count=0;
		int t_chapterNo=0;
		// Sums the count for this name and value across every chapter. Returns 0 when either key
		// is missing.
		if(m_storyTally.p_Contains(t_tallyName) && m_storyTally.p_Get(t_tallyName).p_Contains(t_tallyValue)){
			c_KeyEnumerator7 t_keyEnumerator=m_storyTally.p_Get(t_tallyName).p_Get(t_tallyValue).p_Keys().p_ObjectEnumerator();
			while(t_keyEnumerator.p_HasNext()){
				t_chapterNo=t_keyEnumerator.p_NextObject();
				t_count+=m_storyTally.p_Get(t_tallyName).p_Get(t_tallyValue).p_Get2(t_chapterNo);
			}
		}
		return t_count;
	}
	public final c_StringMap9 p_GetSocialEventMap_Retirement(int t_scr){
		c_StringMap9 t_eventmap=p_GetSocialEventMap_CareerMode();
		// Adds the retirement fields to the career-mode map. Matching keys are overwritten.
		t_eventmap.p_Set12("IAPs_Made",p_CountIAPsMade());
		t_eventmap.p_Set12("CareerScore",t_scr);
		return t_eventmap;
	}
	public final int p_GetTotalNRG(){
		int t_result=0;
		// Covers all 10 slots, including ones that no can name maps to.
		for(int t_i=0;t_i<=bb_std_lang.length(m_nrg)-1;t_i+=1){
			t_result+=m_nrg[t_i];
		}
		return t_result;
	}
	public final void p_AwardNRGCans(String t_can,int t_quantity){
		String canName=t_can;
		// The four supernrg names all share slot 4. Quantity is added unchecked, so a negative
		// amount lowers the count. This works on the global player, not necessarily this instance.
		if(canName.compareTo("nrg_1")==0){
			FreeStoryGlobals.g_player.m_nrg[0]+=t_quantity;
		}else{
			if(canName.compareTo("nrg_2")==0){
				FreeStoryGlobals.g_player.m_nrg[1]+=t_quantity;
			}else{
				if(canName.compareTo("nrg_3")==0){
					FreeStoryGlobals.g_player.m_nrg[2]+=t_quantity;
				}else{
					if(canName.compareTo("nrg_4")==0){
						FreeStoryGlobals.g_player.m_nrg[3]+=t_quantity;
					}else{
						if(canName.compareTo("supernrg_1.1")==0){
							FreeStoryGlobals.g_player.m_nrg[4]+=t_quantity;
						}else{
							if(canName.compareTo("supernrg_1")==0){
								FreeStoryGlobals.g_player.m_nrg[4]+=t_quantity;
							}else{
								if(canName.compareTo("supernrg_4.1")==0){
									FreeStoryGlobals.g_player.m_nrg[4]+=t_quantity;
								}else{
									if(canName.compareTo("supernrg_4")==0){
										FreeStoryGlobals.g_player.m_nrg[4]+=t_quantity;
									}else{
										// An unknown name changes nothing and is only logged.
										bb_std_lang.print("Awarding unknown NRG can: "+t_can);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	public final int p_GetNRGCount(String t_can){
		int amount=0;
		String canName=t_can;
		// Uses the same name-to-slot mapping as p_AwardNRGCans. An unknown name returns 0.
		if(canName.compareTo("nrg_1")==0){
			amount=FreeStoryGlobals.g_player.m_nrg[0];
		}else{
			if(canName.compareTo("nrg_2")==0){
				amount=FreeStoryGlobals.g_player.m_nrg[1];
			}else{
				if(canName.compareTo("nrg_3")==0){
					amount=FreeStoryGlobals.g_player.m_nrg[2];
				}else{
					if(canName.compareTo("nrg_4")==0){
						amount=FreeStoryGlobals.g_player.m_nrg[3];
					}else{
						if(canName.compareTo("supernrg_1.1")==0){
							amount=FreeStoryGlobals.g_player.m_nrg[4];
						}else{
							if(canName.compareTo("supernrg_1")==0){
								amount=FreeStoryGlobals.g_player.m_nrg[4];
							}else{
								if(canName.compareTo("supernrg_4.1")==0){
									amount=FreeStoryGlobals.g_player.m_nrg[4];
								}else{
									if(canName.compareTo("supernrg_4")==0){
										amount=FreeStoryGlobals.g_player.m_nrg[4];
									}
								}
							}
						}
					}
				}
			}
		}
		return amount;
	}

}
