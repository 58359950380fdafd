/*
 * Runs a screen of five rows, each a progress bar with a tick or bolt button beside it, where the
 * player spends boosts on either skills (boost type 1) or relationships (boost type 2).
 * m_SetUpScreen builds the gadgets once through m_CreateScreen, stores the boost type and bolt
 * counts in static fields, resets the buttons and fills the bars through m_UpdateProgressBars.
 * Each button press goes to m_ChooseBoost, which applies the boost, dims buttons and refreshes the
 * bars. m_ButtonOk either switches the screen into relationship mode or leaves it. Button alpha is
 * the shared state throughout: an alpha below 1 marks a row as used or unavailable, and the sum of
 * the five alphas decides when the continue button appears.
 */
package uk.seltedor.freestory;

class c_TScreen_ChooseBoost {

    static c_TScreen m_screen;
    static c_AScreen_ChooseBoost m_ascreen;
    static c_TPanel m_pan_Title;
    static c_TPanel m_pan_Nav;
    static c_TButton m_btn_Ok;
    /**
     * Handles the continue button. With m_boostboth set, the first press re-runs setup as
     * relationship type 2 with the same bolt counts and boostboth false, so the next press takes
     * the other branch. That branch returns to the match screen if one exists, otherwise to the
     * game menu. It then plays the drink sound, passes 100 to the energy update, refreshes the
     * energy bars, quick-saves and unloads this screen.
     */
    public static int m_ButtonOk() {
        if (m_boostboth) {
            m_SetUpScreen(2, false, m_bolt1, m_bolt2);
        } else {
            if (c_TScreen_Match.m_screen != null) {
                c_TScreen.m_SetActive("match", "GameScreen", "", false, false, 0);
            } else {
                c_TScreen_GameMenu.m_SetUpScreen(0, false);
            }
            bb_various.g_PlayMySound(FreeStoryGlobals.g_sndDrinkNRG, 2, 0, 1.0f, 1.0f, true);
            FreeStoryGlobals.g_player.p_UpdateEnergy(100.0f);
            FreeStoryGlobals.g_player.p_UpdateEnergyBars();
            FreeStoryGlobals.g_player.p_QuickSave();
            // The result of p_Unload is stored back into m_screen, and m_CreateScreen only builds
            // gadgets while m_screen is null.
            if (m_screen != null) {
                m_screen = m_screen.p_Unload();
            }
        }
        return 0;
    }
    static c_ImageAsset m_imgBolt;
    static c_TButton m_btn_1;
    static c_TButton m_btn_2;
    static c_TButton m_btn_3;
    static c_TButton m_btn_4;
    static c_TButton m_btn_5;
    static c_TProgressBar m_prg_1;
    static c_TProgressBar m_prg_2;
    static c_TProgressBar m_prg_3;
    static c_TProgressBar m_prg_4;
    static c_TProgressBar m_prg_5;
    /**
     * Written by m_SetUpScreen from the player's star level at setup time.
     */
    static int m_oldstarlevel;
    /**
     * When true, the continue button leads on to a relationship boost round instead of closing the
     * screen.
     */
    static boolean m_boostboth;
    /**
     * 1 selects skill boosts and 2 selects relationship boosts; every other method branches on
     * this value.
     */
    static int m_boosttype;
    /**
     * Remaining bolt picks for skill and relationship boosts. Each pick made while the count is
     * above zero costs one, and reaching zero locks all five rows.
     */
    static int m_bolt1;
    static int m_bolt2;

    /**
     * Applies the boost for row button 1 to 5. Presses on a dimmed button are ignored, because any
     * alpha below 1 means the row is already used or unavailable. A button value outside 1 to 5
     * skips that gate and matches no boost branch, but the branches that dim every button still
     * run for it.
     */
    public static int m_ChooseBoost(int button) {
        int i,t,bought;
        
        if (button == 1) {
            if (m_btn_1.m_alph < 1.0f) {
                return 0;
            }
        } else if (button == 2) {
            if (m_btn_2.m_alph < 1.0f) {
                return 0;
            }
        } else if (button == 3) {
            if (m_btn_3.m_alph < 1.0f) {
                return 0;
            }
        } else if (button == 4) {
            if (m_btn_4.m_alph < 1.0f) {
                return 0;
            }
        } else if (button == 5) {
            if (m_btn_5.m_alph < 1.0f) {
                return 0;
            }
        }
        
        if (m_boosttype == 1) {
            // Without bolts this is a single free pick. The loop adds exactly one level to the
            // first of the 20 slots still below 3, then every button is dimmed so no second choice
            // is possible.
            if (m_bolt1 <= 0) {

                // Raise the first skill slot that is not yet full by one level
                for (i=0;  i<=19; i+=1) {
                    if (button == 1) {
                        if (FreeStoryGlobals.g_player.m_pace[i] < 3) {
                            FreeStoryGlobals.g_player.m_pace[i]+=1;
                            // Stores the current date as the last-trained date, and the depletion
                            // date is reset to that same value.
                            FreeStoryGlobals.g_player.m_lasttrained_pace=FreeStoryGlobals.g_player.m_date.m_sdate;
                            FreeStoryGlobals.g_player.m_deplete_pace=FreeStoryGlobals.g_player.m_lasttrained_pace;
                            break;
                        }
                    }  else if (button == 2) {
                        if (FreeStoryGlobals.g_player.m_power[i] < 3) {
                            FreeStoryGlobals.g_player.m_power[i]+=1;
                            FreeStoryGlobals.g_player.m_lasttrained_power=FreeStoryGlobals.g_player.m_date.m_sdate;
                            FreeStoryGlobals.g_player.m_deplete_power=FreeStoryGlobals.g_player.m_lasttrained_power;
                            break;
                        }
                    }  else if (button == 3) {
                        if (FreeStoryGlobals.g_player.m_technique[i] < 3) {
                            FreeStoryGlobals.g_player.m_technique[i]+=1;
                            FreeStoryGlobals.g_player.m_lasttrained_technique=FreeStoryGlobals.g_player.m_date.m_sdate;
                            FreeStoryGlobals.g_player.m_deplete_technique=FreeStoryGlobals.g_player.m_lasttrained_technique;
                            break;
                        }
                    }  else if (button == 4) {
                        if (FreeStoryGlobals.g_player.m_vision[i] < 3) {
                            FreeStoryGlobals.g_player.m_vision[i]+=1;
                            FreeStoryGlobals.g_player.m_lasttrained_vision=FreeStoryGlobals.g_player.m_date.m_sdate;
                            FreeStoryGlobals.g_player.m_deplete_vision=FreeStoryGlobals.g_player.m_lasttrained_vision;
                            break;
                        }
                    }  else if (button == 5) {
                        if (FreeStoryGlobals.g_player.m_setpieces[i] < 3) {
                            FreeStoryGlobals.g_player.m_setpieces[i]+=1;
                            FreeStoryGlobals.g_player.m_lasttrained_setpieces=FreeStoryGlobals.g_player.m_date.m_sdate;
                            FreeStoryGlobals.g_player.m_deplete_setpieces=FreeStoryGlobals.g_player.m_lasttrained_setpieces;
                            break;
                        }
                    }
                }

                // Dimming all five rows ends the choice. Five alphas of 0.5 sum to 2.5, which is
                // the threshold m_UpdateProgressBars uses to show the continue button.
                m_btn_1.p_SetAlph(0.5f,1,0.5f);
                m_btn_2.p_SetAlph(0.5f,1,0.5f);
                m_btn_3.p_SetAlph(0.5f,1,0.5f);
                m_btn_4.p_SetAlph(0.5f,1,0.5f);
                m_btn_5.p_SetAlph(0.5f,1,0.5f);
                if ((FreeStoryGlobals.g_IsAppearanceNew())) c_AScreen_ChooseBoost.m_DisableButtons();
                
            } else {

                // A bolt pick grants up to three levels, and t counts how many are left. The inner
                // loop retries the same slot three times, so a slot at 0 can take all three
                // levels. Example: with pace slots 3,1,0,… slot 0 is skipped, slot 1 rises to 3
                // using two levels, and slot 2 gets the last one. If fewer than three open levels
                // exist across the 20 slots, the remainder of t is simply left unused.
                bought=3;t=bought;
                for  (i=0;  i<=19; i+=1) {
                    for(int twb=1; twb<=3; twb+=1){  // Try with each boost level to max out
                        if (button == 1) {
                            if (t>0 && (FreeStoryGlobals.g_player.m_pace[i] < 3)) {
                                FreeStoryGlobals.g_player.m_pace[i]+=1;
                                t-=1;
                                FreeStoryGlobals.g_player.m_lasttrained_pace=FreeStoryGlobals.g_player.m_date.m_sdate;
                                FreeStoryGlobals.g_player.m_deplete_pace=FreeStoryGlobals.g_player.m_lasttrained_pace;
                            }
                        }  else if (button == 2) {
                            if (t>0 && (FreeStoryGlobals.g_player.m_power[i] < 3)) {
                                FreeStoryGlobals.g_player.m_power[i]+=1;
                                t-=1;
                                FreeStoryGlobals.g_player.m_lasttrained_power=FreeStoryGlobals.g_player.m_date.m_sdate;
                                FreeStoryGlobals.g_player.m_deplete_power=FreeStoryGlobals.g_player.m_lasttrained_power;
                            }
                        }  else if (button == 3) {
                            if (t>0 && (FreeStoryGlobals.g_player.m_technique[i] < 3)) {
                                FreeStoryGlobals.g_player.m_technique[i]+=1;
                                t-=1;
                                FreeStoryGlobals.g_player.m_lasttrained_technique=FreeStoryGlobals.g_player.m_date.m_sdate;
                                FreeStoryGlobals.g_player.m_deplete_technique=FreeStoryGlobals.g_player.m_lasttrained_technique;
                            }
                        }  else if (button == 4) {
                            if (t>0 && (FreeStoryGlobals.g_player.m_vision[i] < 3)) {
                                FreeStoryGlobals.g_player.m_vision[i]+=1;
                                t-=1;
                                FreeStoryGlobals.g_player.m_lasttrained_vision=FreeStoryGlobals.g_player.m_date.m_sdate;
                                FreeStoryGlobals.g_player.m_deplete_vision=FreeStoryGlobals.g_player.m_lasttrained_vision;
                            }
                        }  else if (button == 5) {
                            if (t>0 && (FreeStoryGlobals.g_player.m_setpieces[i] < 3)) {
                                FreeStoryGlobals.g_player.m_setpieces[i]+=1;
                                t-=1;
                                FreeStoryGlobals.g_player.m_lasttrained_setpieces=FreeStoryGlobals.g_player.m_date.m_sdate;
                                FreeStoryGlobals.g_player.m_deplete_setpieces=FreeStoryGlobals.g_player.m_lasttrained_setpieces;
                            }
                        }
                    }
                }

                // Only the chosen row is dimmed, so further bolts must go to different rows.
                if (button == 1) { // Pace
                    m_btn_1.p_SetAlph(0.5f,1,0.5f);
                } else if (button == 2) { // Power
                    m_btn_2.p_SetAlph(0.5f,1,0.5f);
                } else if (button == 3) { // Tech
                    m_btn_3.p_SetAlph(0.5f,1,0.5f);
                } else if (button == 4) { // Vision
                    m_btn_4.p_SetAlph(0.5f,1,0.5f);
                } else if (button == 5) { // Setpieces
                    m_btn_5.p_SetAlph(0.5f,1,0.5f);
                }
                if ((FreeStoryGlobals.g_IsAppearanceNew())) c_AScreen_ChooseBoost.m_DisableButton(button);
                
                // After the count reaches zero all rows are dimmed, which lets the continue button
                // appear. With m_bolt1 at 2, the player boosts two different skills by up to three
                // levels each.
                m_bolt1-=1;
                if (m_bolt1==0) {
                    m_btn_1.p_SetAlph(0.5f,1,0.5f);
                    m_btn_2.p_SetAlph(0.5f,1,0.5f);
                    m_btn_3.p_SetAlph(0.5f,1,0.5f);
                    m_btn_4.p_SetAlph(0.5f,1,0.5f);
                    m_btn_5.p_SetAlph(0.5f,1,0.5f);
                    if ((FreeStoryGlobals.g_IsAppearanceNew())) c_AScreen_ChooseBoost.m_DisableButtons();
                    
                }

            }
            // Refreshes the skills screen so it reflects the levels just raised.
            c_TScreen_Skills.m_UpdateSkills(true);
        } else if (m_boosttype == 2) {
            // A bolt pick passes 9 to the relationship update and a free pick passes 3. The first
            // argument is the row index 0 to 4, in the order Boss, Team, Fans, Girlfriend,
            // Sponsors used for the bar labels.
            if (m_bolt2 > 0) {
                if (button == 1) {
                    FreeStoryGlobals.g_player.p_UpdateRelationship(0,9,true);
                    m_btn_1.p_SetAlph(0.5f,1,0.5f);
                } else if (button == 2) {
                    FreeStoryGlobals.g_player.p_UpdateRelationship(1,9,true);
                    m_btn_2.p_SetAlph(0.5f,1,0.5f);
                } else if (button == 3) {
                    FreeStoryGlobals.g_player.p_UpdateRelationship(2,9,true);
                    m_btn_3.p_SetAlph(0.5f,1,0.5f);
                } else if (button == 4) {
                    FreeStoryGlobals.g_player.p_UpdateRelationship(3,9,true);
                    // The girlfriend row also records today's date as the last time spent with
                    // her.
                    FreeStoryGlobals.g_player.m_lastspendtimegirlfriend=FreeStoryGlobals.g_player.m_date.m_sdate;
                    m_btn_4.p_SetAlph(0.5f,1,0.5f);
                } else if (button == 5) {
                    FreeStoryGlobals.g_player.p_UpdateRelationship(4,9,true);
                    m_btn_5.p_SetAlph(0.5f,1,0.5f);
                }
                if ((FreeStoryGlobals.g_IsAppearanceNew())) c_AScreen_ChooseBoost.m_DisableButton(button);
                
                // Mirrors the skill bolt handling: the chosen row stays dimmed, and all rows dim
                // once the last bolt is spent.
                m_bolt2-=1;
                if (m_bolt2==0) {
                    m_btn_1.p_SetAlph(0.5f,1,0.5f);
                    m_btn_2.p_SetAlph(0.5f,1,0.5f);
                    m_btn_3.p_SetAlph(0.5f,1,0.5f);
                    m_btn_4.p_SetAlph(0.5f,1,0.5f);
                    m_btn_5.p_SetAlph(0.5f,1,0.5f);
                    if ((FreeStoryGlobals.g_IsAppearanceNew())) c_AScreen_ChooseBoost.m_DisableButtons();
                    
                }
            } else {
                if (button == 1) {
                    FreeStoryGlobals.g_player.p_UpdateRelationship(0,3,true);
                } else if (button == 2) {
                    FreeStoryGlobals.g_player.p_UpdateRelationship(1,3,true);
                } else if (button == 3) {
                    FreeStoryGlobals.g_player.p_UpdateRelationship(2,3,true);
                } else if (button == 4) {
                    FreeStoryGlobals.g_player.p_UpdateRelationship(3,3,true);
                    FreeStoryGlobals.g_player.m_lastspendtimegirlfriend=FreeStoryGlobals.g_player.m_date.m_sdate;
                } else if (button == 5) {
                    FreeStoryGlobals.g_player.p_UpdateRelationship(4,3,true);
                }
                
                m_btn_1.p_SetAlph(0.5f,1,0.5f);
                m_btn_2.p_SetAlph(0.5f,1,0.5f);
                m_btn_3.p_SetAlph(0.5f,1,0.5f);
                m_btn_4.p_SetAlph(0.5f,1,0.5f);
                m_btn_5.p_SetAlph(0.5f,1,0.5f);
                if ((FreeStoryGlobals.g_IsAppearanceNew())) c_AScreen_ChooseBoost.m_DisableButtons();
            }
            // Refreshes the relationships screen after the change.
            TScreenRelationships.updateRelationships(true,false);
        }

        // Runs with forceupdate false, unlike the forced call at setup. It re-dims maxed or
        // unavailable rows and may reveal the continue button.
        m_UpdateProgressBars(false);

        return 0;
    }

    /**
     * Builds the gadgets only once; the early return lets repeated setups reuse them, and
     * m_SetUpScreen resets their state. bnk is the 160-pixel height of the header and nav panels,
     * and ln is the 128-pixel row height. Bars and buttons start at y=176 and step by 128 to 304,
     * 432, 560 and 688. That is 16 pixels inside each row panel, which starts at 160 plus a
     * multiple of ln.
     */
    public static int m_CreateScreen() {
        int bnk=160;
        int ln=128;
        int y=bnk+16;

        if (m_screen!=null) return 0;
        m_screen=c_TScreen.m_CreateScreen("chooseboost","",0,false);
        m_imgBolt=bb_various.g_LoadMyImageAsset("Images/Icons/Bolt.png",1,1,false,0,0);
        m_pan_Title=c_TPanel.m_CreatePanel("chooseboost.pan_Title","",0,0,640,bnk,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
        m_screen.p_AddGadget(m_pan_Title);

        m_screen.p_AddGadget(c_TPanel.m_CreatePanel("chooseboost.pan_main","",0,160,640,ln,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5f,0,0,3,0.5f,1,null));
        // Each bar spans x 16 to 480, leaving room for the 128-wide button at x 496 on the same
        // row.
        m_prg_1=c_TProgressBar.m_CreateProgressBar("chooseboost.prg_1","",16,y,464,96,"FFFFFF","00FF00","FFFFFF",1.0f,1,null,1,true,false);
        y+=ln;
        m_screen.p_AddGadget(c_TPanel.m_CreatePanel("chooseboost.pan_main","",0,160+ln,640,ln,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5f,0,0,3,0.5f,1,null));
        m_prg_2=c_TProgressBar.m_CreateProgressBar("chooseboost.prg_2","",16,y,464,96,"FFFFFF","00FF00","FFFFFF",1.0f,1,null,1,true,false);
        y+=ln;
        m_screen.p_AddGadget(c_TPanel.m_CreatePanel("chooseboost.pan_main","",0,160+ln+ln,640,ln,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5f,0,0,3,0.5f,1,null));
        m_prg_3=c_TProgressBar.m_CreateProgressBar("chooseboost.prg_3","",16,y,464,96,"FFFFFF","00FF00","FFFFFF",1.0f,1,null,1,true,false);
        y+=ln;
        m_screen.p_AddGadget(c_TPanel.m_CreatePanel("chooseboost.pan_main","",0,160+ln+ln+ln,640,ln,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5f,0,0,3,0.5f,1,null));
        m_prg_4=c_TProgressBar.m_CreateProgressBar("chooseboost.prg_4","",16,y,464,96,"FFFFFF","00FF00","FFFFFF",1.0f,1,null,1,true,false);
        y+=ln;
        m_screen.p_AddGadget(c_TPanel.m_CreatePanel("chooseboost.pan_main","",0,160+ln+ln+ln+ln,640,ln,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5f,0,0,3,0.5f,1,null));
        m_prg_5=c_TProgressBar.m_CreateProgressBar("chooseboost.prg_5","",16,y,464,96,"FFFFFF","00FF00","FFFFFF",1.0f,1,null,1,true,false);
        m_screen.p_AddGadget(m_prg_5);
        m_screen.p_AddGadget(m_prg_2);
        m_screen.p_AddGadget(m_prg_1);
        m_screen.p_AddGadget(m_prg_3);
        m_screen.p_AddGadget(m_prg_4);

        // Buttons reuse the bar row positions, starting at bnk+16 and stepping by 128.
        int amenu = bnk+16;
        m_btn_1=c_TButton.m_CreateButton("chooseboost.btn_1","",496,amenu,128,96,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgTick,"",1.0f,1,"",null,false);
        amenu+=128;
        m_btn_2=c_TButton.m_CreateButton("chooseboost.btn_2","",496,amenu,128,96,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgTick,"",1.0f,1,"",null,false);
        amenu+=128;
        m_btn_3=c_TButton.m_CreateButton("chooseboost.btn_3","",496,amenu,128,96,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgTick,"",1.0f,1,"",null,false);
        amenu+=128;
        m_btn_4=c_TButton.m_CreateButton("chooseboost.btn_4","",496,amenu,128,96,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgTick,"",1.0f,1,"",null,false);
        amenu+=128;
        m_btn_5=c_TButton.m_CreateButton("chooseboost.btn_5","",496,amenu,128,96,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgTick,"",1.0f,1,"",null,false);
        m_screen.p_AddGadget(m_btn_2);
        m_screen.p_AddGadget(m_btn_5);
        m_screen.p_AddGadget(m_btn_1);
        m_screen.p_AddGadget(m_btn_3);
        m_screen.p_AddGadget(m_btn_4);

        // Nav panel
        m_pan_Nav=c_TPanel.m_CreatePanel("chooseboost.pan_Nav","",0,800,640,bnk,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
        m_screen.p_AddGadget(m_pan_Nav);
        m_btn_Ok=c_TButton.m_CreateButton("chooseboost.btn_Ok",bb_locale.g_GetLocaleText("Continue"),448,816,176,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgArrowR,"",1.0f,1,"",null,false);
        // The continue button is a child of the nav panel. m_SetUpScreen hides it, and
        // m_UpdateProgressBars shows it again.
        m_pan_Nav.p_AddChild3(m_btn_Ok,false);

        return 0;
    }    

    /**
     * First restores full alpha on all bars, so greying from an earlier call does not persist. Bar
     * text and percentages are filled only for the classic appearance.
     */
    public static int m_UpdateProgressBars(boolean forceupdate) {
        m_prg_1.p_SetAlph(1.0f,1,1);
        m_prg_2.p_SetAlph(1.0f,1,1);
        m_prg_3.p_SetAlph(1.0f,1,1);
        m_prg_4.p_SetAlph(1.0f,1,1);
        m_prg_5.p_SetAlph(1.0f,1,1);

        if (m_boosttype == 1) {

            if ((FreeStoryGlobals.g_IsAppearanceClassic())) {
                m_prg_1.p_SetText2(bb_locale.g_GetLocaleText("Pace")+" "+String.valueOf(FreeStoryGlobals.g_player.p_GetPace(false)),"",-1,-1,1.0f);
                m_prg_2.p_SetText2(bb_locale.g_GetLocaleText("Power")+" "+String.valueOf(FreeStoryGlobals.g_player.p_GetPower(false)),"",-1,-1,1.0f);
                m_prg_3.p_SetText2(bb_locale.g_GetLocaleText("Technique")+" "+String.valueOf(FreeStoryGlobals.g_player.p_GetTechnique(false)),"",-1,-1,1.0f);    
                m_prg_4.p_SetText2(bb_locale.g_GetLocaleText("Vision")+" "+String.valueOf(FreeStoryGlobals.g_player.p_GetVision(false)),"",-1,-1,1.0f);   
                m_prg_5.p_SetText2(bb_locale.g_GetLocaleText("Free Kicks")+" "+String.valueOf(FreeStoryGlobals.g_player.p_GetSetPieces()),"",-1,-1,1.0f);                     
                // Skill values are scaled by 1.6666666 to a percentage. A value of 60 gives 100.0f
                // in float arithmetic, which the equality checks further down treat as full.
                m_prg_1.p_SetPercent(1.6666666f*FreeStoryGlobals.g_player.p_GetPace(false),forceupdate,0.0f);
                m_prg_2.p_SetPercent(1.6666666f*FreeStoryGlobals.g_player.p_GetPower(false),forceupdate,0.0f);
                m_prg_3.p_SetPercent(1.6666666f*FreeStoryGlobals.g_player.p_GetTechnique(false),forceupdate,0.0f);
                m_prg_4.p_SetPercent(1.6666666f*FreeStoryGlobals.g_player.p_GetVision(false),forceupdate,0.0f);
                m_prg_5.p_SetPercent(1.6666666f*FreeStoryGlobals.g_player.p_GetSetPieces(),forceupdate,0.0f);
            }

        } else if (m_boosttype == 2) {

            if ((FreeStoryGlobals.g_IsAppearanceClassic())) {
                m_prg_1.p_SetText2(bb_locale.g_GetLocaleText("Boss"),"",-1,-1,1.0f);
                m_prg_2.p_SetText2(bb_locale.g_GetLocaleText("Team"),"",-1,-1,1.0f);
                m_prg_3.p_SetText2(bb_locale.g_GetLocaleText("Fans"),"",-1,-1,1.0f);
                m_prg_4.p_SetText2(bb_locale.g_GetLocaleText("Girlfriend"),"",-1,-1,1.0f);
                m_prg_5.p_SetText2(bb_locale.g_GetLocaleText("Sponsors"),"",-1,-1,1.0f);
                // Relationship values are used directly as percentages. Girlfriend reads the field
                // itself rather than a getter, and the zero check below reads the same field.
                m_prg_1.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationBoss(),forceupdate,0.0f);
                m_prg_2.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationTeam(),forceupdate,0.0f);
                m_prg_3.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationFans(),forceupdate,0.0f);
                m_prg_4.p_SetPercent(FreeStoryGlobals.g_player.m_relationgirlfriend,forceupdate,0.0f);
                m_prg_5.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationSponsors(),forceupdate,0.0f);
            }

            // With a girlfriend relationship of 0 or no sponsors, that row is greyed, and its
            // button is dimmed so the alpha gate in m_ChooseBoost rejects presses on it.
            if ((FreeStoryGlobals.g_player.m_relationgirlfriend==0.0f)) {
                m_prg_4.p_SetAlph(0.5f,1,1);
                m_btn_4.p_SetAlph(0.5f,1,0.5f);
                if ((FreeStoryGlobals.g_IsAppearanceNew())) c_AScreen_ChooseBoost.m_DisableButton(4);
                
            }
            if ((FreeStoryGlobals.g_player.p_CountSponsors()==0)) {
                m_prg_5.p_SetAlph(0.5f,1,1);
                m_btn_5.p_SetAlph(0.5f,1,0.5f);
                if ((FreeStoryGlobals.g_IsAppearanceNew())) c_AScreen_ChooseBoost.m_DisableButton(5);
                
            }

        }

        // A row whose bar is exactly full gets its button dimmed as well, since it has nothing
        // left to gain.
        if (m_prg_1.m_percent == 100.0f) m_btn_1.p_SetAlph(0.5f,1,1);
        if (m_prg_2.m_percent == 100.0f) m_btn_2.p_SetAlph(0.5f,1,1);
        if (m_prg_3.m_percent == 100.0f) m_btn_3.p_SetAlph(0.5f,1,1);
        if (m_prg_4.m_percent == 100.0f) m_btn_4.p_SetAlph(0.5f,1,1);
        if (m_prg_5.m_percent == 100.0f) m_btn_5.p_SetAlph(0.5f,1,1);

        // The five alphas sum to 5 at full brightness, and each dimmed button adds 0.5. So the
        // continue button appears only when every row is dimmed (5*0.5=2.5), while four dimmed
        // rows give 3.0 and keep it hidden. Nothing here hides it again; that happens in
        // m_SetUpScreen.
        if (m_btn_1.m_alph+m_btn_2.m_alph+m_btn_3.m_alph+m_btn_4.m_alph+m_btn_5.m_alph <= 2.5f) {
            m_btn_Ok.p_Show();
            if ((FreeStoryGlobals.g_IsAppearanceNew())) c_AScreen_ChooseBoost.m_ShowPlayButton();
            
        }

        return 0;
    }

    /**
     * Opens the screen for one boost round. The state fields must be set before
     * m_UpdateProgressBars reads m_boosttype. Button alphas are reset to 1 before that call, so
     * rows it dims for being full or unavailable stay dimmed instead of being undone.
     */
    public static int m_SetUpScreen(int boosttype, boolean boostboth, int bolt1, int bolt2) {
        m_CreateScreen();
        c_TScreen.m_SetActive("chooseboost","GameScreen","",false,false,0);
        m_oldstarlevel=FreeStoryGlobals.g_player.p_GetStarLevel(0);

        m_boosttype=boosttype;
        m_boostboth=boostboth;
        m_bolt1=bolt1;
        m_bolt2=bolt2;
        
        // The title is cleared first, so a boosttype other than 1 or 2 leaves it blank.
        m_pan_Title.p_SetText2("","",-1,-1,1.0f);
        
        if ((FreeStoryGlobals.g_IsAppearanceNew())) c_AScreen_ChooseBoost.m_SetUp(boosttype);
        
        if (boosttype == 1) {
            m_pan_Title.p_SetText2(bb_locale.g_GetLocaleText("Choose Skill Boost"),"",-1,-1,1.0f);
            if ((FreeStoryGlobals.g_IsAppearanceNew())) c_AScreen_ChooseBoost.m_SetHintText(bb_locale.g_GetLocaleText("Choose Skill Boost"));
            
        } else if (boosttype == 2) {
            m_pan_Title.p_SetText2(bb_locale.g_GetLocaleText("Choose Relationship Boost"),"",-1,-1,1.0f);
            if ((FreeStoryGlobals.g_IsAppearanceNew())) c_AScreen_ChooseBoost.m_SetHintText(bb_locale.g_GetLocaleText("Choose Relationship Boost"));
            
        }
        // With no bolts in either count, the buttons show a tick for a single free pick; otherwise
        // they show the bolt icon loaded in m_CreateScreen.
        if ((bolt1==0) && (bolt2==0)) {
            m_btn_1.p_SetIcon(FreeStoryGlobals.g_imgTick,2,2,"FFFFFF",1.0f);
            m_btn_2.p_SetIcon(FreeStoryGlobals.g_imgTick,2,2,"FFFFFF",1.0f);
            m_btn_3.p_SetIcon(FreeStoryGlobals.g_imgTick,2,2,"FFFFFF",1.0f);
            m_btn_4.p_SetIcon(FreeStoryGlobals.g_imgTick,2,2,"FFFFFF",1.0f);
            m_btn_5.p_SetIcon(FreeStoryGlobals.g_imgTick,2,2,"FFFFFF",1.0f);
        } else {
            m_btn_1.p_SetIcon(m_imgBolt,2,2,"FFFFFF",1.0f);
            m_btn_2.p_SetIcon(m_imgBolt,2,2,"FFFFFF",1.0f);
            m_btn_3.p_SetIcon(m_imgBolt,2,2,"FFFFFF",1.0f);
            m_btn_4.p_SetIcon(m_imgBolt,2,2,"FFFFFF",1.0f);
            m_btn_5.p_SetIcon(m_imgBolt,2,2,"FFFFFF",1.0f);
        }        
        m_btn_1.p_SetAlph(1,1,1);
        m_btn_2.p_SetAlph(1,1,1);
        m_btn_3.p_SetAlph(1,1,1);
        m_btn_4.p_SetAlph(1,1,1);
        m_btn_5.p_SetAlph(1,1,1);
        
        // Hidden until every row has been used or disabled, as checked at the end of
        // m_UpdateProgressBars.
        m_btn_Ok.p_Hide();

        // Forced so the bars jump straight to the current values for the new round.
        m_UpdateProgressBars(true);
        
        return 0;
    }
}
