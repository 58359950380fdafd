/*
 * Runs the in-game shop screen, which has four sections kept in m_section: 0 staff, 1 energy
 * drinks (NRG), 2 boots and 3 store items. m_SetUpScreen is the entry point. It builds the gadgets
 * once through m_CreateScreen, activates or pushes the screen, and rebuilds the chosen section's
 * table. Button handlers read the selected row's hidden id column, or the "Menu/ItemString" tweak
 * value in the new appearance. From that they drink, buy, try boots or show info, changing the
 * shared player in FreeStoryGlobals. All state is static, so the gadget handlers need
 * m_SetUpScreen to have run first, and m_ButtonHome unloads the screen and clears the return
 * target.
 */
package uk.seltedor.freestory;

class c_TScreen_BootShop extends c_GScreen {
	static c_TPanel m_pan_Title;
	static c_TTable m_tbl_ShopNRG;
	static c_TPanel m_pan_Nav;
	static c_TLabel m_lbl_Cash;
	static c_TLabel m_lbl_Desc;
	static c_TTable m_tbl_ShopBux;
	/**
	 * Current section: 0 staff, 1 NRG, 2 boots, 3 store items. It chooses the table to rebuild,
	 * the info and buy branches, and the scroll hook in m_ScrollToItem2.
	 */
	static int m_section;
	static c_TButton m_btn_StarBux;
	static c_TButton m_btn_NRG;
	static c_TButton m_btn_Boots;
	static c_TButton m_btn_Restore;
	static c_TProgressBar m_prg_Energy;
	static c_TLabel m_lbl_Energy;
	static c_TButton m_btn_Drink;
	static c_TButton m_btn_Home;
	static c_ImageAsset m_imgBolt48;
	static c_TButton m_btn_Buy;
	static c_TTable m_tbl_ShopBoots;
	static c_ImageAsset m_imgBall32;
	static c_ImageAsset m_imgStar128;
	/**
	 * Screen to return to on Back. The value "PUSH" means the shop was pushed onto the shell stack
	 * and is popped rather than activated by name. m_ButtonHome resets it to empty so the next
	 * m_SetUpScreen captures a new one.
	 */
	static String m_prevscreen;
	/**
	 * 1-based NRG table row, remembered by m_UpdateDesc and reselected after each
	 * m_RefreshTableNRG rebuild.
	 */
	static int m_nrgselect;
	/**
	 * 1-based boot table row, remembered across rebuilds. m_RefreshTableBoots overwrites it with
	 * the owned boot's row when there is one, and uses 1 when it is zero.
	 */
	static int m_bootselect;
	/**
	 * Drink icons indexed 0 to 5. m_CreateScreen writes all six slots, so the array must hold at
	 * least six entries before it runs.
	 */
	static c_ImageAsset m_imgNRG[];
	static c_ImageAsset m_imgKred;
	static c_ImageAsset m_imgPadLock;
	static c_TButton m_btn_Info;
	static c_ImageAsset m_imgPitchPack;
	static c_ImageAsset m_imgCareerMode;
	static c_ImageAsset m_imgAgent1;
	static c_ImageAsset m_imgAgent2;
	static c_ImageAsset m_imgAgent3;
	static c_ImageAsset m_imgTrainer1;
	static c_ImageAsset m_imgTrainer2;
	static c_ImageAsset m_imgTrainer3;
	static c_ImageAsset m_imgCross48;
	static c_ImageAsset m_imgTick48;
	/**
	 * Runs the base screen initialiser and returns this, so creation can be chained as in p__Fact.
	 */
	public final c_TScreen_BootShop m_TScreen_BootShop_new() {
		super.m_GScreen_new();
		return this;
	}
	/**
	 * Null until m_CreateScreen runs. m_ButtonHome sets it to whatever p_Unload returns, and
	 * m_BuyNRG checks it before touching any shop gadget.
	 */
	static c_TScreen m_screen;
	static c_TProgressBar m_prg_BootPace;
	static c_TProgressBar m_prg_BootPow;
	static c_TProgressBar m_prg_BootTech;
	static c_TProgressBar m_prg_BootMatches;
	static c_TButton m_btn_TryBoots;
	/**
	 * Opens the boots section unless a match screen exists, in which case it only plays the error
	 * sound. The empty arguments keep the stored return screen and select no row by sku.
	 */
	public static int m_ButtonBoots(){
		if(c_TScreen_Match.m_screen!=null){
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
		}else{
			m_SetUpScreen(2,"","");
		}
		return 0;
	}
	/**
	 * Same guard as m_ButtonBoots, but opens section 3 with the store items.
	 */
	public static int m_ButtonBux(){
		if(c_TScreen_Match.m_screen!=null){
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
		}else{
			m_SetUpScreen(3,"","");
		}
		return 0;
	}
	/**
	 * Drinks one NRG can of the selected kind, asking first when energy is already high. t_n is
	 * the can index passed to p_DrinkNRG.
	 */
	public static int m_ButtonDrink(){
		int t_n=0;
		// New appearance: the index comes from the selected item name. "NRG_1" to "NRG_5" map to 0
		// to 4, "NRG_6" also maps to 4, and any other name falls back to 0.
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			String t_itemString=c_TweakValueString.m_Get("Menu","ItemString").m_value;
			if(t_itemString.compareTo("NRG_1")==0){
				t_n=0;
			}else{
				if(t_itemString.compareTo("NRG_2")==0){
					t_n=1;
				}else{
					if(t_itemString.compareTo("NRG_3")==0){
						t_n=2;
					}else{
						if(t_itemString.compareTo("NRG_4")==0){
							t_n=3;
						}else{
							if(t_itemString.compareTo("NRG_5")==0){
								t_n=4;
							}else{
								if(t_itemString.compareTo("NRG_6")==0){
									t_n=4;
								}else{
									t_n=0;
								}
							}
						}
					}
				}
			}
		}else{
			// Classic appearance: rows are 1-based, so row 1 gives index 0. The result is bounded
			// by ValidateMinMax to the range 0 to 4, so row 6 (the four-can pack) is requested as
			// 4. With neither appearance active, t_n stays 0.
			if(FreeStoryGlobals.g_IsAppearanceClassic()){
				t_n=bb_various.g_ValidateMinMax(m_tbl_ShopNRG.p_GetSelectedItem()-1,0,4);
			}
		}
		// At 100 or more, nothing is drunk. Any queued quick messages are cleared first, so the
		// "energy full" splash is the only one shown.
		if(FreeStoryGlobals.g_player.m_energy>=100.0f){
			c_TQuickMessage.m_ClearAll(true);
			c_TQuickMessage.m_Create("splashmessageNRG",bb_locale.g_GetLocaleText("CMESSAGE_ENERGYFULL"),1500);
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
		}else{
			// Above 75 and outside a match, the drink is deferred to a confirmation message screen
			// whose "DrinkNRG" action carries t_n. For example, energy 80 on the shop screen asks
			// first, while energy 80 during a match drinks at once.
			if(FreeStoryGlobals.g_player.m_energy>75.0f && c_TScreen_Match.m_screen==null){
				c_TQuickMessage.m_ClearAll(true);
				c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
				TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_DRINKNRGCHECK"),true,true,"DrinkNRG",t_n,"","",1,false,"","",false);
			}else{
				// Below the threshold, or during a match, it drinks directly and rebuilds the NRG
				// table without forcing the energy bar, so the counts and the bar show the new
				// state.
				FreeStoryGlobals.g_player.p_DrinkNRG(t_n);
				m_RefreshTableNRG(false);
			}
		}
		return 0;
	}
	/**
	 * Leaves the shop, but only when no platform purchase is pending, so a purchase callback still
	 * finds the screen loaded. Agent and trainer achievements are checked on the way out.
	 */
	public static int m_ButtonHome(){
		if(!c_SocialHub.m_Instance2().p_IsPurchaseInProgress()){
			if(FreeStoryGlobals.g_player.p_GotAgent()!=0){
				FreeStoryGlobals.g_player.p_CheckAchievement(73);
			}
			if(FreeStoryGlobals.g_player.p_GotTrainer()!=0){
				FreeStoryGlobals.g_player.p_CheckAchievement(74);
			}
			// Releases the tick, cross and first four drink icons. m_CreateScreen reloads the
			// drink icons when the screen is built again.
			m_imgTick48=null;
			m_imgCross48=null;
			m_imgNRG[0]=null;
			m_imgNRG[1]=null;
			m_imgNRG[2]=null;
			m_imgNRG[3]=null;
			if(m_screen!=null){
				// p_Unload's return value replaces m_screen, which lets m_SetUpScreen tell whether
				// it must call m_CreateScreen again.
				m_screen=m_screen.p_Unload();
			}
			c_TScreen_GameMenu.m_UpdatePanels();
			// Chooses where to go back to. A pushed shop is popped. A return target equal to the
			// active screen's name rebuilds the game menu. Any other name is activated directly.
			if(m_prevscreen.compareTo("PUSH")==0){
				c_GShell.m_Pop2();
			}else{
				if(m_prevscreen.compareTo(c_TScreen.m_activescreen.m_name)==0){
					c_TScreen_GameMenu.m_SetUpScreen(0,true);
				}else{
					c_TScreen.m_SetActive(m_prevscreen,"GameScreen","",false,false,0);
				}
			}
			// Cleared so a later m_SetUpScreen with an empty argument records the caller afresh.
			m_prevscreen="";
		}
		return 0;
	}
	/**
	 * Shows help for an item. With an empty id it uses the selected row of the current section.
	 * With an id, the id is read as a boot id. It does nothing while the Info button's alpha is
	 * below 1.
	 */
	public static int m_ButtonInfo(String t_id){
		if(!(m_btn_Info.m_alph<1.0f)){
			if(t_id.length()==0){
				int t_section=m_section;
				// NRG rows are identified by the text in column 4 ("nrg_1" to "nrg_4",
				// "supernrg_1.1", "supernrg_4.1"). Each known id opens a message screen with its
				// long description and its drink text as the second text argument. An unknown id
				// shows nothing.
				if(t_section==1){
					String t_nrgId=m_tbl_ShopNRG.p_GetSelectedText(4);
					if(t_nrgId.compareTo("nrg_1")==0){
						c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
						TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("shop_NRG1_Description"),false,true,"",0,"",bb_locale.g_GetLocaleText("drink_NRG1"),1,false,"","",false);
					}else{
						if(t_nrgId.compareTo("nrg_2")==0){
							c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
							TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("shop_NRG2_Description"),false,true,"",0,"",bb_locale.g_GetLocaleText("drink_NRG2"),1,false,"","",false);
						}else{
							if(t_nrgId.compareTo("nrg_3")==0){
								c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
								TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("shop_NRG3_Description"),false,true,"",0,"",bb_locale.g_GetLocaleText("drink_NRG3"),1,false,"","",false);
							}else{
								if(t_nrgId.compareTo("nrg_4")==0){
									c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
									TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("shop_NRG4_Description"),false,true,"",0,"",bb_locale.g_GetLocaleText("drink_NRG4"),1,false,"","",false);
								}else{
									if(t_nrgId.compareTo("supernrg_1.1")==0){
										c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
										TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("shop_NRG5_Description"),false,true,"",0,"",bb_locale.g_GetLocaleText("drink_NRG5"),1,false,"","",false);
									}else{
										if(t_nrgId.compareTo("supernrg_4.1")==0){
											c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
											// The four-can pack reuses the single super can's
											// description and adds a localised "(4 cans)" suffix.
											TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("shop_NRG5_Description")+" (4 "+bb_locale.g_GetLocaleText("nrg_Cans")+")",false,true,"",0,"",bb_locale.g_GetLocaleText("drink_NRG5"),1,false,"","",false);
										}
									}
								}
							}
						}
					}
				}else{
					if(t_section==2){
						// The boot selection is first bounded to rows 1 through the item count, so
						// the row lookup below gets a valid 1-based row.
						m_tbl_ShopBoots.m_selecteditem=bb_various.g_ValidateMinMax(m_tbl_ShopBoots.m_selecteditem,1,m_tbl_ShopBoots.p_CountItems());
						// Column 6 is the hidden BootId column. Its trimmed text indexes
						// c_Product_Boot.m_range directly. Integer.parseInt throws
						// NumberFormatException if that cell is not a number.
						c_Product_Boot t_boot=c_Product_Boot.m_range[Integer.parseInt(m_tbl_ShopBoots.p_GetTextByRow(m_tbl_ShopBoots.m_selecteditem,6).trim())];
						if(t_boot!=null){
							int t_bootId=t_boot.m_id;
							// Boot ids 21, 22 and 24 show the control info, 23 and 25 the swerve
							// info, and 26 both. Other boots have no info screen.
							if(t_bootId==21){
								c_Information.m_ShowBootsControl();
							}else{
								if(t_bootId==22){
									c_Information.m_ShowBootsControl();
								}else{
									if(t_bootId==23){
										c_Information.m_ShowBootsSwerve();
									}else{
										if(t_bootId==24){
											c_Information.m_ShowBootsControl();
										}else{
											if(t_bootId==25){
												c_Information.m_ShowBootsSwerve();
											}else{
												if(t_bootId==26){
													c_Information.m_ShowBootsBoth();
												}
											}
										}
									}
								}
							}
						}
					}else{
						// Store rows are identified by the sku in column 3, and each known sku
						// opens its own detail screen.
						if(t_section==3){
							String t_sku=m_tbl_ShopBux.p_GetSelectedText(3);
							if(t_sku.compareTo("com.newstargames.newstarsoccer.careermode")==0){
								// The g_fuseparam_changeprolicensetoremoveads setting picks which
								// of two titles and detail lists the same sku is shown with. The
								// details text is split on "/" into separate lines.
								if(FreeStoryGlobals.g_fuseparam_changeprolicensetoremoveads.compareTo("NO")==0){
									c_TScreen_MoreInfo.m_SetUpScreen(bb_locale.g_GetLocaleText("iap_ProLicense"),bb_std_lang.split(bb_locale.g_GetLocaleText("iap_ProLicenseDetails"),"/"));
								}else{
									c_TScreen_MoreInfo.m_SetUpScreen(bb_locale.g_GetLocaleText("iap_RemoveAds"),bb_std_lang.split(bb_locale.g_GetLocaleText("iap_RemoveAdsDetails"),"/"));
								}
							}else{
								if(t_sku.compareTo("com.newstargames.newstarsoccer.pitchpack1")==0){
									c_TScreen_Information.m_SetUpScreen("Images/IAP/ad_PitchPack.jpg",bb_locale.g_GetLocaleText("iap_PitchPack"),"","");
								}else{
									if(t_sku.compareTo("freebux")==0){
										// The review prompt is offered only while m_opReview is
										// lower than the current version number and no match is
										// running. Otherwise the rating page opens in the browser,
										// or during a match only the error sound plays. The reward
										// amount is substituted for "$num".
										if(c_TPlayer.m_opReview<FreeStoryGlobals.g_GetVersionInt(FreeStoryGlobals.g_gVersion) && c_TScreen_Match.m_screen==null){
											c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
											TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_REVIEWAPP2"),"$num",bb_various.g_GetStringCash(FreeStoryGlobals.g_fuseparam_buxforreview)),true,true,"ReviewApp",0,"","",1,false,"","",false);
										}else{
											if(c_TScreen_Match.m_screen==null){
												bb_functions.g_LaunchBrowser(FreeStoryGlobals.g_urlRateApp,true);
											}else{
												bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
											}
										}
									}else{
										// Agent and trainer skus open c_TScreen_AgentDetails with
										// a kind (1 agent, 0 trainer, 2 both) and a tier from 1 to
										// 3, chosen by the _1, _3 and _5 skus.
										if(t_sku.compareTo("com.newstargames.newstarsoccer.topagent_1.1")==0){
											c_TScreen_AgentDetails.m_SetUpScreen(1,1);
										}else{
											if(t_sku.compareTo("com.newstargames.newstarsoccer.topagent_3.1")==0){
												c_TScreen_AgentDetails.m_SetUpScreen(1,2);
											}else{
												if(t_sku.compareTo("com.newstargames.newstarsoccer.topagent_5.1")==0){
													c_TScreen_AgentDetails.m_SetUpScreen(1,3);
												}else{
													if(t_sku.compareTo("com.newstargames.newstarsoccer.trainer_1.1")==0){
														c_TScreen_AgentDetails.m_SetUpScreen(0,1);
													}else{
														if(t_sku.compareTo("com.newstargames.newstarsoccer.trainer_3.1")==0){
															c_TScreen_AgentDetails.m_SetUpScreen(0,2);
														}else{
															if(t_sku.compareTo("com.newstargames.newstarsoccer.trainer_5.1")==0){
																c_TScreen_AgentDetails.m_SetUpScreen(0,3);
															}else{
																if(t_sku.compareTo("trainer_agent")==0){
																	c_TScreen_AgentDetails.m_SetUpScreen(2,3);
																}else{
																	if(t_sku.compareTo("facebookLike")==0){
																		// The like-reward prompt appears only while no like
																		// request has been made. Otherwise the button does
																		// nothing.
																		if(c_TPlayer.m_facebookLikeRequests==0){
																			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
																			TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_FACEBOOK_LIKE"),"$num",String.valueOf(FreeStoryGlobals.g_fuseparam_buxforlike)),true,true,"FacebookLikeBootShop",0,"","",1,false,"","",false);
																		}
																	}else{
																		// Any other sku, including the currency packs, gets
																		// the generic buy message.
																		c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
																		TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_BUYBUX"),false,true,"",0,"","",1,false,"","",false);
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}else{
				// With an explicit id, only the boots section reacts, using the same id-to-screen
				// mapping as above.
				int t_section=m_section;
				if(t_section!=1 && t_section==2){
					// The id string must be numeric after trimming, or Integer.parseInt throws.
					int t_bootId=Integer.parseInt(t_id.trim());
					if(t_bootId==21){
						c_Information.m_ShowBootsControl();
					}else{
						if(t_bootId==22){
							c_Information.m_ShowBootsControl();
						}else{
							if(t_bootId==23){
								c_Information.m_ShowBootsSwerve();
							}else{
								if(t_bootId==24){
									c_Information.m_ShowBootsControl();
								}else{
									if(t_bootId==25){
										c_Information.m_ShowBootsSwerve();
									}else{
										if(t_bootId==26){
											c_Information.m_ShowBootsBoth();
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Rebuilds the screen only when switching from another section, so pressing the active NRG tab
	 * does nothing.
	 */
	public static int m_ButtonNRG(){
		if(m_section!=1){
			m_SetUpScreen(1,"","");
		}
		return 0;
	}
	/**
	 * Asks for confirmation through a message screen whose "RestoreProducts" action is handled
	 * elsewhere, not here.
	 */
	public static int m_ButtonRestore(){
		c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
		TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_RESTOREPRODUCTS"),true,true,"RestoreProducts",0,"","",1,false,"","",false);
		return 0;
	}
	/**
	 * Starts a one-match trial of the selected boots in a training session. It is refused with the
	 * error sound while the button is faded.
	 */
	public static int m_ButtonTryBoots(){
		if(m_btn_TryBoots.m_alph<1.0f){
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
		}else{
			// The boots the player really owns are stored only when an id and uses remain.
			// Otherwise the stored values stay as they were, and m_EndPractice restores them.
			if(FreeStoryGlobals.g_player.m_bootid>0 && FreeStoryGlobals.g_player.m_bootuses>0){
				FreeStoryGlobals.g_player.m_currentbootid=FreeStoryGlobals.g_player.m_bootid;
				FreeStoryGlobals.g_player.m_currentbootuses=FreeStoryGlobals.g_player.m_bootuses;
			}
			c_Product_Boot t_boot=c_Product_Boot.m_range[Integer.parseInt(m_tbl_ShopBoots.p_GetTextByRow(m_tbl_ShopBoots.m_selecteditem,6).trim())];
			if(t_boot!=null){
				// The trial flag plus a single use replaces the player's boots. The training setup
				// arguments (7, 1, 3, 0) are passed as given.
				FreeStoryGlobals.g_player.m_tryingboots=true;
				FreeStoryGlobals.g_player.m_bootid=t_boot.m_id;
				FreeStoryGlobals.g_player.m_bootuses=1;
				c_TMatch.m_SetUpTraining(7,1,3,0);
			}
		}
		return 0;
	}
	/**
	 * Buys the selected item. A pending platform purchase blocks everything, and a retired player
	 * gets an error sound and splash. Otherwise the new appearance buys through the product
	 * registry, and the classic appearance branches on the section.
	 */
	public static int m_Buy(){
		if(c_SocialHub.m_Instance2().p_IsPurchaseInProgress()){
			bb_std_lang.print("PurchaseInProgress!");
		}else{
			if(FreeStoryGlobals.g_player.m_retired!=0){
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
				c_TQuickMessage.m_ClearAll(true);
				c_TQuickMessage.m_Create("splashmessage",bb_locale.g_GetLocaleText("Retired"),1500);
			}else{
				// New appearance: the product named by the ItemString tweak value runs its own
				// p_TryBuy. An unknown name gives null and nothing happens.
				if(FreeStoryGlobals.g_IsAppearanceNew()){
					c_Product t_p=c_ProductRegistry.m_Get(c_TweakValueString.m_Get("Menu","ItemString").m_value);
					if(t_p!=null){
						bb_std_lang.print("Trying to buy "+t_p.m_uid+" for "+t_p.p_PriceString());
						t_p.p_TryBuy();
					}
				}else{
					if(FreeStoryGlobals.g_IsAppearanceClassic()){
						int t_section=m_section;
						// Classic NRG: in the free version the super cans go through a platform
						// purchase by full sku. Every other can is paid from the in-game bank.
						if(t_section==1){
							if(FreeStoryGlobals.g_gPaidVersion==0){
								if(m_tbl_ShopNRG.p_GetSelectedText(4).compareTo("supernrg_1.1")==0){
									c_SocialHub.m_Instance2().p_PurchaseProduct("com.newstargames.newstarsoccer.supernrg_1.1");
								}else{
									if(m_tbl_ShopNRG.p_GetSelectedText(4).compareTo("supernrg_4.1")==0){
										c_SocialHub.m_Instance2().p_PurchaseProduct("com.newstargames.newstarsoccer.supernrg_4.1");
									}else{
										if(m_tbl_ShopNRG.p_GetSelectedText(4).compareTo("supernrg_alt1_4.1")==0){
											c_SocialHub.m_Instance2().p_PurchaseProduct("com.newstarsoccer.supernrg_alt1_4.1");
										}else{
											// Cash purchase: the price comes from the player, the
											// bank is debited before the can is granted, and a
											// shortfall reports only the missing amount.
											int t_price=FreeStoryGlobals.g_player.p_GetNRGPrice(m_tbl_ShopNRG.p_GetSelectedText(4));
											if(FreeStoryGlobals.g_player.p_GetBankBalance()>=t_price){
												FreeStoryGlobals.g_player.p_UpdateBank(-t_price,true);
												m_BuyNRG(m_tbl_ShopNRG.p_GetSelectedText(4));
											}else{
												// For example, a balance of 300 and a price of 500
												// gives p_NotEnoughCash(200).
												FreeStoryGlobals.g_player.p_NotEnoughCash(t_price-FreeStoryGlobals.g_player.p_GetBankBalance());
											}
										}
									}
								}
							}else{
								// Paid version: every NRG row, including the super cans, is bought
								// with in-game cash in the same way.
								int t_price2=FreeStoryGlobals.g_player.p_GetNRGPrice(m_tbl_ShopNRG.p_GetSelectedText(4));
								if(FreeStoryGlobals.g_player.p_GetBankBalance()>=t_price2){
									FreeStoryGlobals.g_player.p_UpdateBank(-t_price2,true);
									m_BuyNRG(m_tbl_ShopNRG.p_GetSelectedText(4));
								}else{
									FreeStoryGlobals.g_player.p_NotEnoughCash(t_price2-FreeStoryGlobals.g_player.p_GetBankBalance());
								}
							}
						}else{
							if(t_section==2){
								// Boots resolve through the hidden id column in the same way as
								// m_ButtonInfo, and the boot product handles its own purchase.
								c_Product_Boot t_boot=c_Product_Boot.m_range[Integer.parseInt(m_tbl_ShopBoots.p_GetTextByRow(m_tbl_ShopBoots.m_selecteditem,6).trim())];
								if(t_boot!=null){
									t_boot.p_TryBuy();
								}
							}else{
								if(t_section==3){
									m_BuyStarBux();
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Grants the cans for an NRG id, then saves and refreshes every screen that shows NRG counts.
	 * The achievement check and the cash sound run even for an unknown id.
	 */
	public static int m_BuyNRG(String t_n){
		FreeStoryGlobals.g_player.p_CheckAchievement(25);
		bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashOut,2,0,1.0f,1.0f,true);
		String t_nrgId=t_n;
		// "nrg_1" to "nrg_4" add one to slots 0 to 3. "supernrg_1" and "supernrg_1.1" add one to
		// slot 4. "supernrg_4" and "supernrg_4.1" add four to slot 4. Any other id leaves the
		// counts unchanged.
		if(t_nrgId.compareTo("nrg_1")==0){
			FreeStoryGlobals.g_player.m_nrg[0]=FreeStoryGlobals.g_player.m_nrg[0]+1;
		}else{
			if(t_nrgId.compareTo("nrg_2")==0){
				FreeStoryGlobals.g_player.m_nrg[1]=FreeStoryGlobals.g_player.m_nrg[1]+1;
			}else{
				if(t_nrgId.compareTo("nrg_3")==0){
					FreeStoryGlobals.g_player.m_nrg[2]=FreeStoryGlobals.g_player.m_nrg[2]+1;
				}else{
					if(t_nrgId.compareTo("nrg_4")==0){
						FreeStoryGlobals.g_player.m_nrg[3]=FreeStoryGlobals.g_player.m_nrg[3]+1;
					}else{
						if(t_nrgId.compareTo("supernrg_1.1")==0){
							FreeStoryGlobals.g_player.m_nrg[4]=FreeStoryGlobals.g_player.m_nrg[4]+1;
						}else{
							if(t_nrgId.compareTo("supernrg_1")==0){
								FreeStoryGlobals.g_player.m_nrg[4]=FreeStoryGlobals.g_player.m_nrg[4]+1;
							}else{
								if(t_nrgId.compareTo("supernrg_4.1")==0){
									FreeStoryGlobals.g_player.m_nrg[4]+=4;
								}else{
									if(t_nrgId.compareTo("supernrg_4")==0){
										FreeStoryGlobals.g_player.m_nrg[4]+=4;
									}
								}
							}
						}
					}
				}
			}
		}
		// Saved straight away, so a purchase made through a platform callback is kept even if the
		// shop never redraws.
		FreeStoryGlobals.g_player.p_QuickSave();
		// Shop gadgets are only touched when the screen exists, since this can be called after
		// m_ButtonHome has unloaded it.
		if(m_screen!=null){
			m_lbl_Cash.p_SetText2(String.valueOf(FreeStoryGlobals.g_player.p_GetBankBalance()),"",-1,-1,1.0f);
			m_RefreshTableNRG(true);
		}
		// The game menu's NRG display is always updated. The skill-choice and match screens are
		// updated only when they are open.
		c_TScreen_GameMenu.m_UpdateMainNRG();
		if(c_TScreen_SkillChoice.m_screen!=null){
			c_TScreen_SkillChoice.m_UpdateNRGButton();
		}
		if(c_TScreen_Match.m_screen!=null){
			c_TScreen_Match.m_UpdateEnergy();
		}
		return 0;
	}
	public static int m_BuyStarBux(){
		return 0;
	}
	/**
	 * Builds every gadget of the shop once. The title panel at the top holds cash, the section
	 * tabs, the description and Info. The three section tables share the area from y 160, and the
	 * navigation panel from y 800 holds Back, energy, Drink or Try Boots, and Buy. The store-item
	 * images are loaded here for use by m_RefreshTableBux.
	 */
	public static int m_CreateScreen(){
		bb_std_lang.print("Creating Shop Screen");
		m_screen=c_TScreen.m_CreateScreen("bootshop","",0,false);
		m_imgStar128=bb_various.g_LoadMyImageAsset("Images/Icons/Star128.png",1,1,false,0,0);
		m_imgBall32=bb_various.g_LoadMyImageAsset("Images/Icons/BallControl.png",1,1,false,0,0);
		m_imgBolt48=bb_various.g_LoadMyImageAsset("Images/Icons/Bolt48.png",1,1,false,0,0);
		m_imgPadLock=bb_various.g_LoadMyImageAsset("Images/Icons/Padlock.png",1,1,false,0,0);
		m_imgKred=bb_various.g_LoadMyImageAsset("Images/Shop/kreds_2D_single.png",1,1,false,0,0);
		// Loop values 1 to 5 load files NRG1 to NRG5 into slots 0 to 4, and slot 5 gets the
		// four-pack art.
		for(int t_n=1;t_n<=5;t_n=t_n+1){
			m_imgNRG[t_n-1]=bb_various.g_LoadMyImageAsset("Images/Icons/NRG"+String.valueOf(t_n)+".png",1,1,false,0,0);
		}
		m_imgNRG[5]=bb_various.g_LoadMyImageAsset("Images/Icons/NRG5_x4.png",1,1,false,0,0);
		m_pan_Title=c_TPanel.m_CreatePanel("bootshop.pan_title","",0,0,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
		m_screen.p_AddGadget(m_pan_Title);
		m_lbl_Cash=c_TLabel.m_CreateLabel("bootshop.lbl_Cash","",12,12,394,62,"666666","FFFFFF",1.0f,1,1,2,null,1.0f,0,0,0,1,0.0f);
		m_pan_Title.p_AddChild3(m_lbl_Cash,false);
		// The free version gets three 62-wide tabs, including the store cart. The paid version
		// gets two 100-wide tabs and leaves m_btn_StarBux null, which is why the refresh methods
		// check it before recolouring.
		if(FreeStoryGlobals.g_gPaidVersion==0){
			m_btn_StarBux=c_TButton.m_CreateButton("bootshop.btn_StarBux","",418,12,62,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/Cart48.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0f,1,"",null,false);
			m_pan_Title.p_AddChild3(m_btn_StarBux,false);
			m_btn_NRG=c_TButton.m_CreateButton("bootshop.btn_NRG","",492,12,62,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/NRG1_48.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0f,1,"",null,false);
			m_btn_Boots=c_TButton.m_CreateButton("bootshop.btn_Boots","",566,12,62,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/Boot48.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0f,1,"",null,false);
		}else{
			m_btn_NRG=c_TButton.m_CreateButton("bootshop.btn_NRG","",417,12,100,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/NRG1_48.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0f,1,"",null,false);
			m_btn_Boots=c_TButton.m_CreateButton("bootshop.btn_Boots","",528,12,100,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/Boot48.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0f,1,"",null,false);
		}
		m_pan_Title.p_AddChild3(m_btn_NRG,false);
		m_pan_Title.p_AddChild3(m_btn_Boots,false);
		m_lbl_Desc=c_TLabel.m_CreateLabel("bootshop.lbl_Desc","",12,86,302,62,"666666","FFFFFF",1.0f,1,1,2,null,1.0f,0,0,0,0,0.0f);
		m_btn_Info=c_TButton.m_CreateButton("bootshop.btn_Info",bb_locale.g_GetLocaleText("More Info"),326,86,302,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgHelp48,"",1.0f,1,"",null,false);
		m_pan_Title.p_AddChild3(m_lbl_Desc,false);
		m_pan_Title.p_AddChild3(m_btn_Info,false);
		// NRG table columns: 0 icon, 1 owned count, 2 short description, 3 price, 4 item id.
		// Column 4 is what m_ButtonInfo, m_Buy and m_UpdateDesc read.
		m_tbl_ShopNRG=c_TTable.m_CreateTable("bootshop.tbl_ShopNRG",0,160,640,128,1,"00FF00",1.0f,0,null,0,0);
		m_tbl_ShopNRG.p_AddColumn(128,"","FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_tbl_ShopNRG.p_AddColumn(128,"","FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_ShopNRG.p_AddColumn(256,"","FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_tbl_ShopNRG.p_AddColumn(128,"","FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_ShopNRG.p_AddColumn(128,"","FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_screen.p_AddGadget(m_tbl_ShopNRG);
		// Boot table columns: 0 icon, then pace, power, technique (localised word cut to four
		// characters), matches and price.
		m_tbl_ShopBoots=c_TTable.m_CreateTable("bootshop.tbl_ShopBoots",0,160,640,100,1,"00FF00",1.0f,1,null,0,0);
		m_tbl_ShopBoots.p_AddColumn(72,"","FFFFFF",bb_sigui.g_CCOL_TABLE1,0);
		m_tbl_ShopBoots.p_AddColumn(112,bb_locale.g_GetLocaleText("Pace"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_ShopBoots.p_AddColumn(112,bb_locale.g_GetLocaleText("Power"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_tbl_ShopBoots.p_AddColumn(112,bb_std_lang.slice(bb_locale.g_GetLocaleText("Technique"),0,4),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_ShopBoots.p_AddColumn(120,bb_locale.g_GetLocaleText("Matches"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_tbl_ShopBoots.p_AddColumn(112,bb_locale.g_GetLocaleText("Price"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		// Zero-width column 6 carries the boot id that every boot lookup parses.
		m_tbl_ShopBoots.p_AddColumn(0,"BootId","FFFFFF",bb_sigui.g_CCOL_TABLE1,0);
		m_screen.p_AddGadget(m_tbl_ShopBoots);
		m_imgPitchPack=bb_various.g_LoadMyImageAsset("Images/IAP/shop_PitchPack.png",1,1,false,0,0);
		m_imgCareerMode=bb_various.g_LoadMyImageAsset("Images/IAP/shop_CareerMode.png",1,1,false,0,0);
		m_imgAgent1=bb_various.g_LoadMyImageAsset("Images/IAP/shop_Agent1.png",1,1,false,0,0);
		m_imgAgent2=bb_various.g_LoadMyImageAsset("Images/IAP/shop_Agent2.png",1,1,false,0,0);
		m_imgAgent3=bb_various.g_LoadMyImageAsset("Images/IAP/shop_Agent3.png",1,1,false,0,0);
		m_imgTrainer1=bb_various.g_LoadMyImageAsset("Images/IAP/shop_Trainer1.png",1,1,false,0,0);
		m_imgTrainer2=bb_various.g_LoadMyImageAsset("Images/IAP/shop_Trainer2.png",1,1,false,0,0);
		m_imgTrainer3=bb_various.g_LoadMyImageAsset("Images/IAP/shop_Trainer3.png",1,1,false,0,0);
		// Store table columns: 0 icon or amount, 1 title, 2 price, 3 sku.
		m_tbl_ShopBux=c_TTable.m_CreateTable("bootshop.tbl_ShopBux",0,160,640,100,1,"00FF00",1.0f,0,null,0,0);
		m_tbl_ShopBux.p_AddColumn(174,"","FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_tbl_ShopBux.p_AddColumn(360,"","FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_ShopBux.p_AddColumn(112,"","FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_tbl_ShopBux.p_AddColumn(112,"","FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_screen.p_AddGadget(m_tbl_ShopBux);
		m_pan_Nav=c_TPanel.m_CreatePanel("bootshop.pan_Nav","",0,800,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
		m_screen.p_AddGadget(m_pan_Nav);
		m_btn_Home=c_TButton.m_CreateButton("bootshop.btn_Home",bb_locale.g_GetLocaleText("navigate_Back"),16,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgArrowL,"",1.0f,1,"",null,true);
		m_pan_Nav.p_AddChild3(m_btn_Home,false);
		m_lbl_Energy=c_TLabel.m_CreateLabel("bootshop.lbl_Energy",bb_locale.g_GetLocaleText("Energy"),160,816,176,56,"666666","FFFFFF",1.0f,1,1,2,bb_various.g_LoadMyImageAsset("Images/Icons/Energy48.png",1,c_Image.m_DefaultFlags,false,0,0),1.0f,0,0,0,0,0.0f);
		m_pan_Nav.p_AddChild3(m_lbl_Energy,false);
		m_prg_Energy=c_TProgressBar.m_CreateProgressBar("bootshop.prg_Energy","",160,888,176,56,"FFFFFF","00FF00","FFFFFF",1.0f,1,null,0,true,false);
		m_pan_Nav.p_AddChild3(m_prg_Energy,false);
		m_btn_Drink=c_TButton.m_CreateButton("bootshop.btn_Drink",bb_locale.g_GetLocaleText("Drink"),352,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1.0f,1,"",null,false);
		m_pan_Nav.p_AddChild3(m_btn_Drink,false);
		// Restore sits at the same position as Drink. The refresh methods show only one of them
		// per section.
		m_btn_Restore=c_TButton.m_CreateButton("bootshop.btn_Restore",bb_locale.g_GetLocaleText("Restore"),352,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgRefresh,"",1.0f,1,"",null,false);
		m_prg_BootPace=c_TProgressBar.m_CreateProgressBar("bootshop.prg_BootPace",bb_locale.g_GetLocaleText("Pace"),160,816,160,62,"FFFFFF","00FF00","FFFFFF",1.0f,1,null,0,true,false);
		m_prg_BootPow=c_TProgressBar.m_CreateProgressBar("bootshop.prg_BootPow",bb_locale.g_GetLocaleText("Power"),320,816,160,62,"FFFFFF","00FF00","FFFFFF",1.0f,1,null,0,true,false);
		m_prg_BootTech=c_TProgressBar.m_CreateProgressBar("bootshop.prg_BootTech",bb_std_lang.slice(bb_locale.g_GetLocaleText("Technique"),0,4),160,888,160,62,"FFFFFF","00FF00","FFFFFF",1.0f,1,null,0,true,false);
		m_prg_BootMatches=c_TProgressBar.m_CreateProgressBar("bootshop.prg_BootMatches",bb_locale.g_GetLocaleText("Matches"),320,888,160,62,"FFFFFF","00FF00","FFFFFF",1.0f,1,null,0,true,false);
		m_btn_TryBoots=c_TButton.m_CreateButton("bootshop.btn_TryBoots",bb_locale.g_GetLocaleText("Try Boots"),302,816,176,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgBoot,"",1.0f,1,"",null,false);
		m_pan_Nav.p_AddChild3(m_btn_TryBoots,false);
		m_btn_Buy=c_TButton.m_CreateButton("bootshop.btn_Buy",bb_locale.g_GetLocaleText("Buy"),496,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgCash,"",1.0f,1,"",null,false);
		m_pan_Nav.p_AddChild3(m_btn_Buy,false);
		return 0;
	}
	/**
	 * Ends a boot trial by clearing the flag and putting back the boots stored by
	 * m_ButtonTryBoots, then saving.
	 */
	public static int m_EndPractice(){
		FreeStoryGlobals.g_player.m_tryingboots=false;
		FreeStoryGlobals.g_player.m_bootid=FreeStoryGlobals.g_player.m_currentbootid;
		FreeStoryGlobals.g_player.m_bootuses=FreeStoryGlobals.g_player.m_currentbootuses;
		FreeStoryGlobals.g_player.p_QuickSave();
		return 0;
	}
	/**
	 * Returns the 0-based position of an item name in a "|"-separated list, ignoring any "_L"
	 * marker in the entries. For example, "A|B_L|C" with "B" gives 1.
	 */
	public static int m_GetItemPos(String t_itemName,String t_items){
		String[] t_itemsArray=bb_std_lang.split(t_items,"|");
		for(int t_i=0;t_i<=bb_std_lang.length(t_itemsArray)-1;t_i=t_i+1){
			if(bb_std_lang.replace(t_itemsArray[t_i],"_L","").compareTo(t_itemName)==0){
				return t_i;
			}
		}
		// A missing name also returns 0, the same as the first entry.
		return 0;
	}
	/**
	 * Shows the boots section and rebuilds its table from c_Product_Boot.m_range. Each non-null
	 * boot becomes a 1-based row: the owned boot with remaining uses and a tick, or an available
	 * boot with a priced cell. In the new appearance it then selects or scrolls to an item in the
	 * tweak order.
	 */
	public static int m_RefreshTableBoots(boolean t_scrollToOwned){
		m_tbl_ShopNRG.p_Hide();
		m_tbl_ShopBoots.p_Show();
		m_tbl_ShopBux.p_Hide();
		m_lbl_Energy.p_Hide();
		m_prg_Energy.p_Hide();
		m_btn_Drink.p_Hide();
		m_btn_Restore.p_Hide();
		m_btn_Buy.p_Show();
		m_btn_TryBoots.p_Show();
		m_btn_NRG.p_SetColour3("FFFFFF","FFFFFF");
		m_btn_Boots.p_SetColour3("00FF00","FFFFFF");
		if(m_btn_StarBux!=null){
			m_btn_StarBux.p_SetColour3("FFFFFF","FFFFFF");
		}
		m_tbl_ShopBoots.p_ClearItems();
		// The platform's product list, one entry per ";", is only consulted for boots whose own
		// price is 0.
		String[] t_prods=bb_std_lang.split(c_SocialHub.m_Instance2().p_GetProductsDescription(),";");
		String[] emptyStringArray=bb_std_lang.emptyStringArray;
		int t_row=1;
		c_Product_Boot[] t_range=c_Product_Boot.m_range;
		int t_rangeIndex=0;
		while(t_rangeIndex<bb_std_lang.length(t_range)){
			c_Product_Boot t_b=t_range[t_rangeIndex];
			t_rangeIndex=t_rangeIndex+1;
			if(t_b!=null){
				// The owned boot shows total uses with the remaining ones in brackets, e.g. "10
				// (4)", and a tick in the price column. Its handle is set to 0,0 before use.
				if(FreeStoryGlobals.g_player.m_bootid==t_b.m_id){
					m_tbl_ShopBoots.p_AddItem2(new String[]{"",t_b.p_Pace(),t_b.p_Power(),t_b.p_Tech(),String.valueOf(t_b.m_uses)+" ("+String.valueOf(FreeStoryGlobals.g_player.m_bootuses)+")","",String.valueOf(t_b.m_id)},"","");
					c_ImageAsset t_bootAsset=bb_various.g_LoadMyImageAsset("Images/Shop/Boots/Boots_"+String.valueOf(t_b.m_id)+".png",1,c_Image.m_DefaultFlags,false,0,0);
					t_bootAsset.p_SetHandle3(0,0);
					m_tbl_ShopBoots.p_SetItemIcons(t_row,new c_ImageAsset[]{t_bootAsset,null,null,null,null,FreeStoryGlobals.g_imgTick});
					// Pointing the remembered selection at the owned row makes the rebuild select
					// the player's boots.
					m_bootselect=t_row;
					t_row+=1;
				}else{
					// Only boots whose p_Available is non-zero are listed.
					if((t_b.p_Available()==0 ? 1 : 0)!=1){
						// A zero-price boot is listed only if a product entry's sku equals its
						// uid. The store's price string then fills the price cell, and boots with
						// no match are left out.
						if(t_b.p_Price()==0.0f && bb_std_lang.length(t_prods)>0){
							String[] t_prodList=t_prods;
							int t_prodIndex=0;
							while(t_prodIndex<bb_std_lang.length(t_prodList)){
								String t_str=t_prodList[t_prodIndex];
								t_prodIndex=t_prodIndex+1;
								bb_std_lang.print("PROD: "+t_str);
								// entries are "title,price,sku" or "title,price,decimals,sku" when the price itself holds a comma
								String[] t_item=bb_std_lang.split(t_str,",");
								if(bb_std_lang.length(t_item)>2){
									String t_pid=t_item[2];
									if(bb_std_lang.length(t_item)==4){
										t_pid=t_item[3];
									}
									if(t_pid.compareTo(t_b.m_uid)==0){
										String t_price=t_item[1];
										if(bb_std_lang.length(t_item)==4){
											// Four fields rejoin the split price, so
											// "Boots,1,99,sku" yields the price "1,99".
											t_price=t_item[1]+","+t_item[2];
										}
										m_tbl_ShopBoots.p_AddItem2(new String[]{"",t_b.p_Pace(),t_b.p_Power(),t_b.p_Tech(),String.valueOf(t_b.m_uses),t_price,String.valueOf(t_b.m_id)},"","");
										m_tbl_ShopBoots.p_SetItemIcons(t_row,new c_ImageAsset[]{bb_various.g_LoadMyImageAsset("Images/Shop/Boots/Boots_"+String.valueOf(t_b.m_id)+".png",1,c_Image.m_DefaultFlags,false,0,0),null,null,null,null,null});
										t_row+=1;
									}
								}
							}
						}else{
							// Priced boots show in-game cash when they have no sku, and the
							// product's own price string when they do.
							if(t_b.p_Price()>0.0f){
								String t_price2;
								if(t_b.m_sku.compareTo("")==0){
									t_price2=bb_various.g_GetStringCash((int)(t_b.p_Price()));
								}else{
									t_price2=t_b.p_PriceString();
								}
								m_tbl_ShopBoots.p_AddItem2(new String[]{"",t_b.p_Pace(),t_b.p_Power(),t_b.p_Tech(),String.valueOf(t_b.m_uses),t_price2,String.valueOf(t_b.m_id)},"","");
								m_tbl_ShopBoots.p_SetItemIcons(t_row,new c_ImageAsset[]{bb_various.g_LoadMyImageAsset("Images/Shop/Boots/Boots_"+String.valueOf(t_b.m_id)+".png",1,c_Image.m_DefaultFlags,false,0,0),null,null,null,null,null});
								t_row+=1;
							}
						}
					}
				}
			}
		}
		// With no owned boot and no earlier selection, the first row is selected.
		if(m_bootselect==0){
			m_bootselect=1;
		}
		m_tbl_ShopBoots.p_SelectItemByRow(m_bootselect);
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			// m_range is indexed by the player's boot id. Scrolling to the owned item happens only
			// when the caller asks for it, otherwise the first item of the "YearBootOrder" list is
			// chosen.
			c_Product_Boot t_boot=c_Product_Boot.m_range[FreeStoryGlobals.g_player.m_bootid];
			if(t_boot!=null && t_scrollToOwned){
				m_ScrollToItem(t_boot.m_uid,c_TweakValueString.m_Get("Products","YearBootOrder").p_OutputString());
			}else{
				m_SelectFirstItem(c_TweakValueString.m_Get("Products","YearBootOrder").p_OutputString());
			}
		}
		return 0;
	}
	/**
	 * Shows the store section and rebuilds its table from the platform product list in a fixed
	 * order. Each entry is keyed by sku into title and price maps. A row appears only when its sku
	 * is listed or, for the first agent and trainer, when enabled by setting or owned.
	 */
	public static int m_RefreshTableBux(){
		if(FreeStoryGlobals.g_gDebugMode!=0){
			bb_various.g_Applog(c_SocialHub.m_Instance2().p_GetProductsDescription());
		}
		m_tbl_ShopNRG.p_Hide();
		m_tbl_ShopBoots.p_Hide();
		m_tbl_ShopBux.p_Show();
		m_lbl_Energy.p_Hide();
		m_prg_Energy.p_Hide();
		m_btn_Drink.p_Hide();
		m_btn_Restore.p_Show();
		m_btn_Buy.p_Show();
		m_btn_TryBoots.p_Hide();
		m_btn_NRG.p_SetColour3("FFFFFF","FFFFFF");
		m_btn_Boots.p_SetColour3("FFFFFF","FFFFFF");
		if(m_btn_StarBux!=null){
			m_btn_StarBux.p_SetColour3("00FF00","FFFFFF");
		}
		// The selected row is read before clearing, so the user's position is restored after the
		// rebuild.
		int t_sel=m_tbl_ShopBux.m_selecteditem;
		m_tbl_ShopBux.p_ClearItems();
		String[] t_prods=bb_std_lang.split(c_SocialHub.m_Instance2().p_GetProductsDescription(),";");
		// Counts non-empty entries. With none, the table shows a no-connection row and hides
		// Restore and Buy.
		int t_length=0;
		String[] t_countEntries=t_prods;
		int t_countIndex=0;
		while(t_countIndex<bb_std_lang.length(t_countEntries)){
			String t_entry=t_countEntries[t_countIndex];
			t_countIndex=t_countIndex+1;
			if(t_entry.compareTo("")!=0){
				t_length=t_length+1;
			}
		}
		bb_various.g_Applog("Length of the products : "+String.valueOf(t_length));
		boolean t_shoppingAllowed=true;
		if(t_length>0 && t_shoppingAllowed){
			bb_various.g_Applog("Creating tables");
			c_StringMap6 t_titles=new c_StringMap6().m_StringMap_new();
			c_StringMap6 t_prices=new c_StringMap6().m_StringMap_new();
			bb_various.g_Applog("Populating tables");
			String[] t_fillEntries=t_prods;
			int t_fillIndex=0;
			while(t_fillIndex<bb_std_lang.length(t_fillEntries)){
				String t_entry2=t_fillEntries[t_fillIndex];
				t_fillIndex=t_fillIndex+1;
				bb_various.g_Applog("+ Entry: "+t_entry2);
				if(t_entry2.compareTo("")!=0){
					// Three fields are title, price and sku. Four fields rejoin the comma-split
					// price, as in m_RefreshTableBoots. Other sizes are only logged.
					String[] t_item=bb_std_lang.split(t_entry2,",");
					if(bb_std_lang.length(t_item)==3){
						t_titles.p_Add4(t_item[2],t_item[0]);
						t_prices.p_Add4(t_item[2],t_item[1]);
					}else{
						if(bb_std_lang.length(t_item)==4){
							t_titles.p_Add4(t_item[3],t_item[0]);
							t_prices.p_Add4(t_item[3],t_item[1]+","+t_item[2]);
						}else{
							bb_std_lang.print("ERROR! Unexpected entry size while populating shop item. Entry: "+t_entry2);
						}
					}
				}
			}
			// t_rowcount tracks the 1-based row of the item just added, so each p_SetItemIcons
			// call targets that row. Rows without icons still advance it.
			int t_rowcount=1;
			int t_rowbestval=0;
			int t_rowmostpop=0;
			String t_sku="com.newstargames.newstarsoccer.careermode";
			if(t_titles.p_Contains(t_sku)){
				if(FreeStoryGlobals.g_gIAP_CareerMode==0){
					bb_various.g_Applog("NO CARREERMODE BOUGHT");
					if(FreeStoryGlobals.g_fuseparam_changeprolicensetoremoveads.compareTo("NO")==0){
						m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_ProLicense"),t_prices.p_Get(t_sku),t_sku},"","");
					}else{
						m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_RemoveAds"),t_prices.p_Get(t_sku),t_sku},"","");
					}
					// An item not yet bought shows the store price. Once bought, the price cell is
					// empty and a tick goes in icon slot 2.
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgCareerMode,null,null});
				}else{
					if(FreeStoryGlobals.g_fuseparam_changeprolicensetoremoveads.compareTo("NO")==0){
						m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_ProLicense"),"",t_sku},"","");
					}else{
						m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_RemoveAds"),"",t_sku},"","");
					}
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgCareerMode,null,FreeStoryGlobals.g_imgTick});
				}
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.pitchpack1";
			if(t_titles.p_Contains(t_sku)){
				if(FreeStoryGlobals.g_gIAP_PitchPack==0){
					m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_PitchPack"),t_prices.p_Get(t_sku),t_sku},"","");
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgPitchPack,null,null});
				}else{
					m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_PitchPack"),"",t_sku},"","");
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgPitchPack,null,FreeStoryGlobals.g_imgTick});
				}
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.starbux_1.1";
			// Currency packs 1 to 9 need both a listing and a positive amount in
			// g_fuseparam_showinapp_bux at index 0 to 8. The amount is shown as cash in column 0
			// and replaces "$num" in the title.
			if(t_titles.p_Contains(t_sku) && FreeStoryGlobals.g_fuseparam_showinapp_bux[0]>0){
				m_tbl_ShopBux.p_AddItem2(new String[]{bb_various.g_GetStringCash(FreeStoryGlobals.g_fuseparam_showinapp_bux[0]),bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_StarBux"),"$num",String.valueOf(FreeStoryGlobals.g_fuseparam_showinapp_bux[0])),t_prices.p_Get(t_sku),t_sku},"","");
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.starbux_2.1";
			if(t_titles.p_Contains(t_sku) && FreeStoryGlobals.g_fuseparam_showinapp_bux[1]>0){
				m_tbl_ShopBux.p_AddItem2(new String[]{bb_various.g_GetStringCash(FreeStoryGlobals.g_fuseparam_showinapp_bux[1]),bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_StarBux"),"$num",String.valueOf(FreeStoryGlobals.g_fuseparam_showinapp_bux[1])),t_prices.p_Get(t_sku),t_sku},"","");
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.starbux_3.1";
			if(t_titles.p_Contains(t_sku) && FreeStoryGlobals.g_fuseparam_showinapp_bux[2]>0){
				m_tbl_ShopBux.p_AddItem2(new String[]{bb_various.g_GetStringCash(FreeStoryGlobals.g_fuseparam_showinapp_bux[2]),bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_StarBux"),"$num",String.valueOf(FreeStoryGlobals.g_fuseparam_showinapp_bux[2])),t_prices.p_Get(t_sku),t_sku},"","");
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.starbux_4.1";
			if(t_titles.p_Contains(t_sku) && FreeStoryGlobals.g_fuseparam_showinapp_bux[3]>0){
				m_tbl_ShopBux.p_AddItem2(new String[]{bb_various.g_GetStringCash(FreeStoryGlobals.g_fuseparam_showinapp_bux[3]),bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_StarBux"),"$num",String.valueOf(FreeStoryGlobals.g_fuseparam_showinapp_bux[3])),t_prices.p_Get(t_sku),t_sku},"","");
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.starbux_5.1";
			if(t_titles.p_Contains(t_sku) && FreeStoryGlobals.g_fuseparam_showinapp_bux[4]>0){
				m_tbl_ShopBux.p_AddItem2(new String[]{bb_various.g_GetStringCash(FreeStoryGlobals.g_fuseparam_showinapp_bux[4]),bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_StarBux"),"$num",String.valueOf(FreeStoryGlobals.g_fuseparam_showinapp_bux[4])),t_prices.p_Get(t_sku),t_sku},"","");
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.starbux_6.1";
			if(t_titles.p_Contains(t_sku) && FreeStoryGlobals.g_fuseparam_showinapp_bux[5]>0){
				m_tbl_ShopBux.p_AddItem2(new String[]{bb_various.g_GetStringCash(FreeStoryGlobals.g_fuseparam_showinapp_bux[5]),bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_StarBux"),"$num",String.valueOf(FreeStoryGlobals.g_fuseparam_showinapp_bux[5])),t_prices.p_Get(t_sku),t_sku},"","");
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.starbux_7.1";
			if(t_titles.p_Contains(t_sku) && FreeStoryGlobals.g_fuseparam_showinapp_bux[6]>0){
				m_tbl_ShopBux.p_AddItem2(new String[]{bb_various.g_GetStringCash(FreeStoryGlobals.g_fuseparam_showinapp_bux[6]),bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_StarBux"),"$num",String.valueOf(FreeStoryGlobals.g_fuseparam_showinapp_bux[6])),t_prices.p_Get(t_sku),t_sku},"","");
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.starbux_8.1";
			if(t_titles.p_Contains(t_sku) && FreeStoryGlobals.g_fuseparam_showinapp_bux[7]>0){
				m_tbl_ShopBux.p_AddItem2(new String[]{bb_various.g_GetStringCash(FreeStoryGlobals.g_fuseparam_showinapp_bux[7]),bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_StarBux"),"$num",String.valueOf(FreeStoryGlobals.g_fuseparam_showinapp_bux[7])),t_prices.p_Get(t_sku),t_sku},"","");
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.starbux_9.1";
			if(t_titles.p_Contains(t_sku) && FreeStoryGlobals.g_fuseparam_showinapp_bux[8]>0){
				m_tbl_ShopBux.p_AddItem2(new String[]{bb_various.g_GetStringCash(FreeStoryGlobals.g_fuseparam_showinapp_bux[8]),bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_StarBux"),"$num",String.valueOf(FreeStoryGlobals.g_fuseparam_showinapp_bux[8])),t_prices.p_Get(t_sku),t_sku},"","");
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.topagent_1.1";
			// The first agent is shown when enabled by setting or already owned, without checking
			// the product list. Its price comes from p_GetPriceAgent(1) as in-game cash. The first
			// trainer below works the same way.
			if(FreeStoryGlobals.g_fuseparam_showinapp_agent1.compareTo("YES")==0 || FreeStoryGlobals.g_player.p_GotAgent()==1){
				if(FreeStoryGlobals.g_player.p_GotAgent()!=1){
					m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_Agent1"),bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetPriceAgent(1)),"com.newstargames.newstarsoccer.topagent_1.1"},"","");
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgAgent1,null,null});
				}else{
					m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_Agent1"),"",t_sku},"","");
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgAgent1,null,FreeStoryGlobals.g_imgTick});
				}
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.topagent_3.1";
			// The higher agent and trainer tiers need the product listed and either the setting at
			// "YES" or that exact tier owned.
			if(t_titles.p_Contains(t_sku) && (FreeStoryGlobals.g_fuseparam_showinapp_agent2.compareTo("YES")==0 || FreeStoryGlobals.g_player.p_GotAgent()==2)){
				if(FreeStoryGlobals.g_player.p_GotAgent()!=2){
					m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_Agent2"),t_prices.p_Get(t_sku),t_sku},"","");
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgAgent2,null,null});
				}else{
					m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_Agent2"),"",t_sku},"","");
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgAgent2,null,FreeStoryGlobals.g_imgTick});
				}
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.topagent_5.1";
			if(t_titles.p_Contains(t_sku) && (FreeStoryGlobals.g_fuseparam_showinapp_agent3.compareTo("YES")==0 || FreeStoryGlobals.g_player.p_GotAgent()==3)){
				if(FreeStoryGlobals.g_player.p_GotAgent()!=3){
					m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_Agent3"),t_prices.p_Get(t_sku),t_sku},"","");
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgAgent3,null,null});
				}else{
					m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_Agent3"),"",t_sku},"","");
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgAgent3,null,FreeStoryGlobals.g_imgTick});
				}
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.trainer_1.1";
			if(FreeStoryGlobals.g_fuseparam_showinapp_trainer1.compareTo("YES")==0 || FreeStoryGlobals.g_player.p_GotTrainer()==1){
				if(FreeStoryGlobals.g_player.p_GotTrainer()!=1){
					m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_Trainer1"),bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetPriceTrainer(1)),t_sku},"","");
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgTrainer1,null,null});
				}else{
					m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_Trainer1"),"",t_sku},"","");
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgTrainer1,null,FreeStoryGlobals.g_imgTick});
				}
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.trainer_3.1";
			if(t_titles.p_Contains(t_sku) && (FreeStoryGlobals.g_fuseparam_showinapp_trainer2.compareTo("YES")==0 || FreeStoryGlobals.g_player.p_GotTrainer()==2)){
				if(FreeStoryGlobals.g_player.p_GotTrainer()!=2){
					m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_Trainer2"),t_prices.p_Get(t_sku),t_sku},"","");
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgTrainer2,null,null});
				}else{
					m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_Trainer2"),"",t_sku},"","");
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgTrainer2,null,FreeStoryGlobals.g_imgTick});
				}
				t_rowcount+=1;
			}
			t_sku="com.newstargames.newstarsoccer.trainer_5.1";
			if(t_titles.p_Contains(t_sku) && (FreeStoryGlobals.g_fuseparam_showinapp_trainer3.compareTo("YES")==0 || FreeStoryGlobals.g_player.p_GotTrainer()==3)){
				if(FreeStoryGlobals.g_player.p_GotTrainer()!=3){
					m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_Trainer3"),t_prices.p_Get(t_sku),t_sku},"","");
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgTrainer3,null,null});
				}else{
					m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("iap_Trainer3"),"",t_sku},"","");
					m_tbl_ShopBux.p_SetItemIcons(t_rowcount,new c_ImageAsset[]{m_imgTrainer3,null,FreeStoryGlobals.g_imgTick});
				}
				t_rowcount+=1;
			}
			if(t_rowmostpop>0){
				m_tbl_ShopBux.p_SetRowExtraLabel(t_rowmostpop,174,bb_locale.g_GetLocaleText("shop_MostPopular"),bb_various.g_LoadMyImageAsset("Images/Icons/SpecialOffer.png",1,c_Image.m_DefaultFlags,false,0,0),"c0c0ff");
			}
			if(t_rowbestval>0){
				m_tbl_ShopBux.p_SetRowExtraLabel(t_rowbestval,174,bb_locale.g_GetLocaleText("shop_BestValue"),bb_various.g_LoadMyImageAsset("Images/Icons/SpecialOffer.png",1,c_Image.m_DefaultFlags,false,0,0),"ffab1b");
			}
		}else{
			// No products: the description is cleared and only the no-connection message row is
			// added.
			m_lbl_Desc.p_SetText2("","",-1,-1,1.0f);
			m_tbl_ShopBux.p_AddItem2(new String[]{"",bb_locale.g_GetLocaleText("CMESSAGE_NOSHOPCONNECTION"),""},"","");
			m_btn_Restore.p_Hide();
			m_btn_Buy.p_Hide();
		}
		// The saved row is reselected, then the first entry of the store order setting becomes the
		// selected item name.
		m_tbl_ShopBux.p_SelectItemByRow(t_sel);
		m_SelectFirstItem(FreeStoryGlobals.g_fuseparam_shop_order_bux);
		return 0;
	}
	/**
	 * Shows the NRG section and rebuilds its table. Four basic cans are always listed. The super
	 * can and four-pack are added only when their products report available. The argument is
	 * passed to the energy bar's p_SetPercent.
	 */
	public static int m_RefreshTableNRG(boolean t_forceupdate){
		// Availability is updated before the p_Available checks below, so they reflect the current
		// state.
		c_Product_NRG.m_UpdateAvailability();
		m_tbl_ShopNRG.p_Show();
		m_tbl_ShopBoots.p_Hide();
		m_tbl_ShopBux.p_Hide();
		m_lbl_Energy.p_Show();
		m_prg_Energy.p_Show();
		m_btn_Drink.p_Show();
		m_btn_Restore.p_Hide();
		m_btn_Buy.p_Show();
		m_btn_TryBoots.p_Hide();
		m_btn_NRG.p_SetColour3("00FF00","FFFFFF");
		m_btn_Boots.p_SetColour3("FFFFFF","FFFFFF");
		if(m_btn_StarBux!=null){
			m_btn_StarBux.p_SetColour3("FFFFFF","FFFFFF");
		}
		m_prg_Energy.p_SetPercent(FreeStoryGlobals.g_player.m_energy,t_forceupdate,0.0f);
		m_tbl_ShopNRG.p_ClearItems();
		// Each row's column 1 shows the owned count from m_nrg[0..3], and column 4 carries the id
		// that m_Buy and m_ButtonInfo match on.
		m_tbl_ShopNRG.p_AddItem2(new String[]{"",String.valueOf(FreeStoryGlobals.g_player.m_nrg[0]),bb_locale.g_GetLocaleText("shop_NRG1_DescriptionShort"),bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1")),"nrg_1"},"","");
		m_tbl_ShopNRG.p_AddItem2(new String[]{"",String.valueOf(FreeStoryGlobals.g_player.m_nrg[1]),bb_locale.g_GetLocaleText("shop_NRG2_DescriptionShort"),bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_2")),"nrg_2"},"","");
		m_tbl_ShopNRG.p_AddItem2(new String[]{"",String.valueOf(FreeStoryGlobals.g_player.m_nrg[2]),bb_locale.g_GetLocaleText("shop_NRG3_DescriptionShort"),bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_3")),"nrg_3"},"","");
		m_tbl_ShopNRG.p_AddItem2(new String[]{"",String.valueOf(FreeStoryGlobals.g_player.m_nrg[3]),bb_locale.g_GetLocaleText("shop_NRG4_DescriptionShort"),bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_4")),"nrg_4"},"","");
		// Rows are 1-based. t_count follows the row just added, so the optional rows get their
		// icons on the right line.
		int t_count=1;
		m_tbl_ShopNRG.p_SetItemIcons(t_count,new c_ImageAsset[]{m_imgNRG[0],null,null,null});
		t_count+=1;
		m_tbl_ShopNRG.p_SetItemIcons(t_count,new c_ImageAsset[]{m_imgNRG[1],null,null,null});
		t_count+=1;
		m_tbl_ShopNRG.p_SetItemIcons(t_count,new c_ImageAsset[]{m_imgNRG[2],null,null,null});
		t_count+=1;
		m_tbl_ShopNRG.p_SetItemIcons(t_count,new c_ImageAsset[]{m_imgNRG[3],null,null,null});
		t_count+=1;
		String t_price="";
		c_Product_NRG t_productNRG5=bb_std_lang.as(c_Product_NRG.class,c_ProductRegistry.m_Get("NRG_5"));
		if(t_productNRG5.p_Available()!=0){
			// The free version shows the store price string, and the paid version shows the
			// product price as in-game cash, matching how m_Buy pays for it.
			if(FreeStoryGlobals.g_gPaidVersion==0){
				t_price=t_productNRG5.p_PriceString();
			}else{
				t_price=bb_various.g_GetStringCash((int)(t_productNRG5.p_Price()));
			}
			m_tbl_ShopNRG.p_AddItem2(new String[]{"",String.valueOf(FreeStoryGlobals.g_player.m_nrg[4]),bb_locale.g_GetLocaleText("shop_NRG5_DescriptionShort"),t_price,"supernrg_1.1"},"","");
			m_tbl_ShopNRG.p_SetItemIcons(t_count,new c_ImageAsset[]{m_imgNRG[4],null,null,null});
			t_count+=1;
		}
		c_Product_NRG t_productNRG6=bb_std_lang.as(c_Product_NRG.class,c_ProductRegistry.m_Get("NRG_6"));
		if(t_productNRG6.p_Available()!=0){
			if(FreeStoryGlobals.g_gPaidVersion==0){
				t_price=t_productNRG6.p_PriceString();
			}else{
				t_price=bb_various.g_GetStringCash((int)(t_productNRG6.p_Price()));
			}
			// The four-pack row leaves the owned count empty, since its cans are counted in the
			// super-can slot m_nrg[4].
			m_tbl_ShopNRG.p_AddItem2(new String[]{"","",bb_locale.g_GetLocaleText("shop_NRG6_DescriptionShort"),t_price,"supernrg_4.1"},"","");
			m_tbl_ShopNRG.p_SetItemIcons(t_count,new c_ImageAsset[]{m_imgNRG[5],null,null,null});
			t_count+=1;
		}
		// The remembered row is reselected, then the first entry of the "NRGOrder" list becomes
		// the selected item name.
		m_tbl_ShopNRG.p_SelectItemByRow(m_nrgselect);
		m_SelectFirstItem(c_TweakValueString.m_Get("Products","NRGOrder").p_OutputString());
		return 0;
	}
	/**
	 * The staff section has no table here. It requests the product description and selects the
	 * first entry of the staff order setting.
	 */
	public static int m_RefreshTableStaff(){
		c_SocialHub.m_Instance2().p_GetProductsDescription();
		m_SelectFirstItem(FreeStoryGlobals.g_fuseparam_shop_order_staff);
		return 0;
	}
	/**
	 * Selects an item by name, then queues a scroll to its position in the given list after a
	 * delay of 2000.
	 */
	public static int m_ScrollToItem(String t_itemname,String t_items){
		m_SelectItem(t_itemname);
		int t_itemindex=m_GetItemPos(t_itemname,t_items);
		bb_delayutils.g_Delayed.p_Add27(new c_ScrollToItemAction().m_ScrollToItemAction_new(t_itemindex),2000.0f);
		return 0;
	}
	/**
	 * Scrolls the current section's list to an item index. Sections 2, 1, 0 and 3 map to the
	 * boots, NRG, staff and store hook gadgets, and the scroll runs only if that gadget is found.
	 */
	public static int m_ScrollToItem2(int t_itemindex){
		String t_slref="";
		int t_section=m_section;
		if(t_section==2){
			t_slref="BootsHook";
		}else{
			if(t_section==1){
				t_slref="NRGHook";
			}else{
				if(t_section==0){
					t_slref="StaffHook";
				}else{
					if(t_section==3){
						t_slref="BuxHook";
					}
				}
			}
		}
		c_GGadget t_g=c_GGadget.m_CreateDisposable3(t_slref,0,0);
		if(t_g!=null){
			c_ScrollingList t_sl=bb_std_lang.as(c_ScrollingList.class,t_g.p_GetElementDoodadByRef(0,"ScrollingList"));
			t_sl.p_ScrollTo(t_itemindex,2,false);
			bb_std_lang.print("------------------ SCROLLING TO ITEM! : "+String.valueOf(t_itemindex));
		}
		return 0;
	}
	/**
	 * Sets the selected item name to the first "|" entry of the list with "_L" removed. For
	 * example, "NRG_3_L|NRG_1" selects "NRG_3".
	 */
	public static void m_SelectFirstItem(String t_items){
		String[] t_itemsArray=bb_std_lang.split(t_items,"|");
		if(bb_std_lang.length(t_itemsArray)>0){
			String t_itemString=bb_std_lang.replace(t_itemsArray[0],"_L","");
			c_TweakValueString.m_Get("Menu","ItemString").m_value=t_itemString;
		}
	}
	/**
	 * The selected item is the shared "Menu/ItemString" tweak value, which m_ButtonDrink and m_Buy
	 * read in the new appearance.
	 */
	public static int m_SelectItem(String t_itemname){
		c_TweakValueString.m_Get("Menu","ItemString").m_value=t_itemname;
		return 0;
	}
	/**
	 * Resets the button offset and slides the tab strip left by one screen width per tab. With a
	 * ScreenWidth of 640, tab 2 gives -1280.
	 */
	public static int m_SetTab(int t_tab){
		c_TweakValueFloat.m_Set("Menu","BootShopButtonPos",0.0f);
		c_TweakValueFloat.m_Set("Menu","BootScreenTabPos",(float)(t_tab)*-c_TweakValueFloat.m_Get("Menu","ScreenWidth").m_value);
		return 0;
	}
	/**
	 * Opens the shop on a section. It creates the gadgets on first use, records where to return,
	 * activates or pushes the screen, and rebuilds that section's table. When a sku is given it
	 * highlights that row and, in the new appearance, selects the matching product. Boot warnings
	 * are shown last.
	 */
	public static int m_SetUpScreen(int t_sec,String t_prvscreen,String t_highlightrowbysku){
		c_SocialHub.m_Instance2().m_Flurry.p_EnteredShop();
		// The section is stored before anything else, so every refresh and handler called below
		// sees the new value.
		m_section=t_sec;
		if(m_screen==null){
			m_CreateScreen();
		}
		c_TScreen_MatchReview.m_rewardedAdState=-1;
		// An explicit caller wins. With an empty argument the current screen is captured only if
		// nothing is stored and the active screen is not the shop itself, which stops Back from
		// returning to the shop.
		if(t_prvscreen.compareTo("")!=0){
			m_prevscreen=t_prvscreen;
		}else{
			if(m_prevscreen.compareTo("")==0 && c_TScreen.m_activescreen.m_name.compareTo(m_screen.m_name)!=0){
				m_prevscreen=c_TScreen.m_activescreen.m_name;
			}
		}
		// Boot availability is updated before m_RefreshTableBoots filters on p_Available.
		c_Product_Boot.m_UpdateAvailability();
		// A "PUSH" target must push onto the shell stack, because m_ButtonHome pops in that case.
		if(m_prevscreen.compareTo("PUSH")==0){
			c_GShell.m_Push("GameScreen","bootshop",false,true);
		}else{
			c_TScreen.m_SetActive("bootshop","GameScreen","",false,false,0);
		}
		m_SetTab(m_section);
		int t_section=m_section;
		if(t_section==0){
			m_RefreshTableStaff();
		}else{
			if(t_section==1){
				m_RefreshTableNRG(true);
				if(t_highlightrowbysku.compareTo("")!=0){
					m_tbl_ShopNRG.p_SelectItemByText(t_highlightrowbysku,3);
				}
			}else{
				if(t_section==2){
					m_RefreshTableBoots(true);
					if(t_highlightrowbysku.compareTo("")!=0){
						m_tbl_ShopBoots.p_SelectItemByText(t_highlightrowbysku,3);
					}
				}else{
					if(t_section==3){
						m_RefreshTableBux();
						// In the store table, column 3 holds the sku, so the highlighted row is
						// the one whose sku matches the argument.
						if(t_highlightrowbysku.compareTo("")!=0){
							m_tbl_ShopBux.p_SelectItemByText(t_highlightrowbysku,3);
						}
					}
				}
			}
		}
		// The registry's uid for the sku becomes the selected item, overriding what the refresh
		// picked from the order list.
		if(FreeStoryGlobals.g_IsAppearanceNew() && t_highlightrowbysku.compareTo("")!=0){
			c_Product t_product=c_ProductRegistry.m_GetWithSku(t_highlightrowbysku);
			if(t_product!=null){
				c_TweakValueString.m_Get("Menu","ItemString").m_value=t_product.m_uid;
			}
		}
		m_UpdateWarnings();
		return 0;
	}
	/**
	 * Only refreshes the description and cash labels through m_UpdateDesc.
	 */
	public static int m_Update(){
		m_UpdateDesc();
		return 0;
	}
	/**
	 * Syncs the description label, section buttons and cash label with the selected row, and
	 * remembers the selection for later rebuilds. An unselected NRG or store table is set to row 1
	 * first.
	 */
	public static int m_UpdateDesc(){
		int t_section=m_section;
		if(t_section==1){
			if(m_tbl_ShopNRG.m_selecteditem==0){
				m_tbl_ShopNRG.p_SelectItemByRow(1);
			}
			String t_nrgId=m_tbl_ShopNRG.p_GetSelectedText(4);
			if(t_nrgId.compareTo("nrg_1")==0){
				m_lbl_Desc.p_SetText2(bb_locale.g_GetLocaleText("drink_NRG1"),"",-1,-1,1.0f);
			}else{
				if(t_nrgId.compareTo("nrg_2")==0){
					m_lbl_Desc.p_SetText2(bb_locale.g_GetLocaleText("drink_NRG2"),"",-1,-1,1.0f);
				}else{
					if(t_nrgId.compareTo("nrg_3")==0){
						m_lbl_Desc.p_SetText2(bb_locale.g_GetLocaleText("drink_NRG3"),"",-1,-1,1.0f);
					}else{
						if(t_nrgId.compareTo("nrg_4")==0){
							m_lbl_Desc.p_SetText2(bb_locale.g_GetLocaleText("drink_NRG4"),"",-1,-1,1.0f);
						}else{
							if(t_nrgId.compareTo("supernrg_1.1")==0){
								m_lbl_Desc.p_SetText2(bb_locale.g_GetLocaleText("drink_NRG5"),"",-1,-1,1.0f);
							}else{
								if(t_nrgId.compareTo("supernrg_4.1")==0){
									m_lbl_Desc.p_SetText2("4 x "+bb_locale.g_GetLocaleText("drink_NRG5"),"",-1,-1,1.0f);
								}
							}
						}
					}
				}
			}
			// The Drink icon follows the selected row, bounded to indices 0 to 4, so the four-pack
			// row shows the super can image. The button is made fully visible.
			m_btn_Drink.p_SetIcon(FreeStoryGlobals.g_imgNRGDrink[bb_various.g_ValidateMinMax(m_tbl_ShopNRG.m_selecteditem-1,0,4)],2,2,"FFFFFF",1.0f);
			m_btn_Drink.p_SetAlph(1.0f,1.0f,1.0f);
			m_nrgselect=m_tbl_ShopNRG.m_selecteditem;
		}else{
			if(t_section==2){
				// The boot row is bounded to 1 through the item count before the hidden id is
				// parsed from column 6.
				m_tbl_ShopBoots.m_selecteditem=bb_various.g_ValidateMinMax(m_tbl_ShopBoots.m_selecteditem,1,m_tbl_ShopBoots.p_CountItems());
				c_Product_Boot t_boot=c_Product_Boot.m_range[Integer.parseInt(m_tbl_ShopBoots.p_GetTextByRow(m_tbl_ShopBoots.m_selecteditem,6).trim())];
				if(t_boot!=null){
					m_lbl_Desc.p_SetText2(t_boot.m_realName,"",-1,-1,1.0f);
					m_prg_BootPace.p_SetPercent(t_boot.m_paceBoost,true,0.0f);
					m_prg_BootPow.p_SetPercent(t_boot.m_powerBoost,true,0.0f);
					m_prg_BootTech.p_SetPercent(t_boot.m_techBoost,true,0.0f);
					// Matches show full for a boot not owned, labelled with its total uses.
					m_prg_BootMatches.p_SetPercent(100.0f,true,0.0f);
					m_prg_BootMatches.p_SetText2(String.valueOf(t_boot.m_uses)+" "+bb_locale.g_GetLocaleText("Matches"),"",-1,-1,1.0f);
					if(t_boot.m_id==FreeStoryGlobals.g_player.m_bootid){
						// For the owned boot the bar shows the remaining share. With 10 uses and 4
						// left, 100/10*4 gives 40 percent, labelled "4 Matches".
						float t_prc=(100.0f/(float)(t_boot.m_uses))*(float)(FreeStoryGlobals.g_player.m_bootuses);
						m_prg_BootMatches.p_SetPercent(t_prc,true,0.0f);
						m_prg_BootMatches.p_SetText2(String.valueOf(FreeStoryGlobals.g_player.m_bootuses)+" "+bb_locale.g_GetLocaleText("Matches"),"",-1,-1,1.0f);
					}
				}
				m_bootselect=m_tbl_ShopBoots.m_selecteditem;
			}else{
				if(t_section==3){
					if(m_tbl_ShopBux.m_selecteditem==0){
						m_tbl_ShopBux.p_SelectItemByRow(1);
					}
					String t_txt=m_tbl_ShopBux.p_GetSelectedText(1);
					// The store description is the row's title, with the customer-review title
					// swapped for its short form.
					if(t_txt.compareTo(bb_locale.g_GetLocaleText("shop_CustomerReview"))==0){
						t_txt=bb_locale.g_GetLocaleText("shop_CustomerReviewShort");
					}
					// Titles containing "@" leave the description blank.
					if(t_txt.indexOf("@")!=-1){
						t_txt="";
					}
					m_lbl_Desc.p_SetText2(t_txt,"",-1,-1,1.0f);
				}
			}
		}
		// Cash is refreshed on every call, so bank changes from purchases show without a rebuild.
		m_lbl_Cash.p_SetText2(bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetBankBalance()),"",-1,-1,1.0f);
		return 0;
	}
	/**
	 * New appearance only. It shows the boot tab warning when remaining boot uses are between 1
	 * and the BootExpireRemindDays setting. It shows the staff tab warning when agent or trainer
	 * weeks remaining are between 1 and the StaffExpireRemindDays setting. It never hides either
	 * icon.
	 */
	public static int m_UpdateWarnings(){
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			int t_maxRemainDaysBats=(int)(c_TweakValueFloat.m_Get("Menu","BootExpireRemindDays").m_value);
			int t_maxRemainDaysStaff=(int)(c_TweakValueFloat.m_Get("Menu","StaffExpireRemindDays").m_value);
			if(FreeStoryGlobals.g_player.m_bootuses<=t_maxRemainDaysBats && FreeStoryGlobals.g_player.m_bootuses>0){
				c_GGadget.m_CreateDisposable3("BootsTabWarningIcon",0,0).p_Show();
			}
			if((FreeStoryGlobals.g_player.p_AgentWeeksRemaining()<=t_maxRemainDaysStaff && FreeStoryGlobals.g_player.p_AgentWeeksRemaining()>0) || (FreeStoryGlobals.g_player.p_TrainerWeeksRemaining()<=t_maxRemainDaysStaff && FreeStoryGlobals.g_player.p_TrainerWeeksRemaining()>0)){
				c_GGadget.m_CreateDisposable3("StaffTabWarningIcon",0,0).p_Show();
			}
		}
		return 0;
	}
	/**
	 * Factory hook that returns a freshly initialised shop instance.
	 */
	@Override public final c_Instantiatable p__Fact(){
		return new c_TScreen_BootShop().m_TScreen_BootShop_new();
	}
	static c_TScreen_BootShop m__pool;
	/**
	 * Returns the shared static m__pool.
	 */
	@Override public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
