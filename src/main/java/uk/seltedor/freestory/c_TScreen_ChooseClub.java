/*
 * Runs a club-selection screen. The player enters a first and a last name, picks a nation in a
 * league combo, then picks a club from a team combo or narrows it by typing a team name.
 * m_SetUpScreen builds the gadgets once, loads story and reference data, resets the inputs and
 * fills the league combo. A league choice runs m_ComboLeague, which rebuilds the team list and
 * caches it in m_clubNameIds. A team choice runs m_ComboTeam, which copies the club's badge and
 * kit into tweak values and may set m_canProgress. m_Update filters the team list, publishes
 * whether moving on is allowed and ends finished keyboard entry, while the tutorial step in
 * c_StoriesTutorial.m_twk_ftueSteps[0] gates, and is moved by, several methods.
 */
package uk.seltedor.freestory;

class c_TScreen_ChooseClub {
    /**
     * Built by m_CreateScreen only while null, so later m_SetUpScreen calls reuse the same
     * gadgets.
     */
    static c_TScreen m_screen;
    /**
     * Shell name given to m_SetUpScreen, passed on when the league and team combos set their
     * header text.
     */
    static String m_screenShell;
    static c_FirstNameInputBox m_inp_NameF;
    static c_SecondNameInputBox m_inp_NameL;
    static c_TInputBox m_inp_TeamName;
    /**
     * Team-name length recorded at the end of the previous m_Update; comparing against it lets
     * m_Update rebuild the team list only when the typed length changes.
     */
    static int m_lastInputSize;
    /**
     * Set true only by m_CheckEnablePlay and cleared by m_SetUpScreen and m_ComboLeague; forward
     * moves in m_CanProgress2 and the g_twk_CanProgress flag in m_Update both require it.
     */
    static boolean m_canProgress;
    /**
     * Nation id last chosen in the league combo; m_SelectDefault reselects it and uses 62 in its
     * place when it is negative.
     */
    static int m_lastLeagueId;
    static int m_teamId;
    /**
     * Which input box the keyboard belongs to: 0 first name, 1 last name, 2 team name, -1 none.
     */
    static int m_currentHit;
    /**
     * Name and id of each club of the chosen nation, in sorted order; m_Update rebuilds the team
     * combo from this cache instead of querying clubs again.
     */
    static c_Stack24 m_clubNameIds;
    /**
     * Set when a league choice moves the tutorial step from 54 back to 46, so that m_ComboTeam
     * later returns the step to 54 rather than 48.
     */
    static boolean m_ftueBacktoSwipe;
    /**
     * Nation ids listed first in the league combo, in array order; m_IsNatIdTop uses them to keep
     * these nations out of the second pass.
     */
    static int[] m_topNatIds;

    /**
     * Lists each nation that has leagues and at least 15 clubs, first the m_topNatIds nations in
     * array order, then every other qualifying nation in enumeration order after m_SortListBy(2,
     * false).
     */
    public static int m_AddLeagues() {
        // Count clubs per nation; only nations with at least 15 clubs are listed
        c_StringMap9 t_natCounts = new c_StringMap9().m_StringMap_new();
        int t_clubCount = c_TClub.m_glist.p_Size();
        for (int t_i = 0; t_i < t_clubCount; t_i = t_i + 1) {
            int t_natId = c_TClub.m_glist.p_Get2(t_i).m_nationid;
            // Seeding 0 first means the increment below always reads a stored count; for example,
            // three clubs with nation id 7 leave "7" mapped to 3.
            if (!t_natCounts.p_Contains(String.valueOf(t_natId))) {
                t_natCounts.p_Set12(String.valueOf(t_natId), 0);
            }
            t_natCounts.p_Set12(String.valueOf(t_natId), t_natCounts.p_Get(String.valueOf(t_natId)) + 1);
        }
        // Cleared before refilling so that repeated setups do not add the same nations twice.
        c_AScreen_ChooseClub.m_LeagueCombo.p_Clear();
        c_TNation.m_SortListBy(2, false);
        for (int t_i = 0; t_i <= bb_std_lang.length(m_topNatIds) - 1; t_i = t_i + 1) {
            c_TNation t_nat = c_TNation.m_SelectById(m_topNatIds[t_i]);
            if (t_nat.p_HasLeagues() != 0 && t_natCounts.p_Get(String.valueOf(t_nat.m_id)) >= 15) {
                c_AScreen_ChooseClub.m_LeagueCombo.p_Add6(c_TLocale.m_ToUpper(t_nat.m_name), t_nat.m_id);
            }
        }
        c_IDepEnumerator10 t_enumerator = c_TNation.m_glist.p_ObjectEnumerator();
        while (t_enumerator.p_HasNext()) {
            c_TNation t_nat2 = t_enumerator.p_NextObject();
            // Skipping top nations here keeps each nation to a single entry.
            if (t_nat2.p_HasLeagues() != 0 && !m_IsNatIdTop(t_nat2.m_id)) {
                if (t_natCounts.p_Get(String.valueOf(t_nat2.m_id)) >= 15) {
                    c_AScreen_ChooseClub.m_LeagueCombo.p_Add6(c_TLocale.m_ToUpper(t_nat2.m_name), t_nat2.m_id);
                }
            }
        }
        return 0;
    }

    /**
     * Rebuilds the team combo and the m_clubNameIds cache for the nation selected in the league
     * combo, and puts the team-name prompt back in place of any typed text.
     */
    public static int m_AddTeams() {
        c_AScreen_ChooseClub.m_TeamCombo.p_SetText3(bb_locale.g_GetLocaleText("Choose Team"), m_screenShell);
        c_AScreen_ChooseClub.m_TeamCombo.p_Clear();
        m_clubNameIds.p_Clear();
        c_AScreen_ChooseClub.m_InputNameText.p_SetText(bb_locale.g_GetLocaleText("ENTER_TEAMNAME_CAPS"));
        c_AScreen_ChooseClub.m_InputNameTextShadow.p_SetText(bb_locale.g_GetLocaleText("ENTER_TEAMNAME_CAPS"));
        int t_natId = c_AScreen_ChooseClub.m_LeagueCombo.p_GetSelected();
        c_ArrayList9 t_clubs = c_TClub.m_SelectListByNationId(t_natId);
        // The sort order set up here becomes the order of m_clubNameIds, and so also of the
        // filtered lists that m_Update builds.
        c_TBase_Team.m_sortby = 36;
        t_clubs.p_Sort3(false, null);
        int t_clubCount = t_clubs.p_Size();
        for (int t_i = 0; t_i < t_clubCount; t_i = t_i + 1) {
            c_TClub t_club = t_clubs.p_Get2(t_i);
            // Only clubs whose nation id matches the selected nation are cached and shown.
            if (t_club.m_nationid == t_natId) {
                m_clubNameIds.p_Push70(new ChooseTeamData(t_club.m_name, t_club.m_id));
                c_AScreen_ChooseClub.m_TeamCombo.p_Add6(c_TLocale.m_ToUpper(t_club.m_name), t_club.m_id);
            }
        }
        return 0;
    }

    /**
     * Negative t_direction means back, positive means forward. It returns false below tutorial
     * step 54, for a back move below step 60, for a forward move with either name empty, or while
     * any nations, continents, leagues or teams combo is shown; otherwise it closes input and
     * returns true, except that forward also needs m_canProgress.
     */
    public static boolean m_CanProgress2(int t_direction) {
        if (c_StoriesTutorial.m_twk_ftueSteps[0].m_value < 54.0f) {
        } else if (t_direction < 0 && c_StoriesTutorial.m_twk_ftueSteps[0].m_value < 60.0f) {
        } else if (t_direction > 0 && (m_inp_NameF.m_txt.compareTo("") == 0 || m_inp_NameL.m_txt.compareTo("") == 0)) {
        } else if (c_TweakValueFloat.m_Get("Combo", "ShowNations").m_value == 1.0f) {
        } else if (c_TweakValueFloat.m_Get("Combo", "ShowContinents").m_value == 1.0f) {
        } else if (c_TweakValueFloat.m_Get("Combo", "ShowLeagues").m_value == 1.0f) {
        } else {
            if (c_TweakValueFloat.m_Get("Combo", "ShowTeams").m_value == 1.0f) {
                return false;
            }
            // These side effects happen even when a forward move is then refused. For example, at
            // step 60 going forward with both names filled and m_canProgress false, the keyboard
            // is hidden and false is returned.
            m_HideKeyboard();
            m_currentHit = -1;
            m_inp_NameF.m_gettinginput = 0;
            m_inp_NameL.m_gettinginput = 0;
            m_inp_TeamName.m_gettinginput = 0;
            if (t_direction > 0) {
                if (!m_canProgress) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Treats 0 from either combo as nothing chosen, and only ever sets the flag true; clearing it
     * is done elsewhere.
     */
    public static int m_CheckEnablePlay() {
        if (c_AScreen_ChooseClub.m_LeagueCombo.p_GetSelected() != 0 && m_teamId != 0) {
            m_canProgress = true;
        }
        return 0;
    }

    /**
     * Records the chosen nation, relabels the combo with the nation name, resets the team list
     * scroll, rebuilds the teams and resets the badge preview to white with style 0.
     */
    public static int m_ComboLeague() {
        m_lastLeagueId = c_AScreen_ChooseClub.m_LeagueCombo.p_GetSelected();
        c_TNation t_nation = c_TNation.m_SelectById(m_lastLeagueId);
        if (t_nation != null) {
            c_AScreen_ChooseClub.m_LeagueCombo.p_SetText3(t_nation.m_name, m_screenShell);
        }
        // A new league means the earlier team choice no longer counts, so play stays disabled
        // until m_ComboTeam runs again.
        m_canProgress = false;
        c_TweakValueFloat.m_Set("Combo", "TeamsScroll", 0.0f);
        c_TweakValueFloat.m_Set("Combo", "TeamsScrollVel", 0.0f);
        m_AddTeams();
        c_TweakValueColour.m_Get("MatchColours", "Badge1Col1").m_col = new c_GColour().m_GColour_new("FFFFFFFF");
        c_TweakValueColour.m_Get("MatchColours", "Badge1Col2").m_col = new c_GColour().m_GColour_new("FFFFFFFF");
        c_TweakValueFloat.m_Get("MatchColours", "BadgeStyle1").m_value = 0.0f;
        // At tutorial step 54 a league change sends the step back to 46 and records that in
        // m_ftueBacktoSwipe.
        if (c_StoriesTutorial.m_twk_ftueSteps[0].m_value == 54.0f) {
            c_StoriesTutorial.m_twk_ftueSteps[0].m_value = 46.0f;
            m_ftueBacktoSwipe = true;
        }
        return 0;
    }

    public static int m_ComboTeam() {
        m_HideKeyboard();
        // An id of 0 means no team: the club copy is skipped, but the tutorial check below still
        // runs.
        m_teamId = c_AScreen_ChooseClub.m_TeamCombo.p_GetSelected();
        if (m_teamId != 0) {
            c_TClub t_club = c_TClub.m_SelectById(m_teamId);
            c_AScreen_ChooseClub.m_TeamCombo.p_SetText3(t_club.m_name, "GameScreen");
            m_CheckEnablePlay();
            c_TweakValueColour.m_Get("MatchColours", "Badge1Col1").m_col.p_Clone4(t_club.m_badgecol1);
            c_TweakValueColour.m_Get("MatchColours", "Badge1Col2").m_col.p_Clone4(t_club.m_badgecol2);
            c_TweakValueFloat.m_Get("MatchColours", "BadgeStyle1").m_value = t_club.m_badgestyle;
            c_TweakValueColour.m_Get("TeamStrip", "HomeKitColour").m_col.p_Clone4(new c_GColour().m_GColour_new(t_club.m_colshirthome1));
            c_TweakValueColour.m_Get("TeamStrip", "HomeStripesColour").m_col.p_Clone4(new c_GColour().m_GColour_new(t_club.m_colshirthome2));
            c_TweakValueColour.m_Get("TeamStrip", "HomeShortsColour").m_col.p_Clone4(new c_GColour().m_GColour_new(t_club.m_colshortshome));
            // Maps the club's home kit style code to the tweak's style index: 2 gives 1, 8 gives
            // 2, 10 gives 3, and any other code gives 0.
            if (t_club.m_kitstylehome == 2) {
                c_TweakValueFloat.m_Set("TeamStrip", "HomeKitStyle", 1.0f);
            } else if (t_club.m_kitstylehome == 8) {
                c_TweakValueFloat.m_Set("TeamStrip", "HomeKitStyle", 2.0f);
            } else if (t_club.m_kitstylehome == 10) {
                c_TweakValueFloat.m_Set("TeamStrip", "HomeKitStyle", 3.0f);
            } else {
                c_TweakValueFloat.m_Set("TeamStrip", "HomeKitStyle", 0.0f);
            }
        }
        // At step 47 a team choice moves to 48, or back to 54 if the league was changed at step
        // 54; the flag is then cleared either way.
        if (c_StoriesTutorial.m_twk_ftueSteps[0].m_value == 47.0f) {
            if (!m_ftueBacktoSwipe) {
                c_StoriesTutorial.m_twk_ftueSteps[0].m_value = 48.0f;
            } else {
                c_StoriesTutorial.m_twk_ftueSteps[0].m_value = 54.0f;
            }
            m_ftueBacktoSwipe = false;
        }
        return 0;
    }

    /**
     * The three input boxes share one size and position; the name boxes take their length limit
     * from the Menu/NameLimit tweak, while the team box is given 0 there.
     */
    public static int m_CreateScreen() {
        c_ShowNameF.m_sing.p_Tickle();
        c_ShowNameL.m_sing.p_Tickle();
        m_screen = c_TScreen.m_CreateScreen("chooseclub", "", 0, false);
        m_inp_NameF = c_FirstNameInputBox.m_CreateInputBox("chooseclub.inp_NameF", 16, 176, 608, 62, 1, 1, "FFFFFF", "000000", (int) c_TweakValueFloat.m_Get("Menu", "NameLimit").m_value, 1.0f, 0, "");
        m_screen.p_AddGadget(m_inp_NameF);
        m_inp_NameL = c_SecondNameInputBox.m_CreateInputBox("chooseclub.inp_NameL", 16, 176, 608, 62, 1, 1, "FFFFFF", "000000", (int) c_TweakValueFloat.m_Get("Menu", "NameLimit").m_value, 1.0f, 0, "");
        m_screen.p_AddGadget(m_inp_NameL);
        m_inp_TeamName = c_TInputBox.m_CreateInputBox("chooseclub.inp_TeamName", 16, 176, 608, 62, 1, 1, "FFFFFF", "000000", 0, 1.0f, 0, "");
        m_screen.p_AddGadget(m_inp_TeamName);
        return 0;
    }

    /**
     * Closes the keyboard for whichever box m_currentHit names, advancing tutorial group 0 with 42
     * for the first name or 44 for the last name, then sets -1 so that a second call does nothing.
     */
    public static void m_HideKeyboard() {
        if (m_currentHit == 0) {
            m_inp_NameF.p_HideKeyboard();
            c_StoriesTutorial.m_IncrementTutorialStep(0, 42);
        } else if (m_currentHit == 1) {
            m_inp_NameL.p_HideKeyboard();
            c_StoriesTutorial.m_IncrementTutorialStep(0, 44);
        } else if (m_currentHit == 2) {
            m_inp_TeamName.p_HideKeyboard();
        }
        m_currentHit = -1;
    }

    /**
     * Linear scan of m_topNatIds; an empty array gives false for any id.
     */
    public static boolean m_IsNatIdTop(int t_id) {
        for (int t_i = 0; t_i <= bb_std_lang.length(m_topNatIds) - 1; t_i = t_i + 1) {
            if (t_id == m_topNatIds[t_i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * With g_AmazonUnderground set, a KeyboardScreen is set up with a localized title; otherwise
     * this box becomes the only active gadget, is told whether it is empty for capitalising, and
     * Menu/FocusedItem becomes 1.
     */
    public static int m_NameFHit() {
        m_currentHit = 0;
        if (FreeStoryGlobals.g_AmazonUnderground) {
            c_TweakValueString.m_Set("Keyboard", "Title", bb_locale.g_GetLocaleText("FIRSTNAME_ENTRY_INSTRUCTIONS"));
            KeyboardScreen.setUpScreen(m_inp_NameF);
        } else {
            c_TInputBox.m_ClearActiveInputBox();
            c_TGadget.m_activegadget = m_inp_NameF;
            m_inp_NameF.p_CapitaliseHit(m_inp_NameF.m_txt.compareTo("") == 0);
            c_TweakValueFloat.m_Set("Menu", "FocusedItem", 1.0f);
        }
        return 0;
    }

    /**
     * Mirrors m_NameFHit for the last-name box, with m_currentHit 1 and FocusedItem 2.
     */
    public static int m_NameLHit() {
        m_currentHit = 1;
        if (FreeStoryGlobals.g_AmazonUnderground) {
            c_TweakValueString.m_Set("Keyboard", "Title", bb_locale.g_GetLocaleText("LASTNAME_ENTRY_INSTRUCTIONS"));
            KeyboardScreen.setUpScreen(m_inp_NameL);
        } else {
            c_TInputBox.m_ClearActiveInputBox();
            c_TGadget.m_activegadget = m_inp_NameL;
            m_inp_NameL.p_CapitaliseHit(m_inp_NameL.m_txt.compareTo("") == 0);
            c_TweakValueFloat.m_Set("Menu", "FocusedItem", 2.0f);
        }
        return 0;
    }

    /**
     * Acts only when unloading: it clears the old screen's shell, then switches forward to
     * "loadingscreen" with next state 6 or back to "saveslot" with state 2; a direction of 0 only
     * clears.
     */
    public static void m_Preload(int t_dir, boolean t_unload, String t_oldScreen) {
        if (t_unload) {
            c_GShell.m_shellMap.p_Get(t_oldScreen).p_Clear();
            if (t_dir > 0) {
                c_GShell.m_SetActive(t_oldScreen, "loadingscreen", false, true);
                c_TScreen_BookEngine.m_nextScreenState = 6;
            } else if (t_dir < 0) {
                c_GShell.m_SetActive(t_oldScreen, "saveslot", false, true);
                c_TScreen_BookEngine.m_nextScreenState = 2;
            }
        }
    }

    /**
     * Runs m_ComboLeague after selecting so that the team list and the badge reset follow the
     * restored league.
     */
    public static int m_SelectDefault() {
        if (m_lastLeagueId < 0) {
            m_lastLeagueId = 62;
        }
        c_AScreen_ChooseClub.m_LeagueCombo.p_SetSelected(m_lastLeagueId);
        m_ComboLeague();
        return 0;
    }

    public static int m_SetUpScreen(String t_shell) {
        // Gadgets must exist before SetText2 below, and m_clubNameIds must be created before
        // m_SelectDefault reaches m_AddTeams, which clears it.
        if (m_screen == null) {
            m_CreateScreen();
        }
        m_screenShell = t_shell;
        // The database folder is set for g_gVersion before any story or reference data is loaded
        // from it.
        FreeStoryGlobals.g_UpdateDatabaseFolder(FreeStoryGlobals.g_gVersion);
        c_StoryManager.m_Get().p_ParseTabStory("story.txt");
        c_StoryManager.m_Get().p_ParseTwitterImages();
        c_TContinent.m_LoadData();
        c_TNation.m_LoadData();
        c_TCompetition.m_LoadData();
        m_clubNameIds = new c_Stack24().m_Stack_new();
        m_canProgress = false;
        m_inp_NameF.p_SetText2("", "", -1, -1, 1.0f);
        m_inp_NameL.p_SetText2("", "", -1, -1, 1.0f);
        m_inp_TeamName.p_SetText2("", "", -1, -1, 1.0f);
        m_currentHit = -1;
        m_AddLeagues();
        // A league is preselected only from tutorial step 60 onward; earlier, the player picks it.
        if (c_StoriesTutorial.m_twk_ftueSteps[0].m_value >= 60.0f) {
            m_SelectDefault();
        }
        // The kit preview is reset after m_SelectDefault; m_ComboLeague resets only the badge
        // colours and style.
        c_TweakValueColour.m_Get("TeamStrip", "HomeKitColour").m_col = new c_GColour().m_GColour_new("FFFFFFFF");
        c_TweakValueColour.m_Get("TeamStrip", "HomeStripesColour").m_col = new c_GColour().m_GColour_new("FFFFFFFF");
        c_TweakValueColour.m_Get("TeamStrip", "HomeShortsColour").m_col = new c_GColour().m_GColour_new("FFFFFFFF");
        c_TweakValueFloat.m_Set("TeamStrip", "HomeKitStyle", 0.0f);
        m_ftueBacktoSwipe = false;
        // At step 40 focus goes to the first-name item (1); at every other step no item is focused
        // (0).
        if (c_StoriesTutorial.m_twk_ftueSteps[0].m_value == 40.0f) {
            c_TweakValueFloat.m_Set("Menu", "FocusedItem", 1.0f);
        } else {
            c_TweakValueFloat.m_Set("Menu", "FocusedItem", 0.0f);
        }
        return 0;
    }

    /**
     * With g_AmazonUnderground set, only m_currentHit changes and no keyboard screen is set up,
     * unlike the two name boxes.
     */
    public static int m_TeamNameHit() {
        m_currentHit = 2;
        if (!FreeStoryGlobals.g_AmazonUnderground) {
            c_TInputBox.m_ClearActiveInputBox();
            c_TGadget.m_activegadget = m_inp_TeamName;
            m_inp_TeamName.p_Hit();
        }
        return 0;
    }

    public static void m_Update() {
        String t_klub = "";
        boolean t_match = true;
        // Taken when the box is empty or its length is unchanged; only the change to empty from a
        // non-zero length restores the prompt and the full cached list.
        if (m_inp_TeamName.m_txt.length() <= 0 || m_lastInputSize == m_inp_TeamName.m_txt.length()) {
            if (m_inp_TeamName.m_txt.length() == 0 && m_lastInputSize != 0) {
                c_TweakValueFloat.m_Set("Combo", "TeamsScroll", 0.0f);
                c_TweakValueFloat.m_Set("Combo", "TeamsScrollVel", 0.0f);
                c_AScreen_ChooseClub.m_InputNameText.p_SetText(bb_locale.g_GetLocaleText("ENTER_TEAMNAME_CAPS"));
                c_AScreen_ChooseClub.m_InputNameTextShadow.p_SetText(bb_locale.g_GetLocaleText("ENTER_TEAMNAME_CAPS"));
                c_AScreen_ChooseClub.m_TeamCombo.p_Clear();
                for (int t_i = 0; t_i <= m_clubNameIds.p_Length2() - 1; t_i = t_i + 1) {
                    c_AScreen_ChooseClub.m_TeamCombo.p_Add6(c_TLocale.m_ToUpper(m_clubNameIds.p_Get2(t_i).cName), m_clubNameIds.p_Get2(t_i).cId);
                }
            }
        } else {
            c_TweakValueFloat.m_Set("Combo", "TeamsScroll", 0.0f);
            c_TweakValueFloat.m_Set("Combo", "TeamsScrollVel", 0.0f);
            t_klub = c_TLocale.m_ToUpper(m_inp_TeamName.m_txt);
            c_AScreen_ChooseClub.m_InputNameText.p_SetText(t_klub);
            c_AScreen_ChooseClub.m_InputNameTextShadow.p_SetText(t_klub);
            c_AScreen_ChooseClub.m_TeamCombo.p_Clear();
            // Show only clubs whose name starts with the typed text
            for (int t_i2 = 0; t_i2 <= m_clubNameIds.p_Length2() - 1; t_i2 = t_i2 + 1) {
                t_match = true;
                String t_cName = c_TLocale.m_ToUpper(m_clubNameIds.p_Get2(t_i2).cName);
                // Prefix match: typed "UN" keeps "UNITED", but drops "U" because it runs out of
                // characters at index 1, and drops "CITY" on a character mismatch.
                for (int t_c = 0; t_c <= t_klub.length() - 1; t_c = t_c + 1) {
                    if (t_c >= t_cName.length()) {
                        t_match = false;
                        break;
                    } else if (t_cName.charAt(t_c) != t_klub.charAt(t_c)) {
                        t_match = false;
                    }
                }
                if (t_match) {
                    c_AScreen_ChooseClub.m_TeamCombo.p_Add6(t_cName, m_clubNameIds.p_Get2(t_i2).cId);
                }
            }
        }
        // Recording the length after both branches is what lets the next call see that nothing
        // changed.
        m_lastInputSize = m_inp_TeamName.m_txt.length();
        // Same rule as a forward move in m_CanProgress2 apart from the tutorial-step checks.
        if (m_inp_NameF.m_txt.compareTo("") != 0 && m_inp_NameL.m_txt.compareTo("") != 0
                && c_TweakValueFloat.m_Get("Combo", "ShowNations").m_value != 1.0f
                && c_TweakValueFloat.m_Get("Combo", "ShowContinents").m_value != 1.0f
                && c_TweakValueFloat.m_Get("Combo", "ShowLeagues").m_value != 1.0f
                && c_TweakValueFloat.m_Get("Combo", "ShowTeams").m_value != 1.0f && m_canProgress) {
            FreeStoryGlobals.g_twk_CanProgress.m_value = 1.0f;
        } else {
            FreeStoryGlobals.g_twk_CanProgress.m_value = 0.0f;
        }
        // Ends entry once the focused box stops taking input: with g_AmazonUnderground set, when
        // the Keyboard/Active tweak reads 0, otherwise when the box's m_gettinginput is 0. Name
        // boxes advance the tutorial as m_HideKeyboard does.
        if (m_currentHit >= 0) {
            float t_keyboardActive = c_TweakValueFloat.m_Get("Keyboard", "Active").m_value;
            if (m_currentHit == 0) {
                if ((FreeStoryGlobals.g_AmazonUnderground && t_keyboardActive == 0.0f) || (!FreeStoryGlobals.g_AmazonUnderground && m_inp_NameF.m_gettinginput == 0)) {
                    m_currentHit = -1;
                    c_StoriesTutorial.m_IncrementTutorialStep(0, 42);
                }
            } else if (m_currentHit == 1) {
                if ((FreeStoryGlobals.g_AmazonUnderground && t_keyboardActive == 0.0f) || (!FreeStoryGlobals.g_AmazonUnderground && m_inp_NameL.m_gettinginput == 0)) {
                    m_currentHit = -1;
                    c_StoriesTutorial.m_IncrementTutorialStep(0, 44);
                }
            } else if (m_currentHit == 2 && ((FreeStoryGlobals.g_AmazonUnderground && t_keyboardActive == 0.0f) || (!FreeStoryGlobals.g_AmazonUnderground && m_inp_TeamName.m_gettinginput == 0))) {
                m_currentHit = -1;
            }
        }
    }
}
