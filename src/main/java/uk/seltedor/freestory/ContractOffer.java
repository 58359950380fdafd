/*
 * Builds and settles contract offers from clubs to the global player, whose wage and bonuses are
 * worked out from the player's star level and skills. Static counters track repeated mid-season
 * offers from one club and boost them. m_GetProspectiveClubs picks clubs that may make offers by
 * randomized passes over the global club list, with two fallbacks that add a single club. An offer
 * then goes through p_DoNegotiation, which gates on the club's boss relation, and p_IncreaseOffer,
 * which raises its terms. p_SignContract copies the terms onto the player and, mid-season, moves
 * them to the club.
 */
package uk.seltedor.freestory;

class c_TContractOffer
{
	boolean m_endofseason=false;
	c_TClub m_club=null;
	int m_wage=0;
	int m_goalbonus=0;
	int m_assistbonus=0;
	/**
	 * Set to 1 by p_IncreaseOffer on a positive wage increase; p_DoNegotiation then refuses any
	 * further rounds for this offer.
	 */
	int m_negotiationsuccess=0;


	/**
	 * Id of the club behind the latest offer that was not from the player's own club, and how many
	 * consecutive mid-season offers it has made; m_GetOffer uses the count to pick the second or
	 * third-offer boost.
	 */
	static int m_offerclubid;
	static int m_offercount;
	static c_Sound m_sndSignature;
	/**
	 * Reset to false by p_SignContract.
	 */
	static boolean m_donerumour;
	static boolean m_windowopen;

	public static int m_CheckTransferWindow()
	{
		return bb_GSContractUtility.g_GSCheckTransferWindow();
	}

	public static c_TContractOffer m_GetOffer(c_TClub offerClub,boolean endSeason)
	{
		if (m_sndSignature==null) m_sndSignature=bb_various.g_LoadMySound("Sounds/Signature."+FreeStoryGlobals.g_fmt);

		c_TContractOffer offer=new c_TContractOffer().m_TContractOffer_new();
		offer.m_endofseason=endSeason;
		offer.m_club=offerClub;
		// An offer from the player's own club refreshes that club's boss relation from the
		// player's current value and resets the counter, so the next offer from another club
		// starts again at 1.
		if (offerClub.m_id==FreeStoryGlobals.g_player.m_clubid)
		{
			offer.m_club.m_newbossrel=(int)FreeStoryGlobals.g_player.p_GetRelationBoss(); //Now show correct playerrel value
			m_offercount=0;
		}
		else
		{
			// Example: three mid-season offers from the same club give counts 1, 2, 3; an
			// end-of-season offer or a different club restarts at 1. A fourth repeat gives 4,
			// which matches no case below and gets no boost.
			if (endSeason==false && offerClub.m_id==m_offerclubid)
				m_offercount++;
			else
				m_offercount=1;
			m_offerclubid=offerClub.m_id;
		}
		// With no current wage the offer is fixed at token terms of wage 1, goal bonus 1 and no
		// assist bonus, ignoring star level, skills and repeat count.
		if (FreeStoryGlobals.g_player.m_wage==0)
		{
			offer.m_wage=1;
			offer.m_goalbonus=1;
			offer.m_assistbonus=0;
		}
		else
		{
			// Example, if the cap is at least 6: star level 6 and skills 50 give skillAffect 0.5,
			// wage (int)(6+3)=9, goal bonus 6/4+1=2, assist bonus 6/5=1. A second offer adds
			// 9/10=0 to the wage, so with integer division small wages rise only through the
			// bonuses.
			int wageMul=bb_various.g_ValidateMinMax(FreeStoryGlobals.g_player.p_GetStarLevel(0),1,FreeStoryGlobals.g_fuseparam_cap_wage_atlevel);
			float skillAffect=(((float)FreeStoryGlobals.g_player.p_GetSkills())*0.01F);
			offer.m_wage=(int)(((float)wageMul)+(wageMul*skillAffect));
			offer.m_goalbonus=(wageMul/4)+1;
			offer.m_assistbonus=wageMul/5;
			//Determine if this is a second or third offer
			switch (m_offercount)
			{
				case 2:
					offer.m_wage+=offer.m_wage/10;
					offer.m_goalbonus+=1;
					offer.m_assistbonus+=1;
					break;
				case 3:
					offer.m_wage+=offer.m_wage/5;
					offer.m_goalbonus+=2;
					offer.m_assistbonus+=2;
					break;
			}

		}
		
		return offer;
	}
	
	public static c_List26 m_GetProspectiveClubs(int rating,int natId,int minClubs,int numClubs)
	{
		bb_std_lang.print("GetProspectiveClubs for nation Id: "+String.valueOf(natId));
		// Example: rating 500 gives (500+200)/10=70, and the result is clamped to 10..90.
		int minStrength=bb_various.g_ValidateMinMax((rating+200)/10,10,90);
		c_List26 clubList=new c_List26().m_List_new();
		//Average out club strengths
		c_TClub.m_AverageOutStrengthAll(natId);
		// Sorting by mode 11 sets the order in which every pass below visits clubs, so the first
		// clubs found come from that order.
		c_TClub.m_SortListBy(11,false);

		// Reseeding from the clock makes the random skips below differ on each call.
		bb_random.g_Seed=diddy.systemMillisecs();

		int bottomLeagueId=0;

		//Determine bottom division of league..
		c_IDepEnumerator9 it=c_TClub.m_glist.p_ObjectEnumerator();
		// A random check skips some clubs, so which league is taken varies between calls: it is
		// the league of the first unskipped club of the nation with a competition of positive
		// duration. If none is taken, bottomLeagueId stays 0 and the free-agent branch accepts any
		// league.
		while (it.p_HasNext())
		{
			c_TClub club=it.p_NextObject();
			if (bb_various.g_Rand(2)==1) continue;
			if (club.m_nationid==natId && club.m_leagueid>0)
	        {
				c_TCompetition comp=c_TCompetition.m_SelectById(club.m_leagueid);
				if (comp!=null && comp.m_duration>0)
				{
					bottomLeagueId=comp.m_id;
					break;
				}
	        }
		}

		it=c_TClub.m_glist.p_ObjectEnumerator();
		while (it.p_HasNext())
		{
			c_TClub club=it.p_NextObject();
			if (club.m_strength>minStrength && club.m_nationid==natId && club!=FreeStoryGlobals.g_player.m_myclub && club.m_leagueid>0)
			{
				boolean checkClub=false;
				// A free agent only sees clubs in the chosen league, further thinned by g_Rand(6).
				// A contracted player needs a random pass and a club more than 10 stronger than
				// their own, or stronger than 89: own strength 60 accepts 71 or more.
				if (FreeStoryGlobals.g_player.m_myclub==null)
				{
					//We are a free agent, only show clubs in bottom division
					if ((bottomLeagueId==0) || (club.m_leagueid==bottomLeagueId))
					{
						if (bb_various.g_Rand(6)==1) checkClub=true;
					}
				}
				else
				{
					if (bb_various.g_Rand(2)==1)
					{
						if ((club.m_strength>(FreeStoryGlobals.g_player.m_myclub.m_strength+10)) || club.m_strength>89)
							checkClub=true;
					}
				}

				if (checkClub==false) continue;

				c_TCompetition comp=c_TCompetition.m_SelectById(club.m_leagueid);
				if (comp==null)
				{
					bb_various.g_Applog("Not comp! "+club.m_tla);
					continue;
				}
				// Only clubs whose competition has positive duration are added, and the pass stops
				// once numClubs is reached.
				if (comp.m_duration>0)
				{
					clubList.p_AddLast35(club);
					if (clubList.p_Count()>=numClubs) break;
				}
			}
		}
		bb_std_lang.print("List of prospective clubs size: "+String.valueOf(clubList.p_Count()));

		// Each fallback adds at most one club and returns at once, so the result can still hold
		// fewer than minClubs.
		if (clubList.p_Count()<minClubs)
		{
			//If list too short then just get first league club from nation specified
			it=c_TClub.m_glist.p_ObjectEnumerator();
			while (it.p_HasNext())
			{
				c_TClub club=it.p_NextObject();
				if (club.m_nationid==natId && club!=FreeStoryGlobals.g_player.m_myclub && club.m_leagueid>0)
				{
					// With a current club, clubs at most 10 weaker are accepted: own strength 60
					// accepts 50 or more.
					if (FreeStoryGlobals.g_player.m_myclub==null || club.m_strength>=FreeStoryGlobals.g_player.m_myclub.m_strength-10)
					{
						c_TCompetition comp=c_TCompetition.m_SelectById(club.m_leagueid);
						if (comp!=null && comp.m_duration>0)
						{
							clubList.p_AddLast35(club);
							return clubList;
						}						
					}
				}
			}
		}

		if (clubList.p_Count()<minClubs)
		{
			// The final fallback re-sorts by mode 5 and drops the nation and strength filters. It
			// takes the first club other than the player's own whose competition exists and has
			// positive duration.
			c_TClub.m_SortListBy(5,false);
			//If list still too short then just get first league club of any nation
			it=c_TClub.m_glist.p_ObjectEnumerator();
			while (it.p_HasNext())
			{
				c_TClub club=it.p_NextObject();
				if (club!=FreeStoryGlobals.g_player.m_myclub)
				{
					c_TCompetition comp=c_TCompetition.m_SelectById(club.m_leagueid);
					if (comp!=null && comp.m_duration>0)
					{
						clubList.p_AddLast35(club);
						return clubList;
					}
				}
			}
		}

		return clubList;
	}
	
	/**
	 * Returns the date of the first fixture past the halfway point of the player's club fixture
	 * list. For example, 38 fixtures give fixCount 19, so the 20th fixture's date is returned. An
	 * empty list gives 0. It needs m_myclub to be non-null.
	 */
	public static int m_TransferWindowOpenDate()
    {
        int transferWindowOpen2 = 0;

        c_ArrayList6 fixList=FreeStoryGlobals.g_player.m_myclub.p_GetFixtureList(-1,0);
        int fixCount=fixList.p_Size()/2;
        int count=0;

        c_IDepEnumerator6 it=fixList.p_ObjectEnumerator();
        while (it.p_HasNext()) 
	    { 
		c_TFixture f=it.p_NextObject();
		count++;
		if (count>fixCount)
		{
			transferWindowOpen2=f.m_sdate;
	            break;
		}
	}
        return transferWindowOpen2;
    }

	public final c_TContractOffer m_TContractOffer_new()
	{
		return this;
	}
 
	/**
	 * Returns 0 only when negotiations are cancelled; every other path returns 1.
	 */
	public final int p_DoNegotiation()
	{
		int b=1;
		if (m_negotiationsuccess!=0)
		{
			//Don't allow any more negotiations if already negotiated
			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
			TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_NONEGOTIATING"),"$clubname",m_club.m_tla),false,true,"",0,"","",1,false,"","",false);
			return b;
		}
		// Below a boss relation of 40, another club mid-season cancels outright, while the
		// player's own club or an end-of-season offer only refuses this round.
		if (m_club.m_newbossrel<40)
		{
			if ((FreeStoryGlobals.g_player.m_myclub==null || m_club.m_id!=FreeStoryGlobals.g_player.m_myclub.m_id) && m_endofseason==false)
			{
				c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
				TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_NEGOTIATIONSCANCELLED"),"$clubname",m_club.m_tla),false,true,"NegotiationsCancelled",0,"","",1,false,"","",false);
				// Zeroing the relation keeps later negotiation attempts with this club below 40.
				m_club.m_newbossrel=0;
				b=0;
			}
			else
			{
				//Stop any further negotiations if relationship no longer high enough
				c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
				TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_NONEGOTIATING"),"$clubname",m_club.m_tla),false,true,"",0,"","",1,false,"","",false);
			}
		}
		else
		{
			c_TScreen_Negotiate.m_SetUpScreen(this);
		}
		return b;
	}

	public final int p_IncreaseOffer(int wageInc,int goalBonusInc,int assistBonusInc)
	{
		// Only a positive wage increase marks the offer as negotiated; bonus-only or negative
		// changes are still applied but leave negotiation open.
		if (wageInc>0) m_negotiationsuccess=1; 
		m_wage+=wageInc;
		m_goalbonus+=goalBonusInc;
		m_assistbonus+=assistBonusInc;
		return 0;
	}

	public final int p_SignContract()
	{
		// Measured before the new terms are written, since the next lines overwrite the goal
		// bonus; a goal bonus of 0 counts as no previous contract.
		boolean firstContract=FreeStoryGlobals.g_player.m_goalbonus==0;
		FreeStoryGlobals.g_player.m_wage=m_wage;
		FreeStoryGlobals.g_player.m_goalbonus=m_goalbonus;
		FreeStoryGlobals.g_player.m_assistbonus=m_assistbonus;
		FreeStoryGlobals.g_player.m_lasttransferdate=FreeStoryGlobals.g_player.m_date.m_sdate;
		FreeStoryGlobals.g_player.m_lastnegotiations=FreeStoryGlobals.g_player.m_date.m_sdate;
		m_donerumour=false;
		// The agent fee is the agent's multiplier times the new wage. It is credited only on the
		// end-of-season and new-club paths.
		int fee=c_TPlayer.m_GetAgentSigningOnFee(FreeStoryGlobals.g_player.p_GotAgent())*m_wage;
		String msg="";
		// The end-of-season path leaves the club id untouched. It adjusts captaincy, credits the
		// fee and passes the boss relation to the ConfirmSeasonEndTransfer message. If the fee is
		// 0 the message text stays empty.
		if (m_endofseason)
		{
			switch (FreeStoryGlobals.g_player.m_captain)
			{
			case 1: //was captain
				FreeStoryGlobals.g_player.m_captain=0; //not captain
				break;
			case 2: //wasn't captain
				//don't change
				break;
			case 3: //was keen
				FreeStoryGlobals.g_player.m_captain=2;
				break;
			}
			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
			if (fee>0)
			{
				msg=msg+" "+bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_AGENTBOOST2"),"$num",bb_various.g_GetStringCash(fee));
				c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(fee,"SignFee",true);
				FreeStoryGlobals.g_player.p_UpdateBank(fee,true);
			}
			TScreen_Message.SetUpScreen(msg,false,true,"ConfirmSeasonEndTransfer",m_club.m_newbossrel,"","",1,false,"","",false);
		}
		else
		{
			if (firstContract) //First contract?
			{
				msg=bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_TRANSFERFIRSTCLUB"),"$clubname",m_club.m_tla);
				FreeStoryGlobals.g_player.m_debut=true;
				FreeStoryGlobals.g_player.m_clubid=m_club.m_id;
				FreeStoryGlobals.g_player.m_myclub=c_TClub.m_SelectById(m_club.m_id);
				c_TScreen_GameMenu.m_SetUpScreen(3,false);
				c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
				TScreen_Message.SetUpScreen(msg,false,true,"SignFirstContract",0,"","",1,false,"","",false);
			}
			else if (m_club.m_id==FreeStoryGlobals.g_player.m_clubid)
			{
				msg=bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_TRANSFERSAMECLUB"),"$clubname",m_club.m_tla);
				if (FreeStoryGlobals.g_player.p_GotAgent()!=0) msg=msg+" "+bb_locale.g_GetLocaleText("CMESSAGE_AGENTBOOST");
				FreeStoryGlobals.g_player.m_relationboss=m_club.m_newbossrel;
				c_TScreen_GameMenu.m_SetUpScreen(3,false);
				c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
				TScreen_Message.SetUpScreen(msg,false,true,"SignNewContract",0,"","",1,false,"","",false);
			}
			else
			{
				// Runs while the player still holds the old club, before the club fields below
				// change.
				c_StatHistory.m_AddNewStatHistory(FreeStoryGlobals.g_player.m_date.p_GetYear(),FreeStoryGlobals.g_player);
				int oldClubId=FreeStoryGlobals.g_player.m_clubid;
				FreeStoryGlobals.g_player.m_clubid=m_club.m_id;
				FreeStoryGlobals.g_player.m_myclub=c_TClub.m_SelectById(m_club.m_id);
				// League tweak values are set only after m_myclub points at the new club.
				bb_GSPlayerUtility.g_GSSetLeagueTweakValues();
				FreeStoryGlobals.g_player.m_debut=true;
				FreeStoryGlobals.g_player.m_relationboss=m_club.m_newbossrel;
				// A move restarts team and fan relations at a random value between 35 and 50.
				FreeStoryGlobals.g_player.m_relationteam=bb_various.g_Rand2(35,50);
				FreeStoryGlobals.g_player.m_relationfans=bb_various.g_Rand2(35,50);
				switch (FreeStoryGlobals.g_player.m_captain)
				{
				case 1: //was captain
					//Reset captaincy
					FreeStoryGlobals.g_player.m_captain=0; //not captain
					break;
				case 2: //wasn't captain
					//don't change
					break;
				case 3: //was keen
					FreeStoryGlobals.g_player.m_captain=2;
					break;
				}

				c_TScreen_GameMenu.m_SetUpScreen(3,false);
				msg=bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_TRANSFERNEWCLUBMOBILE"),"$clubname",m_club.m_tla);
				if (fee>0)
				{
					msg=msg+" "+bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_AGENTBOOST2"),"$num",bb_various.g_GetStringCash(fee));
					c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(fee,"SignFee",true);
					FreeStoryGlobals.g_player.p_UpdateBank(fee,true);
				}
				c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
				// The old club id goes to the message screen as its numeric argument.
				TScreen_Message.SetUpScreen(msg,false,true,"SignForNewClub",oldClubId,"","",1,false,"","",false);
				FreeStoryGlobals.g_player.p_CheckAchievement(34);
			}
			// The save and relationship refresh run on all three mid-season paths but not on the
			// end-of-season path.
			FreeStoryGlobals.g_player.p_QuickSave();
			TScreenRelationships.updateRelationships(true,false);
		}
		// Contract tweaks are applied on every path once the new terms are on the player.
		bb_GSPlayerUtility.g_GSSetUpContractTweaks();
		return 0;
	}
}
