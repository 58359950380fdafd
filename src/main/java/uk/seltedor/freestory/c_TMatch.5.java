package uk.seltedor.freestory;

// This file is an excerpt of the class c_TMatch. It covers loading the match crowd sounds and pitch images, losing lives, checking the match result and showing focus messages.
// Members used here and declared in other parts of the class:
//   public static float m_GetWindSpeed(boolean t_withScalar)
//   public static void m_PlaySound_TrainingFailure()
class c_TMatch {
    /**
     * Only sizes 0, 10, 40 and 100 pick crowd sounds. Any other value leaves the earlier sounds in
     * place.
     */
    public static void m_LoadCrowdAmbience(int t_crowdsize) {
        int t_size=t_crowdsize;
        if(t_size==0) {
            // Size 0 replaces only the ambience. The groan, goal and cheer sounds keep whatever
            // was loaded before.
            m_sndCrowdAmbience=bb_various.g_LoadMySound("Sounds/NSC_Crowd_Ambience_Pavilion_Loop."+FreeStoryGlobals.g_fmt);
        } else if(t_size==10) {
            m_sndCrowdOh=bb_various.g_LoadMySound("Sounds/CrowdOh_0."+FreeStoryGlobals.g_fmt);
            m_sndCrowdGoal=bb_various.g_LoadMySound("Sounds/CrowdGoal_0."+FreeStoryGlobals.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_0."+FreeStoryGlobals.g_fmt);
            m_sndCrowdAmbience=bb_various.g_LoadMySound("Sounds/CrowdAmbience_0."+FreeStoryGlobals.g_fmt);
        } else if(t_size==40) {
            m_sndCrowdOh=bb_various.g_LoadMySound("Sounds/CrowdOh."+FreeStoryGlobals.g_fmt);
            m_sndCrowdGoal=bb_various.g_LoadMySound("Sounds/CrowdGoal_1."+FreeStoryGlobals.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_1."+FreeStoryGlobals.g_fmt);
            m_sndCrowdAmbience=bb_various.g_LoadMySound("Sounds/CrowdAmbience_1."+FreeStoryGlobals.g_fmt);
        } else if(t_size==100) {
            m_sndCrowdOh=bb_various.g_LoadMySound("Sounds/CrowdOh."+FreeStoryGlobals.g_fmt);
            m_sndCrowdGoal=bb_various.g_LoadMySound("Sounds/CrowdGoal_1."+FreeStoryGlobals.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_1."+FreeStoryGlobals.g_fmt);
            m_sndCrowdAmbience=bb_various.g_LoadMySound("Sounds/CrowdAmbience_1."+FreeStoryGlobals.g_fmt);
        }
        // The clap and the second ambience are loaded for every crowd size.
        m_sndClap=bb_various.g_LoadMySound("Sounds/TrainingClap."+FreeStoryGlobals.g_fmt);
        m_sndCrowdAmbience2=bb_various.g_LoadMySound("Sounds/CrowdAmbience_1b."+FreeStoryGlobals.g_fmt);
    }
    public static int m_LoadPitchImages(int t_traintyp,int t_attack,int t_allowsideattack) {
        int t_x=0;
        int t_y=0;
        bb_various.g_Applog("LoadPitchImages:"+String.valueOf(t_traintyp));
        bb_various.g_Applog("Attack="+String.valueOf(t_attack));
        // A pending repeat skips the whole reload once and keeps the current images and layout,
        // then clears the flag so the next call reloads.
        if(m_repeatpitchside) {
            m_repeatpitchside=false;
        } else {
            // Both images are released and nulled before any branch runs. A train type outside 0
            // to 9, or type 0 with an attack other than 0 or 1 and no chance type 11, therefore
            // leaves them null.
            bb_various.g_DiscardImage2(m_imgPitch);
            m_imgPitch=null;
            bb_various.g_DiscardImage2(m_imgMow);
            m_imgMow=null;
            int t_trainType=t_traintyp;
            if(t_trainType==1) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchA_b.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/AttackMow1_b.png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("b",false,1);
                c_MatchChance.m_SetUp(c_MatchChance.m_Attack);
            } else if(t_trainType==2) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchM_a.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("a",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Midfield);
            } else if(t_trainType==3) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchA_b.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("b",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Attack);
            } else if(t_trainType==4) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchA_b.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("b",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Attack);
            } else if(t_trainType==6) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchM_b.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("b",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Midfield);
            } else if(t_trainType==5) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchM_b.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Dribbling);
            } else if(t_trainType==8) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Blank.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Dribbling);
            } else if(t_trainType==9) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Blank.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Dribbling);
            } else if(t_trainType==7) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchA_b.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                if(m_mowtype==1) {
                    m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/AttackMow1_b.png",1,c_Image.m_DefaultFlags,false,0,0);
                } else {
                    m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                }
                c_MatchChance.m_SetPitch("b",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Attack);
            } else if(t_trainType==0) {
                String t_str="";
                int t_side=m_pitchside;
                // Sides 0 and 2 both use the "a" art. Side 2 is shown by passing the reversed flag
                // to SetPitch.
                if(t_side==0) {
                    t_str="a";
                } else if(t_side==1) {
                    t_str="b";
                } else if(t_side==2) {
                    t_str="a";
                }
                c_MatchChance.m_SetPitch(t_str,m_pitchside==2,0);
                if(m_chancetype==11) {
                    m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Blank.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                    if(m_mowtype==1) {
                        m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/AttackMow1_"+t_str+".png",1,c_Image.m_DefaultFlags,false,0,0);
                    } else {
                        m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                    }
                } else {
                    // Chance types 7, 8 and 13 switch the chance layout to pitch "c" with their
                    // own reverse flag. The images below are still chosen by t_str.
                    if(m_chancetype==7 || m_chancetype==8 || m_chancetype==13) {
                        c_MatchChance.m_SetPitch("c",m_chanceReversePitch,0);
                    }
                    int t_attackType=t_attack;
                    if(t_attackType==0) {
                        // Chance types 6 and 10 always use side "b" and move the pitch side there,
                        // so the saved side matches the art loaded.
                        if(m_chancetype==6 || m_chancetype==10) {
                            t_str="b";
                            m_pitchside=1;
                        }
                        if(m_lastpitchside!=m_pitchside || m_lastattack==1 || m_imgPitch==null || m_imgMow==null) {
                            m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchM_"+t_str+".jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                            // Only mow type 1 has per-side art. Other mow types use one file for
                            // every side.
                            if(m_mowtype==1) {
                                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow1_"+t_str+".png",1,c_Image.m_DefaultFlags,false,0,0);
                            } else {
                                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                            }
                        }
                    } else if(t_attackType==1) {
                        // When side attacks are not allowed, play is forced onto side "b". In the
                        // new appearance the layout is reset to match, except for the "c" chance
                        // types.
                        if(t_allowsideattack==0) {
                            t_str="b";
                            m_pitchside=1;
                            if(FreeStoryGlobals.g_IsAppearanceNew()) {
                                if(m_chancetype!=7 && m_chancetype!=8 && m_chancetype!=13) {
                                    c_MatchChance.m_SetPitch(t_str,m_chanceReversePitch,0);
                                }
                            }
                        }
                        if(m_lastpitchside!=m_pitchside || m_lastattack==0 || m_imgPitch==null || m_imgMow==null) {
                            m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchA_"+t_str+".jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                            if(m_mowtype==1) {
                                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/AttackMow1_"+t_str+".png",1,c_Image.m_DefaultFlags,false,0,0);
                            } else {
                                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                            }
                        }
                    }
                }
            }
            if(m_imgMow==null || m_imgPitch==null) {
                if(m_imgMow==null) {
                    bb_various.g_Applog("NO MOW!");
                }
                if(m_imgPitch==null) {
                    bb_various.g_Applog("NO PITCH!");
                }
                bb_various.g_Applog("pitchside="+String.valueOf(m_pitchside));
                bb_various.g_Applog("mowtype="+String.valueOf(m_mowtype));
            }
            if(FreeStoryGlobals.g_IsAppearanceClassic()) {
                m_imgPitchWidth=m_imgPitch.p_Width();
                m_imgPitchHeight=m_imgPitch.p_Height();
                // Widths and heights are doubled when resized match assets are in use. For
                // example, a 512x768 image counts as 1024x1536.
                if(FreeStoryGlobals.g_useResizedMatchAssets) {
                    m_imgPitchWidth*=2.0f;
                }
                if(FreeStoryGlobals.g_useResizedMatchAssets) {
                    m_imgPitchHeight*=2.0f;
                }
            }
            // These are saved only after a full reload, so the next call compares against the
            // images actually loaded.
            m_lastpitchside=m_pitchside;
            m_lastattack=t_attack;
            if(m_training==0) {
                if(t_attack!=0) {
                    int t_windSide=m_pitchside;
                    if(t_windSide==0) {
                    } else if(t_windSide==1) {
                    } else if(t_windSide==2) {
                        if(m_GetWindSpeed(true)<1.0f) {
                        }
                    }
                }
            }
            // This centres the pitch on (320,480) at the current draw scale. For example, a width
            // of 1024 at scale 1 gives 320-512 = -192.
            m_masterpx=320.0f-m_imgPitchWidth/2.0f*FreeStoryGlobals.g_drawscl;
            m_masterpy=480.0f-m_imgPitchHeight/2.0f*FreeStoryGlobals.g_drawscl;
            t_x=320;
            // This walks left in 256-pixel steps from 320 and keeps the last start. The steps
            // visit 320, 64 and -192, so m_mowx always ends at -192-64 = -256.
            while(t_x>=-256) {
                m_mowx=t_x-64;
                t_x=t_x-256;
            }
            t_y=480;
            // The same walk down from 480 visits 480, 224 and -32, so m_mowy always ends at -32-96
            // = -128.
            while(t_y>=-256) {
                m_mowy=t_y-96;
                t_y=t_y-256;
            }
        }
        return 0;
    }
    public static int m_LoseLife(boolean t_playSnd) {
        // A count of 99 is never reduced.
        if(m_lives!=99) {
            m_lives-=1;
        }
        if(t_playSnd) {
            // Training type 7 plays the crowd groan, so it needs m_sndCrowdOh to have been loaded
            // by LoadCrowdAmbience.
            if(m_training==7) {
                bb_various.g_PlayMySound(m_sndCrowdOh,12,0,1.0f,1.0f,true);
            } else if(m_menuTraining) {
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,12,0,1.0f,1.0f,true);
            } else {
                m_PlaySound_TrainingFailure();
            }
        }
        // Training types 8 and 9 keep the attempt going while a life remains. Every other case
        // resets the success streak, kills a live ball and shows the failure message.
        if(!((m_training==8 || m_training==9) && m_lives>=1)) {
            m_success=0;
            m_successcount=0;
            if(c_TBall.m_alive!=0) {
                c_TBall.m_Die(false,false,true);
            }
            // In the new appearance, training types 7, 4 and 3 report the failure through the
            // chance message instead of the splash.
            if(FreeStoryGlobals.g_IsAppearanceNew() && (m_training==7 || m_training==4 || m_training==3)) {
                c_MatchChance.m_CheckMessage(false,true);
            } else {
                if(FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TweakValueFloat.m_Set("SplashMessage","SplashOutcome",-1.0f);
                }
                c_TQuickMessage.m_Create("splashmessage",bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Fail!")),m_msgspeed);
            }
        }
        if(m_menuTraining) {
            // The HUD is updated only in menu training, and never for training type 1 below level
            // 5.
            if(!(m_training==1 && m_level<5)) {
                c_MinigameHud.m_SetLives(m_lives);
                c_MinigameHud.m_ShowLoseLife(m_lives);
            }
        }
        return 0;
    }
    public static int m_MatchOver() {
        // Returns 1 once the match is finished and its result type is set, otherwise 0. Match
        // types other than 1 to 5 always return 0.
        int t_matchType=m_fixture.m_matchtype;
        if(t_matchType==1) {
            if(m_half==3) {
                m_fixture.m_resulttype=1;
                return 1;
            }
        } else if(t_matchType==2) {
            if(m_half==3) {
                m_fixture.m_resulttype=1;
                if(m_fixture.m_score1==m_fixture.m_score2) {
                    // A draw still ends this match type, but a replay fixture is created for it.
                    m_fixture.p_CreateReplayFixture();
                }
                return 1;
            }
        } else if(t_matchType==3) {
            if(m_half==3) {
                if(m_fixture.m_score1!=m_fixture.m_score2) {
                    m_fixture.m_resulttype=1;
                    return 1;
                }
            } else if(m_half==5) {
                if(m_fixture.m_score1!=m_fixture.m_score2) {
                    m_fixture.m_resulttype=2;
                    return 1;
                }
            }
            // Result type 3 is written whenever neither check above decides the match, including
            // calls where the half is neither 3 nor 5.
            m_fixture.m_resulttype=3;
        } else if(t_matchType==4) {
            if(m_half==3) {
                m_fixture.m_resulttype=1;
                return 1;
            }
        } else if(t_matchType==5) {
            if(m_half==3) {
                // Legs are summed with the sides swapped, because this fixture's home team was
                // away in the first leg. The first-leg score plus this match's away score is
                // compared with the other team's total. If the aggregate differs, the tie is
                // decided with result type 5.
                if(m_leg1scr1+m_fixture.m_score2>m_leg1scr2+m_fixture.m_score1) {
                    m_fixture.m_resulttype=5;
                    return 1;
                } else if(m_leg1scr1+m_fixture.m_score2<m_leg1scr2+m_fixture.m_score1) {
                    m_fixture.m_resulttype=5;
                    return 1;
                } else if(m_leg1scr1+m_fixture.m_score2*2>m_leg1scr2*2+m_fixture.m_score1) {
                    m_fixture.m_resulttype=4;
                    return 1;
                } else if(m_leg1scr1+m_fixture.m_score2*2<m_leg1scr2*2+m_fixture.m_score1) {
                    m_fixture.m_resulttype=4;
                    return 1;
                }
            } else if(m_half==5) {
                if(m_leg1scr1+m_fixture.m_score2>m_leg1scr2+m_fixture.m_score1) {
                    m_fixture.m_resulttype=2;
                    return 1;
                } else if(m_leg1scr1+m_fixture.m_score2<m_leg1scr2+m_fixture.m_score1) {
                    m_fixture.m_resulttype=2;
                    return 1;
                }
                // At half 5 only the plain aggregate decides. A tie there marks result type 3 and
                // the match goes on.
                m_fixture.m_resulttype=3;
            }
        }
        return 0;
    }
    public static String m_MoveForward() {
        bb_various.g_Applog("MoveForward");
        m_chancetime=bb_app.g_Millisecs();
        m_chancestage=2;
        // The stage and timer are set before the text is built. "$teamname" is replaced with the
        // defending team's short code.
        return bb_std_lang.replace(bb_locale.g_GetLocaleText("CCHANCESTAGE_MOVEFORWARD"+String.valueOf(bb_various.g_Rand(10))),"$teamname",m_defendingteam.m_tla);
    }
    public static void m_OnFocusChanged() {
        int t_focus=FreeStoryGlobals.g_player.m_focus;
        // Focus values other than 1, 2 and 3 show no message, but the last focus and the times
        // below are still recorded.
        if(t_focus==1) {
            c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_FOCUSDEFENSE"+String.valueOf(bb_various.g_Rand(6))),"$playername",FreeStoryGlobals.g_player.m_shortname)},m_myteam,false);
        } else if(t_focus==2) {
            c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_FOCUSBALANCED"+String.valueOf(bb_various.g_Rand(6))),"$playername",FreeStoryGlobals.g_player.m_shortname)},m_myteam,false);
        } else if(t_focus==3) {
            c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_FOCUSATTACK"+String.valueOf(bb_various.g_Rand(6))),"$playername",FreeStoryGlobals.g_player.m_shortname)},m_myteam,false);
        }
        m_lastfocus=FreeStoryGlobals.g_player.m_focus;
        m_lasttexttime_focus=m_matchmin;
        m_chancetime=bb_app.g_Millisecs();
    }
    static boolean m_menuTraining;
    static c_TBase_Team m_myteam;
    static c_TBase_Team m_defendingteam;
    static c_TFixture m_fixture;
    static int m_successcount;
    static int m_chancestage;
    static int m_half;
    static int m_matchmin;
    static int m_success;
    static int m_chancetype;
    static boolean m_chanceReversePitch;
    static int m_pitchside;
    static int m_leg1scr2;
    static int m_leg1scr1;
    static int m_training;
    static int m_msgspeed;
    static int m_lastpitchside;
    static boolean m_repeatpitchside;
    static c_ImageAsset m_imgPitch;
    static float m_imgPitchHeight;
    static float m_imgPitchWidth;
    static c_ImageAsset m_imgMow;
    static float m_masterpx;
    static float m_masterpy;
    static int m_mowx;
    static int m_mowy;
    static int m_mowtype;
    static int m_chancetime;
    static int m_lastfocus;
    static int m_lasttexttime_focus;
    static int m_lastattack;
    static c_Sound m_sndClap;
    static c_Sound m_sndCrowdGoal;
    static c_Sound m_sndCrowdOh;
    static c_Sound m_sndCrowdCheerMatch;
    static c_Sound m_sndCrowdAmbience;
    static c_Sound m_sndCrowdAmbience2;
    static int m_level;
    static int m_lives;
}
