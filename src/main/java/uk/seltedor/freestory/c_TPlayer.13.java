package uk.seltedor.freestory;

class c_TPlayer{
	c_TClub m_myclub=null;
	int m_clubid=0;
	int m_iapAgent1=0;
	int m_iapAgent2=0;
	int m_iapAgent3=0;
	int m_iapTrainer1=0;
	int m_iapTrainer2=0;
	int m_iapTrainer3=0;
	int[] m_vehicles=new int[50];

	// Owned items above 1000 get flagged with +10000 and a notice; flagged ones above 11100 expire.
	public final boolean p_CheckNewsItemExpiry(){
		// Stops at the first item whose state changes and returns true, so each call handles at
		// most one item. Ids start at 1, hence the m_id-1 index.
		c_IDepEnumerator18 t_itemIter = c_TShopItem.m_glist.p_ObjectEnumerator();
		while(t_itemIter.p_HasNext()){
			c_TShopItem t_item = t_itemIter.p_NextObject();
			if(t_item.m_type==1){
				// Flagged values from 10001 to 11100 are left alone. An item only expires once its
				// value goes above 11100.
				if(FreeStoryGlobals.g_player.m_items[t_item.m_id-1]>10000){
					if(FreeStoryGlobals.g_player.m_items[t_item.m_id-1]>11100){
						// Zero clears ownership entirely, so p_HasAVehicle stops counting an
						// expired vehicle.
						FreeStoryGlobals.g_player.m_items[t_item.m_id-1]=0;
						c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
						c_TScreen_Message.m_SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMEXPIRED"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",1,"","",1,false,"","",false);
						return true;
					}
				}else{
					if(FreeStoryGlobals.g_player.m_items[t_item.m_id-1]>1000){
						// Flagging lifts the value above 10000, so this item takes the expiry
						// branch on later calls. For example, 1050 becomes 11050.
						FreeStoryGlobals.g_player.m_items[t_item.m_id-1]+=10000;
						int t_lifetype=t_item.m_lifetype;
						if(t_lifetype==0){
							// Lifetype 0 flags the item with no notice and returns false, even
							// though the value changed.
							return false;
						}else{
							if(t_lifetype==1){
								c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
								c_TScreen_Message.m_SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMREPAIR"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",1,"","",1,false,"","",false);
							}else{
								if(t_lifetype==2){
									c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
									c_TScreen_Message.m_SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMUPGRADE"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",1,"","",1,false,"","",false);
								}else{
									if(t_lifetype==3){
										c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
										c_TScreen_Message.m_SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMCLEAN"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",1,"","",1,false,"","",false);
									}else{
										if(t_lifetype==4){
											c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
											c_TScreen_Message.m_SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMRESTORE"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",1,"","",1,false,"","",false);
										}else{
											if(t_lifetype==5){
												c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
												c_TScreen_Message.m_SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMREPLACE"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",1,"","",1,false,"","",false);
											}
										}
									}
								}
							}
						}
						return true;
					}
				}
			}else{
				if(t_item.m_type==2){
					if(FreeStoryGlobals.g_player.m_vehicles[t_item.m_id-1]>10000){
						if(FreeStoryGlobals.g_player.m_vehicles[t_item.m_id-1]>11100){
							FreeStoryGlobals.g_player.m_vehicles[t_item.m_id-1]=0;
							c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
							c_TScreen_Message.m_SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMEXPIRED"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",2,"","",1,false,"","",false);
							return true;
						}
					}else{
						if(FreeStoryGlobals.g_player.m_vehicles[t_item.m_id-1]>1000){
							// Vehicles always get the repair notice, whatever their lifetype.
							FreeStoryGlobals.g_player.m_vehicles[t_item.m_id-1]+=10000;
							c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
							c_TScreen_Message.m_SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMREPAIR"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",2,"","",1,false,"","",false);
							return true;
						}
					}
				}else{
					if(t_item.m_type==3){
						if(FreeStoryGlobals.g_player.m_properties[t_item.m_id-1]>10000){
							if(FreeStoryGlobals.g_player.m_properties[t_item.m_id-1]>11100){
								FreeStoryGlobals.g_player.m_properties[t_item.m_id-1]=0;
								c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
								c_TScreen_Message.m_SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMEXPIRED"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",3,"","",1,false,"","",false);
								return true;
							}
						}else{
							if(FreeStoryGlobals.g_player.m_properties[t_item.m_id-1]>1000){
								// Properties always get the restore notice, whatever their
								// lifetype.
								FreeStoryGlobals.g_player.m_properties[t_item.m_id-1]+=10000;
								c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
								c_TScreen_Message.m_SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMRESTORE"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",3,"","",1,false,"","",false);
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}
	public final boolean p_CheckNewsGetGirlfriend(){
		return bb_GSPlayerUtility.g_GSCheckNewsGetGirlfriend();
	}
	public final boolean p_CheckNewsGirlScandal(){
		return bb_GSPlayerUtility.g_GSCheckNewsGirlScandal();
	}
	public final boolean p_CheckNewsEnergyRequest(){
		return bb_GSPlayerUtility.g_GSCheckNewsEnergyRequest();
	}
	public final boolean p_CheckNewsHappiness(){
		return bb_GSPlayerUtility.g_GSCheckNewsHappiness();
	}
	public final boolean p_CheckNewsStyle(){
		return bb_GSPlayerUtility.g_GSCheckNewsStyle();
	}
	public final boolean p_HasAVehicle(){
		// The bound 49 matches the 50-slot m_vehicles array. Flagged values above 10000 still
		// count as owned.
		for(int t_v=0;t_v<=49;t_v=t_v+1){
			if(m_vehicles[t_v]>0){
				return true;
			}
		}
		return false;
	}
	public final boolean p_CheckNewsBorrowVehicle(){
		return bb_GSPlayerUtility.g_GSCheckNewsBorrowVehicle();
	}
	public final boolean p_CheckNewsRandomClubNews(){
		// Sorting by key 5 first decides which rival is picked: the first club in the player's
		// league that is not the player's own. The list is sorted back by key 1 before returning.
		c_TClub.m_SortListBy(5,false);
		c_TClub t_club=null;
		c_IDepEnumerator9 t_clubIter = c_TClub.m_glist.p_ObjectEnumerator();
		while(t_clubIter.p_HasNext()){
			c_TClub t_c = t_clubIter.p_NextObject();
			// Needs m_myclub to be set.
			if(t_c.m_id!=m_clubid && t_c.m_leagueid==m_myclub.m_leagueid){
				t_club=t_c;
				break;
			}
		}
		int t_numnews=bb_various.g_Rand(13);
		if(t_club!=null){
			int t_startornot=bb_various.g_Rand(2);
			// Only results 1 and 2 change strength and post news. Any other roll still clamps and
			// opens the web page.
			if(t_startornot==1){
				t_club.m_strength=t_club.m_strength+3;
				p_DoNews(bb_locale.g_GetLocaleText("CNEWS_RANDOMCLUBBOOST"+String.valueOf(t_numnews)),t_club,null,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_RANDOMCLUBBOOST")+String.valueOf(t_numnews)));
			}else{
				if(t_startornot==2){
					t_club.m_strength=t_club.m_strength-3;
					p_DoNews(bb_locale.g_GetLocaleText("CNEWS_RANDOMCLUBCRISIS"+String.valueOf(t_numnews)),t_club,null,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_RANDOMCLUBCRISIS")+String.valueOf(t_numnews)));
				}
			}
			// Keeps strength in 10..95. For example, 94+3 gives 97, which clamps to 95.
			t_club.m_strength=bb_various.g_ValidateMinMax(t_club.m_strength,10,95);
			c_TScreen_WebPage.m_SetUpScreen("gamemenu",false,false);
		}
		c_TClub.m_SortListBy(1,false);
		// Returns true even when no rival club was found.
		return true;
	}
	public final int p_Play2(){
		bb_GSPlayerUtility.g_GSPlayerPlay();
		return 0;
	}
	public final int p_NotEnoughEnergy(String t_activity){
		bb_GSPlayerUtility.g_GSPlayerNotEnoughEnergy(t_activity);
		return 0;
	}
	/**
	 * Acts on the global player, not this instance.
	 */
	public final int p_WearBoots(){
		boolean t_wu=false;
		if(FreeStoryGlobals.g_player.m_bootid>0){
			FreeStoryGlobals.g_player.m_bootuses-=1;
			t_wu=true;
		}
		// Runs even with no boot equipped. It clears the boosts, but the expiry hook fires only
		// when a boot was worn on this call. For example, 1 use left drops to 0 and expires the
		// boots.
		if(FreeStoryGlobals.g_player.m_bootuses<=0){
			FreeStoryGlobals.g_player.m_bootid=0;
			FreeStoryGlobals.g_player.m_bootPaceBoost=0;
			FreeStoryGlobals.g_player.m_bootPowerBoost=0;
			FreeStoryGlobals.g_player.m_bootTechBoost=0;
			FreeStoryGlobals.g_player.m_bootVisionBoost=0;
			if(t_wu){
				bb_GSPlayerUtility.g_GSOnBootsExpired();
			}
		}
		return 0;
	}
	public final int p_MyMatchPlayed(c_TFixture t_fix){
		bb_std_lang.print("MyMatchPlayed");
		// Boot wear counts before the result is reset and points are updated.
		p_WearBoots();
		t_fix.m_result=-1;
		t_fix.p_UpdatePoints(null,null);
		c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
		c_TScreen_Message.m_SetUpScreen("",false,false,"PlayToDate",t_fix.m_sdate,"","",1,false,"","",false);
		bb_GSPlayerUtility.g_GSMyMatchPlayed();
		return 0;
	}
	public final int p_SetSelectedBall(int t_index){
		FreeStoryGlobals.g_player.m_ballLeague=t_index;
		return 0;
	}
	public final int p_CatchGambling(){
		c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
		c_TScreen_Message.m_SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_GAMBLINGTOOYOUNG"),false,true,"CaughtGambling",0,"","",1,false,"","",false);
		return 0;
	}
	public final int p_Bet(int t_amt,String t_gameName,int t_gam){
		return bb_GSPlayerUtility.g_GSPlayerBet(t_amt,t_gameName,t_gam);
	}
	public final int p_HireAgent1(boolean t_online){
		int t_gotagent=p_GotAgent();
		// Hiring works only with no agent. Otherwise the error sound plays.
		if(t_gotagent==0){
			int t_price=p_GetPriceAgent(1);
			if(p_GetBankBalance()>=t_price){
				// The price is passed negated, both for tracking and for the bank debit.
				c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-t_price,"Agent",true);
				p_UpdateBank(-t_price,true);
				// Zeroing tiers 2 and 3 leaves only one agent tier active.
				m_iapAgent1=m_GetAgentContractPeriod(1);
				m_iapAgent2=0;
				m_iapAgent3=0;
				FreeStoryGlobals.g_player.p_CheckAchievement(73);
				// Saves before switching screens, so the debit and the contract persist together.
				p_QuickSave();
				c_TScreen_GameMenu.m_UpdatePanels();
				if(t_online){
					c_TScreen_BootShop.m_SetUpScreen(3,"","com.example.footballgame.topagent_1.1");
				}else{
					c_TScreen_AgentDetails.m_SetUpScreen(1,1);
				}
			}else{
				// Passes the shortfall. For example, a price of 500 with a balance of 300 gives
				// 200.
				p_NotEnoughCash(t_price-p_GetBankBalance());
			}
		}else{
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
		}
		return 0;
	}
	public final int p_HireTrainer1(boolean t_online){
		int t_gottrainer=p_GotTrainer();
		// Mirrors p_HireAgent1 for trainers. Only one trainer tier stays active, and a failed hire
		// passes the shortfall.
		if(t_gottrainer==0){
			int t_price=p_GetPriceTrainer(1);
			if(p_GetBankBalance()>=t_price){
				c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-t_price,"Trainer",true);
				p_UpdateBank(-t_price,true);
				m_iapTrainer1=m_GetTrainerContractPeriod(1);
				m_iapTrainer2=0;
				m_iapTrainer3=0;
				FreeStoryGlobals.g_player.p_CheckAchievement(74);
				p_QuickSave();
				c_TScreen_GameMenu.m_UpdatePanels();
				if(t_online){
					c_TScreen_BootShop.m_SetUpScreen(3,"","com.example.footballgame.trainer_1.1");
				}else{
					c_TScreen_AgentDetails.m_SetUpScreen(0,1);
				}
			}else{
				p_NotEnoughCash(t_price-p_GetBankBalance());
			}
		}else{
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
		}
		return 0;
	}
}
