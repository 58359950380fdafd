/*
 * Drives a screen where the player picks a club to move to: setUpScreen lists the nations that
 * have a club below a strength limit, comboLeague fills the divisions of the chosen nation,
 * comboDivision fills its clubs, and comboClub enables the OK button, which opens a contract
 * offer. Every list and selection is kept in two widget sets, the c_TCombo gadgets and the
 * c_AScreen_DesiredTransfer combos. Selection state lives in static fields shared by all methods,
 * so each handler depends on the ids set by the one before it. setUpScreen must run first because
 * it creates the gadgets lazily.
 */
package uk.seltedor.freestory;

class DesiredTransferScreen
{
	static c_TScreen screen;
	/**
	 * Each selected id is 0 while nothing is chosen; selectedLeagueId holds a nation id, not a
	 * competition id.
	 */
	static int selectedLeagueId, selectedDivisionId, selectedTeamId, currentNatId;
	
	static c_TCombo cmbLeague, cmbDivision, cmbClub;
	static c_TButton btnOk, btnBack; 
	static c_TLabel lblInfo;
	static c_TPanel panNav, panTitle;
	
	public static int buttonBack()
	{
		// Going back offers a new season with the current club, putting its tla in place of
		// $clubname in the message.
		c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
		TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_NEWSEASONWITHSAMECLUB"), "$clubname", FreeStoryGlobals.g_player.m_myclub.m_tla), true, true, "NewSeasonWithSameClub", 0, "", "", 1, false, "", "", true);
		
		return 0;
	}
	
	public static int buttonOk()
	{
		// If no offer comes back for the chosen club, the screen stays as it is.
		c_TContractOffer offer = c_TContractOffer.m_GetOffer(c_TClub.m_SelectById(selectedTeamId), true);
	    
		if (offer != null)
		{
			c_TScreen_Contract.m_SetUpScreen(offer, false);
		}
		
		return 0;
	}
	
	public static int comboClub()
	{
		// The c_AScreen_DesiredTransfer combo is read first, and the gadget combo only when that
		// returns 0; the other combo handlers read their selection the same way.
		selectedTeamId = c_AScreen_DesiredTransfer.m_ClubCombo.p_GetSelected();
		if (selectedTeamId == 0)
		{
			selectedTeamId = cmbClub.p_GetSelectedItemId();
		}
		
		if (selectedTeamId != 0)
		{
			c_AScreen_DesiredTransfer.m_EnablePlay();
			// Alpha 1 with m_alive 1 makes OK visible and usable; alpha 0.5 with m_alive 0 dims
			// and disables it.
			btnOk.p_SetAlph(1, 1, 1); 
			btnOk.m_alive = 1;  
			c_AScreen_DesiredTransfer.m_ClubCombo.p_SetText3(c_TClub.m_SelectById(selectedTeamId).m_tla, "GameScreen");
		}
		else
		{
			btnOk.p_SetAlph(0.5f, 1, 1); 
			btnOk.m_alive = 0;  	
		}
	 
		updateInfo();
		
		return 0;
	}
	
	public static int comboDivision()
	{
		selectedDivisionId = c_AScreen_DesiredTransfer.m_DivisionCombo.p_GetSelected();
		if (selectedDivisionId == 0)
		{
			selectedDivisionId = cmbDivision.p_GetSelectedItemId();
		}
		
		// A new division voids any earlier club choice, so both club lists are emptied, OK is
		// disabled and selectedTeamId is reset before the list is refilled.
		cmbClub.p_ClearItems();
		btnOk.m_alive = 0;
		btnOk.p_SetAlph(0.5f, 1, 1);
		
		c_AScreen_DesiredTransfer.m_ClubCombo.p_Clear();
		c_AScreen_DesiredTransfer.m_ClubCombo.p_Enable2("GameScreen");
		c_AScreen_DesiredTransfer.m_ClubCombo.p_SetText3(bb_locale.g_GetLocaleText("Choose Club"), "GameScreen");
		c_AScreen_DesiredTransfer.m_DisablePlay();
		selectedTeamId = 0;
		
		// The club list attached to this nation by comboLeague is reused here.
		c_TNation nat = c_TNation.m_SelectById(selectedLeagueId);
		
		c_AScreen_DesiredTransfer.m_DivisionCombo.p_SetText3(c_TCompetition.m_SelectById(selectedDivisionId).m_tla, "GameScreen");
		
		c_IDepEnumerator9 clubEnum = nat.m_clublist.p_ObjectEnumerator();
		c_TClub club;
		while (clubEnum.p_HasNext())
		{
			club = clubEnum.p_NextObject();
			
			// A club is listed only if it plays in the chosen division, its strength is strictly
			// below getRatingLimit() and it is not the player's current club; with a limit of 55,
			// a club of strength 55 is left out and one of 54 is listed.
			if ((club.m_leagueid == selectedDivisionId) && (club.m_strength < getRatingLimit()) && (club.m_id != FreeStoryGlobals.g_player.m_clubid))
			{
				// A club in a continental competition gets that competition's tla in brackets
				// after its own, giving "tla (comp tla)".
				if (club.m_continentalcompid > 0)
				{
					cmbClub.p_AddItem3(club.m_tla + " " + "(" + c_TCompetition.m_SelectById(club.m_continentalcompid).m_tla + ")", "EEEEEE", "FFFFFF", club.m_id, null);
					c_AScreen_DesiredTransfer.m_ClubCombo.p_Add6(club.m_tla + " " + "(" + c_TCompetition.m_SelectById(club.m_continentalcompid).m_tla + ")", club.m_id);
				}
				else
				{
					cmbClub.p_AddItem3(club.m_tla, "EEEEEE", "FFFFFF", club.m_id, null);
					c_AScreen_DesiredTransfer.m_ClubCombo.p_Add6(club.m_tla, club.m_id);
				}	
			}			
		}
		
		updateInfo();

		return 0;
	}

	public static int comboLeague()
	{
		selectedLeagueId = c_AScreen_DesiredTransfer.m_LeagueCombo.p_GetSelected();
		if (selectedLeagueId == 0)
		{
			selectedLeagueId = cmbLeague.p_GetSelectedItemId();
		}
		
		c_TNation nat = c_TNation.m_SelectById(selectedLeagueId);

		if (nat != null)
		{
			// The player's own nation uses the global club list; any other nation loads its list
			// once and keeps it on the nation for later calls.
			if (selectedLeagueId == FreeStoryGlobals.g_player.m_myclub.m_nationid)
			{
				nat.m_clublist = c_TClub.m_glist;
			}
			else if (nat.m_clublist == null)
			{
			    nat.m_clublist = c_TClub.m_GetListByNationId(selectedLeagueId);
			}

			c_AScreen_DesiredTransfer.m_LeagueCombo.p_SetText3(nat.m_name, "GameScreen");
			c_TClub.m_SortListBy(11, true);
			
			cmbDivision.p_ClearItems();
			cmbClub.p_ClearItems();
			btnOk.m_alive = 0;
			btnOk.p_SetAlph(0.5f, 1, 1);
			
			c_AScreen_DesiredTransfer.m_DivisionCombo.p_Clear();
			c_AScreen_DesiredTransfer.m_DivisionCombo.p_SetText3(bb_locale.g_GetLocaleText("Choose Division"), "GameScreen");
			
			c_AScreen_DesiredTransfer.m_ClubCombo.p_Clear();
			c_AScreen_DesiredTransfer.m_ClubCombo.p_SetText3(bb_locale.g_GetLocaleText("Choose Club"), "GameScreen");
			c_AScreen_DesiredTransfer.m_ClubCombo.p_Disable2("GameScreen");
			c_AScreen_DesiredTransfer.m_DisablePlay();
			
			// Division and club ids are reset so that updateInfo shows the general text until new
			// choices are made.
			selectedDivisionId = 0;
			selectedTeamId = 0;
			int minStrength = getRatingLimit();
			
			c_IDepEnumerator7 compEnum = c_TCompetition.m_glist.p_ObjectEnumerator();
			c_TCompetition comp;
			
			// A competition is listed as a division when at least one of the nation's clubs plays
			// in it below the strength limit; the inner loop stops at the first such club.
			while (compEnum.p_HasNext())
			{
				comp = compEnum.p_NextObject();
				
				c_IDepEnumerator9 clubEnum = nat.m_clublist.p_ObjectEnumerator();
				c_TClub club;
				boolean divOk = false;
				
				while (clubEnum.p_HasNext())
				{
					club = clubEnum.p_NextObject();
					
					if ((club.m_leagueid == comp.m_id) && (club.m_strength < minStrength)) 
					{
						divOk = true;
						break;
					}
				}
				
				if (divOk)
				{
					cmbDivision.p_AddItem3(comp.m_tla, "EEEEEE", "FFFFFF", comp.m_id, null);
					c_AScreen_DesiredTransfer.m_DivisionCombo.p_Add6(comp.m_tla, comp.m_id);
				}
			}
			
			updateInfo();
		}

		return 0;
	}
	
	/**
	* Create the gadgets for this screen.
	*/
	public static int createScreen()
	{
		screen = c_TScreen.m_CreateScreen("desiredtransfer", "", 0, false);
		
		// The 640-wide layout stacks the title from y 0 to 160, the background from 160 to 800 and
		// the navigation bar from 800 to 960.
		panTitle = c_TPanel.m_CreatePanel("desiredtransfer" + "." + "pan_Title", bb_locale.g_GetLocaleText("Desired Transfer"), 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1, 0, 0, 3, 0.5f, 1, null);
		screen.p_AddGadget (panTitle);
		
		c_TPanel panBackground = c_TPanel.m_CreatePanel("desiredtransfer" + "." + "pan_1", "", 0, 160, 640, 640, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null);
		screen.p_AddGadget (panBackground);
		
		// by moves down the page: the label sits at 176, then the league, division and club combos
		// at 256, 400 and 544, and the info label at 688.
		int by = 176;

		c_TLabel lbl = c_TLabel.m_CreateLabel ("lbl_league", bb_locale.g_GetLocaleText("CMESSAGE_CHOOSEDESIREDTRANSFER"), 16, by, 608, 62, "666666", "FFFFFF", 1, 1, 1, 2, null, 1, 0, 0, 0, 0, 0);
		screen.p_AddGadget (lbl);
		by += 80;
		
		cmbLeague = c_TCombo.m_CreateCombo("desiredtransfer" + "." + "cmb_League", bb_locale.g_GetLocaleText("Choose League"), 16, by, 608, 128, 1, 1, "FFFFFF", "FFFFFF", 1, "", 1);
		by += 144;
		cmbDivision = c_TCombo.m_CreateCombo("desiredtransfer" + "." + "cmb_Division", bb_locale.g_GetLocaleText("Choose Division"), 16, by, 608, 128, 1, 1, "FFFFFF", "FFFFFF", 1, "", 1);
		by += 144;
		cmbClub = c_TCombo.m_CreateCombo("desiredtransfer" + "." + "cmb_Club", bb_locale.g_GetLocaleText("Choose Club"), 16, by, 608, 128, 1, 1, "FFFFFF", "FFFFFF", 1, "", 1);
		by += 144;

		screen.p_AddGadget (cmbLeague);
		screen.p_AddGadget (cmbDivision);
		screen.p_AddGadget (cmbClub);
		
		lblInfo = c_TLabel.m_CreateLabel("lbl_league", bb_locale.g_GetLocaleText("Choose League"), 16, by, 608, 96, "666666", "FFFFFF", 1, 1, 1, 2, null, 1, 0, 0, 0, 0, 0);
		screen.p_AddGadget(lblInfo);
		
		panNav = c_TPanel.m_CreatePanel("desiredtransfer" + "." + "pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", bb_sigui.g_CPANEL_ALPHA, 0, 0, 3, 0.5f, 1, null);
		screen.p_AddGadget (panNav);

		btnBack = c_TButton.m_CreateButton ("desiredtransfer" + "." + "btn_Back", "", 16, 816, 296, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgCross, "", 1, 1, "", null, true);
		panNav.p_AddChild3(btnBack, false);
		 
		btnOk = c_TButton.m_CreateButton ("desiredtransfer" + "." + "btn_Ok", "", 328, 816, 296, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgTick, "", 1, 1, "", null, false);
		panNav.p_AddChild3(btnOk, false);
		
		return 0;
	}

	public static int getRatingLimit()
	{
		// Star rating plus 200, divided by 10 with integer division, clamped to 10..100, then plus
		// 5; a rating of 300 gives 500/10 = 50, so the limit is 55. Limits therefore run from 15
		// to 105.
		return (bb_various.g_ValidateMinMax((FreeStoryGlobals.g_player.m_starrating + 200) / 10, 10, 100)) + 5;
	}
	
	/**
	* Adds gadgets and sets the panels up for this screen ready to be displayed.
	* <b>param natId</b> The ID of the nation to be used as the default selected nation.
	*/
	public static int setUpScreen(int natId)
	{
	    // The gadgets are built only once, on the first call; later calls reuse them and only
	    // reset their contents.
	    if (screen == null)
	    {
	        createScreen();
	    }

	    c_TScreen.m_SetActive("desiredtransfer", "GameScreen", "", false, false, 0);
	    
	    currentNatId = natId;
		
		cmbLeague.p_ClearItems();
		cmbDivision.p_ClearItems();
		cmbClub.p_ClearItems();
		
		btnOk.p_SetAlph(0.5f, 1.0f, 1.0f); 
		
		c_AScreen_DesiredTransfer.m_ClearCombos();
		
		c_AScreen_DesiredTransfer.m_LeagueCombo.p_SetText3(bb_locale.g_GetLocaleText("Choose League"), "GameScreen");
		c_AScreen_DesiredTransfer.m_DivisionCombo.p_SetText3(bb_locale.g_GetLocaleText("Choose Division"), "GameScreen");
		c_AScreen_DesiredTransfer.m_ClubCombo.p_SetText3(bb_locale.g_GetLocaleText("Choose Club"), "GameScreen");
		c_AScreen_DesiredTransfer.m_SetHint(bb_locale.g_GetLocaleText("Choose League"));

		int rating = getRatingLimit();
		
		// A nation is added when a club's nation differs from the last nation added, so a run of
		// clubs from the same nation adds it once. Its club must also be below the limit and play
		// in a competition found with a duration above 0.
		c_IDepEnumerator9 clubEnum = c_TClub.m_GetListByNationId(0).p_ObjectEnumerator();
		c_TClub club;
		int lastNat = 0;
		c_TCompetition comp;
		
		while (clubEnum.p_HasNext())
		{
			club = clubEnum.p_NextObject();
			
			if ((club.m_nationid != lastNat) && (club.m_strength < rating))
			{
				comp = c_TCompetition.m_SelectById(club.m_leagueid);
				
				if ((comp != null) && (comp.m_duration > 0))
				{
					lastNat = club.m_nationid;
					
					c_TNation nat = c_TNation.m_SelectById(lastNat);
					
					if (nat != null)
					{
						cmbLeague.p_AddItem3(bb_various.g_MyToUpper(nat.m_name), "EEEEEE", "FFFFFF", lastNat, null);
						c_AScreen_DesiredTransfer.m_LeagueCombo.p_Add6(nat.m_name, nat.m_id);
					}
				}
			}
		}
		
		// With no qualifying nation, a message saying no clubs are interested is shown, and the
		// method then goes on with the rest of the setup.
		if (cmbLeague.p_CountItems() == 0)
		{
			c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NOCLUBSINTERESTEDATALL"), false, true, "NewSeasonNoClubsInterested", 0, "", "", 1, false, "", "", false);
		}
		
		// natId is selected first; if that leaves no item selected (index below 1), the first item
		// is used.
		cmbLeague.p_SelectItemById(currentNatId);
		
		if (cmbLeague.p_GetSelectedItem() < 1)
		{
			cmbLeague.p_SelectItem(1);
		}

		c_AScreen_DesiredTransfer.m_LeagueCombo.p_SetSelected(currentNatId);
		
		// comboLeague reads the league combo just set to currentNatId, so the division list
		// matches that nation.
		comboLeague();
		updateInfo();
		
	    return 0;
	}
	
	public static int updateInfo()
	{
		String s;
		
		// Checks run in order: a chosen league and division with no clubs gives the not-interested
		// text; otherwise a chosen club gives the negotiate text, with the club's tla or, if the
		// lookup fails, the gadget's selected text; otherwise the general interested text.
		if ((selectedLeagueId > 0) && (selectedDivisionId > 0) && (cmbClub.p_CountItems() == 0))
		{
			s = bb_locale.g_GetLocaleText("CMESSAGE_CLUBSNOTINTERESTED");
		}
		else if (selectedTeamId > 0)
		{
			c_TClub club = c_TClub.m_SelectById(selectedTeamId);
			
			if (club != null)
			{
				s = bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_NEGOTIATEWITH"), "$clubname", club.m_tla);
			}
			else
			{
				s = bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_NEGOTIATEWITH"), "$clubname", cmbClub.p_GetSelectedText2());
			}
		}
		else
		{
			s = bb_locale.g_GetLocaleText("CMESSAGE_CLUBSINTERESTED");
		}
		
		// The same text goes to the info label and the combo screen's hint, so both always match.
		lblInfo.p_SetText2(s, "", -1, -1, 1);
		c_AScreen_DesiredTransfer.m_SetHint(s);
		
		return 0;
	}
}
