package uk.seltedor.freestory;

class c_TPlayer {
	static int m_currentgender;
	static int m_opLanguage;
	int m_careerApps=0;
	int m_careerAssists=0;
	int m_seasonApps=0;
	int m_seasonAssists=0;
	float[] m_ratings=new float[10];
	int[] m_achievements=new int[200];
	String m_storyChapterSeenSaveString="";
	c_StringMap35 m_storyTally=null;
	c_StringMap9 m_storyChaptersSeenCount=null;
	public static int m_DoNewCareer(){
		c_TScreen_ChooseClub.m_SetUpScreen("GameScreen");
		return 0;
	}
	public final c_TPlayer m_TPlayer_new(){
		bb_std_lang.print("TPlayer.New");
		return this;
	}
	/**
	 * Builds the nested maps on demand (tally name, then value, then chapter number). The first
	 * call sets the amount, and later calls add to it.
	 */
	public final void p_ModifyTallyByAmount(String t_tallyName,String t_tallyValue,int t_chapNo,int t_amount){
		if(!m_storyTally.p_Contains(t_tallyName)){
			m_storyTally.p_Add42(t_tallyName,new c_StringMap34().m_StringMap_new());
		}
		if(!m_storyTally.p_Get(t_tallyName).p_Contains(t_tallyValue)){
			m_storyTally.p_Get(t_tallyName).p_Add41(t_tallyValue,new c_IntMap6().m_IntMap_new());
		}
		if(!m_storyTally.p_Get(t_tallyName).p_Get(t_tallyValue).p_Contains2(t_chapNo)){
			m_storyTally.p_Get(t_tallyName).p_Get(t_tallyValue).p_Add40(t_chapNo,t_amount);
		}else{
			m_storyTally.p_Get(t_tallyName).p_Get(t_tallyValue).p_Set3(t_chapNo,m_storyTally.p_Get(t_tallyName).p_Get(t_tallyValue).p_Get2(t_chapNo)+t_amount);
		}
	}
	/**
	 * Appends "id/" so the save string can be split on '/' when loading; a repeated id appears
	 * once per view.
	 */
	public final void p_IncreaseChapterSeenCount(String t_id){
		if(!m_storyChaptersSeenCount.p_Contains(t_id)){
			m_storyChaptersSeenCount.p_Add6(t_id,1);
		}else{
			m_storyChaptersSeenCount.p_Set12(t_id,m_storyChaptersSeenCount.p_Get(t_id)+1);
		}
		m_storyChapterSeenSaveString=m_storyChapterSeenSaveString+t_id+"/";
	}
	// Restores the story state from a save string whose fields are separated by '\u00ac'.
	public static void m_LoadTheStoryPath(String t_data){
		// Fields 0 to 14 must be present or the fixed indexes below throw. Fields 3 and 4 are
		// '#'-separated lists whose items are '/'-separated.
		String[] t_pathdata=bb_std_lang.split(t_data,"\u00ac");
		bb_std_lang.print("Loaded Data: "+t_data);
		bb_freestorygame.g_player.m_storySaveData=(new c_IntMap5()).m_IntMap_new();
		bb_freestorygame.g_player.m_storySaveDataString=t_pathdata[3];
		String[] t_saveData=bb_std_lang.split(t_pathdata[3],"#");
		int t_i=0;
		int t_chapNo=0;
		while(t_i<=bb_std_lang.length(t_saveData)-1){
			// Each chapter entry is "chapNo/key/value"; entries with fewer than three parts are
			// skipped.
			String[] t_split=bb_std_lang.split(t_saveData[t_i],"/");
			if(bb_std_lang.length(t_split)<3){
			}else{
				t_chapNo=bb_numberparser.g_TryStrToInt(t_split[0]);
				if(!bb_freestorygame.g_player.m_storySaveData.p_Contains2(t_chapNo)){
					bb_freestorygame.g_player.m_storySaveData.p_Add39(t_chapNo,new c_StringMap6().m_StringMap_new());
				}
				bb_freestorygame.g_player.m_storySaveData.p_Get2(t_chapNo).p_Set9(t_split[1],t_split[2]);
			}
			t_i+=1;
		}
		bb_freestorygame.g_player.m_storyTally=(new c_StringMap35()).m_StringMap_new();
		bb_freestorygame.g_player.m_storyTallySaveString=t_pathdata[4];
		String[] t_tallyData=bb_std_lang.split(t_pathdata[4],"#");
		int t_i2=0;
		while(t_i2<=bb_std_lang.length(t_tallyData)-1){
			String[] t_split2=bb_std_lang.split(t_tallyData[t_i2],"/");
			if(bb_std_lang.length(t_split2)<4){
			}else{
				// Tally entries are "name/value/chapNo/amount". Integer.parseInt throws on a
				// non-numeric chapter or amount, unlike the TryStrToInt fields.
				bb_freestorygame.g_player.p_ModifyTallyByAmount(t_split2[0],t_split2[1],Integer.parseInt(t_split2[2].trim()),Integer.parseInt(t_split2[3].trim()));
			}
			t_i2+=1;
		}
		bb_freestorygame.g_player.m_storyPath=(new c_StoryPath()).m_StoryPath_new();
		bb_freestorygame.g_player.m_storyPath.m_currentPathPoint=bb_numberparser.g_TryStrToInt(t_pathdata[0]);
		bb_freestorygame.g_player.m_storyPath.m_currentChapterNo=bb_numberparser.g_TryStrToInt(t_pathdata[1]);
		bb_freestorygame.g_player.m_storyPath.p_LoadPath(t_pathdata[2]);
		bb_freestorygame.g_player.m_storyPath.m_lastSavePathPoint=bb_numberparser.g_TryStrToInt(t_pathdata[5]);
		bb_freestorygame.g_player.m_storyPath.m_lastSaveChapterPoint=bb_numberparser.g_TryStrToInt(t_pathdata[6]);
		bb_freestorygame.g_player.m_storyChaptersSeenCount=(new c_StringMap9()).m_StringMap_new();
		// Must be cleared before the replay below, because IncreaseChapterSeenCount appends each
		// id again and rebuilds the string.
		bb_freestorygame.g_player.m_storyChapterSeenSaveString="";
		String[] t_chaptersSeenData=bb_std_lang.split(t_pathdata[7],"/");
		int t_i3=0;
		while(t_i3<=bb_std_lang.length(t_chaptersSeenData)-1){
			if(t_chaptersSeenData[t_i3].length()==0){
			}else{
				bb_freestorygame.g_player.p_IncreaseChapterSeenCount(t_chaptersSeenData[t_i3].trim());
			}
			t_i3+=1;
		}
		c_TweakCache.m_floatCache.p_SetNextVal("Book","PageNum",Float.parseFloat(t_pathdata[8].trim()));
		bb_freestorygame.g_player.m_paceTrainingLvl=bb_numberparser.g_TryStrToInt(t_pathdata[9]);
		bb_freestorygame.g_player.m_powerTrainingLvl=bb_numberparser.g_TryStrToInt(t_pathdata[10]);
		bb_freestorygame.g_player.m_visionTrainingLvl=bb_numberparser.g_TryStrToInt(t_pathdata[11]);
		bb_freestorygame.g_player.m_setpiecesTrainingLvl=bb_numberparser.g_TryStrToInt(t_pathdata[12]);
		bb_freestorygame.g_player.m_techniqueTrainingLvl=bb_numberparser.g_TryStrToInt(t_pathdata[13]);
		bb_freestorygame.g_player.m_defenseTrainingLvl=bb_numberparser.g_TryStrToInt(t_pathdata[14]);
		// Optional trailing fields: older saves may not contain them.
		int t_count=15;
		int t_i4=0;
		// Once the data runs out, the remaining tutorial steps keep their current values.
		while(t_i4<=bb_std_lang.length(c_StoriesTutorial.m_twk_ftueSteps)-1){
			if(bb_std_lang.length(t_pathdata)>t_count){
				c_StoriesTutorial.m_twk_ftueSteps[t_i4].m_value=Float.parseFloat(t_pathdata[t_count].trim());
				t_count+=1;
			}
			t_i4+=1;
		}
		if(bb_std_lang.length(t_pathdata)>t_count){
			bb_freestorygame.g_player.m_storyPath.m_chancesOnlyChapNo=bb_numberparser.g_TryStrToInt(t_pathdata[t_count]);
			t_count+=1;
		}
		if(bb_std_lang.length(t_pathdata)>t_count){
			bb_freestorygame.g_player.m_storyPath.m_chancesOnlyPoint=bb_numberparser.g_TryStrToInt(t_pathdata[t_count]);
			t_count+=1;
		}
		if(bb_std_lang.length(t_pathdata)>t_count){
			bb_freestorygame.g_player.m_canSwerveBall=bb_numberparser.g_TryStrToInt(t_pathdata[t_count]);
			t_count+=1;
		}
		if(bb_std_lang.length(t_pathdata)>t_count){
			bb_freestorygame.g_player.m_chapterPageNums=t_pathdata[t_count];
			t_count+=1;
		}
		if(bb_std_lang.length(t_pathdata)>t_count){
			c_FlurryTracking.m_newTotalPlayTime=bb_numberparser.g_TryStrToInt(t_pathdata[t_count]);
			int i = t_count+1;
		}
	}
	public static int m_CheckLanguageGender(){
		// Reapplies the language only when the gender differs from the last one applied.
		if(bb_freestorygame.g_player.m_gender!=m_currentgender){
			c_TScreen_Language.m_SetLanguage(m_opLanguage,bb_freestorygame.g_player.m_gender);
			m_currentgender=bb_freestorygame.g_player.m_gender;
		}
		return 0;
	}
	public final int p_CheckGamecenterAchievements(){
		if(bb_gamecenter.g_IsPlayerAvailable()){
			// Only the first 100 of the 200 achievement slots are sent, each as "ACH_<index>" at
			// 100 percent.
			for(int t_a=0;t_a<=99;t_a=t_a+1){
				if(m_achievements[t_a]>0){
					bb_gamecenter.g_SendAchievement("ACH_"+String.valueOf(t_a),100.0f);
				}
			}
		}
		return 0;
	}
	/**
	 * Defense reuses the vision value.
	 */
	public final int p_GetDefense(boolean t_withboot){
		return p_GetVision(t_withboot);
	}
	/**
	 * A negative stored type means the type is derived from the ratings. Ratings 6,5,4,4 give 11 >
	 * 8, which is 0; a tie gives 1.
	 */
	public final int p_GetRatingIndex(){
		int t_ratingindex=0;
		if(bb_freestorygame.g_player.m_latestplayertype<0){
			t_ratingindex=1;
			if(m_ratings[0]+m_ratings[1]>m_ratings[2]+m_ratings[3]){
				t_ratingindex=0;
			}
		}else{
			t_ratingindex=bb_freestorygame.g_player.m_latestplayertype;
		}
		return t_ratingindex;
	}
	/**
	 * Only indices 0 to 7 have a text; any other value returns "None".
	 */
	public static String m_GetBasicDescription(int t_r){
		int t_rating=t_r;
		return t_rating==0?bb_locale.g_GetLocaleText("playerdesc_ShortPassing"):t_rating==1?bb_locale.g_GetLocaleText("playerdesc_LongPassing"):t_rating==2?bb_locale.g_GetLocaleText("playerdesc_Finishing"):t_rating==3?bb_locale.g_GetLocaleText("playerdesc_LongShots"):t_rating==4?bb_locale.g_GetLocaleText("playerdesc_Heading"):t_rating==5?bb_locale.g_GetLocaleText("playerdesc_Crossing"):t_rating==6?bb_locale.g_GetLocaleText("playerdesc_SetPieces"):t_rating==7?bb_locale.g_GetLocaleText("playerdesc_Dribbling"):"None";
	}
	public final String p_GetRatingDescription(){
		int t_primaryrating=0;
		int t_secondaryrating=0;
		int t_thirdrating=0;
		int t_highestamt=0;
		String t_desc="";
		float t_totalrating=0.0f;
		// Only ratings 0 to 7 count. The strict '>' keeps the lowest index on ties. The highest is
		// truncated, so 7.5 becomes 7, and the later '==' checks then match only ratings of
		// exactly 7.0.
		for(int t_r=0;t_r<=7;t_r=t_r+1){
			t_totalrating=t_totalrating+m_ratings[t_r];
			if(m_ratings[t_r]>t_highestamt){
				t_highestamt=(int)m_ratings[t_r];
				t_primaryrating=t_r;
			}
		}
		// Detailed descriptions need a top rating of at least 7; otherwise only the
		// midfielder/forward split applies.
		if(t_highestamt>=7){
			t_secondaryrating=-1;
			for(int t_r2=0;t_r2<=7;t_r2=t_r2+1){
				if(t_r2!=t_primaryrating && m_ratings[t_r2]==t_highestamt){
					t_secondaryrating=t_r2;
					break;
				}
			}
			t_thirdrating=-1;
			for(int t_r3=0;t_r3<=7;t_r3=t_r3+1){
				if(t_r3!=t_primaryrating && t_r3!=t_secondaryrating && m_ratings[t_r3]==t_highestamt){
					t_thirdrating=t_r3;
					break;
				}
			}
			m_GetBasicDescription(t_primaryrating);
			if(t_primaryrating==0 && t_secondaryrating==1){
				bb_locale.g_GetLocaleText("playerdesc_Passing");
				if(m_careerAssists>m_careerApps*0.6f || m_seasonAssists>m_seasonApps*0.6f){
					if(t_thirdrating==2 || t_thirdrating==3){
						bb_locale.g_GetLocaleText("playerdesc_PassingShootingAssists");
					}else{
						bb_locale.g_GetLocaleText("playerdesc_PassingAssists");
					}
				}
			}else{
				if(t_primaryrating==2 && t_secondaryrating==3){
					bb_locale.g_GetLocaleText("playerdesc_FinishingLongShots");
					if(t_thirdrating==4){
						bb_locale.g_GetLocaleText("playerdesc_ShootingHeading");
					}
				}else{
					if(t_primaryrating==1 && t_secondaryrating==5 && m_ratings[1]==m_ratings[5]){
						bb_locale.g_GetLocaleText("playerdesc_LongPassingCrossing");
					}else{
						if(t_primaryrating==5 && t_secondaryrating==7){
							bb_locale.g_GetLocaleText("playerdesc_CrossingDribbling");
						}else{
							if(t_primaryrating==7 && p_GetPace(false)>50){
								bb_locale.g_GetLocaleText("playerdesc_DribblingPace");
							}
						}
					}
				}
			}
			if((t_primaryrating==0 || t_primaryrating==1) && (t_secondaryrating==2 || t_secondaryrating==3) && m_ratings[0]+m_ratings[1]<m_ratings[2]+m_ratings[3]){
				m_GetBasicDescription(t_secondaryrating);
			}
			// With ratings 0 to 7 summing to 80, the result is "max"; at 70 it is "near max". At
			// 69 or below it is the literal "None2".
			if(t_totalrating>79.0f){
				t_desc=bb_locale.g_GetLocaleText("playerdesc_MaxRating");
			}else{
				if(t_totalrating>69.0f){
					t_desc=bb_locale.g_GetLocaleText("playerdesc_NearMaxRating");
					if(bb_freestorygame.g_player.p_GetAge()<19){
						t_desc=bb_locale.g_GetLocaleText("playerdesc_NearMaxRatingYoung");
					}
				}else{
					t_desc="None2";
				}
			}
		}else{
			// Passing (0+1) is compared with shooting (2+3); a tie gives Forward.
			if(m_ratings[0]+m_ratings[1]>m_ratings[2]+m_ratings[3]){
				t_desc=bb_locale.g_GetLocaleText("playerdesc_Midfielder");
			}else{
				t_desc=bb_locale.g_GetLocaleText("playerdesc_Forward");
			}
		}
		return t_desc;
	}
	public final int p_UpdatePlayerType(){
		c_TweakValueFloat.m_Set("Player","PlayerType",bb_freestorygame.g_player.p_GetRatingIndex());
		c_TweakValueString.m_Set("Player","PlayerTypeString",bb_freestorygame.g_player.p_GetRatingDescription());
		return 0;
	}
}
