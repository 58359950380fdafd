package uk.seltedor.freestory;

// Player career state: trainer and agent contract expiry, trainer warnings, news headlines,
// gambling, career form, play-to-date progression, end-of-season screens and season save data.
// Uses these members declared elsewhere in the class:
//   public final c_TFixture p_GetNextFixture()
//   public final int p_QuickSave()
//   public final int p_GotAgent()
//   public final int p_GotTrainer()
//   public final int p_AgentWeeksRemaining()
//   public final int p_TrainerWeeksRemaining()
//   public final int p_GetTransferValue()
//   public final int p_SaveCareer()
//   public final int p_GetLastTrainedLimit()
//   public final int p_CheckSkillDeplete(boolean t_forced)
class c_TPlayer {

	c_TClub m_myclub = null;
	String m_fullname = "";
	c_TMyDate m_date = null;
	String m_shortname = "";
	int m_wage = 0;

	int m_gambling = 0;

	int m_technique[] = new int[100];
	int m_pace[] = new int[100];
	int m_vision[] = new int[100];
	int m_setpieces[] = new int[100];
	int m_power[] = new int[100];
	int m_careerform[] = new int[5];

	int m_iapAgent1 = 0;
	int m_iapAgent2 = 0;
	int m_iapAgent3 = 0;
	int m_iapTrainer1 = 0;
	int m_iapTrainer2 = 0;
	int m_iapTrainer3 = 0;

	int m_lastagenthint = 0;
	int m_wonmajoraward = 0;

	int m_lasttrained_pace = 0;
	int m_lasttrained_power = 0;
	int m_lasttrained_technique = 0;
	int m_lasttrained_vision = 0;
	int m_lasttrained_setpieces = 0;

	int m_deplete_pace = 0;
	int m_deplete_power = 0;
	int m_deplete_technique = 0;
	int m_deplete_vision = 0;
	int m_deplete_setpieces = 0;

	int m_retired = 0;

	String m_headline = "";
	String m_headlineTwitter = "";
	float m_agentRewardBoost = 1.0f;
	float m_trainerRewardBoost = 1.0f;
	boolean m_donetrainerwarning = false;
	int m_newsdone = 1;
	boolean m_donetrialmodemessage = false;

	public final int p_ShowTrainerWarning(String warnskills, boolean force) {

		int val = 0;

		String strWarning = warnskills;
		int numdays = p_GetLastTrainedLimit();
		int date_limit = (int) numdays;

		boolean[] warn = new boolean[]{false, false, false, false, false};

		if (bb_.g_IsAppearanceNew()) {
			warn[0] = false;
			warn[1] = false;
			warn[2] = false;
			warn[3] = false;
			warn[4] = false;
		}

		// && binds tighter than ||, so force flags every skill whatever its date or level;
		// otherwise a skill is flagged only when more than date_limit days have passed since its
		// deplete date and m_pace[1] is above zero.
		if (force || m_date.m_sdate > m_deplete_pace + date_limit && m_pace[1] > 0) {
			// The deplete date is negated once the skill has been flagged. The other four skills
			// follow the same pattern with their own fields and warn slots 1 to 4.
			m_deplete_pace = -m_deplete_pace;
			if (bb_.g_IsAppearanceClassic()) {
				strWarning = strWarning + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Pace")) + "|";
			}
			if (bb_.g_IsAppearanceNew()) {
				warn[0] = true;
			}
			val = 1;
		}

		if (force || m_date.m_sdate > m_deplete_power + date_limit && m_power[1] > 0) {
			m_deplete_power = -m_deplete_power;
			if (bb_.g_IsAppearanceClassic()) {
				strWarning = strWarning + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Power")) + "|";
			}
			if (bb_.g_IsAppearanceNew()) {
				warn[1] = true;
			}
			val = 1;
		}

		if (force || m_date.m_sdate > m_deplete_technique + date_limit && m_technique[1] > 0) {
			m_deplete_technique = -m_deplete_technique;
			if (bb_.g_IsAppearanceClassic()) {
				strWarning = strWarning + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Technique")) + "|";
			}
			if (bb_.g_IsAppearanceNew()) {
				warn[2] = true;
			}
			val = 1;
		}

		if (force || m_date.m_sdate > m_deplete_vision + date_limit && m_vision[1] > 0) {
			m_deplete_vision = -m_deplete_vision;
			if (bb_.g_IsAppearanceClassic()) {
				strWarning = strWarning + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Vision")) + "|";
			}
			if (bb_.g_IsAppearanceNew()) {
				warn[3] = true;
			}
			val = 1;
		}

		if (force || m_date.m_sdate > m_deplete_setpieces + date_limit && m_setpieces[1] > 0) {
			m_deplete_setpieces = -m_deplete_setpieces;
			if (bb_.g_IsAppearanceClassic()) {
				strWarning = strWarning + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Free Kicks")) + "|";
			}
			if (bb_.g_IsAppearanceNew()) {
				warn[4] = true;
			}
			val = 1;
		}

		if (val != 0) {
			String strMsg = bb_locale.g_GetLocaleText("CMESSAGE_TRAINERWARNING");
			int modewarn = 0;
			if (bb_.g_IsAppearanceClassic()) {
				// Only templates that contain $num also get the day limit; either way the skill
				// list is prefixed with two pipe separators.
				if (strMsg.indexOf("$num") != -1) {
					strWarning = "||" + strWarning + "|";
					strMsg = bb_std_lang.replace(bb_std_lang.replace(strMsg, "$skill", strWarning), "$num", String.valueOf(date_limit));
				} else {
					strWarning = "||" + strWarning;
					strMsg = bb_std_lang.replace(strMsg, "$skill", strWarning);
				}
			} else {
				// In the new appearance the screen mode is 1 for one flagged skill and 3 for two
				// or more; the classic appearance always passes 0.
				for (int i = 0; i <= 4; i++) if (warn[i]) modewarn++;
				if (modewarn > 1) {
					modewarn = 3;
				}
				strMsg = bb_std_lang.replace(strMsg, "$skill", "");
			}
			c_SetMessageScreen.m_SetScreen("messagetrainer", modewarn, false, "", 0);
			// A fresh warn array is built on every call, so the screen keeps this call's flags
			// only.
			c_SetMessageScreen.m_skills = warn;

			c_TScreen_Message.m_SetUpScreen(strMsg, false, true, "", 0, "", "", 1, false, "", "", false);
			return 1;
		}

		return 0;

	}

	public final int p_CheckTrainerWarning() {

		int skilloffset = 0;
		if (m_newsdone == 0) {
			// Stagger untrained skills by up to a week either side of today
			if (m_lasttrained_pace == 0) {
				skilloffset = bb_various.g_Rand2(-7, 7);
				m_lasttrained_pace = m_date.m_sdate + skilloffset;
				m_deplete_pace = m_lasttrained_pace;
			}

			if (m_lasttrained_power == 0) {
				skilloffset = bb_various.g_Rand2(-7, 7);
				m_lasttrained_power = m_date.m_sdate + skilloffset;
				m_deplete_power = m_lasttrained_power;
			}

			if (m_lasttrained_technique == 0) {
				skilloffset = bb_various.g_Rand2(-7, 7);
				m_lasttrained_technique = m_date.m_sdate + skilloffset;
				m_deplete_technique = m_lasttrained_technique;
			}

			if (m_lasttrained_vision == 0) {
				skilloffset = bb_various.g_Rand2(-7, 7);
				m_lasttrained_vision = m_date.m_sdate + skilloffset;
				m_deplete_vision = m_lasttrained_vision;
			}

			if (m_lasttrained_setpieces == 0) {
				skilloffset = bb_various.g_Rand2(-7, 7);
				m_lasttrained_setpieces = m_date.m_sdate + skilloffset;
				m_deplete_setpieces = m_lasttrained_setpieces;
			}

			bb_various.g_Applog("lasttrained_pace:" + String.valueOf(m_lasttrained_pace));
			bb_various.g_Applog("lasttrained_power:" + String.valueOf(m_lasttrained_power));
			bb_various.g_Applog("lasttrained_technique:" + String.valueOf(m_lasttrained_technique));
			bb_various.g_Applog("lasttrained_vision:" + String.valueOf(m_lasttrained_vision));
			bb_various.g_Applog("lasttrained_setpieces:" + String.valueOf(m_lasttrained_setpieces));

			// When a skill has just depleted, that result takes priority and no trainer warning is
			// shown on this call.
			int newSkillDeplete = p_CheckSkillDeplete(false);
			if (newSkillDeplete != 0) {
				return 1;
			}

			if (p_GotTrainer() != 0) {
				p_ShowTrainerWarning("", false);

			}
		}
		return 0;
	}

	public final int p_CheckAgentAndTrainer() {

		//Check if agent or trainer have run out
		boolean agentExpired = false;
		boolean trainerExpired = false;

		if (m_retired != 0) return 0;
		// When both contracts are in their final week, all six purchase flags and both boosts are
		// cleared together and a single combined message replaces the separate ones.
		if (p_AgentWeeksRemaining() == 1 && p_TrainerWeeksRemaining() == 1) {
			m_iapAgent1 = 0;
			m_iapAgent2 = 0;
			m_iapAgent3 = 0;
			m_iapTrainer1 = 0;
			m_iapTrainer2 = 0;
			m_iapTrainer3 = 0;
			m_agentRewardBoost = 1.0f;
			m_trainerRewardBoost = 1.0f;
			bb_GSPlayerUtility.g_GSSetUpContractTweaks();

			c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
			c_TScreen_Message.m_SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_AGENTANDTRAINEREXPIRED"), true, true, "AgentGet", 0, "", "", 1, false, "", "", false);
			return 1;
		}

		// Only the first set agent slot is cleared per call, in the order 1, 2, 3; any later slot
		// that is set waits for a later call.
		if (m_iapAgent1 == 1) {
			agentExpired = true;
			m_iapAgent1 = 0;
		} else if (m_iapAgent2 == 1) {
			agentExpired = true;
			m_iapAgent2 = 0;
		} else if (m_iapAgent3 == 1) {
			agentExpired = true;
			m_iapAgent3 = 0;
		}

		// Each message branch returns 1, so at most one message is queued per call and the checks
		// below wait until the next call.
		if (agentExpired) {
			m_agentRewardBoost = 1.0f;
			bb_GSPlayerUtility.g_GSSetUpContractTweaks();
			c_SetMessageScreen.m_SetScreen("messageagent", 0, false, "", 0);
			c_TScreen_Message.m_SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_AGENTEXPIRED"), true, true, "AgentGet", 0, "", "", 1, false, "", "", false);
			return 1;
		}


		if (m_iapTrainer1 == 1) {
			trainerExpired = true;
			m_iapTrainer1 = 0;
		} else if (m_iapTrainer2 == 1) {
			trainerExpired = true;
			m_iapTrainer2 = 0;
		} else if (m_iapTrainer3 == 1) {
			trainerExpired = true;
			m_iapTrainer3 = 0;
		}

		if (trainerExpired) {
			m_trainerRewardBoost = 1.0f;
			c_SetMessageScreen.m_SetScreen("messagetrainer", 0, false, "", 0);
			c_TScreen_Message.m_SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_TRAINEREXPIRED"), true, true, "TrainerGet", 0, "", "", 1, false, "", "", false);
			return 1;
		}

		if (agentExpired || trainerExpired) {
			bb_GSPlayerUtility.g_GSOnStaffMemberExpired();
		}

		//Check for agent hint
		if (p_GotAgent() != 0) {
			// A hint needs more than 27 days since the last hint and more than 56 days since the
			// last negotiations, and it is shown only if the offered wage beats the current wage.
			if (m_date.m_sdate > m_lastagenthint + 27 && bb_.g_player.m_date.m_sdate > bb_.g_player.m_lastnegotiations + 56) {
				c_TContractOffer Offer = c_TContractOffer.m_GetOffer(bb_.g_player.m_myclub, false);
				if (Offer.m_wage > bb_.g_player.m_wage) {
					// Relationships are checked in the order boss, team, fans; the first one below
					// 25 picks the hint text.
					if (bb_.g_player.p_GetEffectiveRelationBoss() < 25) {
						c_SetMessageScreen.m_SetScreen("messageagent", 0, false, "", 0);
						c_TScreen_Message.m_SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_AGENTHINTLOWBOSS"), false, true, "", 0, "", "", 1, false, "", "", false);
					} else if (bb_.g_player.p_GetEffectiveRelationTeam() < 25) {
						c_SetMessageScreen.m_SetScreen("messageagent", 0, false, "", 0);
						c_TScreen_Message.m_SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_AGENTHINTLOWTEAM"), false, true, "", 0, "", "", 1, false, "", "", false);
					} else if (bb_.g_player.p_GetEffectiveRelationFans() < 25) {
						c_SetMessageScreen.m_SetScreen("messageagent", 0, false, "", 0);
						c_TScreen_Message.m_SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_AGENTHINTLOWFANS"), false, true, "", 0, "", "", 1, false, "", "", false);
					} else {
						// Only the general hint, with no low relationship, clears
						// m_try_b4u_buy_allow.
						bb_.g_player.m_try_b4u_buy_allow = false;
						c_SetMessageScreen.m_SetScreen("messageagent", 0, false, "", 0);
						c_TScreen_Message.m_SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_AGENTHINT"), false, true, "", 0, "", "", 1, false, "", "", false);

					}
					m_lastagenthint = m_date.m_sdate;
					return 1;
				}
			}
		}

		if (!m_donetrainerwarning) {
			// The flag is set before the check, so the trainer warning is attempted once even when
			// it queues a message.
			m_donetrainerwarning = true;
			if (p_CheckTrainerWarning() != 0) {
				return 1;
			}
		}

		return 0;
	}

	public final boolean p_CheckNewsEnergyBoost() {
		return bb_GSPlayerUtility.g_GSCheckNewsEnergyBoost();
	}

	public final int p_DoNews(String txt, c_TBase_Team team, c_TBase_Team otherteam, int years, int num, int age, String twitter) {

		bb_various.g_Applog("DoNews:");
		bb_various.g_Applog("Headline: " + txt);
		bb_various.g_Applog("Twitter: " + twitter);

		String strClubname = "";

		// Without a team, $clubname stays in the text; otherteam fills both the opposing and the
		// offering club placeholders.
		if (team != null) {
			strClubname = team.m_tla;
			txt = bb_std_lang.replace(txt, "$clubname",strClubname);
			twitter = bb_std_lang.replace(twitter, "$clubname",strClubname);
		}
		if (otherteam != null) {
			strClubname = otherteam.m_tla;
			txt = bb_std_lang.replace(txt, "$opposingclubname", strClubname);
			txt = bb_std_lang.replace(txt, "$offerclubname", strClubname);
			twitter = bb_std_lang.replace(twitter, "$opposingclubname", strClubname);
			twitter = bb_std_lang.replace(twitter, "$offerclubname", strClubname);
		}

		txt = bb_std_lang.replace(txt, "$playername", m_fullname);
		txt = bb_std_lang.replace(txt, "$lastname", m_shortname);
		txt = bb_std_lang.replace(txt, "$years", String.valueOf(years));
		txt = bb_std_lang.replace(txt, "$num", String.valueOf(num));
		txt = bb_std_lang.replace(txt, "$age", String.valueOf(age));
		twitter = bb_std_lang.replace(twitter, "$playername", m_fullname);
		twitter = bb_std_lang.replace(twitter, "$lastname", m_shortname);
		twitter = bb_std_lang.replace(twitter, "$years", String.valueOf(years));
		twitter = bb_std_lang.replace(twitter, "$num", String.valueOf(num));
		twitter = bb_std_lang.replace(twitter, "$age", String.valueOf(age));

		int value = p_GetTransferValue();

		// Round down to a multiple of 10k
		if (value > 10000) value = (value / 10000) * 10000;

		txt = bb_std_lang.replace(txt, "$value", bb_various.g_GetStringCash(value));
		txt = bb_std_lang.replace(txt, "$wage", bb_various.g_GetStringCash(m_wage));
		twitter = bb_std_lang.replace(twitter, "$value", bb_various.g_GetStringCash(value));
		twitter = bb_std_lang.replace(twitter, "$wage", bb_various.g_GetStringCash(m_wage));

		m_headline = txt;
		m_headlineTwitter = twitter;

		return 0;
	}

	public final int p_UpdateGambling(int change) {

		bb_various.g_Applog("UpdateGambling:" + String.valueOf(change));
		// The sum is passed through g_ValidateMinMax with bounds 0 and 100.
		m_gambling = bb_various.g_ValidateMinMax(m_gambling + change, 0, 100);
		return 0;
	}


	public final int p_MatchRecovery() {

		bb_GSPlayerUtility.g_GSMatchRecovery();
		return 0;
	}

	/**
	 * Index 4 holds the newest result and the oldest at index 0 is dropped, e.g. {1,2,3,4,5} plus
	 * 7 gives {2,3,4,5,7}.
	 */
	public final int p_AddCareerForm(int points) {

		m_careerform[0] = m_careerform[1];
		m_careerform[1] = m_careerform[2];
		m_careerform[2] = m_careerform[3];
		m_careerform[3] = m_careerform[4];
		m_careerform[4] = points;
		return 0;
	}

	public final int p_PlayToDate(int playtodate) {

		boolean stop = false;
		boolean endofseason = false;

		bb_std_lang.print(" ********** PlayToDate:" + String.valueOf(playtodate));

		boolean checknewfixtures = false;

		p_MatchRecovery();

		if (p_GetNextFixture() == null) {
			checknewfixtures = true;
		}

		do {
			// At least one day is always played, even when playtodate has already been reached.
			m_date.p_AddDays(1);
			bb_various.g_Applog("Date:" + String.valueOf(m_date.m_sdate));
			stop = c_TCompetition.m_PlayFixtures();
			// If no fixture was scheduled at the start, the loop breaks as soon as fixtures ask to
			// stop and a new fixture exists; this skips the season check and goes to post-play
			// handling.
			if (stop && checknewfixtures) {
				if (p_GetNextFixture() != null) break;
			}

			// Before the target date, stop requests from fixtures are ignored; on the target date
			// the loop always stops.
			if (m_date.m_sdate < playtodate) {
				stop = false;
			}

			if (m_date.m_sdate == playtodate) {
				stop = true;
			}

			// Week 1 day 1 marks the season rollover, which ends the loop and opens the season
			// review instead of the post-play step.
			if (m_date.p_GetWeek() == 1 && m_date.p_GetDay() == 1) {
				endofseason = true;
			}

		} while (stop == false && endofseason == false);

		if (endofseason) {
			c_TScreen_SeasonReview.m_SetUpScreen();
		} else {
			bb_GSPlayerUtility.g_GSPlayerPostPlayToDate();
		}

		return 0;
	}

	public final int p_ResetEndOfSeasonScreens() {

		if (c_TScreen_SeasonReview.m_screen != null) {
			c_TScreen_SeasonReview.m_screen = c_TScreen_SeasonReview.m_screen.p_Unload();
		}

		if (c_TScreen_DesiredTransfer.m_screen != null) {
			c_TScreen_DesiredTransfer.m_screen = c_TScreen_DesiredTransfer.m_screen.p_Unload();
		}

		if (c_TScreen_PlayerOfTheYear.m_screen != null) {
			c_TScreen_PlayerOfTheYear.m_screen = c_TScreen_PlayerOfTheYear.m_screen.p_Unload();
		}

		if (c_TScreen_Retirement.m_screen != null) {
			c_TScreen_Retirement.m_screen = c_TScreen_Retirement.m_screen.p_Unload();
		}

		return 0;
	}

	public final String p_GetClubData() {

		bb_various.g_Applog("Save:ClubData");

		// The sort fixes the order of the saved league ids; NewSeason reads them back in glist
		// order after the reload.
		c_TClub.m_SortListBy(1, false);

		c_StringStack buf = new c_StringStack().m_StringStack_new2();

		c_IDepEnumerator9 t_clubs = c_TClub.m_glist.p_ObjectEnumerator();
		while (t_clubs.p_HasNext()) {
			c_TClub c = t_clubs.p_NextObject();
			buf.p_Push28(String.valueOf(c.m_leagueid));
		}

		return buf.p_Join(",");
	}

	public final String p_GetAdditionalClubData() {

		bb_various.g_Applog("Save:AdditionalClubData");

		c_StringStack buf = new c_StringStack().m_StringStack_new2();

		c_IDepEnumerator9 t_clubs = c_TClub.m_glist.p_ObjectEnumerator();
		while (t_clubs.p_HasNext()) {
			c_TClub c = t_clubs.p_NextObject();
			// Two values per club, strength then continental competition id, so the reader
			// advances its index twice per club.
			buf.p_Push28(String.valueOf(c.m_strength));
			buf.p_Push28(String.valueOf(c.m_continentalcompid));
			if (c.m_continentalcompid != 0) {
				bb_various.g_Applog(c.m_tla + ":" + String.valueOf(c.m_continentalcompid));
			}
		}
		return buf.p_Join(",");
	}

	public final int p_NewSeason(int transferinmode) {
		int i = 0;
		c_TClub t_c = null;

		bb_std_lang.print("NewSeason");

		c_TScreen.m_SetActive("gamemenu", "GameScreen", "", false, false, 0);

		p_ResetEndOfSeasonScreens();

		// new season, save
		i = c_GameEngine.m_saveslot * 5;
		// Both strings are captured before the club lists are erased and reloaded below, since
		// that reload replaces the current values.
		c_GameEngine.m_loadstring[i + 2] = p_GetClubData();
		c_GameEngine.m_loadstring[i + 4] = p_GetAdditionalClubData();

		// this erases league links
		c_TNation.m_EraseClublists();
		c_TClub.m_LoadData(0);
		// The club is looked up again by id after the reload rather than keeping the old
		// reference.
		m_myclub = c_TClub.m_SelectById(bb_.g_player.m_clubid);

		String t_clubleagues[] = bb_std_lang.split(c_GameEngine.m_loadstring[i + 2], ",");

		int t_index = 0;
		c_IDepEnumerator9 t_clubs = c_TClub.m_glist.p_ObjectEnumerator();
		while (t_clubs.p_HasNext()) {
			t_c = t_clubs.p_NextObject();
			// The saved entries are consumed in order, one per club in the player's nation; clubs
			// in other nations have their continental competition cleared instead.
			if (t_c.m_nationid == m_myclub.m_nationid) {
				t_c.m_leagueid = bb_numberparser.g_TryStrToInt(t_clubleagues[t_index]);
				t_index += 1;
			} else {
				t_c.m_continentalcompid = 0;
			}
		}

		// The additional data is read only when m_loadstring has more than three entries.
		if (bb_std_lang.length(c_GameEngine.m_loadstring) > 3) {
			bb_various.g_Applog("Additional club data");

			String t_newclubdata[] = bb_std_lang.split(c_GameEngine.m_loadstring[i + 4], ",");

			t_index = 0;
			c_IDepEnumerator9 t_nationClubs = c_TClub.m_glist.p_ObjectEnumerator();
			while (t_nationClubs.p_HasNext()) {
				c_TClub t_clubtmp = t_nationClubs.p_NextObject();
				if (t_clubtmp.m_nationid == m_myclub.m_nationid) {
					t_clubtmp.m_strength = bb_numberparser.g_TryStrToInt(t_newclubdata[t_index]);
					t_index += 1;
					t_clubtmp.m_continentalcompid = bb_numberparser.g_TryStrToInt(t_newclubdata[t_index]);
					t_index += 1;
				}
			}
			bb_various.g_Applog("Additional club data loaded");
		}

		c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
		c_TScreen_Message.m_SetUpScreen("", false, true, "NewSeasonSetUp1", transferinmode, "", "", 1, false, "", "", false);

		c_THorse.m_ResetHorsesForSale();

		m_donetrialmodemessage = false;
		m_wonmajoraward = 0;

		bb_std_lang.print("New Season - Save");

		// Saving comes last so the reset flags and restored club data are included.
		p_QuickSave();
		p_SaveCareer();

		return 0;
	}

};
