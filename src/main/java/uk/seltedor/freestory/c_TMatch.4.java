package uk.seltedor.freestory;

// Static match state and the setup of match chances, with checks on the current kind of chance.
// Also used here:
//   public static int m_AddStat(int t_stattype)
//   public static boolean m_CheckFansBoo()
//   public static int m_LoadPitchImages(int t_traintyp, int t_attack, int t_allowsideattack)
//   public static void m_SetTags()
//   public static int m_SetUpDribbling(int t_kitopp, String t_colopp1, String t_colopp2, String t_colopp3, int t_kitown, String t_colown1, String t_colown2, String t_colown3, float t_strengthopp, float t_strengthown)
//   public static int m_SetUpIntercept(int t_kitopp, String t_colopp1, String t_colopp2, String t_colopp3, int t_kitown, String t_colown1, String t_colown2, String t_colown3, float t_strengthopp, float t_strengthown)
class c_TMatch {
    static int m_startx=0;
    static int m_starty=0;
    static int m_matchstate=0;
    static int m_chancestage=0;
    static int m_chancetype=0;
    static int m_training=0;
    static int m_stadsize=0;
    static int m_numOfTeammates=0;
    static int m_numOfDefenders=0;
    static boolean m_hideKeeper=false;
    static String m_bespokeChanceId;
    static int m_nextTutorialType=0;
    static int m_nextTutorialStep=0;
    /**
     * This is true for sizes 3, 4 and anything above 5. Size 5 is excluded, along with everything
     * up to 2.
     */
    public static boolean m_IsBigStadium(){
        return m_stadsize!=5 && m_stadsize>2;
    }
    /**
     * These are the same three types that show the header label in m_InitChance, but this check
     * also requires m_matchstate to be 2.
     */
    public static boolean m_IsHeader(){
        return m_matchstate==2 && (m_chancetype==9 || m_chancetype==10 || m_chancetype==13);
    }
    /**
     * Wing (8) and wing-header (13) are not counted here, even though corners share their
     * c_MatchChance setup.
     */
    public static boolean m_IsSetPiece(){
        return m_chancetype==7 || m_chancetype==3 || m_chancetype==4;
    }
    /**
     * This method resets the stage, clears all match players and releases any previous minigame
     * before building the chance for m_chancetype. It always returns 0, including on the early
     * exits.
     */
    public static int m_InitChance(){
        m_chancestage=0;
        c_TMatchPlayer.m_ClearAll();
        // This test runs before any branch replaces a negative count with its default. A value of
        // -1 therefore turns offside checking on, and only an exact 0 turns it off.
        if(m_numOfDefenders==0){
            c_TMatchPlayer.m_checkForOffside=false;
        }else{
            c_TMatchPlayer.m_checkForOffside=true;
        }
        // Only one minigame is kept at a time. Nulling the field means every branch except defence
        // leaves no minigame.
        if(m_minigame!=null){
            m_minigame.p_Release();
            m_minigame=null;
        }
        // The header label is hidden here. Only the header chance types (9, 10 and 13) show it
        // again and set m_headerUpdateDir to -1.
        m_lbl_Header.p_SetAlph(0.0f,0.0f,1.0f);
        m_headerUpdateDir=0;
        // Intercept skips the fans check, the stat, the bespoke setup and the tags. Its players
        // come only from m_SetUpIntercept, which receives the player's pace in the own-strength
        // slot.
        if(m_chancetype==6){
            bb_std_lang.print("CCHANCETYPE_INTERCEPT");
            m_LoadPitchImages(0,0,1);
            c_TBall.m_Reset(m_chancetype);
            // Only the intercept and dribble branches set m_btnalpha.
            m_btnalpha=1.5f;
            m_SetUpIntercept(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_oppteam.m_strength,FreeStoryGlobals.g_player.p_GetPace(true));
        }else if(m_chancetype==12){
            bb_std_lang.print("CCHANCETYPE_DEFENCE");
            c_TweakCache.m_floatCache.p_SetNextVal("Pitch","EventDribbling",1.0f);
            // Only the defence branch passes m_training. The other branches pass 0 as the first
            // argument.
            m_LoadPitchImages(m_training,1,1);
            c_TBall.m_Reset(m_chancetype);
            m_minigame=new c_MGDefenseMatch().m_MGDefenseMatch_new();
            m_minigame.p_SetUp2();
            m_SetTags();
            c_MatchChance.m_SetUp(c_MatchChance.m_Defense);
        }else if(m_chancetype==11){
            bb_std_lang.print("CCHANCETYPE_DRIBBLE");
            c_TweakCache.m_floatCache.p_SetNextVal("Pitch","EventDribbling",1.0f);
            c_TBall.m_Reset(m_chancetype);
            // m_bespokeChanceId is compared without a null check, so it must be non-null before
            // any branch except intercept and defence runs. A call on a null reference throws
            // NullPointerException. A non-empty id hands the line-up to the bespoke manager, which
            // is why the generated players and tags below are skipped.
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_LoadPitchImages(0,0,1);
            m_btnalpha=1.5f;
            m_SetUpDribbling(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_oppteam.m_strength,FreeStoryGlobals.g_player.p_GetPace(true));
            // m_SetUpDribbling runs even for a bespoke chance. Only the tags are skipped.
            if(m_bespokeChanceId.compareTo("")==0){
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Dribbling);
            m_nextTutorialType=0;
            m_nextTutorialStep=120;
        }else if(m_chancetype==1){
            bb_std_lang.print("CCHANCETYPE_MIDFIELD");
            // If this check is true, the method returns before the ball reset and before the
            // shared tail at the end. The chance is left with no players, stage 0 and no
            // match-chance setup.
            if(m_CheckFansBoo()){
                return 0;
            }
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,0,1);
            if(m_bespokeChanceId.compareTo("")==0){
                // A negative count means "use the default", and the default is written back into
                // the static field, so it carries into later chances. For example, a midfield
                // chance that starts with -1 leaves 8 here, and a later corner then builds 8
                // defenders instead of its own default of 4. Zero is honoured and creates nobody.
                if(m_numOfDefenders<0){
                    m_numOfDefenders=8;
                }
                for(int t_j=1;t_j<=m_numOfDefenders;t_j=t_j+1){
                    c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,true,false,"");
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=2;
                }
                for(int t_j2=1;t_j2<=m_numOfTeammates;t_j2=t_j2+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,true,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Midfield);
        }else if(m_chancetype==2){
            bb_std_lang.print("CCHANCETYPE_ATTACK");
            if(m_CheckFansBoo()){
                return 0;
            }
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,1,1);
            if(m_bespokeChanceId.compareTo("")==0){
                // The keeper and defenders use the boosted value, while teammates keep
                // m_myteam.m_strength. For example, a strength of 50 with a boost of 10 gives
                // defenders 60.
                float t_def=m_oppteam.m_strength;
                if(c_TweakValueFloat.m_Get("Match","LastChance").p_Output()!=0.0f){
                    t_def+=c_TweakValueFloat.m_Get("Match","LastChanceOppBoost").p_Output();
                }
                // m_hideKeeper only removes the keeper. The defender and teammate counts are
                // unchanged.
                if(!m_hideKeeper){
                    c_TMatchPlayer.m_CreateKeeper(t_def,"");
                }
                if(m_numOfDefenders<0){
                    m_numOfDefenders=8;
                }
                for(int t_j3=1;t_j3<=m_numOfDefenders;t_j3=t_j3+1){
                    c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),t_def,false,false,false,"");
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=1;
                }
                for(int t_j4=1;t_j4<=m_numOfTeammates;t_j4=t_j4+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,true,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Attack);
        }else if(m_chancetype==9){
            bb_std_lang.print("CCHANCETYPE_MIDFIELDHEADER");
            if(m_CheckFansBoo()){
                return 0;
            }
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,0,1);
            // The label is placed at the chance start point, offset by -150 in x and +20 in y.
            m_lbl_Header.p_SetPosition3(m_startx-150,m_starty+20,true);
            m_lbl_Header.p_SetAlph(0.0f,1.0f,1.0f);
            m_headerUpdateDir=-1;
            if(m_bespokeChanceId.compareTo("")==0){
                if(m_numOfDefenders<0){
                    m_numOfDefenders=8;
                }
                for(int t_j5=1;t_j5<=m_numOfDefenders;t_j5=t_j5+1){
                    c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,true,false,"");
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=2;
                }
                for(int t_j6=1;t_j6<=m_numOfTeammates;t_j6=t_j6+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,true,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Midfield);
        }else if(m_chancetype==10){
            bb_std_lang.print("CCHANCETYPE_ATTACKHEADER");
            if(m_CheckFansBoo()){
                return 0;
            }
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,1,1);
            m_lbl_Header.p_SetPosition3(m_startx-150,m_starty+20,true);
            m_lbl_Header.p_SetAlph(0.0f,1.0f,1.0f);
            m_headerUpdateDir=-1;
            if(m_bespokeChanceId.compareTo("")==0){
                if(!m_hideKeeper){
                    c_TMatchPlayer.m_CreateKeeper(m_oppteam.m_strength,"");
                }
                if(m_numOfDefenders<0){
                    m_numOfDefenders=8;
                }
                for(int t_j7=1;t_j7<=m_numOfDefenders;t_j7=t_j7+1){
                    c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,false,"");
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=1;
                }
                for(int t_j8=1;t_j8<=m_numOfTeammates;t_j8=t_j8+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,true,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Attack);
        }else if(m_chancetype==3){
            bb_std_lang.print("CCHANCETYPE_SETPIECE");
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            // Set-piece, corner, wing, wing-header and penalty chances pass 0 as the last
            // argument. Open-play chances pass 1.
            m_LoadPitchImages(0,1,0);
            if(m_bespokeChanceId.compareTo("")==0){
                if(!m_hideKeeper){
                    c_TMatchPlayer.m_CreateKeeper(m_oppteam.m_strength,"");
                }
                if(m_numOfDefenders<0){
                    m_numOfDefenders=8;
                }
                for(int t_j9=1;t_j9<=m_numOfDefenders;t_j9=t_j9+1){
                    // With the keeper shown, defenders 1 to 3 get false and the rest get true.
                    // With the keeper hidden, the two tests together cover every index, so all
                    // defenders get true. For example, 8 defenders with a keeper gives 3 false and
                    // 5 true, and without a keeper gives 8 true.
                    if(t_j9>3 || (m_hideKeeper && t_j9<6)){
                        c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,true,false,false,"");
                    }else{
                        c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,false,"");
                    }
                }
                if(m_numOfTeammates<0){
                    // A set piece defaults to no teammates.
                    m_numOfTeammates=0;
                }
                for(int t_j10=1;t_j10<=m_numOfTeammates;t_j10=t_j10+1){
                    // Set-piece, corner, wing and penalty attackers pass false here. The midfield
                    // and attack branches pass true.
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,false,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Attack);
        }else if(m_chancetype==7){
            bb_std_lang.print("CCHANCETYPE_CORNER");
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,1,0);
            if(m_bespokeChanceId.compareTo("")==0){
                if(!m_hideKeeper){
                    c_TMatchPlayer.m_CreateKeeper(m_oppteam.m_strength,"");
                }
                if(m_numOfDefenders<0){
                    // Corner defaults are 4 defenders and 2 teammates.
                    m_numOfDefenders=4;
                }
                for(int t_j11=1;t_j11<=m_numOfDefenders;t_j11=t_j11+1){
                    c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,false,"");
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=2;
                }
                for(int t_j12=1;t_j12<=m_numOfTeammates;t_j12=t_j12+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,false,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Wing);
        }else if(m_chancetype==8){
            bb_std_lang.print("CCHANCETYPE_WING");
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,1,0);
            if(m_bespokeChanceId.compareTo("")==0){
                if(!m_hideKeeper){
                    c_TMatchPlayer.m_CreateKeeper(m_oppteam.m_strength,"");
                }
                if(m_numOfDefenders<0){
                    // Wing defaults are 5 defenders and 2 teammates.
                    m_numOfDefenders=5;
                }
                for(int t_j13=1;t_j13<=m_numOfDefenders;t_j13=t_j13+1){
                    // Only the second-to-last defender gets the last flag set. With 5 defenders
                    // that is index 4. With a single defender the target index is 0, which the
                    // loop never reaches, so no defender is flagged.
                    if(t_j13==m_numOfDefenders-1){
                        c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,true,"");
                    }else{
                        c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,false,"");
                    }
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=2;
                }
                for(int t_j14=1;t_j14<=m_numOfTeammates;t_j14=t_j14+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,false,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Wing);
        }else if(m_chancetype==13){
            bb_std_lang.print("CCHANCETYPE_WINGHEADER");
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,1,0);
            m_lbl_Header.p_SetPosition3(m_startx-150,m_starty+20,true);
            m_lbl_Header.p_SetAlph(0.0f,1.0f,1.0f);
            m_headerUpdateDir=-1;
            if(m_bespokeChanceId.compareTo("")==0){
                if(!m_hideKeeper){
                    c_TMatchPlayer.m_CreateKeeper(m_oppteam.m_strength,"");
                }
                if(m_numOfDefenders<0){
                    m_numOfDefenders=5;
                }
                for(int t_j15=1;t_j15<=m_numOfDefenders;t_j15=t_j15+1){
                    if(t_j15==m_numOfDefenders-1){
                        c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,true,"");
                    }else{
                        c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,false,"");
                    }
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=2;
                }
                for(int t_j16=1;t_j16<=m_numOfTeammates;t_j16=t_j16+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,false,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Wing);
        }else if(m_chancetype==4){
            bb_std_lang.print("CCHANCETYPE_PENALTY");
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,1,0);
            if(m_bespokeChanceId.compareTo("")==0){
                if(!m_hideKeeper){
                    c_TMatchPlayer.m_CreateKeeper(m_oppteam.m_strength,"");
                }
                if(m_numOfDefenders<0){
                    m_numOfDefenders=8;
                }
                for(int t_j17=1;t_j17<=m_numOfDefenders;t_j17=t_j17+1){
                    c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,false,"");
                }
                if(m_numOfTeammates<0){
                    // Penalty defaults are 8 defenders and 4 teammates.
                    m_numOfTeammates=4;
                }
                for(int t_j18=1;t_j18<=m_numOfTeammates;t_j18=t_j18+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,false,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Penalty);
        }
        // This tail runs for every chance type, including values that match no branch. An
        // unmatched type still ends up with players cleared and no c_MatchChance setup. Wall
        // locations and off-screen removal run only after all players exist.
        c_TMatchPlayer.m_UpdateWallLocations();
        c_TMatchPlayer.m_RemovePlayersOffScreen();
        c_Tutorial.m_OnEnterMatchChance(m_chancetype);
        c_MatchChance.m_UpdateCurrentPlayers();
        return 0;
    }
    /**
     * Both teams are read for kit, colours and strength by every branch except defence, so they
     * must be set before m_InitChance.
     */
    static c_TBase_Team m_oppteam;
    static c_TBase_Team m_myteam;
    static c_TLabel m_lbl_Header;
    static float m_btnalpha=0.0f;
    static int m_headerUpdateDir=0;
    static c_IMatchMinigame m_minigame;
}
