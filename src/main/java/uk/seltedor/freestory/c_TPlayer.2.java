package uk.seltedor.freestory;

// Part 2 of 13 of the class c_TPlayer. This part loads, builds and saves the
// player's global settings and progress strings, and holds the player's energy, age, bank,
// star rating and next-fixture helpers. Members declared in other parts and used here:
//   public static void m_StartStoreRewardedAdTimeout()
//   public static void m_StartpostMatchRewardedAdTimeout()
class c_TPlayer {
    static String m_globalDataString;
    static int m_arcaderecord;
    static int m_donetutorial;
    static int m_networkAutoSignIn;
    static int m_sessionNumber;
    static int m_doneloseskillsmsg;
    static int m_hardmodeunlocked;
    static int m_facebookLikeRequests;
    static int m_doneenergyrechargemsg;
    static c_TimeOut m_storeRewardedAdTimeout;
    static int m_rewardedAdMatchDelay;
    static c_TimeOut m_postMatchRewardedAdTimeout;
    static int m_showOguryAds;
    static int m_completedtutorial;
    static int m_fullUnlock;
    static int m_opVolume;
    static int m_opLanguage;
    static int m_opDistance;
    static int m_opReview;
    static int m_opBuyPack1;
    static int m_opLastSaveSlot;
    static int[] m_menuPace;
    static int[] m_menuPower;
    static int[] m_menuSetpieces;
    static int[] m_menuTechnique;
    static int[] m_menuVision;
    static int[] m_menuDefense;
    static String m_menuSkillsString;
    c_TClub m_myclub = null;
    float m_energy = 100.0f;
    c_TMyDate m_date = null;
    int m_bank = 0;
    int m_tapjoyBank = 0;
    int m_starrating = 0;
    c_TNation m_mynation = null;
    int m_careerApps = 0;
    /**
     * This parses the comma-separated global save string by position. Each field is read only if
     * present, so a shorter, older string leaves later settings at their current values. The field
     * order must match m_GetGlobalData exactly.
     */
    public static int m_LoadGlobalData(String t_str){
        // The language is captured before parsing so a change can be detected after the new value
        // is read.
        int t_prevLanguage = m_opLanguage;
        String[] t_globaldata = bb_std_lang.split(t_str,",");
        int t_count = 0;
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_arcaderecord=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_donetutorial=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            FreeStoryGlobals.g_gIAP_CareerMode=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            FreeStoryGlobals.g_gIAP_PitchPack=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_opVolume=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_opLanguage=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_opDistance=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_opReview=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_opBuyPack1=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_opLastSaveSlot=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            FreeStoryGlobals.g_gIAP_UserBallsSpecialEffect=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_doneloseskillsmsg=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_hardmodeunlocked=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_facebookLikeRequests=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_sessionNumber=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_doneenergyrechargemsg=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            FreeStoryGlobals.g_fuseparam_changeprolicensetoremoveads=t_globaldata[t_count].trim();
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_networkAutoSignIn=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        // Volume 0 mutes and disables audio, 1 plays at half and 2 at full. The menu tweak value
        // runs the other way (2, 1, 0). Any other value leaves audio as it was.
        int t_volumeSetting = m_opVolume;
        if(t_volumeSetting==0){
            c_TweakValueFloat.m_Set("Menu","SettingsVolume",2.0f);
            c_AudioManager.m_Get().p_SetVolumeFactor(0.0f);
            c_AudioManager.m_Get().p_Disable();
        }else{
            if(t_volumeSetting==1){
                c_TweakValueFloat.m_Set("Menu","SettingsVolume",1.0f);
                c_AudioManager.m_Get().p_SetVolumeFactor(0.5f);
                c_AudioManager.m_Get().p_Enable();
            }else{
                if(t_volumeSetting==2){
                    c_TweakValueFloat.m_Set("Menu","SettingsVolume",0.0f);
                    c_AudioManager.m_Get().p_SetVolumeFactor(1.0f);
                    c_AudioManager.m_Get().p_Enable();
                }
            }
        }
        bb_std_lang.print(" --- Languages! "+String.valueOf(m_opLanguage)+" , "+String.valueOf(t_prevLanguage));
        c_TweakValueFloat.m_Set("Menu","Language",m_opLanguage);
        // Screens are rebuilt only when the loaded language differs from the one in use before
        // this call.
        if(t_prevLanguage!=m_opLanguage){
            bb_std_lang.print(" --- Different language!");
            c_TScreen_Language.m_ResetScreens();
        }
        // The timeouts are created before FromString, so the loaded state is applied to a live
        // object. These two fields sit right after the auto sign-in field and must stay at that
        // position.
        if(m_storeRewardedAdTimeout==null){
            m_StartStoreRewardedAdTimeout();
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_storeRewardedAdTimeout.p_FromString(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(m_postMatchRewardedAdTimeout==null){
            m_StartpostMatchRewardedAdTimeout();
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_postMatchRewardedAdTimeout.p_FromString(t_globaldata[t_count].trim());
            t_count+=1;
        }
        // When online, durations come from the current remote hour settings, replacing whatever
        // duration was loaded.
        if(Skn3CheckOnline.IsOnline()){
            m_storeRewardedAdTimeout.p_SetDuration(0,0,0,FreeStoryGlobals.g_fuseparam_rewarded_ad_store_timeout_hours,0,0,0);
            m_postMatchRewardedAdTimeout.p_SetDuration(0,0,0,FreeStoryGlobals.g_fuseparam_rewarded_ad_post_match_timeout_hours,0,0,0);
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_rewardedAdMatchDelay=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_showOguryAds=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_completedtutorial=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_totalIAPMade=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_totalStarmanAwards=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_totalCareersStarted=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_totalGoalsAllCareers=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_totalMatchesAllCareers=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_totalPlayTime=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            String[] t_installStrings = bb_std_lang.split(t_globaldata[t_count],":");
            // The saver writes a ":" after every install date part, so splitting leaves one empty
            // trailing piece that the length-1 drops. For example, "2014:3:5:" splits into four
            // pieces and gives three ints.
            c_FlurryTracking.m_installDateTime = new int[bb_std_lang.length(t_installStrings)-1];
            for(int t_i=0;t_i<=bb_std_lang.length(c_FlurryTracking.m_installDateTime)-1;t_i=t_i+1){
                c_FlurryTracking.m_installDateTime[t_i]=bb_numberparser.g_TryStrToInt(t_installStrings[t_i].trim());
            }
        }else{
            c_FlurryTracking.m_installDateTime = bb_app.g_GetDate2();
        }
        // This advances past the install date field whether or not it was present. Later fields
        // are still matched by position.
        t_count+=1;
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_TScreen_SaveSlot.m_slotsinuse=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_FTUEFunnelState=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_GPFunnelState=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_GIFunnelState=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        // The skills string starts with a leading comma. That lets m_GetGlobalData append it
        // straight after the last funnel field with no separator of its own.
        m_menuSkillsString = ",";
        int t_skillIndex=0;
        // This reads at most 100 groups of six skills in the fixed order pace, power, setpieces,
        // technique, vision, defense. It stops early when the fields run out, and unread entries
        // keep their earlier values.
        while(t_skillIndex<=99 && bb_std_lang.length(t_globaldata)>=t_count+5){
            m_menuPace[t_skillIndex]=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            m_menuSkillsString = m_menuSkillsString+(t_globaldata[t_count]).trim()+",";
            t_count+=1;
            m_menuPower[t_skillIndex]=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            m_menuSkillsString = m_menuSkillsString+(t_globaldata[t_count]).trim()+",";
            t_count+=1;
            m_menuSetpieces[t_skillIndex]=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            m_menuSkillsString = m_menuSkillsString+(t_globaldata[t_count]).trim()+",";
            t_count+=1;
            m_menuTechnique[t_skillIndex]=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            m_menuSkillsString = m_menuSkillsString+(t_globaldata[t_count]).trim()+",";
            t_count+=1;
            m_menuVision[t_skillIndex]=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            m_menuSkillsString = m_menuSkillsString+(t_globaldata[t_count]).trim()+",";
            t_count+=1;
            m_menuDefense[t_skillIndex]=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            m_menuSkillsString = m_menuSkillsString+(t_globaldata[t_count]).trim()+",";
            t_count+=1;
            t_skillIndex+=1;
        }
        // This drops the trailing comma. If no group was read, "," becomes "", and m_GetGlobalData
        // then rebuilds the string from the arrays.
        m_menuSkillsString = bb_std_lang.slice(m_menuSkillsString,0,m_menuSkillsString.length()-1);
        if(bb_std_lang.length(t_globaldata)>t_count){
            // Float.parseFloat throws on a non-numeric field, unlike the TryStrToInt reads around
            // it.
            c_StoriesTutorial.m_twk_ftueSteps[0].m_value = Float.parseFloat(t_globaldata[t_count].trim().trim());
            t_count+=1;
        }
        // Any stored tutorial step value below 60 is reset to 0, including the value kept when the
        // field is absent.
        if(c_StoriesTutorial.m_twk_ftueSteps[0].m_value<60.0f){
            c_StoriesTutorial.m_twk_ftueSteps[0].m_value = 0.0f;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_fullUnlock=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        // The arcade record is resubmitted on every load.
        c_Kongregate.m_SubmitStat("ARCADESCORE_1",m_arcaderecord);
        return 0;
    }
    /**
     * This rebuilds the skills string from all 100 entries of the six menu arrays, in the same
     * order and with the same leading-comma form that m_LoadGlobalData produces.
     */
    public static void m_CalcGlobalSkillsString(){
        m_menuSkillsString = ",";
        for(int t_i=0;t_i<=99;t_i=t_i+1){
            m_menuSkillsString = m_menuSkillsString+String.valueOf(m_menuPace[t_i])+",";
            m_menuSkillsString = m_menuSkillsString+String.valueOf(m_menuPower[t_i])+",";
            m_menuSkillsString = m_menuSkillsString+String.valueOf(m_menuSetpieces[t_i])+",";
            m_menuSkillsString = m_menuSkillsString+String.valueOf(m_menuTechnique[t_i])+",";
            m_menuSkillsString = m_menuSkillsString+String.valueOf(m_menuVision[t_i])+",";
            m_menuSkillsString = m_menuSkillsString+String.valueOf(m_menuDefense[t_i])+",";
        }
        m_menuSkillsString = bb_std_lang.slice(m_menuSkillsString,0,m_menuSkillsString.length()-1);
    }
    /**
     * This builds the global save string in the exact field order m_LoadGlobalData reads. Adding a
     * field means appending it to both methods at matching positions.
     */
    public static String m_GetGlobalData(){
        String t_str = String.valueOf(m_arcaderecord);
        t_str = t_str+","+String.valueOf(m_donetutorial);
        t_str = t_str+","+String.valueOf(FreeStoryGlobals.g_gIAP_CareerMode);
        t_str = t_str+","+String.valueOf(FreeStoryGlobals.g_gIAP_PitchPack);
        t_str = t_str+","+String.valueOf(m_opVolume);
        t_str = t_str+","+String.valueOf(m_opLanguage);
        t_str = t_str+","+String.valueOf(m_opDistance);
        t_str = t_str+","+String.valueOf(m_opReview);
        t_str = t_str+","+String.valueOf(m_opBuyPack1);
        t_str = t_str+","+String.valueOf(m_opLastSaveSlot);
        t_str = t_str+","+String.valueOf(FreeStoryGlobals.g_gIAP_UserBallsSpecialEffect);
        t_str = t_str+","+String.valueOf(m_doneloseskillsmsg);
        t_str = t_str+","+String.valueOf(m_hardmodeunlocked);
        t_str = t_str+","+String.valueOf(m_facebookLikeRequests);
        t_str = t_str+","+String.valueOf(m_sessionNumber);
        t_str = t_str+","+String.valueOf(m_doneenergyrechargemsg);
        t_str = t_str+","+FreeStoryGlobals.g_fuseparam_changeprolicensetoremoveads;
        t_str = t_str+","+String.valueOf(m_networkAutoSignIn);
        if(m_storeRewardedAdTimeout==null){
            m_StartStoreRewardedAdTimeout();
        }
        t_str = t_str+","+m_storeRewardedAdTimeout.p_ToString2();
        if(m_postMatchRewardedAdTimeout==null){
            m_StartpostMatchRewardedAdTimeout();
        }
        t_str = t_str+","+m_postMatchRewardedAdTimeout.p_ToString2();
        t_str = t_str+","+String.valueOf(m_rewardedAdMatchDelay);
        t_str = t_str+","+String.valueOf(m_showOguryAds);
        t_str = t_str+","+String.valueOf(m_completedtutorial);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_totalIAPMade);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_totalStarmanAwards);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_totalCareersStarted);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_totalGoalsAllCareers);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_totalMatchesAllCareers);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_totalPlayTime);
        // Each install date part gets a trailing ":", which the loader relies on when it drops the
        // last split piece. An empty array gives an empty field.
        t_str = t_str+",";
        for(int t_i=0;t_i<=bb_std_lang.length(c_FlurryTracking.m_installDateTime)-1;t_i=t_i+1){
            t_str = t_str+String.valueOf(c_FlurryTracking.m_installDateTime[t_i])+":";
        }
        t_str = t_str+","+String.valueOf(c_TScreen_SaveSlot.m_slotsinuse);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_FTUEFunnelState);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_GPFunnelState);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_GIFunnelState);
        // An empty skills string would leave those 600 fields out entirely, so it is rebuilt
        // first.
        if(m_menuSkillsString.compareTo("")==0){
            m_CalcGlobalSkillsString();
        }
        t_str = t_str+m_menuSkillsString;
        // This is appended with no comma. The loader reads the value right after the skills as the
        // first tutorial step, so the two must stay adjacent.
        t_str = t_str+c_StoriesTutorial.m_GetGlobalSaveString();
        t_str = t_str+","+String.valueOf(m_fullUnlock);
        bb_std_lang.print("Total save string: "+t_str);
        // The last built string is kept in m_globalDataString as well as returned.
        m_globalDataString = t_str;
        return t_str;
    }
    /**
     * This joins every load string entry with ";" into one saved state, so no entry may contain
     * ";".
     */
    public static int m_SaveTheLoadString(){
        bb_various.g_Applog("SaveTheLoadString");
        c_StringStack t_buf = new c_StringStack().m_StringStack_new2();
        String[] t_entries = c_GameEngine.m_loadstring;
        int t_index=0;
        while(t_index<bb_std_lang.length(t_entries)){
            String t_c = t_entries[t_index];
            t_index+=1;
            t_buf.p_Push28(t_c);
        }
        String t_sav = t_buf.p_Join(";");
        bb_app.g_SaveState(t_sav);
        return 0;
    }
    public static int m_SaveGlobalData(){
        bb_std_lang.print(" *********************************");
        bb_std_lang.print(" ********** SAVE GLOBAL **********");
        bb_std_lang.print(" *********************************");
        // Slot 0 of the load string holds the global data. It is refreshed before the whole set is
        // written.
        c_GameEngine.m_loadstring[0] = m_GetGlobalData();
        m_SaveTheLoadString();
        return 0;
    }
    /**
     * Energy is clamped to 0..100 after the change. The menu bar is then set from the global
     * player's energy.
     */
    public final int p_UpdateEnergy(float t_e){
        m_energy = bb_various.g_ValidateMinMaxFloat(m_energy+t_e,0.0f,100.0f);
        c_TScreen_GameMenu.m_prg_Energy.p_SetPercent(FreeStoryGlobals.g_player.m_energy,false,0.0f);
        return 0;
    }
    /**
     * A null date gives 16. Otherwise age is year plus 15, so year 1 gives 16.
     */
    public final int p_GetAge(){
        if(m_date==null){
            return 16;
        }else{
            return m_date.p_GetYear()+15;
        }
    }
    /**
     * The second balance is added only while online.
     */
    public final int p_GetBankBalance(){
        int t_balance = m_bank;
        if(Skn3CheckOnline.IsOnline()){
            t_balance+=m_tapjoyBank;
        }
        return t_balance;
    }
    /**
     * A rating of 0 means this player's own rating. Each 100 points is one level, so 250 gives
     * level 3.
     */
    public final int p_GetStarLevel(int t_rating){
        if(t_rating==0){
            t_rating=m_starrating;
        }
        return t_rating / 100+1;
    }
    /**
     * This is the progress within the current level, so 250 gives 50.
     */
    public final float p_GetStarRating(){
        return m_starrating % 100;
    }
    /**
     * With no club this returns null. When a club is set, m_mynation must be non-null as well.
     */
    public final c_TFixture p_GetNextFixture(){
        c_TFixture t_fix = null;
        if(m_myclub==null){
            t_fix=null;
        }else{
            t_fix=m_myclub.p_GetNextFixture2(0);
            c_TFixture t_nfix = m_mynation.p_GetNextFixture2(0);
            // After more than five career appearances, the earlier of the club and national
            // fixtures is used, and a tie goes to the national one.
            if(m_careerApps>5 && t_fix!=null && t_nfix!=null){
                if(t_fix.m_sdate>=t_nfix.m_sdate){
                    t_fix=t_nfix;
                }
            }else{
                // Otherwise the club fixture wins. A national fixture is used only when there is
                // no club fixture and it falls in the same year as the global player's date.
                if(t_fix==null){
                    if(t_nfix==null || t_nfix.p_GetDate().p_GetYear()!=FreeStoryGlobals.g_player.m_date.p_GetYear()){
                        t_fix=null;
                    }else{
                        t_fix=t_nfix;
                    }
                }
            }
        }
        return t_fix;
    }
}
