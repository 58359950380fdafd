/*
 * Sets up a test screen that loads the game database and creates a fresh player, then lets tweak
 * values in the "Hack" group drive a staged match or the player's skill arrays. setUpScreen must
 * run before reflectPlayerSkills, because it creates the player whose arrays that method rewrites.
 */
package uk.seltedor.freestory;

class HackScreen
{
	static c_TScreen screen;

	public static int buttonDefenseMatch()
	{
		c_TMatch.m_SetUpFakeMatch();
		// Both teams get the same OppStrength, and the cast drops the fraction, so 7.9 becomes 7.
		c_TMatch.m_fixture.p_GetTeam(c_TMatch.m_fixture.p_GetAwayTeamId()).m_strength = (int)c_TweakValueFloat.m_Get("Hack", "OppStrength").p_Output();
		c_TMatch.m_fixture.p_GetTeam(c_TMatch.m_fixture.p_GetHomeTeamId()).m_strength = (int)c_TweakValueFloat.m_Get("Hack", "OppStrength").p_Output();
		c_TMatch.m_SetUpChance2(12, true);
		c_GameEngine.m_gamestate = 3;
		return 0;
	}

	public static int buttonDefenseTraining()
	{
		reflectPlayerSkills();
		return 0;
	}

	public static int createScreen()
	{
		screen = c_TScreen.m_CreateScreen("hack", "", 0, false);
		return 0;
	}

	// Fills each 100-slot skill array with 1s up to the tweaked level and 0s after it.
	public static int reflectPlayerSkills()
	{
		int i;
		int skillPower;
		int skillPace;
		int skillVision;
		int skillTechnique;
		skillPower = (int)c_TweakValueFloat.m_Get("Hack", "SkillPower").p_Output();
		skillPace = (int)c_TweakValueFloat.m_Get("Hack", "SkillPace").p_Output();
		skillVision = (int)c_TweakValueFloat.m_Get("Hack", "SkillVision").p_Output();
		skillTechnique = (int)c_TweakValueFloat.m_Get("Hack", "SkillTechnique").p_Output();
		// A tweak of 37.8 becomes 37, which sets slots 0-36 to 1 and slots 37-99 to 0. Zero or
		// negative values clear every slot, and 100 or more fill them all. Each array needs at
		// least 100 entries.
		for(i = 0;i <=99;i++)
		{
			if (skillPower > i)
			{
				FreeStoryGlobals.g_player.m_power[i] = 1;
			} else
			{
				FreeStoryGlobals.g_player.m_power[i] = 0;
			}

			if (skillPace > i)
			{
				FreeStoryGlobals.g_player.m_pace[i] = 1;
			} else
			{
				FreeStoryGlobals.g_player.m_pace[i] = 0;
			}

			if (skillVision > i)
			{
				FreeStoryGlobals.g_player.m_vision[i] = 1;
			} else
			{
				FreeStoryGlobals.g_player.m_vision[i] = 0;
			}

			if (skillTechnique > i)
			{
				FreeStoryGlobals.g_player.m_technique[i] = 1;
			} else
			{
				FreeStoryGlobals.g_player.m_technique[i] = 0;
			}

		}
		// Called once, after all four arrays are rewritten, rather than once per slot.
		bb_tweakinterface.g_UpdatePlayerSkillTweaks(true);
		return 0;
	}

	public static int setUpScreen()
	{
		if (screen == null)
		{
			createScreen();
		}
		c_TScreen.m_SetActive("hack", "GameScreen", "", false, false, 0);
		// Order matters here: the database folder is chosen first, and reference data loads before
		// the player is created. The player must exist before its club nation is used to pick
		// prospective clubs.
		FreeStoryGlobals.g_UpdateDatabaseFolder(FreeStoryGlobals.g_gVersion);
		c_TContinent.m_LoadData();
		c_TNation.m_LoadData();
		c_TClub.m_LoadData(0);
		c_TCompetition.m_LoadData();
		c_TNation.m_SortListBy(2, false);
		c_TPlayer.m_Create(62, "", "", "1", 0, false, 0, 62, false);
		c_List26 clubList = c_TContractOffer.m_GetProspectiveClubs(0, FreeStoryGlobals.g_player.m_clubnationid, 1, 3);
		// The first prospective club returned for the player's club nation becomes the player's
		// club.
		FreeStoryGlobals.g_player.m_myclub = clubList.p_First();
		bb_GSPlayerUtility.g_GSSetLeagueTweakValues();
		c_TCompetition.m_SetUpCompetitionsAll();
		bb_tweakinterface.g_InitialiseTweakInterface();
		return 0;
	}

	public static int update()
	{
		if (c_DebugPanel.m_OnScreen() != 0)
		{
		}
		return 0;
	}
}
