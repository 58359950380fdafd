package uk.seltedor.freestory;

// Starting setups for career profiles, the sponsor, lifestyle, form and agent boost
// calculations, and the routine that depletes skills after training lapses.
// Members used here but declared elsewhere in the class:
//   public final int p_QuickSave()
//   public final int p_GotAgent()
//   public final int p_GotTrainer()
class c_TPlayer {
	c_TClub m_myclub = null;
	float m_energy = 100.0f;
	c_TMyDate m_date = null;
	int m_bank = 0;
	int m_starrating = 0;
	int m_careerApps = 0;
	int m_clubid = 0;
	int m_clubnationid = 0;
	float m_relationboss = 0.0f;
	float m_relationteam = 0.0f;
	float m_relationfans = 0.0f;
	float m_relationfriends = 0.0f;
	float m_relationgirlfriend = 0.0f;
	float m_relationsponsors = 0.0f;
	int m_seasonApps = 0;
	float m_seasonTotalRating = 0.0f;
	int m_goalbonus = 0;
	int m_wage = 0;
	int[] m_technique = new int[100];
	int[] m_pace = new int[100];
	int[] m_vision = new int[100];
	int[] m_setpieces = new int[100];
	int[] m_power = new int[100];
	int[] m_form = new int[5];
	int m_bootid = 0;
	int m_bootuses = 0;
	int[] m_sponsors = new int[10];
	int[] m_careerform = new int[5];
	int m_intApps = 0;
	float m_intTotalRating = 0.0f;
	int[] m_intform = new int[5];
	float m_relationbossint = 0.0f;
	float m_relationteamint = 0.0f;
	float m_relationfansint = 0.0f;
	int m_iapAgent3 = 0;
	int m_iapTrainer3 = 0;
	int m_deplete_pace = 0;
	int m_deplete_power = 0;
	int m_deplete_technique = 0;
	int m_deplete_vision = 0;
	int m_deplete_setpieces = 0;
	int m_captain = 0;
	int[] m_items = new int[50];
	int[] m_vehicles = new int[50];
	int[] m_properties = new int[50];
	
	/**
	 * Sets up a complete ready-made career profile. The date is set through m_date, so m_date must
	 * already exist. Owned slots 0-19 and star slots 0-19 are marked, all ten sponsors are filled,
	 * and season and international stats are seeded as 20 appearances totalling 180.
	 */
	public final int p_WayneRooney() {
		bb_various.g_PlayMySound(FreeStoryGlobals.g_sndPositive, 2,0, 1.0f,1.0f,true);

		m_clubid = 920;
		m_clubnationid = 62;
		m_myclub = c_TClub.m_SelectById(m_clubid);
		m_date.p_SetDate(1, 1, 17);
		m_starrating = 6450;
		m_relationboss = 90.0f;
		m_relationteam = 90.0f;
		m_relationfans = 90.0f;
		m_relationfriends = 50.0f;
		m_relationgirlfriend = 90.0f;
		m_relationsponsors = 90.0f;
		m_goalbonus = 13;
		m_wage = 100;
		
		m_bank = 5000;
		int t_i = 0;
		for(t_i = 0; t_i <= 19; t_i=t_i+1) {
			this.m_items[t_i] = 1;
			this.m_vehicles[t_i] = 1;
			this.m_properties[t_i] = 1;
		}
			
		this.m_energy = 100.0f;
		for(int t_s = 0; t_s <= 19; t_s=t_s+1) {
			this.m_technique[t_s] = 3;
			this.m_pace[t_s] = 3;
			this.m_vision[t_s] = 3;
			this.m_setpieces[t_s] = 3;
			this.m_power[t_s] = 3;
		}
			
		this.m_bootid = 26;
		this.m_bootuses = 150;
		for(int t_sp = 0; t_sp <= 9; t_sp=t_sp+1) {
			this.m_sponsors[t_sp] = 1;
		}
	
		this.m_seasonApps = 20;
		this.m_seasonTotalRating = 180.0f;
		this.m_intApps = 20;
		this.m_intTotalRating = 180.0f;
		m_relationbossint = 90.0f;
		m_relationteamint = 90.0f;
		m_relationfansint = 90.0f;
	
		this.m_iapAgent3 = 25;
		this.m_iapTrainer3 = 25;
		
		return 0;
	}
	
	/**
	 * Sets up a smaller ready-made profile: slots 0-9 and sponsors 0-4. It does not touch season
	 * or international stats or the m_iapAgent3 and m_iapTrainer3 fields, so those keep their
	 * previous values.
	 */
	public final int p_TheoWalcott() {
		bb_various.g_PlayMySound(FreeStoryGlobals.g_sndPositive, 2,0, 1.0f,1.0f,true);

		m_clubid = 810;
		m_clubnationid = 62;
		m_myclub = c_TClub.m_SelectById(m_clubid);
		m_date.p_SetDate(1, 1, 9);
		m_starrating = 3450;
		m_relationboss = 80.0f;
		m_relationteam = 80.0f;
		m_relationfans = 80.0f;
		m_relationfriends = 50.0f;
		m_relationgirlfriend = 80.0f;
		m_relationsponsors = 70.0f;
		m_goalbonus = 13;
		m_wage = 100;
		
		m_bank = 5000;
		int t_i = 0;
		for(t_i = 0; t_i <= 9; t_i=t_i+1) {
			this.m_items[t_i] = 1;
			this.m_vehicles[t_i] = 1;
			this.m_properties[t_i] = 1;
		}
			
		this.m_energy = 100.0f;
		for(int t_s = 0; t_s <= 9; t_s=t_s+1) {
			this.m_technique[t_s] = 3;
			this.m_pace[t_s] = 3;
			this.m_vision[t_s] = 3;
			this.m_setpieces[t_s] = 3;
			this.m_power[t_s] = 3;
		}
			
		this.m_bootid = 26;
		this.m_bootuses = 150;
		for(int t_sp = 0; t_sp <= 4; t_sp=t_sp+1) {
			this.m_sponsors[t_sp] = 1;
		}
	
		m_relationbossint = 80.0f;
		m_relationteamint = 80.0f;
		m_relationfansint = 80.0f;
		
		return 0;
	}
	

	
	public final int p_GetControlBoost() {
		return bb_GSPlayerUtility.g_GSGetControlBoost();
	}

	
	/**
	 * Days free before the next fixture, counting neither today nor the match day. With no fixture
	 * the value is 14. For example, today 100 and fixture 110 gives 9. The result is always
	 * clamped to 3..15.
	 */
	public final int p_GetRestDays() {
		int t_restdays = 14;
		c_TFixture t_nextfix = FreeStoryGlobals.g_player.p_GetNextFixture();
		if(t_nextfix!=null) {
			t_restdays=t_nextfix.m_sdate-FreeStoryGlobals.g_player.m_date.m_sdate-1;
		}
		return bb_various.g_ValidateMinMax(t_restdays, 3, 15);
	}

	
	/**
	 * Only the first N slots are counted, where N is the number of type-3 shop items. N must not
	 * exceed 50.
	 */
	public final int p_CountProperties() {
		int t_numproperties = c_TShopItem.m_CountItemsByType(3);
		int t_count = 0;
		int t_i = 0;
		for(t_i = 0; t_i <= t_numproperties - 1; t_i=t_i+1) {
			if(this.m_properties[t_i] > 0) {
				t_count=t_count+1;
			}
			
		}
		return t_count;
	}

	
	public final int p_GetEnergyRecovery(int t_days) {
		return (int)(bb_GSPlayerUtility.g_GSPlayerGetPostMatchEnergyRecovery(t_days));
	}

	
	/**
	 * A level of 0 means the player's current trainer level.
	 */
	public final int p_GetTrainerPostMatchBoost(int t_lvl) {
		return (int)(bb_GSPlayerUtility.g_GSPlayerGetTrainerPostMatchBoost(t_lvl==0 ? FreeStoryGlobals.g_player.p_GotTrainer() : t_lvl));
	}

	
	public final float p_GetPropertyEnergyBoost() {
		return bb_GSPlayerUtility.g_GSPlayerGetPropertyPostMatchBoost();
	}

	
	/**
	 * Joins the five ratings in order from the first to the last, skipping any that are 0.
	 */
	public final String p_GetStringForm() {
		String t_str = "";
		if(this.m_form[4] > 0) {
			t_str=String.valueOf(this.m_form[4]);
		}
		
		if(this.m_form[3] > 0) {
			t_str=String.valueOf(this.m_form[3])+"-"+t_str;
		}
		
		if(this.m_form[2] > 0) {
			t_str=String.valueOf(this.m_form[2])+"-"+t_str;
		}
		
		if(this.m_form[1] > 0) {
			t_str=String.valueOf(this.m_form[1])+"-"+t_str;
		}
		
		if(this.m_form[0] > 0) {
			t_str=String.valueOf(this.m_form[0])+"-"+t_str;
		}
		
		// For example, five two-digit ratings give "10-10-10-10-10", which is 14 characters. In
		// that case entries 1-4 are used as they stand, zeros included.
		if(t_str.length() > 12) {
			// Too long: show only the last four ratings.
			t_str=String.valueOf(this.m_form[1])+"-"+String.valueOf(this.m_form[2])+"-"+String.valueOf(this.m_form[3])+"-"+String.valueOf(this.m_form[4]);
		}
		
		return t_str;
	}

	
	public final String p_GetStringCareerForm() {
		String t_str = "";
		if(this.m_careerform[4] > 0) {
			t_str=String.valueOf(this.m_careerform[4]);
		}
		
		if(this.m_careerform[3] > 0) {
			t_str=String.valueOf(this.m_careerform[3])+"-"+t_str;
		}
		
		if(this.m_careerform[2] > 0) {
			t_str=String.valueOf(this.m_careerform[2])+"-"+t_str;
		}
		
		if(this.m_careerform[1] > 0) {
			t_str=String.valueOf(this.m_careerform[1])+"-"+t_str;
		}
		
		if(this.m_careerform[0] > 0) {
			t_str=String.valueOf(this.m_careerform[0])+"-"+t_str;
		}
		
		if(t_str.length() > 12) {
			// Too long: show only the last four ratings.
			t_str=String.valueOf(this.m_careerform[1])+"-"+String.valueOf(this.m_careerform[2])+"-"+String.valueOf(this.m_careerform[3])+"-"+String.valueOf(this.m_careerform[4]);
		}
		
		return t_str;
	}

	
	public final String p_GetStringInternationalForm() {
		String t_str = "";
		if(this.m_intform[4] > 0) {
			t_str=String.valueOf(this.m_intform[4]);
		}
		
		if(this.m_intform[3] > 0) {
			t_str=String.valueOf(this.m_intform[3])+"-"+t_str;
		}
		
		if(this.m_intform[2] > 0) {
			t_str=String.valueOf(this.m_intform[2])+"-"+t_str;
		}
		
		if(this.m_intform[1] > 0) {
			t_str=String.valueOf(this.m_intform[1])+"-"+t_str;
		}
		
		if(this.m_intform[0] > 0) {
			t_str=String.valueOf(this.m_intform[0])+"-"+t_str;
		}
		
		if(t_str.length() > 12) {
			// Too long: show only the last four ratings.
			t_str=String.valueOf(this.m_intform[1])+"-"+String.valueOf(this.m_intform[2])+"-"+String.valueOf(this.m_intform[3])+"-"+String.valueOf(this.m_intform[4]);
		}
		
		return t_str;
	}

	
	/**
	 * Sums all ten slots of the global player, not this instance.
	 */
	public final int p_GetSponsorAmount() {
		int t_total = 0;
		int t_s = 0;
		for(t_s = 0; t_s <= 9; t_s=t_s+1) {
			t_total += FreeStoryGlobals.g_player.m_sponsors[t_s];
		}
		return t_total;
	}

	
	public final int p_GetAgentPercentSponsors(int t_lvl) {
		return bb_GSPlayerUtility.g_GSGetAgentPercentSponsors(t_lvl);
	}

	
	/**
	 * A level of 0 means the player's current agent level. Boost = sponsor total / 100 * percent.
	 * Any positive result below 1 becomes 1; anything else is truncated. For example, a total of
	 * 150 at 5% gives 7.5, which becomes 7.
	 */
	public final int p_GetAgentSponsorBoost(int t_lvl) {
		if(FreeStoryGlobals.g_player.p_CountSponsors() < 1) {
			return 0;
		}
		
		float t_boost = (float)p_GetSponsorAmount()/100.0f;
		t_boost *= (float)(p_GetAgentPercentSponsors(t_lvl==0 ? p_GotAgent() : t_lvl));
		
		if(t_boost > 0.0f && t_boost < 1.0f) {
			t_boost = 1.0f;
		}
		
		return (int)(t_boost);
	}

	
	/**
	 * Captain levels 1, 2 and 3 give 10%, 20% and 30% of the sponsor total, with a minimum of 1.
	 * This holds even when the total is 0, as long as a sponsor is counted. Any other captain
	 * value gives 0.
	 */
	public final int p_GetCaptaincySponsorBoost() {
		int t_numsponsors = FreeStoryGlobals.g_player.p_CountSponsors();
		if(t_numsponsors < 1) {
			return 0;
		}
		
		float t_boost = (float)p_GetSponsorAmount()/100.0f;
		if(this.m_captain == 1) {
			t_boost *= 10.0f;
			if(t_boost < 1.0f) {
				t_boost = 1.0f;
			}
			
		} else {
			if(this.m_captain == 2) {
				t_boost *= 20.0f;
				if(t_boost < 1.0f) {
					t_boost = 1.0f;
				}
				
			} else {
				if(this.m_captain == 3) {
					t_boost *= 30.0f;
					if(t_boost < 1.0f) {
						t_boost = 1.0f;
					}
					
				} else {
					t_boost = 0.0f;
				}
				
			}
			
		}
		
		return (int)(t_boost);
	}

	
	/**
	 * Percentage of all shop items owned, counted across all 50 slots of each list. For example,
	 * 30 owned out of 150 gives 20. A shop count of zero gives a non-finite float.
	 */
	public final float p_GetLifestyle() {
		float t_purchases = 0.0f;
		int t_i = 0;
		for(t_i = 0; t_i <= 49; t_i=t_i+1) {
			if(this.m_items[t_i] > 0) {
				t_purchases += 1.0f;
			}
			
			if(this.m_vehicles[t_i] > 0) {
				t_purchases += 1.0f;
			}
			
			if(this.m_properties[t_i] > 0) {
				t_purchases += 1.0f;
			}
			
		}
		return (100.0f/(float)c_TShopItem.m_CountAllItems()) * t_purchases;
	}

	
	/**
	 * Returns a neutral 5.0 until there are five career appearances, then the mean of the five
	 * ratings.
	 */
	public final float p_GetForm() {
		boolean t_canGetForm = true;
		if(this.m_careerApps < 5) {
			t_canGetForm = false;
		}
		
		if(!t_canGetForm) {
			return 5.0f;
		}
		
		float t_f = (float)(this.m_form[0]+this.m_form[1]+this.m_form[2]+this.m_form[3]+this.m_form[4]);
		t_f = t_f / 5.0f;
		return t_f;
	}

	
	/**
	 * Returns a neutral 5.0 until there are five international appearances, then the mean of the
	 * five ratings.
	 */
	public final float p_GetInternationalForm() {
		boolean t_canGetForm = true;
		if(this.m_intApps < 5) {
			t_canGetForm = false;
		}
		
		if(!t_canGetForm) {
			return 5.0f;
		}
		
		float t_f = (float)(this.m_intform[0]+this.m_intform[1]+this.m_intform[2]+this.m_intform[3]+this.m_intform[4]);
		t_f = t_f / 5.0f;
		return t_f;
	}

	
	public final int p_UpdateSelectionStatus() {
		return bb_GSPlayerUtility.g_GSPlayerUpdateSelectionStatus();
	}

	
	public final int p_GetAgentPercentWage(int t_lvl) {
		return bb_GSPlayerUtility.g_GSGetAgentPercentWage(t_lvl);
	}

	
	/**
	 * A level of 0 means the current agent level. For example, wage 100 at 10% gives 10. A
	 * positive result below 1 is raised to 1.
	 */
	public final int p_GetAgentWageBoost(int t_lvl) {
		float t_boost = (float)FreeStoryGlobals.g_player.m_wage / 100.0f;
		t_boost *= (float)(p_GetAgentPercentWage(t_lvl==0 ? p_GotAgent() : t_lvl));
		
		if(t_boost > 0.0f && t_boost < 1.0f) {
			t_boost = 1.0f;
		}
		
		return (int)(t_boost);
	}

	
	public final int p_GetAgentPercentGoals(int t_lvl) {
		return bb_GSPlayerUtility.g_GSGetAgentPercentGoals(t_lvl);
	}

	
	public final int p_GetAgentGoalBoost(int t_goals, int t_lvl) {
		if(t_goals == 0) {
			return 0;
		}

		// Goal bonus times goals is computed as an int before dividing. For example, 13 * 2 = 26,
		// then 0.26 * 10% = 2.6, which becomes 2.
		float t_boost = FreeStoryGlobals.g_player.m_goalbonus * t_goals / 100.0f;
		t_boost *= (float)(p_GetAgentPercentGoals(t_lvl==0 ? p_GotAgent() : t_lvl));
		
		if(t_boost > 0.0f && t_boost < 1.0f) {
			t_boost = 1.0f;
		}
		
		return (int)(t_boost);
	}

	
	public final int p_GetAgentPercentAssists(int t_lvl) {
		return bb_GSPlayerUtility.g_GSGetAgentPercentAssists(t_lvl);
	}

	
	public final int p_GetAgentAssistBoost(int t_assists, int t_lvl) {
		if(FreeStoryGlobals.g_player.m_assistbonus == 0 || t_assists == 0) {
			return 0;
		}

		// Same rule as the goal boost. The early return above also covers a zero bonus.
		float t_boost = FreeStoryGlobals.g_player.m_assistbonus * t_assists / 100.0f;
		t_boost *= (float)(p_GetAgentPercentAssists(t_lvl==0 ? p_GotAgent() : t_lvl));
		
		if(t_boost > 0.0f && t_boost < 1.0f) {
			t_boost = 1.0f;
		}
		
		return (int)(t_boost);
	}

	
	/**
	 * Days allowed without training before skills drop. Year 1 effectively never drops. For
	 * example, with 8 weeks, a minimum of 4 and year 5: 8 - 2 = 6 weeks, which gives 42 days.
	 */
	public final int p_GetLastTrainedLimit() {
		int t_year = m_date.p_GetYear();
		if(t_year==1) {
			return 999;
		} else {
			int t_w = (int)(t_year / 2);
			return bb_various.g_ValidateMinMax(FreeStoryGlobals.g_fuseparam_weeks_until_skills_drop-t_w, FreeStoryGlobals.g_fuseparam_min_weeks_until_skills_drop, FreeStoryGlobals.g_fuseparam_weeks_until_skills_drop) * 7;
		}
	}

	
	/**
	 * Removes the top star of each skill whose training has lapsed, then shows a message and
	 * saves. Returns 1 if any star was removed, otherwise 0.
	 */
	public final int p_CheckSkillDeplete(boolean t_forced) {
		int t_trainer = 0;
		if(p_GotTrainer() > 0) {
			t_trainer = 1;
		}
		
		String t_str = "";
		int t_limit = p_GetLastTrainedLimit();
		boolean t_skillDepleted = false;
		
		boolean[] t_skills = new boolean[5];
		
		// ONLY USED WITH THE NEW APPEARANCE...
		if(FreeStoryGlobals.g_IsAppearanceNew()) {
			for(int i = 0; i <= 4; i= i + 1) {
				t_skills[i] = false;
			}
		}
		
		// The sign of m_deplete_* matters. With a trainer, only a negative value triggers
		// depletion. Without a trainer, the magnitude is treated as a date. Setting it to the
		// current positive date afterwards stops the trainer path from firing again until the
		// value goes negative.
		if(t_forced || (t_trainer==1 && this.m_deplete_pace<0) || (t_trainer==0 && m_date.m_sdate>bb_math2.g_Abs(this.m_deplete_pace)+t_limit)) {
			int t_laststar = -1;
			for(int s = 0; s <= 99; s=s+1) {
				if(this.m_pace[s] > 0) {
					t_laststar=s;
				}
				
			}
			// The highest star is removed only when its index is above 0, so slot 0 is never
			// cleared by this method. Every skill keeps at least one star.
			if(t_laststar > 0) {
				this.m_pace[t_laststar] = 0;
				this.m_deplete_pace = m_date.m_sdate;
				if(FreeStoryGlobals.g_IsAppearanceClassic()) {
					t_str = t_str + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Pace")) + "|";
				}
				if(FreeStoryGlobals.g_IsAppearanceNew()) {
					t_skills[0] = true;
				}
				t_skillDepleted=true;
			}
			
		}
		
		if(t_forced || (t_trainer==1 && this.m_deplete_power<0) || (t_trainer==0 && m_date.m_sdate>bb_math2.g_Abs(this.m_deplete_power)+t_limit)) {
			int t_laststar = -1;
			for(int s = 0; s <= 99; s=s+1) {
				if(this.m_power[s] > 0) {
					t_laststar=s;
				}
				
			}
			if(t_laststar > 0) {
				this.m_power[t_laststar] = 0;
				this.m_deplete_power = m_date.m_sdate;
				if(FreeStoryGlobals.g_IsAppearanceClassic()) {
					t_str = t_str + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Power")) + "|";
				}
				if(FreeStoryGlobals.g_IsAppearanceNew()) {
					t_skills[1] = true;
				}
				t_skillDepleted=true;
			}
			
		}
		
		if(t_forced || (t_trainer==1 && this.m_deplete_technique<0) || (t_trainer==0 && m_date.m_sdate>bb_math2.g_Abs(this.m_deplete_technique)+t_limit)) {
			int t_laststar = -1;
			for(int s = 0; s <= 99; s=s+1) {
				if(this.m_technique[s] > 0) {
					t_laststar=s;
				}
				
			}
			if(t_laststar > 0) {
				this.m_technique[t_laststar] = 0;
				this.m_deplete_technique = m_date.m_sdate;
				if(FreeStoryGlobals.g_IsAppearanceClassic()) {
					t_str = t_str + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Technique")) + "|";
				}
				if(FreeStoryGlobals.g_IsAppearanceNew()) {
					t_skills[2] = true;
				}
				t_skillDepleted=true;
			}
			
		}
		
		if(t_forced || (t_trainer==1 && this.m_deplete_vision<0) || (t_trainer==0 && m_date.m_sdate>bb_math2.g_Abs(this.m_deplete_vision)+t_limit)) {
			int t_laststar = -1;
			for(int s = 0; s <= 99; s=s+1) {
				if(this.m_vision[s] > 0) {
					t_laststar=s;
				}
				
			}
			if(t_laststar > 0) {
				this.m_vision[t_laststar] = 0;
				this.m_deplete_vision = m_date.m_sdate;
				if(FreeStoryGlobals.g_IsAppearanceClassic()) {
					t_str = t_str + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Vision")) + "|";
				}
				if(FreeStoryGlobals.g_IsAppearanceNew()) {
					t_skills[3] = true;
				}
				t_skillDepleted=true;
			}
			
		}
		
		if(t_forced || (t_trainer==1 && this.m_deplete_setpieces<0) || (t_trainer==0 && m_date.m_sdate>bb_math2.g_Abs(this.m_deplete_setpieces)+t_limit)) {
			int t_laststar = -1;
			for(int s = 0; s <= 99; s=s+1) {
				if(this.m_setpieces[s] > 0) {
					t_laststar=s;
				}
				
			}
			if(t_laststar > 0) {
				this.m_setpieces[t_laststar] = 0;
				this.m_deplete_setpieces = m_date.m_sdate;
				if(FreeStoryGlobals.g_IsAppearanceClassic()) {
					t_str = t_str + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Free Kicks")) + "|";
				}
				if(FreeStoryGlobals.g_IsAppearanceNew()) {
					t_skills[4] = true;
				}
				t_skillDepleted=true;
			}
			
		}
		
		
		if(t_skillDepleted) {
			String t_strDeplete = bb_locale.g_GetLocaleText("CMESSAGE_LASTTRAINED");
			
			// New mode leaves this at 1 for a single skill. Classic mode leaves it at 0 and leaves
			// t_depletedStr empty.
			int t_numSkills = 0; // 3 = several skills
			String t_depletedStr = ""; // only 1 skill
			
			// CLASSIC MODE ONLY..
			if(FreeStoryGlobals.g_IsAppearanceClassic()) {
				if(t_strDeplete.indexOf("$skill")!=-1) {
					t_strDeplete = bb_std_lang.replace(t_strDeplete, "$skill", "|" + t_str);
				} else {
					t_strDeplete = t_strDeplete + "||" + t_str;
				}
				
			} else {
				// NEW MODE;
				int t_depletedSkill = 0;
				for(int i2 = 0; i2 <= 4; i2= i2 + 1) {
					if(t_skills[i2]) {
						t_numSkills++;
						t_depletedSkill = i2;
					}
				}

				// t_depletedSkill is only meaningful when exactly one flag is set.
				if(t_numSkills > 1) {
					t_numSkills = 3;
				} else {
					// calculate which string it is..
					switch(t_depletedSkill) {
						case 0:
							t_depletedStr = "Pace";
							break;
						case 1:
							t_depletedStr = "Power";
							break;
						case 2:
							t_depletedStr = "Technique";
							break;
						case 3:
							t_depletedStr = "Vision";
							break;
						case 4:
							t_depletedStr = "SetPieces";
							break;
					}
				}
			}

			
			if(t_trainer==0) {
				t_strDeplete = t_strDeplete + "|(" + bb_locale.g_GetLocaleText("CMESSAGE_LASTTRAINED2") + ")";
			}

			
			c_SetMessageScreen.m_SetScreen("messagetrainer", t_numSkills, false, t_depletedStr, 0);
			// The screen keeps this same array, not a copy made here.
			c_SetMessageScreen.m_skills = t_skills;
			c_TScreen_Message.m_SetUpScreen(t_strDeplete, false, true, "", 0, "", "", 1, false, "", "", false);
			// Saves straight away so the lost stars persist even if the game is closed.
			this.p_QuickSave();
			return 1;
			
		}
		
		return 0;
	}

	
	
}
