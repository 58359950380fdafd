/*
 * Builds and fills the post-match statistics screen. m_SetUpScreen takes the finished fixture,
 * works out the player's match rating, adds the match tallies to the club or international totals,
 * derives the boss, team and fans relationship changes, raises news, social and analytics events,
 * and primes the progress bars. Every method works on static fields, so m_SetUpScreen must run
 * first: the button and interview handlers read m_fixture, m_boss, m_team, m_fans and the gadgets
 * it creates. m_statstage is only reset to 0 here, and m_ButtonPlay compares it with 6, 9 and 11
 * to decide which of its end-of-screen steps to run before it hands over.
 */
package uk.seltedor.freestory;

class c_TScreen_MatchStats{
    /**
     * Fixture being shown. m_SetUpScreen sets it, and the achievement, news and interview code
     * read it.
     */
    static c_TFixture m_fixture;
    /**
     * Fans relationship change worked out by m_SetUpScreen. After clamping it can be raised by one
     * more. m_ButtonPlay passes it to p_UpdateStarRating, and m_InterviewFail subtracts it again
     * and zeroes it.
     */
    static int m_fans;
    /**
     * Progress stage of the screen. m_SetUpScreen resets it to 0, and m_ButtonPlay runs only the
     * steps whose threshold (6, 9 or 11) is still above it.
     */
    static int m_statstage;
    /**
     * Team relationship change. It is built from passes, assists and wasted chances and is clamped
     * and adjusted the same way as m_fans.
     */
    static int m_team;
    /**
     * Boss relationship change. It is built from the match rating and is clamped and adjusted the
     * same way as m_fans.
     */
    static int m_boss;
    /**
     * Star level taken before a rating update, so a later p_GetStarLevel result above it shows
     * that the player went up a level.
     */
    static int m_oldstarlevel;
    /**
     * Match rating, clamped to the range 1 to 10 in m_SetUpScreen. It is stored as a float and
     * truncated to an int for form and analytics.
     */
    static float m_rating;
    /**
     * Result from the player's side: 1 for a win, -1 for a loss, and 0 for a draw or when the
     * player's team is neither the home nor the away side. The bribe news branch reads it.
     */
    static int m_wewon;
    /**
     * m_SetUpScreen sets this to 270 and m_ButtonRatings clears it to 0.
     */
    static float m_initDelay;
    /**
     * Stays null until m_CreateScreen has built the gadgets, so the other methods test it to tell
     * whether the screen exists.
     */
    static c_TScreen m_screen;
    static c_TProgressBar m_prg_Fans,m_prg_Boss,m_prg_Team,m_prg_StarRating;
    static c_TTable m_tbl_Stats;
    static c_TPanel m_pan_Nav,m_pan_Title;
    static c_TButton m_btn_Facebook,m_btn_Twitter,m_btn_Play,m_btn_Ratings,m_btn_Star;
    /**
     * Message that the Facebook and Twitter buttons post. m_SetUpScreen sets a match summary, and
     * m_CheckAchievements replaces it with trophy text when a cup final is won.
     */
    static String m_socialText;
    /**
     * Reset to false each time the screen is set up.
     */
    static boolean m_interviewdone;
    /**
     * Created and used only while g_IsAppearanceNew() is true. Each call into it is guarded by
     * that same check.
     */
    static c_AScreen_MatchStats m_ascreen;
    /**
     * Millisecond clock value taken when the screen was set up.
     */
    static int m_lastupdate;
    
    /**
     * Posts whatever m_socialText holds at the moment of the press. Like the other handlers here,
     * it returns 0.
     */
    public static int m_ButtonFacebook(){
        c_SocialHub.m_Instance2().p_PostFacebookMessage(m_socialText);
        return 0;
    }
    /**
     * Finishes the screen's work depending on how far m_statstage got. Below 6 it updates
     * relationships, below 9 it applies the star-rating changes, and below 11 it checks
     * achievements; the final hand-over always runs. For example, at stage 7 the relationship step
     * is skipped but the rating and achievement steps still run.
     */
    public static int m_ButtonPlay(){
        if(m_statstage<6){
            bb_GSScreen_MatchStats.g_GSMatchStatsUpdateRelationships();
        }
        if(m_statstage<9){
            // Goals, assists and the three relationship changes are applied as five separate
            // updates. This means a zeroed m_boss, m_team or m_fans after a failed interview adds
            // nothing.
            FreeStoryGlobals.g_player.p_UpdateStarRating(FreeStoryGlobals.g_player.m_tempGoals);
            FreeStoryGlobals.g_player.p_UpdateStarRating(FreeStoryGlobals.g_player.m_tempAssists);
            FreeStoryGlobals.g_player.p_UpdateStarRating(m_boss);
            FreeStoryGlobals.g_player.p_UpdateStarRating(m_team);
            FreeStoryGlobals.g_player.p_UpdateStarRating(m_fans);
        }
        if(m_statstage<11){
            m_CheckAchievements();
        }
        bb_GSScreen_MatchStats.g_GSMatchStatsButtonPlay();
        return 0;
    }
    /**
     * Clears the delay and resets the Outcome tweak to 0, the value that m_SetUpScreen had set to
     * 1, 2 or 3 for a win, draw or loss. It then refreshes the menu title and opens the ratings
     * screen.
     */
    public static int m_ButtonRatings(){
        m_initDelay=0.0f;
        c_TweakValueFloat.m_Set("Match","Outcome",0.0f);
        c_TScreen_GameMenu.m_UpdateTitlePanel();
        c_TScreen_Ratings.m_SetUpScreen(false);
        return 0;
    }
    public static int m_ButtonTwitter(){
        c_SocialHub.m_Instance2().p_PostTwitterMessage(m_socialText);
        return 0;
    }
    /**
     * Runs independent threshold tests on the match tallies and passes a numeric id to
     * p_CheckAchievement for each test that holds. Because the tests are not exclusive, 10 passes
     * triggers both the 5-pass and 10-pass checks, and 3 post hits triggers both post checks. In
     * the club path it also raises the furthest-goal and furthest-pass records, so
     * m_GenerateEventNews has to run before this method to see the old records.
     */
    public static int m_CheckAchievements(){
        if(FreeStoryGlobals.g_player.m_tempPasses>=5){
            FreeStoryGlobals.g_player.p_CheckAchievement(4);
        }
        if(FreeStoryGlobals.g_player.m_tempPasses>=10){
            FreeStoryGlobals.g_player.p_CheckAchievement(5);
        }
        if(FreeStoryGlobals.g_player.m_tempAssists>0){
            FreeStoryGlobals.g_player.p_CheckAchievement(6);
        }
        if(FreeStoryGlobals.g_player.m_tempAssists>=3){
            FreeStoryGlobals.g_player.p_CheckAchievement(7);
        }
        if(FreeStoryGlobals.g_player.m_tempScoredFromCorner>0){
            FreeStoryGlobals.g_player.p_CheckAchievement(115);
        }
        if(FreeStoryGlobals.g_player.m_tempDribbles>=3){
            FreeStoryGlobals.g_player.p_CheckAchievement(116);
        }
        if(FreeStoryGlobals.g_player.m_tempPostHit>0){
            FreeStoryGlobals.g_player.p_CheckAchievement(117);
        }
        if(FreeStoryGlobals.g_player.m_tempPostHit>=3){
            FreeStoryGlobals.g_player.p_CheckAchievement(118);
        }
        // Each rating index from 0 to 7 that has reached 10.0 maps to id 101 plus the index. For
        // example, index 3 gives 104.
        for(int i=0;i<=9;i=i+1){
            if(FreeStoryGlobals.g_player.m_ratings[i]>=10.0f){
                int ratingIndex=i;
                if(ratingIndex==0){
                    FreeStoryGlobals.g_player.p_CheckAchievement(101);
                }else if(ratingIndex==1){
                    FreeStoryGlobals.g_player.p_CheckAchievement(102);
                }else if(ratingIndex==2){
                    FreeStoryGlobals.g_player.p_CheckAchievement(103);
                }else if(ratingIndex==3){
                    FreeStoryGlobals.g_player.p_CheckAchievement(104);
                }else if(ratingIndex==4){
                    FreeStoryGlobals.g_player.p_CheckAchievement(105);
                }else if(ratingIndex==5){
                    FreeStoryGlobals.g_player.p_CheckAchievement(106);
                }else if(ratingIndex==6){
                    FreeStoryGlobals.g_player.p_CheckAchievement(107);
                }else if(ratingIndex==7){
                    FreeStoryGlobals.g_player.p_CheckAchievement(108);
                }
            }
        }
        // The level comes from c_TMatch's fixture, not from m_fixture. Level 0 is the club path,
        // which compares against m_clubid, and level 1 is the international path, which compares
        // against m_nationid.
        int level=c_TMatch.m_fixture.m_level;
        if(level==0){
            // Competition looked up from m_fixture's id. Its locale and comptype choose which
            // further ids are checked.
            c_TCompetition comp=c_TCompetition.m_SelectById(m_fixture.m_compid);
            if(FreeStoryGlobals.g_player.m_tempGoals>0){
                FreeStoryGlobals.g_player.p_CheckAchievement(2);
            }
            if(FreeStoryGlobals.g_player.m_tempHattricks>0){
                FreeStoryGlobals.g_player.p_CheckAchievement(3);
            }
            if(FreeStoryGlobals.g_player.m_careerGoals>=50){
                FreeStoryGlobals.g_player.p_CheckAchievement(23);
            }
            if(FreeStoryGlobals.g_player.m_careerGoals>=100){
                FreeStoryGlobals.g_player.p_CheckAchievement(24);
            }
            // A competition with locale 1 adds its own id, plus goal and hattrick ids, on top of
            // the general checks above.
            if(comp.m_locale==1){
                FreeStoryGlobals.g_player.p_CheckAchievement(58);
                if(FreeStoryGlobals.g_player.m_tempGoals>0){
                    FreeStoryGlobals.g_player.p_CheckAchievement(59);
                }
                if(FreeStoryGlobals.g_player.m_tempHattricks>0){
                    FreeStoryGlobals.g_player.p_CheckAchievement(60);
                }
            }
            // Only for a win by the player's club. For comptype 1, a final whose match type is not
            // 4 records a trophy (category 3 for locale 0, 4 for locale 1), shows both social
            // buttons and swaps m_socialText for the trophy message.
            if(m_fixture.p_GetWinningTeamId()==FreeStoryGlobals.g_player.m_clubid){
                int compType=comp.m_comptype;
                if(compType==0){
                    int compLocale=comp.m_locale;
                    if(compLocale==0){
                        FreeStoryGlobals.g_player.p_CheckAchievement(13);
                    }else if(compLocale==1){
                        FreeStoryGlobals.g_player.p_CheckAchievement(61);
                    }
                }else if(compType==1){
                    int compLocale2=comp.m_locale;
                    if(compLocale2==0){
                        FreeStoryGlobals.g_player.p_CheckAchievement(14);
                        if(comp.p_IsCupFinal(false)!=0 && m_fixture.m_matchtype!=4){
                            FreeStoryGlobals.g_player.p_CheckAchievement(15);
                            // The trophy label is the competition's short name followed by the
                            // upper-cased localised "Winner", logged under the current year and
                            // the club's short name.
                            c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear(),FreeStoryGlobals.g_player.m_myclub.m_tla,comp.m_tla+" "+bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Winner")),3);
                            m_btn_Facebook.p_Show();
                            m_btn_Twitter.p_Show();
                            m_socialText=bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_SOCIAL_TROPHY"),"$playername",FreeStoryGlobals.g_player.m_shortname),"$trophyname",comp.m_tla);
                        }
                    }else if(compLocale2==1){
                        FreeStoryGlobals.g_player.p_CheckAchievement(61);
                        if(comp.p_IsCupFinal(false)!=0 && m_fixture.m_matchtype!=4){
                            FreeStoryGlobals.g_player.p_CheckAchievement(62);
                            // Holds when past appearances for this club plus this season's
                            // appearances equal the player's whole career appearance count.
                            if(c_StatHistory.m_GetTotalAppsForClub(FreeStoryGlobals.g_player.m_myclub.m_tla)+FreeStoryGlobals.g_player.m_seasonApps==FreeStoryGlobals.g_player.m_careerApps){
                                FreeStoryGlobals.g_player.p_CheckAchievement(124);
                            }
                            c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear(),FreeStoryGlobals.g_player.m_myclub.m_tla,comp.m_tla+" "+bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Winner")),4);
                            FreeStoryGlobals.g_player.m_wonmajoraward=1;
                            m_btn_Facebook.p_Show();
                            m_btn_Twitter.p_Show();
                            m_socialText=bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_SOCIAL_TROPHY"),"$playername",FreeStoryGlobals.g_player.m_shortname),"$trophyname",comp.m_tla);
                        }
                    }
                }
                // A margin check written as score1 greater than score2 plus 4, which means winning
                // by five or more. For example, 6-1 qualifies and 5-1 does not. Each side is
                // tested only when the player's club is that side.
                if(m_fixture.m_score1>m_fixture.m_score2+4 && m_fixture.p_GetHomeTeamId()==FreeStoryGlobals.g_player.m_clubid){
                    FreeStoryGlobals.g_player.p_CheckAchievement(18);
                }else if(m_fixture.m_score2>m_fixture.m_score1+4 && m_fixture.p_GetAwayTeamId()==FreeStoryGlobals.g_player.m_clubid){
                    FreeStoryGlobals.g_player.p_CheckAchievement(18);
                }
            }
            // The season record is raised silently. A new career record also shows a 5000 ms alert
            // and plays the achievement sound.
            if(FreeStoryGlobals.g_player.m_tempFurthestGoal>FreeStoryGlobals.g_player.m_seasonFurthestGoal){
                FreeStoryGlobals.g_player.m_seasonFurthestGoal=FreeStoryGlobals.g_player.m_tempFurthestGoal;
            }
            if(FreeStoryGlobals.g_player.m_tempFurthestGoal>FreeStoryGlobals.g_player.m_careerFurthestGoal){
                FreeStoryGlobals.g_player.m_careerFurthestGoal=FreeStoryGlobals.g_player.m_tempFurthestGoal;
                String dist=bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_tempFurthestGoal,true,0);
                String furthestGoalText=bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_NEWFURTHESTGOAL"),"$dist",dist);
                c_TQuickMessage.m_CreateAlert(furthestGoalText,5000,"bottommessagerecord");
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndAchievement,2,0,1.0f,1.0f,true);
            }
            if(FreeStoryGlobals.g_player.m_tempFurthestPass>FreeStoryGlobals.g_player.m_seasonFurthestPass){
                FreeStoryGlobals.g_player.m_seasonFurthestPass=FreeStoryGlobals.g_player.m_tempFurthestPass;
            }
            if(FreeStoryGlobals.g_player.m_tempFurthestPass>FreeStoryGlobals.g_player.m_careerFurthestPass){
                FreeStoryGlobals.g_player.m_careerFurthestPass=FreeStoryGlobals.g_player.m_tempFurthestPass;
                String dist2=bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_tempFurthestPass,true,0);
                String furthestPassText=bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_NEWFURTHESTPASS"),"$dist",dist2);
                c_TQuickMessage.m_CreateAlert(furthestPassText,5000,"bottommessagerecord");
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndAchievement,2,0,1.0f,1.0f,true);
            }
            // The per-club appearance check runs only in the club path. The combined
            // club-and-country check after the branch runs for both levels.
            FreeStoryGlobals.g_player.p_CheckTotalAppsForCurrentClub();
        }else if(level==1){
            FreeStoryGlobals.g_player.p_CheckAchievement(51);
            if(FreeStoryGlobals.g_player.m_tempGoals>0){
                FreeStoryGlobals.g_player.p_CheckAchievement(52);
            }
            if(FreeStoryGlobals.g_player.m_tempHattricks>0){
                FreeStoryGlobals.g_player.p_CheckAchievement(53);
            }
            if(FreeStoryGlobals.g_player.m_intGoals>=50){
                FreeStoryGlobals.g_player.p_CheckAchievement(56);
            }
            if(FreeStoryGlobals.g_player.m_intGoals>=100){
                FreeStoryGlobals.g_player.p_CheckAchievement(57);
            }
            if(m_fixture.p_GetWinningTeamId()==FreeStoryGlobals.g_player.m_nationid){
                FreeStoryGlobals.g_player.p_CheckAchievement(54);
                c_TCompetition intComp=c_TCompetition.m_SelectById(m_fixture.m_compid);
                int intCompType=intComp.m_comptype;
                if(intCompType==0){
                }else if(intCompType==1){
                    if(intComp.p_IsCupFinal(false)!=0 && m_fixture.m_matchtype!=4){
                        FreeStoryGlobals.g_player.p_CheckAchievement(55);
                        // Competition id 60 adds one more check, and a further one when m_captain
                        // is 2 or 3.
                        if(intComp.m_id==60){
                            FreeStoryGlobals.g_player.p_CheckAchievement(75);
                            if(FreeStoryGlobals.g_player.m_captain==2 || FreeStoryGlobals.g_player.m_captain==3){
                                FreeStoryGlobals.g_player.p_CheckAchievement(83);
                            }
                        }
                        // The international trophy is logged under the nation's short name with
                        // category 5 and also sets m_wonmajoraward.
                        c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear(),FreeStoryGlobals.g_player.m_mynation.m_tla,intComp.m_tla+" "+bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Winner")),5);
                        FreeStoryGlobals.g_player.m_wonmajoraward=1;
                        m_btn_Facebook.p_Show();
                        m_btn_Twitter.p_Show();
                        m_socialText=bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_SOCIAL_TROPHY"),"$playername",FreeStoryGlobals.g_player.m_shortname),"$trophyname",intComp.m_tla);
                    }
                }
                if(m_fixture.m_score1>m_fixture.m_score2+4 && m_fixture.p_GetHomeTeamId()==FreeStoryGlobals.g_player.m_nationid){
                    FreeStoryGlobals.g_player.p_CheckAchievement(18);
                }else if(m_fixture.m_score2>m_fixture.m_score1+4 && m_fixture.p_GetAwayTeamId()==FreeStoryGlobals.g_player.m_nationid){
                    FreeStoryGlobals.g_player.p_CheckAchievement(18);
                }
            }
            // International records are kept in their own fields and, unlike the club path, raise
            // no alert or sound.
            if(FreeStoryGlobals.g_player.m_tempFurthestGoal>FreeStoryGlobals.g_player.m_intFurthestGoal){
                FreeStoryGlobals.g_player.m_intFurthestGoal=FreeStoryGlobals.g_player.m_tempFurthestGoal;
            }
            if(FreeStoryGlobals.g_player.m_tempFurthestPass>FreeStoryGlobals.g_player.m_intFurthestPass){
                FreeStoryGlobals.g_player.m_intFurthestPass=FreeStoryGlobals.g_player.m_tempFurthestPass;
            }
        }
        FreeStoryGlobals.g_player.p_CheckTotalAppsClubAndCountry();
        // More than one hattrick in a single match.
        if(FreeStoryGlobals.g_player.m_tempHattricks>1){
            FreeStoryGlobals.g_player.p_CheckAchievement(112);
        }
        return 0;
    }
    /**
     * Builds every gadget once. Because of the null test on m_screen, later calls do nothing. The
     * layout is 640 wide: title panel at the top, stats table below it, three relationship bars at
     * y 610 (213, 213 and 214 wide, summing to 640), the star-rating bar at 700, and a navigation
     * panel at 800 that holds the Twitter, Facebook, ratings and continue buttons.
     */
    public static int m_CreateScreen(){
        if(m_screen==null){
            // The appearance screen is created before m_screen, so it exists whenever later code
            // passes the same g_IsAppearanceNew() test.
            if(FreeStoryGlobals.g_IsAppearanceNew()){
                m_ascreen=new c_AScreen_MatchStats().m_AScreen_MatchStats_new();
            }
            m_screen=c_TScreen.m_CreateScreen(bb_GSScreen_MatchStats.g_GSMatchStatsScreenName(),"",0,false);
            m_pan_Title=c_TPanel.m_CreatePanel("matchstats.pan_Title",bb_locale.g_GetLocaleText("Match Stats"),0,0,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
            m_screen.p_AddGadget(m_pan_Title);
            m_tbl_Stats=c_TTable.m_CreateTable("matchstats.tbl_Stats",0,160,800,90,0,"00FF00",1.0f,0,null,0,0);
            m_tbl_Stats.p_AddColumn(320,"Stat","FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
            m_tbl_Stats.p_AddColumn(320,"Num","FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
            m_screen.p_AddGadget(m_tbl_Stats);
            m_prg_Boss=c_TProgressBar.m_CreateProgressBar("matchstats.prg_Boss",bb_locale.g_GetLocaleText("Boss"),0,610,213,90,"FFFFFF","00FF00","FFFFFF",1.0f,1,null,0,true,false);
            m_prg_Team=c_TProgressBar.m_CreateProgressBar("matchstats.prg_Team",bb_locale.g_GetLocaleText("Team"),213,610,213,90,"FFFFFF","00FF00","FFFFFF",1.0f,1,null,0,true,false);
            m_prg_Fans=c_TProgressBar.m_CreateProgressBar("matchstats.prg_Fans",bb_locale.g_GetLocaleText("Fans"),426,610,214,90,"FFFFFF","00FF00","FFFFFF",1.0f,1,null,0,true,false);
            m_screen.p_AddGadget(m_prg_Boss);
            m_screen.p_AddGadget(m_prg_Team);
            m_screen.p_AddGadget(m_prg_Fans);
            m_prg_StarRating=c_TProgressBar.m_CreateProgressBar("matchstats.prg_StarRating",bb_locale.g_GetLocaleText("Star Rating"),0,700,640,100,"FFFFFF","00FF00","FFFFFF",1.0f,1,null,1,true,false);
            m_screen.p_AddGadget(m_prg_StarRating);
            m_pan_Nav=c_TPanel.m_CreatePanel("matchstats.pan_Nav","",0,800,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
            m_screen.p_AddGadget(m_pan_Nav);
            m_btn_Play=c_TButton.m_CreateButton("matchstats.btn_Play",bb_locale.g_GetLocaleText("Continue"),448,816,176,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgArrowR,"",1.0f,1,"",null,false);
            m_pan_Nav.p_AddChild3(m_btn_Play,false);
            // The star button goes straight onto the screen rather than the navigation panel. Its
            // text is later set to the star level number.
            m_btn_Star=c_TButton.m_CreateButton("matchstats.btn_Star","",0,686,128,128,0,2,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1.0f,1,"",bb_various.g_LoadMyImageAsset("Images/Icons/StarProgress.png",1,c_Image.m_DefaultFlags,false,0,0),false);
            m_screen.p_AddGadget(m_btn_Star);
            m_btn_Twitter=c_TButton.m_CreateButton("matchstats.btn_Twitter","",16,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgTwitter,"",1.0f,1,"",null,false);
            m_pan_Nav.p_AddChild3(m_btn_Twitter,false);
            m_btn_Facebook=c_TButton.m_CreateButton("matchstats.btn_Facebook","",160,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgFacebook,"",1.0f,1,"",null,false);
            m_pan_Nav.p_AddChild3(m_btn_Facebook,false);
            m_btn_Ratings=c_TButton.m_CreateButton("matchstats.btn_Ratings",bb_locale.g_GetLocaleText("player_Ratings"),304,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/ClipBoard.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0f,1,"",null,false);
            m_pan_Nav.p_AddChild3(m_btn_Ratings,false);
        }
        return 0;
    }
    /**
     * Queues at most one feel-good event, and only when none is pending (m_feel_good_show is 0). A
     * hattrick sets 2; otherwise a new season-best goal that does not beat the career best sets 3
     * with season text; otherwise a new career best sets 3 with career text. For example, with
     * season 20 and career 30, a 25 picks the season text and a 35 picks the career text.
     */
    public static int m_GenerateEventNews(){
        if(FreeStoryGlobals.g_player.m_feel_good_show==0){
            if(FreeStoryGlobals.g_player.m_tempHattricks>0){
                FreeStoryGlobals.g_player.m_feel_good_show=2;
                FreeStoryGlobals.g_player.m_tempShowFreq=FreeStoryGlobals.g_fuseparam_feel_good_hattrick_frequency;
                FreeStoryGlobals.g_player.m_tempShowCumulative=FreeStoryGlobals.g_fuseparam_feel_good_hattrick_cumulative;
                if(m_fixture.m_level==0){
                    FreeStoryGlobals.g_player.m_temptwittermessage=bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_SOCIAL_HATTRICK"),"$playername",FreeStoryGlobals.g_player.m_fullname);
                }else{
                    FreeStoryGlobals.g_player.m_temptwittermessage=bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_SOCIAL_HATTRICK_INTERNATIONAL"),"$playername",FreeStoryGlobals.g_player.m_fullname);
                }
                FreeStoryGlobals.g_player.m_tempfacebookmessage=FreeStoryGlobals.g_player.m_temptwittermessage;
            }else if(FreeStoryGlobals.g_player.m_tempFurthestGoal>FreeStoryGlobals.g_player.m_seasonFurthestGoal && FreeStoryGlobals.g_player.m_tempFurthestGoal<=FreeStoryGlobals.g_player.m_careerFurthestGoal){
                FreeStoryGlobals.g_player.m_feel_good_show=3;
                FreeStoryGlobals.g_player.m_tempShowFreq=FreeStoryGlobals.g_fuseparam_feel_good_longestgoal_frequency;
                FreeStoryGlobals.g_player.m_tempShowCumulative=FreeStoryGlobals.g_fuseparam_feel_good_longestgoal_cumulative;
                FreeStoryGlobals.g_player.m_temptwittermessage=bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_POST_LONGEST_GOAL_SEASON"),"$playername",FreeStoryGlobals.g_player.m_fullname);
                FreeStoryGlobals.g_player.m_tempfacebookmessage=bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_POST_LONGEST_GOAL_SEASON"),"$playername",FreeStoryGlobals.g_player.m_fullname);
            }else if(FreeStoryGlobals.g_player.m_tempFurthestGoal>FreeStoryGlobals.g_player.m_careerFurthestGoal){
                FreeStoryGlobals.g_player.m_feel_good_show=3;
                FreeStoryGlobals.g_player.m_tempShowFreq=FreeStoryGlobals.g_fuseparam_feel_good_longestgoal_frequency;
                FreeStoryGlobals.g_player.m_tempShowCumulative=FreeStoryGlobals.g_fuseparam_feel_good_longestgoal_cumulative;
                FreeStoryGlobals.g_player.m_temptwittermessage=bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_POST_LONGEST_GOAL_CAREER"),"$playername",FreeStoryGlobals.g_player.m_fullname);
                FreeStoryGlobals.g_player.m_tempfacebookmessage=bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_POST_LONGEST_GOAL_CAREER"),"$playername",FreeStoryGlobals.g_player.m_fullname);
            }
        }
        return 0;
    }
    /**
     * Rolls all the random suffixes up front and then takes at most one of three exclusive paths:
     * a first appearance, a pending bribe, or ordinary match news. Locale keys are built by
     * appending the roll to a base key, and the Twitter variant comes from g_TwitterTag on the
     * same base.
     */
    public static int m_GenerateWebNews(){
        int rand2=bb_various.g_Rand(2);
        int rand4=bb_various.g_Rand(4);
        int rand5=bb_various.g_Rand(5);
        int rand10=bb_various.g_Rand(10);
        int rand15=bb_various.g_Rand(15);
        int rand20=bb_various.g_Rand(20);
        if(FreeStoryGlobals.g_player.m_debut){
            // Clearing the flag first makes the debut news fire for only one match.
            FreeStoryGlobals.g_player.m_debut=false;
            int level=m_fixture.m_level;
            if(level==0){
                // Star man takes priority over the rating bands: above 8 is good, above 5 is
                // average, anything else is poor.
                if(FreeStoryGlobals.g_player.m_tempStarMan!=0){
                    FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_DEBUT_MOTM"+String.valueOf(rand4)),c_TMatch.m_myteam,c_TMatch.m_oppteam,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_DEBUT_MOTM")+String.valueOf(rand4)));
                }else if(m_rating>8.0f){
                    FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_DEBUT_GOOD"+String.valueOf(rand2)),c_TMatch.m_myteam,c_TMatch.m_oppteam,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_DEBUT_GOOD")+String.valueOf(rand2)));
                }else if(m_rating>5.0f){
                    FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_DEBUT_AVERAGE"+String.valueOf(rand2)),c_TMatch.m_myteam,c_TMatch.m_oppteam,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_DEBUT_AVERAGE")+String.valueOf(rand2)));
                }else{
                    FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_DEBUT_POOR"+String.valueOf(rand2)),c_TMatch.m_myteam,c_TMatch.m_oppteam,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_DEBUT_POOR")+String.valueOf(rand2)));
                }
            }else if(level==1){
                // At an international debut without star man, feel-good type 10 is queued. The
                // poor branch below clears it again, so it survives only when the rating is above
                // 5. Because it leaves m_feel_good_show nonzero, m_GenerateEventNews, which runs
                // next in m_SetUpScreen, then queues nothing.
                if(FreeStoryGlobals.g_player.m_tempStarMan==0){
                    FreeStoryGlobals.g_player.m_feel_good_show=10;
                    FreeStoryGlobals.g_player.m_tempShowFreq=1;
                    FreeStoryGlobals.g_player.m_tempShowCumulative=0;
                }
                if(FreeStoryGlobals.g_player.m_tempStarMan!=0){
                    FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_INTDEBUT_MOTM"),c_TMatch.m_myteam,c_TMatch.m_oppteam,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_INTDEBUT_MOTM")));
                }else if(m_rating>8.0f){
                    FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_INTDEBUT_GOOD"),c_TMatch.m_myteam,c_TMatch.m_oppteam,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_INTDEBUT_GOOD")));
                }else if(m_rating>5.0f){
                    FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_INTDEBUT_AVERAGE"),c_TMatch.m_myteam,c_TMatch.m_oppteam,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_INTDEBUT_AVERAGE")));
                }else{
                    FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_INTDEBUT_POOR"),c_TMatch.m_myteam,c_TMatch.m_oppteam,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_INTDEBUT_POOR")));
                    if(FreeStoryGlobals.g_player.m_feel_good_show==10){
                        FreeStoryGlobals.g_player.m_feel_good_show=0;
                    }
                }
                if(FreeStoryGlobals.g_player.m_feel_good_show==10){
                    FreeStoryGlobals.g_player.m_temptwittermessage=FreeStoryGlobals.g_player.m_headlineresultTwitter;
                    FreeStoryGlobals.g_player.m_tempfacebookmessage=FreeStoryGlobals.g_player.m_headlineresult;
                }
            }
        }else if(FreeStoryGlobals.g_player.m_bribed==1){
            if(bb_various.g_Rand(10)==1 && FreeStoryGlobals.g_player.m_date.p_GetYear()>1){
                FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CMESSAGE_BRIBECAUGHT"),c_TMatch.m_myteam,c_TMatch.m_oppteam,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CMESSAGE_BRIBECAUGHT")));
                FreeStoryGlobals.g_player.m_bribed=3;
            }else{
                if(m_wewon>-1){
                    FreeStoryGlobals.g_player.m_bribed=2;
                }else{
                    FreeStoryGlobals.g_player.m_bribed=4;
                }
            }
        }else if(!FreeStoryGlobals.g_player.p_CheckRatingNews()){
            if(FreeStoryGlobals.g_player.m_tempStarMan==1){
                // A star man under 18 gets the young-player text only when a further g_Rand(4)
                // roll equals 1. Otherwise the text depends on the fixture level.
                if(FreeStoryGlobals.g_player.p_GetAge()<18 && bb_various.g_Rand(4)==1){
                    FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_MATCHSTARMANYOUNG"+String.valueOf(rand10)),c_TMatch.m_myteam,c_TMatch.m_oppteam,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_MATCHSTARMANYOUNG")+String.valueOf(rand10)));
                }else if(m_fixture.m_level==0){
                    FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_MATCHSTARMAN"+String.valueOf(rand20)),c_TMatch.m_myteam,c_TMatch.m_oppteam,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_MATCHSTARMAN")+String.valueOf(rand20)));
                }else if(m_fixture.m_level==1){
                    FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_MATCHSTARMANINT"+String.valueOf(rand15)),c_TMatch.m_myteam,c_TMatch.m_oppteam,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_MATCHSTARMANINT")+String.valueOf(rand15)));
                }
            }else if(FreeStoryGlobals.g_player.m_tempShotChances>5 && FreeStoryGlobals.g_player.m_tempGoals==0){
                FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_MATCHSHOTSMOBILE"+String.valueOf(rand5)),c_TMatch.m_myteam,c_TMatch.m_oppteam,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_MATCHSHOTSMOBILE")+String.valueOf(rand5)));
            }
        }
        return 0;
    }
    /**
     * Undoes the interview reward by subtracting the same three values that m_ButtonPlay passes to
     * p_UpdateStarRating, then zeroes them so that a later m_ButtonPlay adds nothing. The bars are
     * reset to the current club or international relation values and labelled "+0" in red. The bar
     * calls are null-guarded, but m_fixture is read without a test, so m_SetUpScreen must have
     * run.
     */
    public static int m_InterviewFail(){
        FreeStoryGlobals.g_player.p_UpdateStarRating(-m_boss);
        FreeStoryGlobals.g_player.p_UpdateStarRating(-m_team);
        FreeStoryGlobals.g_player.p_UpdateStarRating(-m_fans);
        if(m_prg_StarRating!=null){
            m_prg_StarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(),false,0.0f);
        }
        m_boss=0;
        m_team=0;
        m_fans=0;
        int level=m_fixture.m_level;
        if(level==0){
            if(m_prg_Boss!=null){
                m_prg_Boss.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationBoss(),false,0.0f);
            }
            if(m_prg_Team!=null){
                m_prg_Team.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationTeam(),false,0.0f);
            }
            if(m_prg_Fans!=null){
                m_prg_Fans.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationFans(),false,0.0f);
            }
        }else if(level==1){
            if(m_prg_Boss!=null){
                m_prg_Boss.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationBossInt(),false,0.0f);
            }
            if(m_prg_Team!=null){
                m_prg_Team.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationTeamInt(),false,0.0f);
            }
            if(m_prg_Fans!=null){
                m_prg_Fans.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationFansInt(),false,0.0f);
            }
        }
        if(m_prg_Boss!=null){
            m_prg_Boss.p_SetText2(bb_locale.g_GetLocaleText("Boss")+" +0","FF0000",-1,-1,1.0f);
        }
        if(m_prg_Team!=null){
            m_prg_Team.p_SetText2(bb_locale.g_GetLocaleText("Team")+" +0","FF0000",-1,-1,1.0f);
        }
        if(m_prg_Fans!=null){
            m_prg_Fans.p_SetText2(bb_locale.g_GetLocaleText("Fans")+" +0","FF0000",-1,-1,1.0f);
        }
        if(FreeStoryGlobals.g_IsAppearanceNew()){
            m_ascreen.p_InterviewFail();
        }
        return 0;
    }
    /**
     * When the screen was never built, this only returns to the game menu. Otherwise it adds 10 to
     * the star rating. If that lifts the star level above the stored one, the bar is set to 0 and
     * then to the new rating, the star button shows the new level, and a star shower and crowd
     * cheer play. Without a level change, the bar is just moved to the new rating.
     */
    public static int m_InterviewSuccess(){
        if(m_screen==null){
            c_TScreen_GameMenu.m_SetUpScreen(0,false);
        }else{
            m_oldstarlevel=FreeStoryGlobals.g_player.p_GetStarLevel(0);
            m_prg_StarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(),true,0.0f);
            FreeStoryGlobals.g_player.p_UpdateStarRating(10);
            if(FreeStoryGlobals.g_player.p_GetStarLevel(0)>m_oldstarlevel){
                m_prg_StarRating.p_SetPercent(0.0f,true,0.0f);
                m_prg_StarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(),false,0.0f);
                m_btn_Star.p_SetText2(String.valueOf(FreeStoryGlobals.g_player.p_GetStarLevel(0)),"",-1,-1,1.0f);
                c_TParticle.m_StarShower(32,768,"","FFFFFF");
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCrowdCheer,11,0,1.0f,1.0f,true);
            }else{
                m_prg_StarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(),false,0.0f);
            }
        }
        return 0;
    }
    public static int m_SetUpScreen(c_TFixture fixture){
        // Builds the gadgets on first use, so every field dereferenced below exists.
        if(m_screen==null){
            m_CreateScreen();
        }
        c_TScreen.m_SetActive(bb_GSScreen_MatchStats.g_GSMatchStatsScreenName(),"GameScreen","",false,false,0);
        m_btn_Play.p_Show();
        m_fixture=fixture;
        // compareTo is case-sensitive, so only the exact string "ON" keeps the ratings button.
        if(FreeStoryGlobals.g_fuseparam_player_ratings.compareTo("ON")!=0){
            m_btn_Ratings.p_Hide();
        }
        // Clearing the pending feel-good event lets the news methods called later start from an
        // empty state.
        FreeStoryGlobals.g_player.m_feel_good_show=0;
        FreeStoryGlobals.g_player.m_tempLastFixtureLevel=m_fixture.m_level;
        m_interviewdone=false;
        m_initDelay=270.0f;
        int myTeamScore=0;
        int oppTeamScore=0;
        // Puts the scores in the player's order, with score1 as the home side and score2 as the
        // away side. A level other than 0 or 1 leaves both at 0, which then counts as a draw.
        int levelScores=fixture.m_level;
        if(levelScores==0){
            if(FreeStoryGlobals.g_player.m_clubid==m_fixture.p_GetHomeTeamId()){
                myTeamScore=m_fixture.m_score1;
                oppTeamScore=m_fixture.m_score2;
            }else{
                myTeamScore=m_fixture.m_score2;
                oppTeamScore=m_fixture.m_score1;
            }
        }else if(levelScores==1){
            if(FreeStoryGlobals.g_player.m_nationid==m_fixture.p_GetHomeTeamId()){
                myTeamScore=m_fixture.m_score1;
                oppTeamScore=m_fixture.m_score2;
            }else{
                myTeamScore=m_fixture.m_score2;
                oppTeamScore=m_fixture.m_score1;
            }
        }
        // Chances that ended neither in a pass nor in a goal
        float wastedChances=FreeStoryGlobals.g_player.m_tempChances;
        // This can go negative when passes plus goals exceed chances. The -0.175 term below then
        // raises the rating. For example, 6 chances, 3 passes and 1 goal give 2.
        wastedChances-=(float)(FreeStoryGlobals.g_player.m_tempPasses);
        wastedChances-=(float)(FreeStoryGlobals.g_player.m_tempGoals);
        // Base rating: hard mode starts at 0 and adds 1 when m_subtime is positive. Normal mode
        // starts at 1, adds 2 when m_subtime is positive, and adds 1 more below star level 2.
        if(FreeStoryGlobals.g_player.m_hardmode!=0){
            m_rating=0.0f;
            if(FreeStoryGlobals.g_player.m_subtime>0){
                m_rating+=1.0f;
            }
        }else{
            m_rating=1.0f;
            if(FreeStoryGlobals.g_player.m_subtime>0){
                m_rating+=2.0f;
            }
            if(FreeStoryGlobals.g_player.p_GetStarLevel(0)<2){
                m_rating+=1.0f;
            }
        }
        // Worked example in normal mode with positive subtime at star level 3 (base 3): 1 goal
        // adds 3.2, 1 assist 1.3, 4 passes 4.4, 2 intercepts 0.3, 2 dribbles 0.5, 2 wasted chances
        // subtract 0.35, and 2 shots on target add 1.0. The total is 13.35, which in a win is
        // clamped to 10. With m_subtime 90 and only two goal involvements it is then capped to 9.
        m_rating+=FreeStoryGlobals.g_player.m_tempGoals*3.2f;
        m_rating+=FreeStoryGlobals.g_player.m_tempAssists*1.3f;
        // The pass term is capped at 6.5, so the sixth pass already reaches the cap (6 × 1.1 =
        // 6.6).
        m_rating+=bb_various.g_ValidateMinMaxFloat(FreeStoryGlobals.g_player.m_tempPasses*1.1f,0.0f,6.5f);
        m_rating+=FreeStoryGlobals.g_player.m_tempIntercepts*0.15f;
        m_rating+=FreeStoryGlobals.g_player.m_tempDribbles*0.25f;
        m_rating-=0.175f*wastedChances;
        if(FreeStoryGlobals.g_player.m_hardmode!=0){
            // Shots on target count up to 4 at 0.6 each in hard mode (at most 2.4) and up to 3 at
            // 0.5 each otherwise (at most 1.5).
            m_rating+=bb_various.g_ValidateMinMax(FreeStoryGlobals.g_player.m_tempShotsOnTarget,0,4)*0.6f;
        }else{
            m_rating+=bb_various.g_ValidateMinMax(FreeStoryGlobals.g_player.m_tempShotsOnTarget,0,3)*0.5f;
        }
        // A loss costs 0.5 per goal of margin. The result is also stored as -1, 0 or 1 and written
        // to the Outcome tweak as 3, 2 or 1.
        if(oppTeamScore>myTeamScore){
            FreeStoryGlobals.g_player.m_lastMatchResult=-1;
            m_rating-=(oppTeamScore-myTeamScore)*0.5f;
            c_TweakValueFloat.m_Set("Match","Outcome",3.0f);
        }else if(oppTeamScore==myTeamScore){
            FreeStoryGlobals.g_player.m_lastMatchResult=0;
            c_TweakValueFloat.m_Set("Match","Outcome",2.0f);
        }else{
            FreeStoryGlobals.g_player.m_lastMatchResult=1;
            c_TweakValueFloat.m_Set("Match","Outcome",1.0f);
        }
        // A low rating with fewer than two wasted chances gets 1 point before the clamp.
        if(m_rating<6.0f && wastedChances<2.0f){
            m_rating+=1.0f;
        }
        m_rating=bb_various.g_ValidateMinMaxFloat(m_rating,1.0f,10.0f);
        // Above 9 with m_subtime over 60, the rating is held at 9 unless goals plus assists reach
        // 3.
        if(m_rating>9.0f && FreeStoryGlobals.g_player.m_subtime>60){
            if(FreeStoryGlobals.g_player.m_tempGoals+FreeStoryGlobals.g_player.m_tempAssists<3){
                m_rating=9.0f;
            }
        }
        String result="Draw";
        if(myTeamScore>oppTeamScore){
            result="Won";
        }
        if(myTeamScore<oppTeamScore){
            result="Lost";
        }
        // A win rated above 9 becomes exactly 10 and records stat 6 when it is already 10 or when
        // the player alone outscored the opponents. For example, 2 goals in a 3-1 win qualifies.
        if(m_rating>9.0f && result.compareTo("Won")==0){
            if(m_rating==10.0f || FreeStoryGlobals.g_player.m_tempGoals>oppTeamScore){
                m_rating=10.0f;
                c_TMatch.m_AddStat(6);
            }
        }
        c_StringMap9 scores=new c_StringMap9().m_StringMap_new();
        scores.p_Add6("HomeTeam",m_fixture.m_score1);
        scores.p_Add6("AwayTeam",m_fixture.m_score2);
        // The totals before this match are kept so that the 20-season-goal and 50-career-goal
        // unlocks fire only in the match that crosses the line. For example, going from 18 to 21
        // season goals unlocks; going from 21 to 23 does not.
        int oldSeasonGoals=FreeStoryGlobals.g_player.m_seasonGoals;
        int oldCareerGoals=FreeStoryGlobals.g_player.m_careerGoals;
        int levelStats=m_fixture.m_level;
        if(levelStats==0){
            // An appearance is counted only when m_tempApps is nonzero, but the tallies and the
            // rating are added either way.
            if(FreeStoryGlobals.g_player.m_tempApps!=0){
                FreeStoryGlobals.g_player.m_seasonApps+=1;
                FreeStoryGlobals.g_player.m_careerApps+=1;
            }
            FreeStoryGlobals.g_player.m_seasonAssists+=FreeStoryGlobals.g_player.m_tempAssists;
            FreeStoryGlobals.g_player.m_careerAssists+=FreeStoryGlobals.g_player.m_tempAssists;
            FreeStoryGlobals.g_player.m_seasonGoals+=FreeStoryGlobals.g_player.m_tempGoals;
            FreeStoryGlobals.g_player.m_careerGoals+=FreeStoryGlobals.g_player.m_tempGoals;
            FreeStoryGlobals.g_player.m_seasonHattricks+=FreeStoryGlobals.g_player.m_tempHattricks;
            FreeStoryGlobals.g_player.m_careerHattricks+=FreeStoryGlobals.g_player.m_tempHattricks;
            FreeStoryGlobals.g_player.m_seasonPasses+=FreeStoryGlobals.g_player.m_tempPasses;
            FreeStoryGlobals.g_player.m_careerPasses+=FreeStoryGlobals.g_player.m_tempPasses;
            FreeStoryGlobals.g_player.m_seasonChances+=FreeStoryGlobals.g_player.m_tempChances;
            FreeStoryGlobals.g_player.m_careerChances+=FreeStoryGlobals.g_player.m_tempChances;
            FreeStoryGlobals.g_player.m_seasonStarMan+=FreeStoryGlobals.g_player.m_tempStarMan;
            FreeStoryGlobals.g_player.m_careerStarMan+=FreeStoryGlobals.g_player.m_tempStarMan;
            FreeStoryGlobals.g_player.m_seasonTotalRating+=m_rating;
            FreeStoryGlobals.g_player.m_careerTotalRating+=m_rating;
            // Form receives the truncated rating, so 7.8 counts as 7.
            FreeStoryGlobals.g_player.p_AddForm((int)(m_rating));
            if(FreeStoryGlobals.g_player.m_tempGoals!=0 && oldSeasonGoals<20 && FreeStoryGlobals.g_player.m_seasonGoals>=20){
                FreeStoryGlobals.g_network.p_unlockAchievement(FreeStoryGlobals.g_achievementID2);
            }
            if(FreeStoryGlobals.g_player.m_tempGoals!=0 && oldCareerGoals<50 && FreeStoryGlobals.g_player.m_careerGoals>=50){
                FreeStoryGlobals.g_network.p_unlockAchievement(FreeStoryGlobals.g_achievementID3);
            }
        }else if(levelStats==1){
            if(FreeStoryGlobals.g_player.m_tempApps!=0){
                FreeStoryGlobals.g_player.m_intApps+=1;
            }
            FreeStoryGlobals.g_player.m_intAssists+=FreeStoryGlobals.g_player.m_tempAssists;
            FreeStoryGlobals.g_player.m_intGoals+=FreeStoryGlobals.g_player.m_tempGoals;
            FreeStoryGlobals.g_player.m_intHattricks+=FreeStoryGlobals.g_player.m_tempHattricks;
            FreeStoryGlobals.g_player.m_intPasses+=FreeStoryGlobals.g_player.m_tempPasses;
            FreeStoryGlobals.g_player.m_intChances+=FreeStoryGlobals.g_player.m_tempChances;
            FreeStoryGlobals.g_player.m_intStarMan+=FreeStoryGlobals.g_player.m_tempStarMan;
            FreeStoryGlobals.g_player.m_intTotalRating+=m_rating;
            FreeStoryGlobals.g_player.p_AddInternationalForm((int)(m_rating));
            // After the increment, a count of exactly 1 means this was the first international
            // appearance.
            if(FreeStoryGlobals.g_player.m_intApps==1){
                FreeStoryGlobals.g_network.p_unlockAchievement(FreeStoryGlobals.g_achievementID4);
            }
        }
        // Fires only in a star-man match that brings club plus international star-man awards to
        // exactly 25.
        if(FreeStoryGlobals.g_player.m_tempStarMan!=0){
            if(FreeStoryGlobals.g_player.m_careerStarMan+FreeStoryGlobals.g_player.m_intStarMan==25){
                FreeStoryGlobals.g_network.p_unlockAchievement(FreeStoryGlobals.g_achievementID1);
            }
        }
        c_StringMap9 matchStatsVar=new c_StringMap9().m_StringMap_new();
        matchStatsVar.p_Add6("Assists",FreeStoryGlobals.g_player.m_tempAssists);
        matchStatsVar.p_Add6("Goals",FreeStoryGlobals.g_player.m_tempGoals);
        matchStatsVar.p_Add6("Hattricks",FreeStoryGlobals.g_player.m_tempHattricks);
        matchStatsVar.p_Add6("Passes",FreeStoryGlobals.g_player.m_tempPasses);
        matchStatsVar.p_Add6("Chances",FreeStoryGlobals.g_player.m_tempChances);
        matchStatsVar.p_Add6("StarMan",FreeStoryGlobals.g_player.m_tempStarMan);
        // Rows are rebuilt on every setup with only their labels. The value column is left empty
        // here, and the rating row gets its own colour.
        m_tbl_Stats.p_ClearItems();
        m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Chances"),""},"","");
        m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Goals"),""},"","");
        m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Assists"),""},"","");
        m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Passes"),""},"","");
        m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Match Rating"),""},"","AAFFAA");
        int levelEvents=m_fixture.m_level;
        if(levelEvents==0){
            // Club matches report to club and nation keyed counters; international matches report
            // to international ones. Games always count as 1.
            c_SocialHub.m_Instance2().p_RegisterEvent5("Stats","Career","Total","Goals",FreeStoryGlobals.g_player.m_tempGoals);
            c_SocialHub.m_Instance2().p_RegisterEvent5("Stats","Career","Total","Games",1);
            c_SocialHub.m_Instance2().p_RegisterEvent5("Stats","Career","Total","Starmen",FreeStoryGlobals.g_player.m_tempStarMan);
            c_SocialHub.m_Instance2().p_RegisterEvent5("Nation",FreeStoryGlobals.g_player.m_mynation.m_tlaEn,"Career","Goals",FreeStoryGlobals.g_player.m_tempGoals);
            c_SocialHub.m_Instance2().p_RegisterEvent5("ClubID",String.valueOf(FreeStoryGlobals.g_player.m_myclub.m_id),"Career","Goals",FreeStoryGlobals.g_player.m_tempGoals);
        }else if(levelEvents==1){
            c_SocialHub.m_Instance2().p_RegisterEvent5("Stats","International","Total","Goals",FreeStoryGlobals.g_player.m_tempGoals);
            c_SocialHub.m_Instance2().p_RegisterEvent5("Stats","International","Total","Games",1);
            c_SocialHub.m_Instance2().p_RegisterEvent5("Stats","International","Total","Starmen",FreeStoryGlobals.g_player.m_tempStarMan);
            c_SocialHub.m_Instance2().p_RegisterEvent5("Nation",FreeStoryGlobals.g_player.m_mynation.m_tlaEn,"International","Goals",FreeStoryGlobals.g_player.m_tempGoals);
        }
        // Bars start from the current club or international relation values. The labels are reset
        // to plain white text, replacing the red "+0" that an earlier m_InterviewFail may have
        // set.
        int levelBars=m_fixture.m_level;
        if(levelBars==0){
            m_prg_Boss.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationBoss(),true,0.0f);
            m_prg_Team.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationTeam(),true,0.0f);
            m_prg_Fans.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationFans(),true,0.0f);
        }else if(levelBars==1){
            m_prg_Boss.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationBossInt(),true,0.0f);
            m_prg_Team.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationTeamInt(),true,0.0f);
            m_prg_Fans.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationFansInt(),true,0.0f);
        }
        m_prg_Boss.p_SetText2(bb_locale.g_GetLocaleText("Boss"),"FFFFFF",-1,-1,1.0f);
        m_prg_Team.p_SetText2(bb_locale.g_GetLocaleText("Team"),"FFFFFF",-1,-1,1.0f);
        m_prg_Fans.p_SetText2(bb_locale.g_GetLocaleText("Fans"),"FFFFFF",-1,-1,1.0f);
        m_boss=0;
        m_team=0;
        m_fans=0;
        // Boss change from the rating, truncated toward zero. For example, 7.6 gives 2, 4.5 gives
        // -1, and exactly 5.0 gives -1.
        if(m_rating>5.0f){
            m_boss=(int)(m_rating-5.0f);
        }else{
            m_boss=(int)(-(6.0f-m_rating));
        }
        // Team change is passes minus 2, plus twice the assists, minus wasted chances. For
        // example, 4 passes, 1 assist and 2 wasted give 2.
        m_team=FreeStoryGlobals.g_player.m_tempPasses-2;
        m_team+=FreeStoryGlobals.g_player.m_tempAssists*2;
        m_team=(int)(m_team-wastedChances);
        m_wewon=0;
        int workRate=FreeStoryGlobals.g_player.p_GetOverallWorkRate();
        // The lowest overall work rate (-2) costs one point in all three changes before the result
        // is considered.
        if(workRate==-2){
            m_boss-=1;
            m_team-=1;
            m_fans-=1;
        }
        // The player's side is the club for level 0 and the nation for level 1. If it matches
        // neither side, m_wewon stays 0 and the result adds nothing.
        int myTeamId=FreeStoryGlobals.g_player.m_clubid;
        if(fixture.m_level==1){
            myTeamId=FreeStoryGlobals.g_player.m_nationid;
        }
        // Home side: a win gives fans the truncated rating above 5. A draw moves fans by one
        // depending on which team's strength exceeds the other's by more than 10. A loss takes the
        // negative rating term when the rating is 5 or below, then 1 more. A negative work rate
        // costs all three a further point in a draw or a loss.
        if(myTeamId==m_fixture.p_GetHomeTeamId()){
            if(m_fixture.m_score1>m_fixture.m_score2){
                m_wewon=1;
                if(m_rating>5.0f){
                    m_fans=(int)(m_rating-5.0f);
                }
            }else if(m_fixture.m_score1==m_fixture.m_score2){
                if(c_TMatch.m_team1.m_strength>c_TMatch.m_team2.m_strength+10){
                    m_fans=-1;
                }else if(c_TMatch.m_team2.m_strength>c_TMatch.m_team1.m_strength+10){
                    m_fans=1;
                }
                if(workRate<0){
                    m_fans-=1;
                    m_boss-=1;
                    m_team-=1;
                }
            }else{
                m_wewon=-1;
                if(m_rating<=5.0f){
                    m_fans=(int)(-(6.0f-m_rating));
                }
                m_fans-=1;
                if(workRate<0){
                    m_fans-=1;
                    m_boss-=1;
                    m_team-=1;
                }
            }
        }else if(myTeamId==m_fixture.p_GetAwayTeamId()){
            if(m_fixture.m_score2>m_fixture.m_score1){
                m_wewon=1;
                if(m_rating>5.0f){
                    m_fans=(int)(m_rating-5.0f);
                }
            }else if(m_fixture.m_score1==m_fixture.m_score2){
                if(c_TMatch.m_team1.m_strength>c_TMatch.m_team2.m_strength+10){
                    m_fans=1;
                }else if(c_TMatch.m_team2.m_strength>c_TMatch.m_team1.m_strength+10){
                    m_fans=-1;
                }
            }else{
                m_wewon=-1;
                if(m_rating<=5.0f){
                    m_fans=(int)(-(6.0f-m_rating));
                }
                if(workRate<0){
                    m_fans-=1;
                    m_boss-=1;
                    m_team-=1;
                }
            }
        }
        // Below star level 2 all three changes gain a point; above star level 3 they lose one.
        if(FreeStoryGlobals.g_player.p_GetStarLevel(0)<2){
            m_boss+=1;
            m_team+=1;
            m_fans+=1;
        }else if(FreeStoryGlobals.g_player.p_GetStarLevel(0)>3){
            m_boss-=1;
            m_team-=1;
            m_fans-=1;
        }
        // Hard mode subtracts one before clamping to -10..4; normal mode clamps to -5..4.
        if(FreeStoryGlobals.g_player.m_hardmode!=0){
            m_boss=bb_various.g_ValidateMinMax(m_boss-1,-10,4);
            m_team=bb_various.g_ValidateMinMax(m_team-1,-10,4);
            m_fans=bb_various.g_ValidateMinMax(m_fans-1,-10,4);
        }else{
            m_boss=bb_various.g_ValidateMinMax(m_boss,-5,4);
            m_team=bb_various.g_ValidateMinMax(m_team,-5,4);
            m_fans=bb_various.g_ValidateMinMax(m_fans,-5,4);
        }
        // Three or more goal involvements add a point after the clamp, so a change can reach 5.
        // Otherwise, a scorer whose goals match either side's score has negative changes raised to
        // 0; for example, scoring once in a 1-1 draw does this.
        if(FreeStoryGlobals.g_player.m_tempGoals+FreeStoryGlobals.g_player.m_tempAssists>=3){
            m_boss+=1;
            m_team+=1;
            m_fans+=1;
        }else if(FreeStoryGlobals.g_player.m_tempGoals>0 && (FreeStoryGlobals.g_player.m_tempGoals>=m_fixture.m_score2 || FreeStoryGlobals.g_player.m_tempGoals>=m_fixture.m_score1)){
            m_boss=bb_various.g_ValidateMinMax(m_boss,0,4);
            m_team=bb_various.g_ValidateMinMax(m_team,0,4);
            m_fans=bb_various.g_ValidateMinMax(m_fans,0,4);
        }
        // Web news runs before event news, so a type-10 debut event set there stops event news
        // from queuing anything. Neither runs when forced news is generated.
        if(!bb_GSPlayerUtility.g_GSGenerateForcedNews()){
            m_GenerateWebNews();
            m_GenerateEventNews();
        }
        // The star button and bar show the level and rating from before any update. The continue
        // button, shown at the start of this method, is hidden again here.
        m_oldstarlevel=FreeStoryGlobals.g_player.p_GetStarLevel(0);
        m_btn_Star.p_SetText2(String.valueOf(m_oldstarlevel),"",-1,-1,1.0f);
        m_prg_StarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(),true,0.0f);
        m_statstage=0;
        m_lastupdate=bb_app.g_Millisecs();
        m_btn_Play.p_Hide();
        m_btn_Twitter.p_Show();
        m_btn_Facebook.p_Show();
        // Default share text: the match screen's title, the fixture summary, goals, assists and
        // the rating to one decimal place. m_CheckAchievements may replace it after a cup final
        // win.
        m_socialText=c_TScreen_Match.m_pan_Title.m_txt+": ";
        m_socialText+=m_fixture.p_GetStringForSocial()+", ";
        m_socialText+=bb_locale.g_GetLocaleText("tla_Goals")+" "+String.valueOf(FreeStoryGlobals.g_player.m_tempGoals)+", ";
        m_socialText+=bb_locale.g_GetLocaleText("tla_Assists")+" "+String.valueOf(FreeStoryGlobals.g_player.m_tempAssists)+", ";
        m_socialText+=bb_locale.g_GetLocaleText("Rating")+" "+bb_various.g_GetFloatAsString(m_rating,1);
        c_SocialHub.m_Instance2().p_RegisterEvent6("Match_Completed","Star_Rating",String.valueOf(FreeStoryGlobals.g_player.p_GetStarLevel(0)),FreeStoryGlobals.g_player.p_GetSocialEventMap_MatchCompleted((int)(m_rating),FreeStoryGlobals.g_player.m_tempGoals,FreeStoryGlobals.g_player.m_tempAssists));
        c_FlurryTracking.m_matchesInSession+=1;
        c_FlurryTracking.m_totalMatchesAllCareers+=1;
        c_SocialHub.m_Instance2().m_Flurry.p_MatchCompleted();
        c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE","Match Completed",12);
        // Milestone funnel steps are registered on every match once the all-careers count reaches
        // 10, 15 or 50. The funnel state moves from 14 to 15 only once, because it must equal 14
        // first.
        if(c_FlurryTracking.m_totalMatchesAllCareers>=10){
            c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE","10 Matches Completed",13);
            if(c_FlurryTracking.m_FTUEFunnelState==14){
                c_FlurryTracking.m_FTUEFunnelState+=1;
            }
        }
        if(c_FlurryTracking.m_totalMatchesAllCareers>=15){
            c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE","15 Matches Completed",15);
        }
        if(c_FlurryTracking.m_totalMatchesAllCareers>=50){
            c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE","50 Matches Completed",16);
        }
        c_Product_Boot boot=null;
        // The boot is looked up only when m_bootid is below the array length. An out-of-range id
        // or a null entry reports "None".
        if(bb_std_lang.length(c_Product_Boot.m_range)>FreeStoryGlobals.g_player.m_bootid){
            boot=c_Product_Boot.m_range[FreeStoryGlobals.g_player.m_bootid];
        }
        if(boot!=null){
            c_SocialHub.m_Instance2().p_RegisterEvent6("Match_Completed","Boot_Name",boot.m_uid,FreeStoryGlobals.g_player.p_GetSocialEventMap_MatchCompleted((int)(m_rating),FreeStoryGlobals.g_player.m_tempGoals,FreeStoryGlobals.g_player.m_tempAssists));
        }else{
            c_SocialHub.m_Instance2().p_RegisterEvent6("Match_Completed","Boot_Name","None",FreeStoryGlobals.g_player.p_GetSocialEventMap_MatchCompleted((int)(m_rating),FreeStoryGlobals.g_player.m_tempGoals,FreeStoryGlobals.g_player.m_tempAssists));
        }
        if(FreeStoryGlobals.g_fuse_FirstSession){
            c_SocialHub.m_Instance2().p_RegisterEvent5("First_Session_Complete","Step","Match_Played","IAP_Made",FreeStoryGlobals.g_player.p_CountIAPsMade());
        }
        // For the new appearance, its stats are cleared, the fixture's week and competition name
        // are pushed to the tweak values, and the player stats are refreshed.
        if(FreeStoryGlobals.g_IsAppearanceNew()){
            m_ascreen.p_ClearStats();
            c_TweakValueFloat.m_Set("Menu","CurrentWeek",fixture.p_GetDate().p_GetWeek());
            String compNameForDisplay=c_TCompetition.m_SelectById(fixture.m_compid).m_name;
            c_TweakValueString.m_Set("Menu","CurrentCompetition",compNameForDisplay);
            bb_tweakinterface.g_UpdatePlayerStats();
        }
        // The setup hook runs last, after all fields and gadgets above are filled.
        bb_GSScreen_MatchStats.g_GSMatchStatsSetUp();
        return 0;
    }
    /**
     * Called per frame or tick to hand control to the GS update routine. It keeps no state of its
     * own.
     */
    public static int m_Update(){
        bb_GSScreen_MatchStats.g_GSMatchStatsUpdate();
        return 0;
    }
}
