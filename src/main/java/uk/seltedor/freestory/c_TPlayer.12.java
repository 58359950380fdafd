package uk.seltedor.freestory;

class c_TPlayer
{
	c_TClub		m_myclub = null;
	c_TMyDate	m_date = null;
	c_TNation	m_mynation = null;
	int		m_careerApps = 0;
	int		m_seasonApps = 0;
	int		m_sponsors[] = new int[10];
	int		m_intApps = 0;
	/**
	 * Holds the id of the last old pro boots offered. CheckOldProBoots also uses this value as an
	 * index into c_Product_Boot.m_range.
	 */
	int		m_oldproboots = 0;
	/**
	 * Captaincy state: 0 none, 1 club captain, 2 international captain, 3 both. Each award or
	 * strip step moves between these four values, so any new value would fall through every
	 * branch.
	 */
	int		m_captain = 0;
	int		m_try_b4u_buy_boots = 0;
	String	m_storySaveDataString = "";
	String	m_storyTallySaveString = "";
	int		m_selectionstatus = 0;
	c_IntMap5	m_storySaveData = null;
	c_StringMap35	m_storyTally = null;

	boolean	m_donetrialmodemessage = false;					// Set once the trial mode message has been shown

	boolean m_forcedCaptain = false;

	public final int p_CheckPostPurchaseInfo(int t_cntrlBoost)
	{
		int boost = t_cntrlBoost;

		// 1 is control, 2 is swerve, 3 is both. A tweak value of 0.0 means that info has not been
		// shown yet. Any other boost value shows nothing.
		if(boost == 1)
		{
			// Show control info
			if(c_TweakValueFloat.m_Get("Tutorial", "ControlInfo").m_value == 0.0f)
			{
				c_Information.m_ShowBootsControl();
			}
		}
		else if(boost == 2)
		{
			// Show swerve info
			if(c_TweakValueFloat.m_Get("Tutorial", "SwerveInfo").m_value == 0.0f)
			{
				c_Information.m_ShowBootsSwerve();
			}
		}
		else if(boost == 3)
		{
			// Show control and swerve info
			if(c_TweakValueFloat.m_Get("Tutorial", "ControlInfo").m_value == 0.0f && c_TweakValueFloat.m_Get("Tutorial", "SwerveInfo").m_value == 0.0f)
			{
				c_Information.m_ShowBootsBoth();
			}
			else if(c_TweakValueFloat.m_Get("Tutorial", "ControlInfo").m_value == 0.0f)
			{
				c_Information.m_ShowBootsControl();

			}
			else if(c_TweakValueFloat.m_Get("Tutorial", "SwerveInfo").m_value == 0.0f)
			{
				c_Information.m_ShowBootsSwerve();
			}
		}

		return 0;
	}

	// Look for a match in story data and return the last match
	public final String p_GetLoadDataValue(String t_dataName)
	{
		String data = "";
		c_KeyEnumerator6 chapters = m_storySaveData.p_Keys().p_ObjectEnumerator();
		// Later matches overwrite earlier ones, so the value from the last chapter in the map's
		// key order wins. Returns "" when no chapter holds the name.
		while (chapters.p_HasNext()) {
			int chapterNo = chapters.p_NextObject();
			if (m_storySaveData.p_Get2(chapterNo).p_Contains(t_dataName)) {
				data = m_storySaveData.p_Get2(chapterNo).p_Get(t_dataName);
			}
		}

		return data;
	}
	
	// Rebuild the delimited story save string from the storySaveData object.
	public final void p_ResetStorySaveDataString()
	{
		m_storySaveDataString = "";
		
		c_KeyEnumerator6 chapters = m_storySaveData.p_Keys().p_ObjectEnumerator();
		while (chapters.p_HasNext()) {
			int chapterNo = chapters.p_NextObject();
			c_KeyEnumerator11 nameKeys = m_storySaveData.p_Get2(chapterNo).p_Keys().p_ObjectEnumerator();
			while (nameKeys.p_HasNext()) {
				String nameKey = nameKeys.p_NextObject();
				// Each entry is "chapter/name/value#". For example, chapter 3, name "met", value
				// "1" gives "3/met/1#". Names and values need to avoid '/' and '#' for the fields
				// to stay separable.
				m_storySaveDataString += String.valueOf(chapterNo) + "/" + nameKey + "/" + m_storySaveData.p_Get2(chapterNo).p_Get(nameKey) + "#";
			}
		}
	}
	
	// Rebuild the delimited tally string from the storyTally object.
	public final void p_ResetStoryTallySaveString()
	{
		m_storyTallySaveString = "";
	
		c_KeyEnumerator9 tallyNames = m_storyTally.p_Keys().p_ObjectEnumerator();
		while (tallyNames.p_HasNext()) {
			String tallyName = tallyNames.p_NextObject();		
			c_KeyEnumerator10 tallyValues = m_storyTally.p_Get(tallyName).p_Keys().p_ObjectEnumerator();
			while (tallyValues.p_HasNext()) {
				String tallyValue = tallyValues.p_NextObject();
				c_KeyEnumerator7 chapters = m_storyTally.p_Get(tallyName).p_Get(tallyValue).p_Keys().p_ObjectEnumerator();
				while (chapters.p_HasNext()) {
					int chapterNo = chapters.p_NextObject();
					// Each entry is "tallyName/tallyValue/chapter/number#", one per chapter under
					// each tally name and value.
					m_storyTallySaveString += tallyName + "/" + tallyValue + "/" + String.valueOf(chapterNo) + "/" + String.valueOf(m_storyTally.p_Get(tallyName).p_Get(tallyValue).p_Get2(chapterNo)) + "#";
				}
			}
		}
	}
	
	public final boolean p_OfferSponsorship(boolean t_force)
	{
		boolean result = true;
		
		// If the lowest empty slot fails the star check, every higher slot fails it too, since the
		// needed level only grows with the index. So only the lowest empty slot can ever be
		// offered. With t_force false nothing is offered.
		for(int sponsorIndex = 0;sponsorIndex<=9;sponsorIndex++)
		{
			if(m_sponsors[sponsorIndex] == 0)
			{
				if(p_GetStarLevel(0) > sponsorIndex && p_GetStarRating() > 50.0f && t_force == true)
				{
					String offer = bb_locale.g_GetLocaleText("CMESSAGE_SPONSOROFFERMOBILE");
				
					offer = bb_std_lang.replace(offer, "$sponsor", bb_various.g_MyToUpper(bb_various.g_GetStringSponsorName(sponsorIndex)));
					offer = bb_std_lang.replace(offer, "$cash", bb_various.g_GetStringCash(bb_various.g_GetSponsorshipAmount(sponsorIndex)));
					
					c_SetMessageScreen.m_SetScreen("messagesponsor", 0, false, "", 0);
					c_TScreen_Message.m_SetUpScreen(offer, true, true, "SponsorshipOffer", sponsorIndex, "", "", 1, false, "", "", false);
					// Stops at the first offer, so at most one sponsor message is set up per call.
					return result;
				}
			}
		}
		result = false;
		
		return result;
	}
	
	public final int p_OfferOldProBoots(c_Product_Boot t_b)
	{
		String offer = "";
		
		// Recorded before the message is set up, so the next CheckOldProBoots call knows which
		// stage was last offered.
		m_oldproboots = t_b.m_id;
		
		offer = bb_locale.g_GetLocaleText("CMESSAGE_OLDPROBOOTS");
		
		offer = bb_std_lang.replace(offer, "$name", t_b.m_title);
		offer = bb_std_lang.replace(offer, "$num", "5");
		
		c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
		c_TScreen_Message.m_SetUpScreen(offer, true, true, "OldProBoots", m_oldproboots, "", "", 1, false, "", "", false);
		
		return 0;
	}
	
	public final boolean p_CheckOldProBoots()
	{
		c_Product_Boot boots = null;
		
		boolean result = false;
		
		bb_std_lang.print("CheckOldProBoots:"+m_oldproboots);

		// Owning any boots stops both the try-before-you-buy prompt and old pro offers.
		if (bb_.g_player.m_bootid > 0)
		{
			return false;
		}
		
		// Try before you buy boots check
		if(m_try_b4u_buy_boots > 0 )
		{
			// Cleared before the range lookup, so the prompt is tried at most once per set flag.
			// The method still returns true when no boots are found at that index.
			m_try_b4u_buy_boots = 0;
			
			// Ask for purchase of tryB4uBuy boots
			if(bb_std_lang.length(c_Product_Boot.m_range) > m_oldproboots)
			{
				boots = c_Product_Boot.m_range[m_oldproboots];
				if (boots != null)
				{
					String tryInfo=bb_locale.g_GetLocaleText("TRY_BEFORE_BOOTS");	
					tryInfo=bb_std_lang.replace(tryInfo, "$name", boots.p_DisplayString());
					
					c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
					c_TScreen_Message.m_SetUpScreen(tryInfo, true, true, "BootsTB4U", 0, "", "", 1, false, "", "", false);		
				}
			}
			
			return true;		
		}
			
		// Offer old pro boots
		int op1Index = (int)(c_TweakValueFloat.m_Get("OldProBoots", "OldProBoots1Index").m_value);
		int op2Index = (int)(c_TweakValueFloat.m_Get("OldProBoots", "OldProBoots2Index").m_value);
			
		// Old pro boots are offered in stages. From any other value, boots at op1Index are offered
		// after more than g_fuseparam_old_boots_matches1 career apps. After op1Index, boots at
		// op2Index are offered after more than g_fuseparam_old_boots_matches2. After op2Index,
		// nothing more is offered.
		if(m_oldproboots == op1Index)
		{
			if(m_careerApps > bb_.g_fuseparam_old_boots_matches2)
			{
				if(bb_std_lang.length(c_Product_Boot.m_range) > op2Index)
				{
					boots = c_Product_Boot.m_range[op2Index];
				}
			}
		}
		else if(m_oldproboots != op2Index)
		{
			if(m_careerApps > bb_.g_fuseparam_old_boots_matches1)
			{
				if(bb_std_lang.length(c_Product_Boot.m_range) > op1Index)
				{
					boots = c_Product_Boot.m_range[op1Index];
				}
			}
		}
		
		if (boots != null)
		{
			result = true;
			p_OfferOldProBoots(boots);
		}
		return result;
	}
	
	public final int p_MakeCaptain()
	{
		// Values 1 and 3 are left as they are, but the message and achievement checks still run.
		if(m_captain == 0)
		{
			m_captain = 1;
		}
		else if(m_captain == 1)
		{
			// already club captain
		}
		else if(m_captain == 2)
		{
			m_captain = 3;
		}
		
		c_TScreen_GameMenu.m_UpdateSelectionStatus();
		c_TScreen_GameMenu.m_UpdateMainSponsors();
		
		String text = bb_locale.g_GetLocaleText("CMESSAGE_CAPTAINCY");
		text = bb_std_lang.replace(text, "$teamname", m_myclub.m_tla);
				
		c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
		c_TScreen_Message.m_SetUpScreen(text, false, true, "CaptainTutorial", 0, "", "", 1, false, "", "", false);
		
		bb_.g_player.p_CheckAchievement(80);
		if(p_GetAge() <= 18)
		{
			p_CheckAchievement(119);
		}		
		
		return 0;	
	}
	
	public final int p_CheckEnergyAndPlayMatch()
	{
		// The trial limit applies only when this parameter is exactly "NO" and career mode has not
		// been bought. The message comes from the 15th career app onward and is shown once, then
		// the flag stops it.
		if(bb_.g_fuseparam_changeprolicensetoremoveads.compareTo("NO") == 0)
		{
			if(bb_.g_gIAP_CareerMode == 0)
			{
				if(bb_.g_player.m_careerApps > 14 && !bb_.g_player.m_donetrialmodemessage)
				{			
					c_TScreen_LeagueFixtures.m_SetUpScreen(false);
				
					// Popup informing the player about limits in trial mode
					String offer = bb_locale.g_GetLocaleText("CMESSAGE_LICENSETRAINEE");
					offer = bb_std_lang.replace(offer, "$clubname", bb_.g_player.m_myclub.m_name);
									
					c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
					c_TScreen_Message.m_SetUpScreen(offer, false, true, "", 0, "", "", 1, false, "", "", false);								
				
					m_donetrialmodemessage = true;

					return 0;
				}		
			}
		}
		
		// Off panel 2, and with selection status other than 1, the main panel is slid to -640
		// instead of opening the fixtures.
		if(c_TScreen_GameMenu.m_GetCurrentPanel() != 2 && m_selectionstatus != 1)
		{
			c_TScreen_GameMenu.m_pan_Main1.m_slidex = -640.0f;
			c_TScreen_GameMenu.m_pan_Main1.m_touching = false;
		}
		else
		{
			bb_std_lang.print("CheckEnergyAndPlayMatch");
			c_TScreen_LeagueFixtures.m_SetUpScreen(false);
		}		
		return 0;
	}
	
	public final boolean p_CheckClubCaptaincy()
	{
		boolean offered = false;
		
		// Minimum season apps
		if(bb_.g_player.m_seasonApps <= 4)
		{
			bb_std_lang.print("Not club captain: low season apps");
		}
		else
		{				
			float seasonAverage = bb_.g_player.m_seasonTotalRating;
			// Safe from division by zero because seasonApps is above 4 here.
			seasonAverage /= bb_.g_player.m_seasonApps;
			// Earlier apps for this club from the stat history plus current career apps. 25 or
			// more are needed.
			int clubApps = c_StatHistory.m_GetTotalAppsForClub(m_myclub.m_tla)+bb_.g_player.m_careerApps;
			
			if(clubApps < 25)
			{
				bb_std_lang.print("Not club captain: low club apps "+clubApps);		
			}
			else
			{
				boolean showMessage = false;
				
				// Only show the message every 20 season apps after the first year
				if(m_date.p_GetYear() > 1 && (m_seasonApps % 20) == 0)
				{
					showMessage = true;
				}

				// Require star levels high enough					
				int starLevel = p_GetStarLevel(0);
				// Integer division: a club strength of 40 needs star level 40/6 = 6.
				if(starLevel < m_myclub.m_strength/6)
				{
					bb_std_lang.print("Not club captain: low star rating "+starLevel+" < "+(m_myclub.m_strength/6));
									
					if (showMessage == true)
					{
						c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
			
						String text = bb_locale.g_GetLocaleText("CMESSAGE_NOTCAPTAIN_STARRATING");
						text = bb_std_lang.replace(text, "$teamname", m_myclub.m_tla);
						c_TScreen_Message.m_SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
						offered = true;
					}
				} // end if low star level
				else
				{
					if(seasonAverage < 7.0f)
					{
						bb_std_lang.print("Not club captain: low season average "+seasonAverage);
										
						if (showMessage == true)
						{
							c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
				
							String text = bb_locale.g_GetLocaleText("CMESSAGE_NOTCAPTAIN_RATING");
							text = bb_std_lang.replace(text, "$teamname", m_myclub.m_tla);
							c_TScreen_Message.m_SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
							offered = true;
						}
					}
					else
					{
						if(p_GetEffectiveRelationBoss() < 80.0f || p_GetEffectiveRelationTeam() < 80.0f || p_GetEffectiveRelationFans() < 80.0f)
						{
							bb_std_lang.print("Not club captain: low relationships");
											
							if (showMessage == true)
							{
								c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
					
								String text = bb_locale.g_GetLocaleText("CMESSAGE_NOTCAPTAIN_RELATIONSHIPS");
								text = bb_std_lang.replace(text, "$teamname", m_myclub.m_tla);
								c_TScreen_Message.m_SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
								offered = true;
							}
						}
						else
						{
							offered = true;
							p_MakeCaptain();
						}
					} // end else seasonAverage >= 7.0f
				}
			} // end else clubApps >= 25
		} // end else seasonApps > 4

		// True whenever a message screen was set up, including refusals, not only when captaincy
		// was given.
		return offered;
	}
	
	public final boolean p_CheckStripClubCaptaincy()
	{
		boolean offered = false;
		
		// Must have enough season apps
		if(bb_.g_player.m_seasonApps <= 4)
		{
			return offered;
		}
		
		// Low form lose captaincy
		float seasonAverage = bb_.g_player.m_seasonTotalRating;
		seasonAverage /= bb_.g_player.m_seasonApps;
		// Strip thresholds (average 6.0, relationships 60) sit below the award thresholds (7.0,
		// 80). A captain with values between them neither gains nor loses captaincy.
		if(seasonAverage < 6.0f)
		{
			// Losing club captaincy keeps international captaincy (3 becomes 2).
			if(m_captain == 3)
			{
				m_captain = 2;
			}
			else
			{
				m_captain = 0;
			}
				
			offered = true;
			c_TScreen_GameMenu.m_UpdateSelectionStatus();
			
			String text = bb_locale.g_GetLocaleText("CMESSAGE_CAPTAINCYSTRIP_RATING");
			text = bb_std_lang.replace(text, "$teamname", m_myclub.m_tla);
			
			c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
			c_TScreen_Message.m_SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
			
			p_QuickSave();				

			return offered;
		}
		
		// Low relationships lose captaincy
		if(p_GetEffectiveRelationBoss() < 60.0f || p_GetEffectiveRelationTeam() < 60.0f || p_GetEffectiveRelationFans() < 60.0f)
		{
			offered = true;
			
			if(m_captain == 3)
			{				
				m_captain = 2;
			}
			else
			{
				m_captain = 0;
			}
				
			c_TScreen_GameMenu.m_UpdateSelectionStatus();
				
			String text = bb_locale.g_GetLocaleText("CMESSAGE_CAPTAINCYSTRIP_RELATIONSHIPS");
			text = bb_std_lang.replace(text, "$teamname", m_myclub.m_tla);
		
			c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
			c_TScreen_Message.m_SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
			
			p_QuickSave();				

			return offered;
		}
		
		return offered;
	}
		
	public final boolean p_CheckInternationalCaptaincy()
	{
		boolean offered = false;
		
		// Minimum international apps
		if(bb_.g_player.m_intApps <= 19)
		{
			bb_std_lang.print("Not international captain: low int apps");			
		}
		else
		{
			float intAverage = bb_.g_player.m_intTotalRating;
			intAverage /= bb_.g_player.m_intApps;
		
			boolean showMessage = false;
			
			// Refusal messages appear after the first year at every 12th international app, e.g.
			// 24 or 36.
			if(m_date.p_GetYear() > 1 && (m_intApps % 12) == 0)
			{
				showMessage = true;
			}
		
			// Require star levels high enough
			int starLevel = p_GetStarLevel(0);
			// A nation strength of 40 needs star level 40/5 = 8.
			if(starLevel < m_mynation.m_strength/5)
			{
				bb_std_lang.print("Not international captain: low star rating "+starLevel+" < "+(m_mynation.m_strength/5));
				
				if (showMessage == true)
				{
					c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
				
					String text = bb_locale.g_GetLocaleText("CMESSAGE_NOTCAPTAIN_STARRATING");
					text = bb_std_lang.replace(text, "$teamname", m_mynation.m_name);
					c_TScreen_Message.m_SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
					offered = true;
				}
			} // end if (starLevel < m_mynation.m_strength/5)
			else
			{
				if(intAverage < 7.0f)
				{
					bb_std_lang.print("Not international captain: low int average "+intAverage);
					if (showMessage == true)
					{
						c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
				
						String text = bb_locale.g_GetLocaleText("CMESSAGE_NOTCAPTAIN_RATING");
						text = bb_std_lang.replace(text, "$teamname", m_mynation.m_name);
						c_TScreen_Message.m_SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
						offered = true;
					}
				}
				else
				{
					if(p_GetEffectiveRelationBossInt() < 90.0f || p_GetEffectiveRelationTeamInt() < 90.0f || p_GetEffectiveRelationFansInt() < 90.0f)
					{
						bb_std_lang.print("Not international captain: low relationships");				
						
						if (showMessage == true)
						{
							c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
					
							String text = bb_locale.g_GetLocaleText("CMESSAGE_NOTCAPTAIN_RELATIONSHIPS");
							text = bb_std_lang.replace(text, "$teamname", m_mynation.m_name);
							c_TScreen_Message.m_SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
							offered = true;
						}
					}
					else
					{
						offered = true;

						if(m_captain == 0)
						{
							m_captain = 2;
						}
						else if(m_captain == 1)
						{
							// club and international captain
							m_captain = 3;
						}
						else if(m_captain == 2)
						{
							// already international captain
						}
						
						c_TScreen_GameMenu.m_UpdateSelectionStatus();
						c_TScreen_GameMenu.m_UpdateMainSponsors();
						
						String text = bb_locale.g_GetLocaleText("CMESSAGE_CAPTAINCY");
						text = bb_std_lang.replace(text, "$teamname", m_mynation.m_name);
								
						c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
						c_TScreen_Message.m_SetUpScreen(text, false, true, "CaptainTutorial", 0, "", "", 1, false, "", "", false);
						
						bb_.g_player.p_CheckAchievement(81);
						if(p_GetAge() <= 18)
						{
							p_CheckAchievement(119);
						}
						
						p_QuickSave();
					}	// End ELSE low relationships
				} // End ELSE low international average
			} // End ELSE low star rating
		} // End ELSE low international apps

		return offered;
	}
	
	public final boolean p_CheckStripInternationalCaptaincy()
	{
		boolean offered = false;
		
		// Low form lose captaincy
		float intAverage = bb_.g_player.m_intTotalRating;
		intAverage /= bb_.g_player.m_intApps;
		if(intAverage < 6.0f)
		{
			// Losing international captaincy keeps club captaincy (3 becomes 1).
			if(m_captain == 3)
			{				
				m_captain = 1;
			}
			else
			{
				m_captain = 0;
			}
			
			offered = true;
			c_TScreen_GameMenu.m_UpdateSelectionStatus();
			
			String text = bb_locale.g_GetLocaleText("CMESSAGE_CAPTAINCYSTRIP_RATING");
			text = bb_std_lang.replace(text, "$teamname", m_mynation.m_name);
			
			c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
			c_TScreen_Message.m_SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
			
			p_QuickSave();				

			return offered;
		}
		
		// Low relationships lose captaincy
		if(p_GetEffectiveRelationBossInt() < 70.0f || p_GetEffectiveRelationTeamInt() < 70.0f || p_GetEffectiveRelationFansInt() < 70.0f)
		{
			offered = true;
			
			if(m_captain == 3)
			{
				m_captain = 1;
			}
			else
			{
				m_captain = 0;
			}
				
			c_TScreen_GameMenu.m_UpdateSelectionStatus();
			
			String text = bb_locale.g_GetLocaleText("CMESSAGE_CAPTAINCYSTRIP_RELATIONSHIPS");
			text = bb_std_lang.replace(text, "$teamname", m_mynation.m_name);
		
			c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
			c_TScreen_Message.m_SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
			
			p_QuickSave();				

			return offered;
		}
		
		return offered;
	}	
	
	public final boolean p_CheckCaptaincy()
	{
		boolean offered = false;
		
		if(m_forcedCaptain == false)
		{		
			c_TFixture nf = p_GetNextFixture();
			
			if( nf != null)
			{		
				// Level 0 fixtures drive the club checks and level 1 the international ones. The
				// current captain state decides between awarding and stripping. Forced captaincy
				// or no next fixture returns false.
				if(nf.m_level == 0 && m_captain != 1 && m_captain != 3)
				{
					offered = p_CheckClubCaptaincy();
				}
				else if(nf.m_level == 0 && (m_captain == 1 || m_captain == 3))
				{
					offered = p_CheckStripClubCaptaincy();
				}
				else if(nf.m_level == 1 && m_captain != 2 && m_captain != 3)
				{
					offered = p_CheckInternationalCaptaincy();
				}
				else if(nf.m_level == 1 && (m_captain == 2 || m_captain == 3))
				{
					offered = p_CheckStripInternationalCaptaincy();
				}
			} // End IF Have Next Fixture
		} // End IF not forcedCaptain

		return offered;
	}
	
	public final int p_CheckSponsorship()
	{
		return bb_GSPlayerUtility.g_GSCheckSponsorship() ? 1 : 0;
	}
	
	public final boolean p_CheckNewsGambling()
	{
		return bb_GSPlayerUtility.g_GSCheckNewsGambling();
	}
	
	public final boolean p_CheckNewsGetDumped()
	{
		return bb_GSPlayerUtility.g_GSCheckNewsGetDumped();
	}
	
	public final boolean p_CheckNewsGirlUnhappy()
	{
		return bb_GSPlayerUtility.g_GSCheckNewsGirlUnhappy();
	}
	
}
