package uk.seltedor.freestory;

/**
 * Static match state shared by both setup paths. Wind, weather, day/night, crowd level and the
 * crowd sounds are all reset here on each setup call.
 */
class c_TMatch {
    static c_TBase_Team m_team1 = null;
    static c_TBase_Team m_team2 = null;
    static int m_level=0;
    static int m_training=0;
    static int m_weather=0;
    static int m_weatherim=0;
    static int m_daytime=0;
    static int m_stadsize=0;
    static int m_crowdsize=0;
    static int m_mowtype=0;
    static int m_lastpitchside = 0;
    static int m_lastattack = 0;
    static c_TFixture m_fixture=null;
    static float m_windspeed = 0.0f; // set from a random value between -1 and the star-level limit
    static float m_winddirec = 0.0f; // wind direction in degrees
    static float m_windspeedscalar = 0.0f;
    
    static c_Sound m_sndCrowdOh = null;
    static c_Sound m_sndCrowdGoal = null;
    static c_Sound m_sndCrowdCheerMatch = null;
    static c_AClassicMatchTapBall m_kickingScreenTemplate=null;
    
    /**
     * t_forcetype takes effect only when the pitch pack flag is non-zero: 0 forces sun (even in
     * winter), 2 snow, 1 rain, and any other value leaves weather to chance. Always returns 0.
     */
    public static int m_SetUpWeatherAndStadium(int t_forcetype){
        int l_stadsize;
        boolean l_winter;
        String l_crowdsize;
        c_TCompetition l_curComp;
        int l_npteams;
        int l_tapos;
        int l_sapos;
        int l_tposcomb;
        
        
        if (bb_.g_IsAppearanceClassic()) {
            m_kickingScreenTemplate.p_AttachMatchSubscreens("", "", "");
        }
        bb_various.g_Applog("SetUpWeatherAndStadium");
        
        // load crowd sound for size of stadium
        bb_various.g_Applog("Load sounds");
        // Sizes 0, 1 and 5 share the "_0" sounds. A size outside 0 to 5 keeps whatever sounds the
        // previous match loaded.
        if(m_stadsize==0){
            m_sndCrowdOh = bb_various.g_LoadMySound("Sounds/CrowdOh_0." + bb_.g_fmt);
            m_sndCrowdGoal = bb_various.g_LoadMySound("Sounds/CrowdGoal_0." + bb_.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_0." + bb_.g_fmt);
        }else if(m_stadsize==1){
            m_sndCrowdOh = bb_various.g_LoadMySound("Sounds/CrowdOh_0." + bb_.g_fmt);
            m_sndCrowdGoal = bb_various.g_LoadMySound("Sounds/CrowdGoal_0." + bb_.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_0." + bb_.g_fmt);
        }else if(m_stadsize==2){
            m_sndCrowdOh = bb_various.g_LoadMySound("Sounds/CrowdOh." + bb_.g_fmt);
            m_sndCrowdGoal = bb_various.g_LoadMySound("Sounds/CrowdGoal_1." + bb_.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_1." + bb_.g_fmt);
        }else if(m_stadsize==3){
            m_sndCrowdOh = bb_various.g_LoadMySound("Sounds/CrowdOh." + bb_.g_fmt);
            m_sndCrowdGoal = bb_various.g_LoadMySound("Sounds/CrowdGoal_1." + bb_.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_1." + bb_.g_fmt);
        }else if(m_stadsize==4){
            m_sndCrowdOh = bb_various.g_LoadMySound("Sounds/CrowdOh." + bb_.g_fmt);
            m_sndCrowdGoal = bb_various.g_LoadMySound("Sounds/CrowdGoal." + bb_.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_1." + bb_.g_fmt);
        }else if(m_stadsize==5){
            m_sndCrowdOh = bb_various.g_LoadMySound("Sounds/CrowdOh_0." + bb_.g_fmt);
            m_sndCrowdGoal = bb_various.g_LoadMySound("Sounds/CrowdGoal_0." + bb_.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_0." + bb_.g_fmt);
        }
        
        // wind setup
        float l_rndwind = bb_various.g_ValidateMinMaxFloat(bb_.g_player.p_GetStarLevel(0)/2, 0.0f, 5.0f);
        
        // Any draw below 1, including every negative one, becomes calm. So wind is either 0 or at
        // least 1, and with a limit of 1 or less it is always 0.
        m_SetWindSpeed(bb_random.g_Rnd2(-1.0f, l_rndwind));
        if (m_GetWindSpeed(false) < 1.0f) {
            m_SetWindSpeed(0.0f);
        }
        
        m_winddirec = bb_various.g_Rand(360);
        // reset last pitch side and last attack
        m_lastpitchside = -1;
        m_lastattack = -1;
        
        m_weather=0;
        m_daytime=1;
        l_crowdsize= "Crowd";
        l_stadsize=0;
        
        // Without a fixture and home team the name stays "Crowd" and the level stays 0, and the
        // later checks against "Crowd" then skip the crowd subscreens.
        if (m_fixture != null && m_team1 != null) {
            // Sizes 2 and 3 share crowd image "2". Size 5 adds no digit, so names such as
            // "Crowd_f" can occur.
            if(m_stadsize==0){
                l_crowdsize += "0";
            }else if(m_stadsize==1){
                l_crowdsize += "1";
            }else if(m_stadsize==2){
                l_crowdsize += "2";
            }else if(m_stadsize==3){
                l_crowdsize += "2";
            }else if(m_stadsize==4){
                l_crowdsize += "3";
            }
            
            l_curComp = c_TCompetition.m_SelectById(m_fixture.m_compid);
            
            if (l_curComp != null) {

                // Only competition types 0 and 4 use table positions. Others zero every value, and
                // since 0 <= 0/3 holds, they always get a full crowd.
                if (l_curComp.m_comptype == 0 || l_curComp.m_comptype == 4) {
                    
                    l_npteams = c_TClub.m_CountTeamsInDivision(m_fixture.m_compid);
                    l_tapos = l_curComp.p_GetTeamPosition(m_team1.m_id);
                    l_sapos = l_curComp.p_GetTeamPosition(m_team2.m_id);
                    l_tposcomb = l_tapos+l_sapos;

                } else {
                    
                    l_npteams = 0;
                    l_tapos = 0;
                    l_sapos = 0;
                    l_tposcomb = 0;
                }
                
                // Smaller crowds once the season is under way and both teams sit low in the table
                
                if (bb_.g_player.m_seasonApps < 4 || m_fixture.m_level == 1 || l_curComp.m_locale == 1 || l_curComp.m_comptype == 1
                    || (l_tapos<=(l_npteams/3) || l_sapos<=(l_npteams/3) || l_tposcomb <= ((l_npteams/4)*3))) {
                    
                    // Full crowd, level 100. With 20 teams this means either team in position 6 or
                    // better, or the two positions summing to 15 or less (integer division).
                    l_crowdsize += "_f";
                    l_stadsize=100;
                    
                } else if (bb_.g_player.m_seasonApps < 8 || (l_tposcomb <= (float)(l_npteams*1.5f))) {
                    
                    // Half crowd, level 40. With 20 teams this means the positions summing to 30
                    // or less. The levels 100/40/10 match "Full"/"Half"/"Sparse" in
                    // m_SetUpWeatherAndStadium2.
                    l_crowdsize += "_h";
                    l_stadsize=40;
                    
                } else {
                    
                    l_crowdsize += "_s";
                    l_stadsize=10;
                    
                }
                
            }
            
            // night match unless day 5 or 6, and always for ball type 3
            if((bb_.g_player.m_date.p_GetDay() < 5 || bb_.g_player.m_date.p_GetDay() > 6) || (m_fixture.p_GetBallType() == 3)) {
                m_daytime = 0;
            }
        }
        if(m_training > 0)
        {
            l_stadsize=0;
        }
        
        if (bb_.g_IsAppearanceNew())
            c_MatchStadium.m_Get().p_SetCrowd(l_stadsize);
        
        
        bb_various.g_Applog("Load imgStad");
        if (bb_.g_IsAppearanceClassic())
            m_kickingScreenTemplate.p_AttachMatchSubscreens("", "CLmatchstadium"+String.valueOf(m_stadsize), "");

        
        // Without the pitch pack, weather stays 0. Only the classic appearance sets the sky, with
        // 6 for night and 0 for day.
        if (bb_.g_gIAP_PitchPack == 0) {
            bb_various.g_Applog("Load Sky");
            if(m_daytime==0)
            {
                if (bb_.g_IsAppearanceClassic()) {
                    c_TweakValueFloat.m_Set("Classic_Match", "Weather", 3.0f);
                    m_weatherim=6;
                }
            } else if (m_daytime==1) {
                if (bb_.g_IsAppearanceClassic()) {
                    c_TweakValueFloat.m_Set("Classic_Match", "Weather", 2.0f);
                    m_weatherim=0;
                }
            }
            
            if(l_crowdsize.compareTo("Crowd")!=0){
                
                if (bb_.g_IsAppearanceClassic())
                    m_kickingScreenTemplate.p_AttachMatchSubscreens("", "", "CLmatch"+l_crowdsize);

                
            }
            
            if (bb_.g_IsAppearanceClassic())
                m_kickingScreenTemplate.p_SetActive();
            
        } else {
            
            // winter weather around the transfer window in the north or early weeks in the south, more likely at high latitudes
            l_winter = false;
            if (m_training != 7 && bb_.g_player != null && bb_.g_player.m_date != null && bb_.g_player.m_myclub != null && m_team1 != null) {
                int l_transferwindow = c_TContractOffer.m_TransferWindowOpenDate();
                // Northern stadiums get winter for 28 days from the transfer window opening,
                // southern ones before week 8. Either way the stadium must be beyond 38 degrees of
                // latitude, and the chance then grows with it: at 52 degrees, Rand(80) must fall
                // below 52.
                if (((bb_.g_player.m_date.m_sdate >= l_transferwindow && bb_.g_player.m_date.m_sdate <= (l_transferwindow + 28) && m_team1.m_stadiumlatitude > 0.0f) || (bb_.g_player.m_date.p_GetWeek() < 8 && m_team1.m_stadiumlatitude < 0.0f))
                        && m_team1 != null && bb_math2.g_Abs2(m_team1.m_stadiumlatitude) > 38.0f
                        && bb_various.g_Rand(80) < bb_math2.g_Abs2(m_team1.m_stadiumlatitude)) {
                    l_winter = true;
                }
            } else if (m_level > 3 && bb_various.g_Rand(4) == 1) {
                l_winter = true;
            }
            
            m_weatherim=bb_various.g_Rand2(0,1);
            if (t_forcetype==0) {
                m_SetUpSunnyWeather();
            } else if (l_winter || t_forcetype==2) {
                m_SetUpSnowyWeather();
            } else if(t_forcetype==1 || ((m_team1 == null || m_training > 0) && bb_various.g_Rand(4)==1) || (m_team1 != null && bb_various.g_Rand(80) < bb_math2.g_Abs2(m_team1.m_stadiumlatitude))){
                m_SetUpRainyWeather();
            } else {
                m_SetUpSunnyWeather();
            }
            
            
            if(l_crowdsize.compareTo("Crowd")!=0){
                
                bb_various.g_Applog("Load imgFans");
                
                // This must run after the weather setup, because the rainy sparse crowd depends on
                // m_weather.
                if(m_stadsize<3 && l_crowdsize.indexOf("_s")!=-1 && m_weather>0)
                    l_crowdsize=l_crowdsize+"_r";
                
                if (bb_.g_IsAppearanceClassic())
                    m_kickingScreenTemplate.p_AttachMatchSubscreens("", "", "CLmatch"+l_crowdsize);
            }
            
            // Night weather images sit 6 above the day ones.
            if(m_daytime==0){
                m_weatherim+=6;
            }
            
            if (bb_.g_IsAppearanceClassic())
                m_kickingScreenTemplate.p_SetActive();
            
            if (bb_.g_IsAppearanceNew()) {
                if (bb_.g_gIAP_PitchPack != 0) {
                    c_MatchStadium.m_Get().p_SetPattern(m_mowtype);
                    c_MatchStadium.m_Get().p_SetWeather(m_weather, true);
                }
            }
            
            bb_GSMatchUtility.g_GSSetUpWeatherAndStadium();
        }
        
        return 0;
    }

    
    
    public static int m_SetUpWeatherAndStadium2(c_CustomChanceInfo t_chance){
        
        m_LoadCrowdAmbience(m_crowdsize);

        // Difficulty acts as the wind limit, and the same below-1 calm rule applies.
        m_SetWindSpeed(bb_random.g_Rnd2(-1.0f, t_chance.m_difficulty));
        if (m_GetWindSpeed(false) < 1.0f) {
            m_SetWindSpeed(0.0f);
        }
        
        m_winddirec = bb_various.g_Rand(360);
        // reset last pitch side and last attack
        m_lastpitchside = -1;
        m_lastattack = -1;
        
        m_weather=0;
        m_daytime=1; // day
        // Comparison is case-sensitive, and anything other than "AM" gives night.
        if(t_chance.m_timeOfDay.compareTo("AM")==0)
            m_daytime=1;
        else
            m_daytime=0;
        
        
        if(t_chance.m_crowd.compareTo("Full")==0)
            m_crowdsize=100;
        else if(t_chance.m_crowd.compareTo("Half")==0)
            m_crowdsize=40;
        else if(t_chance.m_crowd.compareTo("Sparse")==0)
            m_crowdsize=10;
        else if(t_chance.m_crowd.compareTo("Empty")==0)
            m_crowdsize=0;
        else
            m_crowdsize=0; // empty
        
        
        
        m_weatherim=bb_various.g_Rand2(0,1);
        
        // An unrecognised weather string falls back to sun.
        if (t_chance.m_weather.compareTo("Sun")==0) {
            m_SetUpSunnyWeather();
        } else if (t_chance.m_weather.compareTo("Rain")==0) {
            m_SetUpRainyWeather();
        } else if (t_chance.m_weather.compareTo("Snow")==0) {
            m_SetUpSnowyWeather();
        } else {
            m_SetUpSunnyWeather();
        }
        if(m_daytime==0){
            m_weatherim+=6;
        }
        
        c_MatchStadium.m_Get().p_SetCrowd(m_crowdsize);
        c_MatchStadium.m_Get().p_SetPattern(m_mowtype);
        c_MatchStadium.m_Get().p_SetWeather(m_weather, false);
        c_MatchStadium.m_Get().p_SetDaytime(m_daytime);
        c_MatchStadium.m_Get().p_SetColors(t_chance.m_stadCol1, t_chance.m_stadCol2, t_chance.m_stadCol3);

        
        return 0;
    }

    /**
     * Always set wind through here so the scalar stays in step with the speed. Assigning
     * m_windspeed directly would leave m_windspeedscalar stale.
     */
    public static void m_SetWindSpeed(float t_speed)
    {
        m_windspeed = t_speed;
        m_windspeedscalar = m_windspeed * bb_GSMatchUtility.g_GSGetWindSpeedScalar();
    }

}
