/*
 * Shows an end-of-career review: a table of career totals and averages, three progress bars for
 * skills, happiness and lifestyle, and a final score. m_SetUpScreen computes every figure and the
 * score up front, reports the score, then leaves the table values blank and the bars empty.
 * m_Update, called repeatedly, reveals one figure per step with a sound. The static fields carry
 * the computed figures and the reveal stage between these calls. m_ButtonPlay, on the button shown
 * only at the last stage, records the score on the player and returns to the game menu.
 */
package uk.seltedor.freestory;

class c_TScreen_Retirement {
	static c_TScreen m_screen;
	static c_TPanel m_pan_Title;

	static c_TTable m_tbl_Stats;

	static c_TProgressBar m_prg_Skills;
	static c_TProgressBar m_prg_Relationships;
	static c_TProgressBar m_prg_Lifestyle;
	
	static c_TPanel m_pan_Nav;
	static c_TButton m_btn_Play;
	
	/**
	 * Only element 0 is used; it holds the final score worked out in m_SetUpScreen.
	 */
	static int[] m_score;
	static c_TLabel m_lbl_Score;
	
	/**
	 * m_statstage counts reveal steps from 0, and m_lastupdate is the millisecond time of the last
	 * step; m_Update uses both to pace the reveal.
	 */
	static int m_statstage, m_lastupdate;
	
	/**
	 * After m_SetUpScreen these hold per-appearance averages, not totals.
	 */
	static float m_goals, m_assists, m_passes;
	static float m_careeravg;
	static int m_starman, m_medals, m_ach, m_star, m_apps;
	
	public static int m_ButtonPlay() {
		// A zero m_retired marks a player not yet retired; the score is stored there and saved, so
		// once a nonzero score is stored, later presses only navigate.
		if (FreeStoryGlobals.g_player.m_retired == 0) {
			FreeStoryGlobals.g_player.m_retired = m_score[0];
			
			--FreeStoryGlobals.g_player.m_date.m_sdate;
			
			FreeStoryGlobals.g_player.p_QuickSave();
		}		
		FreeStoryGlobals.g_player.p_ResetEndOfSeasonScreens();
		c_TScreen_GameMenu.m_SetUpScreen(0, false);
		return 0;
	}
	
	public static int m_CreateScreen() {
		int t_ph, t_pt;
		
		// Builds without checking for an existing screen; m_SetUpScreen calls it only while
		// m_screen is null.
		m_screen = c_TScreen.m_CreateScreen("retirement", "", 0, false);	
		
		m_pan_Title = c_TPanel.m_CreatePanel("retirement.pan_Title", bb_locale.g_GetLocaleText("Career Review"), 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
		m_screen.p_AddGadget(m_pan_Title);
		
		t_ph = 640;
		t_pt = 160;
		// Backing panel from y=160 to 800, behind the table and the three bars.
		m_screen.p_AddGadget(c_TPanel.m_CreatePanel("retirement.pan_Main" + 1, "", 0, 0 + t_pt, 640, t_ph, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null));
		
		m_tbl_Stats = c_TTable.m_CreateTable("retirement.tbl_Stats", 0 + 16, 0 + t_pt + 16, 640 - 32, 40, 0, "00FF00", 1.0f, 0, null, 0, 0);

		m_tbl_Stats.p_AddColumn(404 , "", "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
		m_tbl_Stats.p_AddColumn(204 , "", "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);

		m_screen.p_AddGadget(m_tbl_Stats);
	
		// The three bars stack in 77-pixel steps from y=553; m_Update fills them at stages 10 to
		// 12.
		m_prg_Skills = c_TProgressBar.m_CreateProgressBar("retirement.prg_Skills", bb_locale.g_GetLocaleText("Skills"), 0 + 16, 553, 640 - 32, 77, "FFFFFF", "00FF00", "FFFFFF", 1.0f, 1, null, 1, true, false);
		m_screen.p_AddGadget(m_prg_Skills);

		m_prg_Relationships = c_TProgressBar.m_CreateProgressBar("retirement.prg_Relationships", bb_locale.g_GetLocaleText("Happiness"), 0 + 16, 630, 640 - 32, 77, "FFFFFF", "00FF00", "FFFFFF", 1.0f, 1, null, 1, true, false);
		m_screen.p_AddGadget(m_prg_Relationships);
		
		m_prg_Lifestyle = c_TProgressBar.m_CreateProgressBar("retirement.prg_Lifestyle", bb_locale.g_GetLocaleText("Lifestyle"), 0 + 16, 707, 640 - 32, 77, "FFFFFF", "00FF00", "FFFFFF", 1.0f, 1, null, 1, true, false);
		m_screen.p_AddGadget(m_prg_Lifestyle);
		
		// navigation
		m_pan_Nav = c_TPanel.m_CreatePanel("retirement.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
		m_screen.p_AddGadget(m_pan_Nav);	
		
		m_btn_Play = c_TButton.m_CreateButton("retirement.btn_Play", "", 448, 816, 176, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgTick, "", 1.0f, 1, "", null, false);
		m_pan_Nav.p_AddChild3(m_btn_Play, false);
		
		// m_Update calls p_Show on this label at stage 13, when it gets the real score.
		m_lbl_Score = c_TLabel.m_CreateLabel("retirement.lbl_Score", "", 16, 816, 416, 128, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 1, 0.0f);
		m_screen.p_AddGadget(m_lbl_Score);
		
		return 0;
	}

	public static int m_SetUpScreen() {
		if (m_screen == null) {
			m_CreateScreen();
		}
		c_TScreen.m_SetActive("retirement","GameScreen", "", false, false, 0);
	
		// Reset so each visit replays the reveal from the first stat.
		m_statstage = 0;
		m_lastupdate = bb_app.g_Millisecs();
		
		// Totals combine club and international figures.
		m_apps = FreeStoryGlobals.g_player.m_careerApps + FreeStoryGlobals.g_player.m_intApps;
		m_goals = FreeStoryGlobals.g_player.m_careerGoals + FreeStoryGlobals.g_player.m_intGoals;
		m_assists = FreeStoryGlobals.g_player.m_careerAssists + FreeStoryGlobals.g_player.m_intAssists;
		m_passes = FreeStoryGlobals.g_player.m_careerPasses + FreeStoryGlobals.g_player.m_intPasses;
		
		// Dividing only when the total is positive keeps a zero total at 0; 120 goals in 300
		// appearances gives 0.4 per game.
		if (m_goals > 0) { m_goals = m_goals/m_apps; }
		if (m_assists > 0) { m_assists = m_assists/m_apps; }
		if (m_passes > 0) { m_passes = m_passes/m_apps; }

		m_starman = FreeStoryGlobals.g_player.m_careerStarMan + FreeStoryGlobals.g_player.m_intStarMan;
		m_careeravg = 0;
		// The average rating uses club appearances only and stays 0 when there are none.
		if (FreeStoryGlobals.g_player.m_careerApps > 0) {
			m_careeravg = FreeStoryGlobals.g_player.m_careerTotalRating / FreeStoryGlobals.g_player.m_careerApps;
		}
		
		c_TrophyLog t_t;
		String t_pos;
		
		m_medals = 0;
		float t_realisticmedals = 0;
		if (c_TrophyLog.m_glist != null) {
			c_Enumerator9 t_ = c_TrophyLog.m_glist.p_ObjectEnumerator();
			while(t_.p_HasNext()) {
				t_t = t_.p_NextObject();
				t_pos = " " + bb_locale.g_GetLocaleText("position_1");
				// A trophy counts as a medal if its tournament name ends with a space plus the
				// localized position_1 text, if its medal value is positive, or if the name
				// contains the localized Winner text either as is or upper-cased.
				if ((t_t.m_tournament.indexOf(t_pos) != -1 && bb_std_lang.slice(t_t.m_tournament, t_t.m_tournament.length() - t_pos.length()).compareTo(t_pos) == 0) || (t_t.m_medal > 0) || (t_t.m_tournament.indexOf(bb_locale.g_GetLocaleText("Winner").toUpperCase()) != -1) || t_t.m_tournament.indexOf(bb_locale.g_GetLocaleText("Winner")) != -1) {
					m_medals += 1;
					// For the score, a medal earns one point for a year value below 25 and another
					// for a team matching the player's nation code, so one trophy adds 0, 1 or 2.
					if (t_t.m_year < 25) {	
						++t_realisticmedals;
					}
					if (t_t.m_team.compareTo(FreeStoryGlobals.g_player.m_mynation.m_tla) == 0) {
						++t_realisticmedals;
					}		
				}
			}
		}

		m_ach = 0;
		// Each positive entry counts as one achievement.
		for (int t_a : FreeStoryGlobals.g_player.m_achievements) {
			if (t_a > 0) {
				m_ach += 1;
			}
		}
		m_star = FreeStoryGlobals.g_player.p_GetStarLevel(0);
		
		// Rows are added with blank values; m_Update writes stage n into row n for stages 1 to 9.
		m_tbl_Stats.p_ClearItems();
		m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Appearances"), ""}, "", "");
		m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("stat_GoalsPG"), ""}, "", "");
		m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("stat_AssistsPG"), ""}, "", "");
		m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("stat_StarMan"), ""}, "", "");
		m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Average Rating"), ""}, "", "");
		m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("stat_Medals"), ""}, "", "");
		m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("title_AwardsPOTY"), ""}, "", "");
		m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Achievements"), ""}, "", "");
		m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Star Rating"), ""}, "", "");
		

		// Bars and score label are emptied so the reveal starts from nothing.
		m_prg_Skills.p_SetPercent(0,true, 0);
		m_prg_Relationships.p_SetPercent(0,true, 0);
		m_prg_Lifestyle.p_SetPercent(0,true, 0);		
		m_lbl_Score.p_SetText2("", "", -1, -1, 1);
		
		
		float t_realisticapps = 0;
		float t_realisticgoals = 0;
		float t_realisticassists = 0;
		float t_realisticstarman = 0;
		
		c_StatHistory t_s;

		// Only history entries with a year value below 25 feed the score, matching the medal rule
		// above.
		c_Enumerator8 statEnumerator = c_StatHistory.m_glist.p_ObjectEnumerator();
		while(statEnumerator.p_HasNext()) {
			t_s = statEnumerator.p_NextObject();
			if (t_s.m_year < 25) {
				t_realisticapps += t_s.m_apps;
				t_realisticgoals += t_s.m_goals;
				t_realisticassists += t_s.m_assists;
				t_realisticstarman += t_s.m_starman;
			}
		}
		// Raised to at least 1 so the ratios below cannot divide by zero; with no such entries
		// every ratio is 0.
		if (t_realisticapps < 1) { t_realisticapps = 1; }
		// Each ratio term adds one plus the weighted ratio, cast to int at every step. For 50
		// goals, 30 assists and 10 star-man awards in 100 appearances this gives 51, then 67, then
		// 88; a career average of 7 multiplies by 1600 to 140800, and two medal points add 500.
		m_score[0] = (int)(1.0f + (t_realisticgoals/t_realisticapps) * 100.0f);
		m_score[0] = (int)(m_score[0] + (1.0f + (t_realisticassists/t_realisticapps) * 50.0f));
		m_score[0] = (int)(m_score[0] + (1.0f + (t_realisticstarman/t_realisticapps)* 200.0f));
		m_score[0] = (int)((m_score[0]) * ((1 + m_careeravg ) *  200.0f));
		m_score[0] = (int)(m_score[0] + t_realisticmedals * 250.0f);
		// Continuing the example, one award adds 250, five achievements add 1000 and a star level
		// of 3 (clamped to 1..100) adds 600, giving 143150.
		m_score[0] += (FreeStoryGlobals.g_player.m_potyawards * 250);
		m_score[0] += (m_ach * 200);
		m_score[0] += (bb_various.g_ValidateMinMax(FreeStoryGlobals.g_player.p_GetStarLevel(0),1, 100) * 200);
		
		// Skills 50, happiness 60 and lifestyle 40 make the factor 2.5, so 143150 becomes 357875,
		// and the times-ten step below makes it 3578750.
		m_score[0] = (int)(m_score[0] * (1 + FreeStoryGlobals.g_player.p_GetSkills()/100.0f + FreeStoryGlobals.g_player.p_GetHappiness()/100.0f + FreeStoryGlobals.g_player.p_GetLifestyle()/100.0f));

		m_score[0] = m_score[0] * 10;
		
		// The label shows 0 and the play button stays hidden until m_Update reaches stage 13.
		m_lbl_Score.p_SetText2(bb_std_lang.replace(bb_locale.g_GetLocaleText("stat_ScoreNSS"), "$num", "0"), "", -1, -1, 1);
		m_btn_Play.p_Hide();
	
		
		// Sent under the RETIREMENT_1 id only when bb_gamecenter reports a player available.
		if(bb_gamecenter.g_IsPlayerAvailable() == true) {
			bb_gamecenter.g_SendScore(m_score[0], "RETIREMENT_1");
		}
		
		
		// The same score also goes into the social event map for the retirement event.
		c_SocialHub.m_Instance2().p_RegisterEvent6("Retirement", "Retired", "Retirement_Stats", FreeStoryGlobals.g_player.p_GetSocialEventMap_Retirement(m_score[0]));		
		
		c_AScreen_Retirement.m_HideStats();
		return 0;
	}

	public static int m_Update() {
		
		// Steps come once per second, or every 100 ms while the first touch is held.
		int t_del = 1000;
		if (bb_touch.g_GTouchDown2(0, 0) == true) {
			t_del = 100;
		}
		
		// A step also waits until no particles or quick messages remain; m_statstage stops at 20,
		// and stages above 13 do nothing.
		if (m_statstage < 20 && bb_app.g_Millisecs() > (m_lastupdate + t_del) && c_TParticle.m_Count() == 0 && c_TQuickMessage.m_Count() == 0) {
			m_statstage = m_statstage + 1;
			m_lastupdate = bb_app.g_Millisecs();
			// Stages 1 to 9 each write one table row, play the stat sound and pass the same value
			// to c_AScreen_Retirement.m_ShowStat.
			if (m_statstage == 1) {
				m_tbl_Stats.p_SetItemFields(1, new String[]{bb_locale.g_GetLocaleText("Appearances"), String.valueOf(m_apps)});
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);
				c_AScreen_Retirement.m_ShowStat("CareerMatches", (float)m_apps);
			} else if (m_statstage == 2) {
				m_tbl_Stats.p_SetItemFields(2, new String[]{bb_locale.g_GetLocaleText("stat_GoalsPG"), bb_various.g_GetFloatAsString(m_goals, 1)});
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);
				c_AScreen_Retirement.m_ShowStat("CareerAverageGoals", m_goals);		
			} else if (m_statstage == 3) {
				m_tbl_Stats.p_SetItemFields(3, new String[]{bb_locale.g_GetLocaleText("stat_AssistsPG"), bb_various.g_GetFloatAsString(m_assists, 1)});
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);
				c_AScreen_Retirement.m_ShowStat("CareerAverageAssists", m_assists);	
			} else if (m_statstage == 4) {
				m_tbl_Stats.p_SetItemFields(4, new String[]{bb_locale.g_GetLocaleText("stat_StarMan"), String.valueOf(m_starman)});
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);	
				c_AScreen_Retirement.m_ShowStat("CareerStarMan", (float)m_starman);
			} else if (m_statstage == 5) {
				m_tbl_Stats.p_SetItemFields(5, new String[]{bb_locale.g_GetLocaleText("Average Rating"), bb_various.g_GetFloatAsString(m_careeravg, 1)});
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);	
				c_AScreen_Retirement.m_ShowStat("CareerAverageRating", m_careeravg);					
			} else if (m_statstage == 6) {
				m_tbl_Stats.p_SetItemFields(6, new String[]{bb_locale.g_GetLocaleText("stat_Medals"), String.valueOf(m_medals)});
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);	
				c_AScreen_Retirement.m_ShowStat("CareerMedals", (float)m_medals);					
			} else if (m_statstage == 7) {
				m_tbl_Stats.p_SetItemFields(7, new String[]{bb_locale.g_GetLocaleText("title_AwardsPOTY"), String.valueOf(FreeStoryGlobals.g_player.m_potyawards)});
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);	
				c_AScreen_Retirement.m_ShowStat("CareerPlayerOfYear",  (float)FreeStoryGlobals.g_player.m_potyawards);					
			} else if (m_statstage == 8) {
				m_tbl_Stats.p_SetItemFields(8, new String[]{bb_locale.g_GetLocaleText("Achievements"), String.valueOf(m_ach)});
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);	
				c_AScreen_Retirement.m_ShowStat("CareerAwards", (float)m_ach);					
			} else if (m_statstage == 9) {
				m_tbl_Stats.p_SetItemFields(9, new String[]{bb_locale.g_GetLocaleText("Star Rating"), String.valueOf(m_star)});
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);	
				c_AScreen_Retirement.m_ShowStat("StarRating", (float)m_star);
				
				// The new look jumps to 12, so the next step is 13 and the three bars are never
				// filled.
				if (FreeStoryGlobals.g_IsAppearanceNew() == true) {
					m_statstage = 12;
				}
			} else if (m_statstage == 10) {
				m_prg_Skills.p_SetPercent(FreeStoryGlobals.g_player.p_GetSkills(),true, 0);
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);	
			} else if (m_statstage == 11) {
				m_prg_Relationships.p_SetPercent(FreeStoryGlobals.g_player.p_GetHappiness(),true, 0);
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);	
			} else if (m_statstage == 12) {
				m_prg_Lifestyle.p_SetPercent(FreeStoryGlobals.g_player.p_GetLifestyle(),true, 0);
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);
			} else if (m_statstage == 13) {
				// Final stage: shows the score with thousands commas, plays the crowd sound and
				// reveals the play button.
				m_lbl_Score.p_Show();
				m_lbl_Score.p_SetText2(bb_std_lang.replace(bb_locale.g_GetLocaleText("stat_ScoreNSS"), "$num", bb_various.g_GetStringNumberWithCommas(m_score[0])), "", -1, -1, 1);
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCrowdCheer, 11, 0, 1.0f, 1.0f, true);
				m_btn_Play.p_Show();	
				if (FreeStoryGlobals.g_IsAppearanceNew() == true) {
					c_AScreen_Retirement.m_SetScore(m_score[0]);
				}
			}

		}
		
		return 0;
	}
}
