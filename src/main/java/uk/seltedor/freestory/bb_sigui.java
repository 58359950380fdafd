/*
 * Turns named UI events into game actions, and drives the extra per-call work for whichever screen
 * is active. g_HitGadget takes a gadget name and an optional string parameter and logs them. It
 * then tests the name against a sequence of independent if/else chains, grouped by screen prefix,
 * and calls the static handler of the matching screen. A branch that ends in return stops the
 * sequence; any other match falls through the remaining chains to
 * GSUIInputHandlerModule.hitGadget. g_ScreenUpdateExtra calls the update for one named screen,
 * then always refreshes shared player energy, relationships and skill tweaks and polls debug keys.
 * Both methods work only through static state held by other classes, such as
 * FreeStoryGlobals.g_player and the c_TScreen_* classes.
 */
package uk.seltedor.freestory;

/**
 * Has only static members, so it is used without instances. Every name test in it uses
 * compareTo(...) == 0, which is exact, case-sensitive string equality, so prefix, spelling and
 * capitals must all match.
 */
class bb_sigui {
	/**
	 * Static String settings with no initializer, so each holds null until some code assigns it.
	 */
	static String g_CCOL_BUTTON;
	static String g_CCOL_PANEL;
	static String g_CCOL_TABLE1;
	static String g_CCOL_TABLE2;
	/**
	 * Float setting with no initializer, so it starts at 0.0f.
	 */
	static float g_CPANEL_ALPHA;
	
	/**
	 * Dispatches one gadget hit. t_name must be non-null, because indexOf is called on it before
	 * any match. t_param may be anything for buttons that ignore it, but every branch that calls
	 * Integer.parseInt needs a decimal integer, with surrounding spaces allowed. Otherwise
	 * NumberFormatException leaves the method before the later chains and the generic handler run.
	 * Within one chain at most one branch runs, because each chain is an if/else ladder. The
	 * t_*Name locals all alias t_name and only label the chains.
	 */
	public static void g_HitGadget(final String t_name, final String t_param) {
		String t_debugName;
		String t_hackName;
		String t_bookName;
		String t_mainMenuName;
		String t_saveSlotName;
		String t_optionsName;
		String t_preloadName;
		String t_aboutName;
		String t_messageName;
		String t_gameMenuName;
		String t_menuLeagueName;
		String t_shopName;
		String t_matchName;
		String t_casinoName;
		String t_pairsName;
		String t_skillsName;
		String t_contractName;
		String t_interviewName;
		String t_keyboardName;
		String t_advertName;
		String t_paywallName;
		// Every hit is logged, including names that no chain recognises, so the log also shows
		// names that reach only the generic handler at the end.
		bb_std_lang.print("HitGadget: " + t_name + ", param:" + t_param);
		// A substring test, not an equality test. Any name that contains btn_Help anywhere,
		// whatever its prefix, opens help and returns at once. Such a name never reaches the
		// chains below or GSUIInputHandlerModule, even if one of them lists it.
		if (t_name.indexOf("btn_Help") != -1) {
			c_TScreen.m_Help();
			return;
		}
		// Debug and test triggers. No branch in this chain returns, so after its action the name
		// is still tested against every later chain and then passed to the generic handler.
		t_debugName = t_name;
		// m_half is written first so that m_DoHalfEnds runs with m_half already set to 4; swapping
		// the two lines would change the state that m_DoHalfEnds starts from.
		if (t_debugName.compareTo("debug.penalties") == 0) {
			c_TMatch.m_half = 4;
			c_TMatch.m_DoHalfEnds();
		} else {
			if (t_debugName.compareTo("debug.sponsorship") == 0) {
				FreeStoryGlobals.g_player.p_OfferSponsorship(true);
			} else {
				// The season-end and dilemma debug names open their screens directly through
				// m_SetUpScreen, with no arguments.
				if (t_debugName.compareTo("debug.seasonreview") == 0) {
					c_TScreen_SeasonReview.m_SetUpScreen();
				} else {
					if (t_debugName.compareTo("debug.dilemma") == 0) {
						c_TScreen_Dilemma.m_SetUpScreen();
					} else {
						if (t_debugName.compareTo("debug.trainerwarning") == 0) {
							// Passes the localised Power label, upper-cased by g_MyToUpper and
							// followed by a pipe character, together with false.
							// debug.warningskills below calls the same method with an empty string
							// and true.
							FreeStoryGlobals.g_player.p_ShowTrainerWarning(bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Power")) + "|", false);
						} else {
							if (t_debugName.compareTo("debug.warningskills") == 0) {
								FreeStoryGlobals.g_player.p_ShowTrainerWarning("", true);
							} else {
								if (t_debugName.compareTo("debug.oldproboots") == 0) {
									FreeStoryGlobals.g_player.p_CheckOldProBoots();
								} else {
									// Skill depletion is checked with true, and the old-boots
									// check above takes no argument; both act on the global
									// player.
									if (t_debugName.compareTo("debug.depleteskills") == 0) {
										FreeStoryGlobals.g_player.p_CheckSkillDeplete(true);
									} else {
										if (t_debugName.compareTo("debug.depletesrelboss") == 0) {
											// Lowers relationship 6 by 5.0 with true, then builds
											// a message. The message screen is registered as
											// messageboss before TScreen_Message.SetUpScreen runs.
											// The text is the CMESSAGE_SUBENERGYINT locale string
											// with every $team replaced by the player's nation
											// m_tla, so FreeStoryGlobals.g_player and its
											// m_mynation must be non-null here.
											FreeStoryGlobals.g_player.p_UpdateRelationship(6, -5.0f, true);
											c_SetMessageScreen.m_SetScreen("messageboss", 1, false, "", 0);
											TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_SUBENERGYINT"), "$team", FreeStoryGlobals.g_player.m_mynation.m_tla), false, true, "SetUpFixture", 0, "", "", 1, false, "", "", false);
										} else {
											if (t_debugName.compareTo("debug.bottommteam") == 0) {
												// The alert text is the localised Team label plus "
												// +5": with a locale that returns "Team", the alert
												// reads "Team +5". The 4000 and the
												// bottommessageteam identifier go unchanged to
												// m_CreateAlert.
												c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Team") + " +5", 4000, "bottommessageteam");
											} else {
												if (t_debugName.compareTo("testsomething") == 0) {
													// Calls m_SetUpTraining with the fixed arguments 4,
													// 1, 3 and 0, independent of t_param.
													c_TMatch.m_SetUpTraining(4, 1, 3, 0);
												} else {
													if (t_debugName.compareTo("commentimage") == 0) {
														// Both comment triggers share m_CheckRichComment and
														// differ only in the key they pass, DebugImage here
														// and DebugTweet below.
														c_AScreen_Match.m_CheckRichComment("DebugImage");
													} else {
														if (t_debugName.compareTo("commenttweet") == 0) {
															c_AScreen_Match.m_CheckRichComment("DebugTweet");
														} else {
															if (t_debugName.compareTo("trainingsuccess") == 0) {
																c_TMatch.m_TrainingSuccess();
															} else {
																if (t_debugName.compareTo("makecaptain") == 0) {
																	FreeStoryGlobals.g_player.p_MakeCaptain();
																} else {
																	if (t_debugName.compareTo("penalty") == 0) {
																		// Match state and chance type are both written
																		// first. Then the current chance is unloaded and
																		// m_InitChance is called, so the new chance is
																		// created only after both values are in place and
																		// the old one is gone.
																		c_TMatch.m_matchstate = 6;
																		c_TMatch.m_chancetype = 4;
																		c_MatchChance.m_Unload();
																		c_TMatch.m_InitChance();
																	} else {
																		if (t_debugName.compareTo("dorelrequest") == 0) {
																			// Opens a message with a fixed literal question.
																			// DoRelationshipRequest is passed as the string
																			// argument, and true is passed for the second
																			// argument, unlike the debug boss message above.
																			TScreen_Message.SetUpScreen("Bla bla bla?", true, true, "DoRelationshipRequest", 1, "", "", 1, false, "", "", false);
																		} else {
																			if (t_debugName.compareTo("dilemma.btn_relationship1") == 0) {
																				// The two dilemma relationship buttons pass 1 or 2,
																				// taken straight from their name, to
																				// m_ButtonRelationship.
																				c_TScreen_Dilemma.m_ButtonRelationship(1);
																			} else {
																				if (t_debugName.compareTo("dilemma.btn_relationship2") == 0) {
																					c_TScreen_Dilemma.m_ButtonRelationship(2);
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
						}
					}
				}
			}
		}
		// Hack screen events: one name opens the screen and two buttons route to separate
		// HackScreen handlers. No branch returns.
		t_hackName = t_name;
		if (t_hackName.compareTo("HackScreen") == 0) {
			HackScreen.setUpScreen();
		} else {
			if (t_hackName.compareTo("hack.defensematch") == 0) {
				HackScreen.buttonDefenseMatch();
			} else {
				if (t_hackName.compareTo("hack.defensetraining") == 0) {
					HackScreen.buttonDefenseTraining();
				}
			}
		}
		// Book engine events. Next and Previous pass +1 and -1 to m_ChangePage, so one press moves
		// one page either way. Each show/hide pair for the debug overlays calls two separate
		// methods rather than one toggle.
		t_bookName = t_name;
		if (t_bookName.compareTo("bookengine.btn_Exit") == 0) {
			c_TScreen_BookEngine.m_ExitButton();
		} else {
			if (t_bookName.compareTo("bookengine.btn_Next") == 0) {
				c_TScreen_BookEngine.m_ChangePage(1);
			} else {
				if (t_bookName.compareTo("bookengine.btn_Previous") == 0) {
					c_TScreen_BookEngine.m_ChangePage(-1);
				} else {
					if (t_bookName.compareTo("bookengine.btn_trainingSelected") == 0) {
						// The three chosen-option buttons take the option number from t_param. For
						// example, " 2 " is trimmed to "2" and passed as 2, while an empty or
						// non-numeric param throws NumberFormatException from parseInt.
						c_TScreen_BookEngine.m_TrainingSelected(Integer.parseInt(t_param.trim()));
					} else {
						if (t_bookName.compareTo("bookengine.btn_dilemmaChosen") == 0) {
							c_TScreen_BookEngine.m_DilemmaOptionChosen(Integer.parseInt(t_param.trim()));
						} else {
							if (t_bookName.compareTo("bookengine.btn_interviewChosen") == 0) {
								c_TScreen_BookEngine.m_InterviewOptionChosen(Integer.parseInt(t_param.trim()));
							} else {
								if (t_bookName.compareTo("bookengine.btn_showSetEventId") == 0) {
									c_TScreen_BookEngine.m_ShowSetEventId();
								} else {
									if (t_bookName.compareTo("bookengine.btn_hideSetEventId") == 0) {
										c_TScreen_BookEngine.m_HideSetEventId();
									} else {
										if (t_bookName.compareTo("bookengine.btn_showDebugData") == 0) {
											c_TScreen_BookEngine.m_ShowDebugData();
										} else {
											if (t_bookName.compareTo("bookengine.btn_hideDebugData") == 0) {
												c_TScreen_BookEngine.m_HideDebugData();
											} else {
												if (t_bookName.compareTo("bookengine.btn_showOutcomes") == 0) {
													c_TScreen_BookEngine.m_ShowDebugOutcomes();
												} else {
													if (t_bookName.compareTo("bookengine.btn_outcomeChosen") == 0) {
														// Only raises the m_debugOutcomeChosen flag; no
														// method is called for this name in this chain.
														c_TScreen_BookEngine.m_debugOutcomeChosen = true;
													} else {
														if (t_bookName.compareTo("bookengine.btn_hideOutcomes") == 0) {
															c_TScreen_BookEngine.m_HideDebugOutcomes();
														} else {
															if (t_bookName.compareTo("titlescreen.btn_click") == 0) {
																// The title-screen click turns the page only while
																// m_screenState equals 11. In any other state this
																// chain does nothing for the click, but the name
																// still goes on to the generic handler.
																if (c_TScreen_BookEngine.m_screenState == 11) {
																	c_TScreen_BookEngine.m_currentPage.p_ForcePageChange(1);
																}
															} else {
																if (t_bookName.compareTo("bookengine.btn_showTallyOld") == 0) {
																	c_TScreen_BookEngine.m_ShowDebugTallyOld();
																} else {
																	if (t_bookName.compareTo("bookengine.btn_showDataOld") == 0) {
																		c_TScreen_BookEngine.m_ShowDebugDataOld();
																	} else {
																		if (t_bookName.compareTo("bookengine.btn_hideDebugOld") == 0) {
																			c_TScreen_BookEngine.m_HideDebugOld();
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
				}
			}
		}
		// Main menu events. The two store buttons open the iOS or Android store address held in
		// FreeStoryGlobals through g_LaunchBrowser, passing true as the second argument.
		t_mainMenuName = t_name;
		if (t_mainMenuName.compareTo("mainmenu.btn_Exit") == 0) {
			bb_functions.g_ExitApp();
		} else {
			if (t_mainMenuName.compareTo("mainmenu.btn_Arcade") == 0) {
				MainMenuScreen.buttonArcade();
			} else {
				if (t_mainMenuName.compareTo("mainmenu.btn_Career") == 0) {
					MainMenuScreen.buttonCareer();
				} else {
					if (t_mainMenuName.compareTo("mainmenu.btn_Options") == 0) {
						MainMenuScreen.buttonOptions();
					} else {
						if (t_mainMenuName.compareTo("mainmenu.btn_AppStore") == 0) {
							bb_functions.g_LaunchBrowser(FreeStoryGlobals.g_urlStoreIOS, true);
						} else {
							if (t_mainMenuName.compareTo("mainmenu.btn_AndroidMarket") == 0) {
								bb_functions.g_LaunchBrowser(FreeStoryGlobals.g_urlStoreAndroid, true);
							} else {
								if (t_mainMenuName.compareTo("mainmenu.btn_Preload") == 0) {
									// The preload index comes from t_param and is applied before
									// the book engine's current page is forced forward by one.
									// m_currentPage must be non-null at this point, because
									// p_ForcePageChange is called on it.
									MainMenuScreen.preloadForward(Integer.parseInt(t_param.trim()));
									c_TScreen_BookEngine.m_currentPage.p_ForcePageChange(1);
								}
							}
						}
					}
				}
			}
		}
		// Save slot events. Slots 0 to 2 each have their own open and delete names, while
		// saveslot.btn_DeleteSlot takes the slot number from t_param instead.
		t_saveSlotName = t_name;
		if (t_saveSlotName.compareTo("saveslot.btn_Back") == 0) {
			c_TScreen_SaveSlot.m_ButtonBack();
		} else {
			if (t_saveSlotName.compareTo("saveslot.btn_Tutorial") == 0) {
				// The tutorial button belongs to this chain but starts through
				// c_TPlayer.m_DoTutorial, not through a save slot method.
				c_TPlayer.m_DoTutorial();
			} else {
				if (t_saveSlotName.compareTo("saveslot.btn_Slot0") == 0) {
					c_TScreen_SaveSlot.m_ButtonSlot0();
				} else {
					if (t_saveSlotName.compareTo("saveslot.btn_DeleteSlot0") == 0) {
						c_TScreen_SaveSlot.m_ButtonDeleteSlot0();
					} else {
						if (t_saveSlotName.compareTo("saveslot.btn_Slot1") == 0) {
							c_TScreen_SaveSlot.m_ButtonSlot1();
						} else {
							if (t_saveSlotName.compareTo("saveslot.btn_DeleteSlot1") == 0) {
								c_TScreen_SaveSlot.m_ButtonDeleteSlot1();
							} else {
								if (t_saveSlotName.compareTo("saveslot.btn_Slot2") == 0) {
									c_TScreen_SaveSlot.m_ButtonSlot2();
								} else {
									if (t_saveSlotName.compareTo("saveslot.btn_DeleteSlot2") == 0) {
										c_TScreen_SaveSlot.m_ButtonDeleteSlot2();
									} else {
										if (t_saveSlotName.compareTo("saveslot.btn_Network") == 0) {
											c_TScreen_SaveSlot.m_ButtonNetwork();
										} else {
											if (t_saveSlotName.compareTo("saveslot.btn_Achievements") == 0) {
												c_TScreen_SaveSlot.m_ButtonAchievements();
											} else {
												if (t_saveSlotName.compareTo("saveslot.btn_DeleteSlot") == 0) {
													// The slot comes from the trimmed param: "1" calls
													// m_ButtonDeleteSlot(1), and a non-numeric value
													// throws before any later chain runs.
													c_TScreen_SaveSlot.m_ButtonDeleteSlot(Integer.parseInt(t_param.trim()));
												} else {
													if (t_saveSlotName.compareTo("saveslot.btn_deleteCareer") == 0) {
														// Deleting the career, clearing chapter progress and
														// hiding the popup each have their own name,
														// separate from the per-slot delete buttons.
														c_TScreen_SaveSlot.m_DeleteCareer();
													} else {
														if (t_saveSlotName.compareTo("saveslot.btn_chapterNo") == 0) {
															c_TScreen_SaveSlot.m_ClearChapterProgress();
														} else {
															if (t_saveSlotName.compareTo("saveslot.btn_hidePopup") == 0) {
																c_TScreen_SaveSlot.m_HidePopup();
															} else {
																// Because matching is case-sensitive, this name must
																// use the capitalised Saveslot and Button_Preload
																// spellings. As with the main-menu preload, the
																// forward step runs before the page change, and
																// m_currentPage must be non-null.
																if (t_saveSlotName.compareTo("Saveslot.Button_Preload") == 0) {
																	c_TScreen_SaveSlot.m_PreloadForward(Integer.parseInt(t_param.trim()));
																	c_TScreen_BookEngine.m_currentPage.p_ForcePageChange(1);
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
		}
		// Options events. The restore flow uses separate names for starting a restore, hiding its
		// confirm popup, answering yes or no, and continuing. Each maps to exactly one
		// c_TScreen_Options method.
		t_optionsName = t_name;
		if (t_optionsName.compareTo("options.btn_Volume") == 0) {
			c_TScreen_Options.m_ButtonVolume();
		} else {
			if (t_optionsName.compareTo("options.btn_Language") == 0) {
				c_TScreen_Options.m_ButtonLanguage();
			} else {
				if (t_optionsName.compareTo("options.btn_Distance") == 0) {
					c_TScreen_Options.m_ButtonDistance();
				} else {
					if (t_optionsName.compareTo("options.btn_Appearance") == 0) {
						// The Appearance button is handled by m_ButtonToggleUI.
						c_TScreen_Options.m_ButtonToggleUI();
					} else {
						if (t_optionsName.compareTo("options.btn_About") == 0) {
							c_TScreen_Options.m_ButtonAbout();
						} else {
							if (t_optionsName.compareTo("options.btn_Back") == 0) {
								c_TScreen_Options.m_ButtonBack();
							} else {
								if (t_optionsName.compareTo("options.btn_Restore") == 0) {
									c_TScreen_Options.m_ButtonRestore();
								} else {
									if (t_optionsName.compareTo("options.btn_HideConfirmRestorePopup") == 0) {
										c_TScreen_Options.m_HideConfirmRestorePopup();
									} else {
										if (t_optionsName.compareTo("options.btn_RestoreConfirmYes") == 0) {
											c_TScreen_Options.m_RestoreConfirmYes();
										} else {
											if (t_optionsName.compareTo("options.btn_RestoreConfirmNo") == 0) {
												c_TScreen_Options.m_RestoreConfirmNo();
											} else {
												if (t_optionsName.compareTo("options.btn_RestoreContinue") == 0) {
													c_TScreen_Options.m_RestoreContinue();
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
		// Preload buttons for the two skills screens. Both parse an integer index from t_param, so
		// both need a numeric param.
		t_preloadName = t_name;
		if (t_preloadName.compareTo("Skills.Button_Preload") == 0) {
			c_TScreen_Skills.m_PreloadForward(Integer.parseInt(t_param.trim()));
			c_TScreen_BookEngine.m_currentPage.p_ForcePageChange(1);
		} else {
			// Unlike Skills.Button_Preload above, this branch does not force a book page change
			// after the preload step.
			if (t_preloadName.compareTo("SkillChoice.Button_Preload") == 0) {
				c_TScreen_SkillChoice.m_PreloadForward(Integer.parseInt(t_param.trim()));
			}
		}
		// This chain covers the about screen and also the buy-item, language and NSS5Ad screens.
		// The four link buttons each open one URL field of FreeStoryGlobals through
		// g_LaunchBrowser, passing true.
		t_aboutName = t_name;
		if (t_aboutName.compareTo("about.btn_NSS") == 0) {
			bb_functions.g_LaunchBrowser(FreeStoryGlobals.g_urlNewStarSoccer, true);
		} else {
			if (t_aboutName.compareTo("about.btn_Twitter") == 0) {
				bb_functions.g_LaunchBrowser(FreeStoryGlobals.g_urlTwitter, true);
			} else {
				if (t_aboutName.compareTo("about.btn_Facebook") == 0) {
					bb_functions.g_LaunchBrowser(FreeStoryGlobals.g_urlFacebook, true);
				} else {
					if (t_aboutName.compareTo("about.btn_Monkey") == 0) {
						bb_functions.g_LaunchBrowser(FreeStoryGlobals.g_urlMonkey, true);
					} else {
						if (t_aboutName.compareTo("about.btn_Ok") == 0) {
							// about.btn_Ok leaves through m_ButtonBack, while buyitem.btn_Ok and
							// language.btn_Ok confirm their own screens.
							c_TScreen_About.m_ButtonBack();
						} else {
							if (t_aboutName.compareTo("buyitem.btn_Ok") == 0) {
								c_TScreen_BuyItem.m_ButtonOk();
							} else {
								if (t_aboutName.compareTo("language.btn_Ok") == 0) {
									LanguageScreen.buttonOk();
								} else {
									if (t_aboutName.compareTo("nss5ad.btn_Web") == 0) {
										// Each NSS5Ad buy button passes a fixed code: Web 1, iOS
										// 2, Android 3, SLR 4, NST 5, NSGP 6. btn_Continue calls
										// m_ButtonContinue instead of m_ButtonBuy.
										c_TScreen_NSS5Ad.m_ButtonBuy(1);
									} else {
										if (t_aboutName.compareTo("nss5ad.btn_iOS") == 0) {
											c_TScreen_NSS5Ad.m_ButtonBuy(2);
										} else {
											if (t_aboutName.compareTo("nss5ad.btn_Android") == 0) {
												c_TScreen_NSS5Ad.m_ButtonBuy(3);
											} else {
												if (t_aboutName.compareTo("nss5ad.btn_SLR") == 0) {
													c_TScreen_NSS5Ad.m_ButtonBuy(4);
												} else {
													if (t_aboutName.compareTo("nss5ad.btn_NST") == 0) {
														c_TScreen_NSS5Ad.m_ButtonBuy(5);
													} else {
														if (t_aboutName.compareTo("nss5ad.btn_NSGP") == 0) {
															c_TScreen_NSS5Ad.m_ButtonBuy(6);
														} else {
															if (t_aboutName.compareTo("nss5ad.btn_Continue") == 0) {
																c_TScreen_NSS5Ad.m_ButtonContinue();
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
		// Message, shop overlay, club choice and keyboard-hiding events.
		t_messageName = t_name;
		if (t_messageName.compareTo("choosenation.cmb_League") == 0) {
			// choosenation.cmb_League and chooseclub.cmb_League both call m_ComboLeague. Only the
			// choosenation name returns at once, so only the chooseclub name also reaches later
			// chains and the generic handler.
			c_TScreen_ChooseClub.m_ComboLeague();
			return;
		} else {
			if (t_messageName.compareTo("message.btn_Cancel") == 0) {
				// The message Cancel and Ok buttons pass true to their handlers; btn_3, Twitter
				// and Facebook take no argument.
				TScreen_Message.ButtonCancel(true);
			} else {
				if (t_messageName.compareTo("message.btn_Ok") == 0) {
					TScreen_Message.ButtonOk(true);
				} else {
					if (t_messageName.compareTo("message.btn_3") == 0) {
						TScreen_Message.Button3();
					} else {
						if (t_messageName.compareTo("message.btn_Twitter") == 0) {
							TScreen_Message.ButtonTwitter();
						} else {
							if (t_messageName.compareTo("message.btn_Facebook") == 0) {
								TScreen_Message.ButtonFacebook();
							} else {
								if (t_messageName.compareTo("UpsellMsg.Close") == 0) {
									// m_Close takes a boolean. UpsellMsg.Close and
									// shopoverlay.closeAndSelectLastItem both pass true, and plain
									// shopoverlay.close passes false.
									c_ShopOverlay.m_Close(true);
								} else {
									if (t_messageName.compareTo("UpsellMsg.DrinkNRG") == 0) {
										c_ShopOverlay.m_ButtonDrinkNRG();
									} else {
										if (t_messageName.compareTo("shopoverlay.close") == 0) {
											c_ShopOverlay.m_Close(false);
										} else {
											if (t_messageName.compareTo("shopoverlay.closeAndSelectLastItem") == 0) {
												c_ShopOverlay.m_Close(true);
											} else {
												if (t_messageName.compareTo("chooseclub.cmb_League") == 0) {
													c_TScreen_ChooseClub.m_ComboLeague();
												} else {
													if (t_messageName.compareTo("chooseteam.cmb_Team") == 0) {
														c_TScreen_ChooseClub.m_ComboTeam();
													} else {
														if (t_messageName.compareTo("chooseclub.inp_NameF_HIT") == 0) {
															c_TScreen_ChooseClub.m_NameFHit();
														} else {
															if (t_messageName.compareTo("chooseclub.inp_NameL_HIT") == 0) {
																c_TScreen_ChooseClub.m_NameLHit();
															} else {
																if (t_messageName.compareTo("chooseclub.inp_TeamName_HIT") == 0) {
																	c_TScreen_ChooseClub.m_TeamNameHit();
																} else {
																	if (t_messageName.compareTo("chooseteam.btn_showContinents") == 0) {
																		// Four different names, the continents, nations and
																		// leagues buttons and the screen fade, all call
																		// m_HideKeyboard.
																		c_TScreen_ChooseClub.m_HideKeyboard();
																	} else {
																		if (t_messageName.compareTo("chooseteam.btn_showNations") == 0) {
																			c_TScreen_ChooseClub.m_HideKeyboard();
																		} else {
																			if (t_messageName.compareTo("chooseteam.btn_showLeagues") == 0) {
																				c_TScreen_ChooseClub.m_HideKeyboard();
																			} else {
																				if (t_messageName.compareTo("chooseclub.team_screenfade") == 0) {
																					c_TScreen_ChooseClub.m_HideKeyboard();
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
						}
					}
				}
			}
		}
		// Game menu and boot shop tab events. The first five branches fall through. From
		// gamemenu.btn_Shop down, every branch returns, so those names never reach later chains or
		// GSUIInputHandlerModule.
		t_gameMenuName = t_name;
		if (t_gameMenuName.compareTo("gamemenu.btn_Gender") == 0) {
			c_TScreen_GameMenu.m_ButtonGender();
		} else {
			if (t_gameMenuName.compareTo("gamemenu.btn_League") == 0) {
				// League opens with 0, Skills with true, and Life opens the relationships screen
				// with true and false.
				c_TScreen_League.m_SetUpScreen(0);
			} else {
				if (t_gameMenuName.compareTo("gamemenu.btn_Skills") == 0) {
					c_TScreen_Skills.m_SetUpScreen(true);
				} else {
					if (t_gameMenuName.compareTo("gamemenu.btn_Life") == 0) {
						TScreenRelationships.setUpScreen(true, false);
					} else {
						if (t_gameMenuName.compareTo("gamemenu.btn_Play") == 0) {
							// Play goes through p_Play2 on FreeStoryGlobals.g_player, so the
							// player must be set.
							FreeStoryGlobals.g_player.p_Play2();
						} else {
							if (t_gameMenuName.compareTo("gamemenu.btn_Quit") == 0) {
								c_TScreen_GameMenu.m_ButtonQuit();
							} else {
								if (t_gameMenuName.compareTo("gamemenu.btn_Shop") == 0) {
									// The shop opens only while m_retired is 0. The classic
									// appearance opens tab 3 ordered by
									// g_fuseparam_shop_order_bux; otherwise tab 0 ordered by the
									// staff order. m_SelectFirstItem is called after
									// m_SetUpScreen. A retired player gets no screen, but the
									// return still runs.
									if (FreeStoryGlobals.g_player.m_retired == 0) {
										if (FreeStoryGlobals.g_IsAppearanceClassic()) {
											c_TScreen_BootShop.m_SetUpScreen(3, "", "");
											c_TScreen_BootShop.m_SelectFirstItem(FreeStoryGlobals.g_fuseparam_shop_order_bux);
										} else {
											c_TScreen_BootShop.m_SetUpScreen(0, "", "");
											c_TScreen_BootShop.m_SelectFirstItem(FreeStoryGlobals.g_fuseparam_shop_order_staff);
										}
									}
									return;
								} else {
									// Same retired check: an active player gets tab 1 with the NRG
									// ordering, a retired one gets nothing, and the method returns
									// either way.
									if (t_gameMenuName.compareTo("gamemenu.btn_BuyNRG") == 0) {
										if (FreeStoryGlobals.g_player.m_retired == 0) {
											c_TScreen_BootShop.m_SetUpScreen(1, "", "");
											c_TScreen_BootShop.m_SelectFirstItem(FreeStoryGlobals.g_fuseparam_shop_order_nrg);
										}
										return;
									} else {
										if (t_gameMenuName.compareTo("gamemenu.btn_BuyBoots") == 0) {
											// Boots open tab 2 without selecting a first item,
											// again only when m_retired is 0.
											if (FreeStoryGlobals.g_player.m_retired == 0) {
												c_TScreen_BootShop.m_SetUpScreen(2, "", "");
											}
											return;
										} else {
											if (t_gameMenuName.compareTo("gamemenu.btn_DrinkNRG") == 0) {
												// Drink, contract, agent and trainer each delegate
												// to c_TScreen_GameMenu and then return.
												c_TScreen_GameMenu.m_ButtonDrinkNRG();
												return;
											} else {
												if (t_gameMenuName.compareTo("gamemenu.btn_Contract") == 0) {
													c_TScreen_GameMenu.m_ButtonContract();
													return;
												} else {
													if (t_gameMenuName.compareTo("gamemenu.btn_Agent") == 0) {
														c_TScreen_GameMenu.m_ButtonAgent();
														return;
													} else {
														if (t_gameMenuName.compareTo("gamemenu.btn_Trainer") == 0) {
															c_TScreen_GameMenu.m_ButtonTrainer();
															return;
														} else {
															if (t_gameMenuName.compareTo("bootshop.StaffTab") == 0) {
																// Each tab switch inside the boot shop refreshes one
																// table. Boots passes false and NRG passes true to
																// its refresh method, while staff and bux take no
																// argument.
																c_TScreen_BootShop.m_RefreshTableStaff();
																return;
															} else {
																if (t_gameMenuName.compareTo("bootshop.BootsTab") == 0) {
																	c_TScreen_BootShop.m_RefreshTableBoots(false);
																	return;
																} else {
																	if (t_gameMenuName.compareTo("bootshop.NRGTab") == 0) {
																		c_TScreen_BootShop.m_RefreshTableNRG(true);
																		return;
																	} else {
																		if (t_gameMenuName.compareTo("bootshop.BuxTab") == 0) {
																			c_TScreen_BootShop.m_RefreshTableBux();
																			return;
																		} else {
																			if (t_gameMenuName.compareTo("shop.BuxTab") == 0) {
																				// shop.BuxTab refreshes no table; it only reselects
																				// the first item, using the lifestyle bux ordering.
																				c_TScreen_BootShop.m_SelectFirstItem(FreeStoryGlobals.g_fuseparam_shop_order_bux_lifestyle);
																				return;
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
					}
				}
			}
		}
		// Game menu swipes, league, fixtures and relationships events. No branch in this chain
		// returns.
		t_menuLeagueName = t_name;
		if (t_menuLeagueName.compareTo("gamemenu.btn_SwipeR1") == 0) {
			// Three swipe pairs, R and L for positions 1 to 3, each call their own method.
			c_TScreen_GameMenu.m_ButtonSwipeR1();
		} else {
			if (t_menuLeagueName.compareTo("gamemenu.btn_SwipeL1") == 0) {
				c_TScreen_GameMenu.m_ButtonSwipeL1();
			} else {
				if (t_menuLeagueName.compareTo("gamemenu.btn_SwipeR2") == 0) {
					c_TScreen_GameMenu.m_ButtonSwipeR2();
				} else {
					if (t_menuLeagueName.compareTo("gamemenu.btn_SwipeL2") == 0) {
						c_TScreen_GameMenu.m_ButtonSwipeL2();
					} else {
						if (t_menuLeagueName.compareTo("gamemenu.btn_SwipeR3") == 0) {
							c_TScreen_GameMenu.m_ButtonSwipeR3();
						} else {
							if (t_menuLeagueName.compareTo("gamemenu.btn_SwipeL3") == 0) {
								c_TScreen_GameMenu.m_ButtonSwipeL3();
							} else {
								if (t_menuLeagueName.compareTo("gamemenu.btn_Twitter") == 0) {
									c_TScreen_GameMenu.m_ButtonTwitter();
								} else {
									if (t_menuLeagueName.compareTo("gamemenu.btn_Facebook") == 0) {
										c_TScreen_GameMenu.m_ButtonFacebook();
									} else {
										if (t_menuLeagueName.compareTo("gamemenu.btn_StatView") == 0) {
											c_TScreen_GameMenu.m_ButtonStatView();
										} else {
											if (t_menuLeagueName.compareTo("league.btn_Home") == 0) {
												// league.btn_Home and league.btn_Continue run the
												// same m_ButtonHome. league.btn_League reopens the
												// league with 0, the same call gamemenu.btn_League
												// makes.
												c_TScreen_League.m_ButtonHome();
											} else {
												if (t_menuLeagueName.compareTo("league.btn_Continue") == 0) {
													c_TScreen_League.m_ButtonHome();
												} else {
													if (t_menuLeagueName.compareTo("league.btn_League") == 0) {
														c_TScreen_League.m_SetUpScreen(0);
													} else {
														if (t_menuLeagueName.compareTo("league.btn_Fixtures") == 0) {
															c_TScreen_League.m_ButtonFixtures();
														} else {
															if (t_menuLeagueName.compareTo("league.cmb_League") == 0) {
																// The combo hands t_param on as a string without
																// parsing it, so no number format is checked here.
																// league.row_team below passes its param to
																// m_SelectTeam2 the same way.
																c_TScreen_League.m_ComboLeague(t_param);
															} else {
																if (t_menuLeagueName.compareTo("league.btn_RoundPrev") == 0) {
																	c_TScreen_League.m_ButtonRoundPrev();
																} else {
																	if (t_menuLeagueName.compareTo("league.btn_RoundNext") == 0) {
																		c_TScreen_League.m_ButtonRoundNext();
																	} else {
																		if (t_menuLeagueName.compareTo("league.row_team") == 0) {
																			c_TScreen_League.m_SelectTeam2(t_param);
																		} else {
																			if (t_menuLeagueName.compareTo("leaguefixtures.btn_Back") == 0) {
																				c_TScreen_League.m_ButtonBack();
																			} else {
																				if (t_menuLeagueName.compareTo("leaguefixtures.btn_Kits") == 0) {
																					// Kits passes false to m_ButtonKits. Kits and Play
																					// belong to c_TScreen_LeagueFixtures, while the
																					// fixtures Back button goes to c_TScreen_League.
																					c_TScreen_LeagueFixtures.m_ButtonKits(false);
																				} else {
																					if (t_menuLeagueName.compareTo("leaguefixtures.btn_Play") == 0) {
																						c_TScreen_LeagueFixtures.m_ButtonPlay();
																					} else {
																						if (t_menuLeagueName.compareTo("relationships.btn_Boss") == 0) {
																							// Each relationships button maps to one
																							// TScreenRelationships method, except Shop and
																							// Achievements, which open other screens.
																							TScreenRelationships.buttonBoss();
																						} else {
																							if (t_menuLeagueName.compareTo("relationships.btn_International") == 0) {
																								TScreenRelationships.buttonInternational();
																							} else {
																								if (t_menuLeagueName.compareTo("relationships.btn_Team") == 0) {
																									TScreenRelationships.buttonTeam();
																								} else {
																									if (t_menuLeagueName.compareTo("relationships.btn_Fans") == 0) {
																										TScreenRelationships.buttonFans();
																									} else {
																										if (t_menuLeagueName.compareTo("relationships.btn_Girlfriend") == 0) {
																											TScreenRelationships.buttonGirlfriend();
																										} else {
																											if (t_menuLeagueName.compareTo("relationships.btn_DumpGirl") == 0) {
																												TScreenRelationships.buttonDumpGirl();
																											} else {
																												if (t_menuLeagueName.compareTo("relationships.btn_Sponsors") == 0) {
																													TScreenRelationships.buttonSponsors();
																												} else {
																													if (t_menuLeagueName.compareTo("relationships.btn_Home") == 0) {
																														TScreenRelationships.buttonHome();
																													} else {
																														if (t_menuLeagueName.compareTo("relationships.btn_Shop") == 0) {
																															// The relationships Shop button opens the lifestyle
																															// shop on page 1, the same call as shop.btn_Items.
																															ShopLifestyleScreen.setUpScreen(1);
																														} else {
																															if (t_menuLeagueName.compareTo("relationships.btn_Casino") == 0) {
																																TScreenRelationships.buttonCasino();
																															} else {
																																if (t_menuLeagueName.compareTo("relationships.btn_Achievements") == 0) {
																																	c_TScreen_Achievements.m_SetUpScreen();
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
				}
			}
		}
		// Lifestyle shop and boot shop events.
		t_shopName = t_name;
		if (t_shopName.compareTo("shop.btn_Items") == 0) {
			// Items, Vehicles and Property open the lifestyle shop on pages 1, 2 and 3.
			ShopLifestyleScreen.setUpScreen(1);
		} else {
			if (t_shopName.compareTo("shop.btn_Vehicles") == 0) {
				ShopLifestyleScreen.setUpScreen(2);
			} else {
				if (t_shopName.compareTo("shop.btn_Property") == 0) {
					ShopLifestyleScreen.setUpScreen(3);
				} else {
					if (t_shopName.compareTo("shop.btn_AddBux") == 0) {
						// Opens the boot shop on tab 3 with empty extra arguments and no
						// first-item selection.
						c_TScreen_BootShop.m_SetUpScreen(3, "", "");
					} else {
						if (t_shopName.compareTo("shop.btn_Home") == 0) {
							// Home leaves the lifestyle shop, and Buy buys through
							// ShopLifestyleScreen.buy.
							ShopLifestyleScreen.buttonHome();
						} else {
							if (t_shopName.compareTo("shop.btn_Buy") == 0) {
								ShopLifestyleScreen.buy();
							} else {
								if (t_shopName.compareTo("bootshop.btn_Home") == 0) {
									c_TScreen_BootShop.m_ButtonHome();
								} else {
									if (t_shopName.compareTo("bootshop.btn_NRG") == 0) {
										c_TScreen_BootShop.m_ButtonNRG();
									} else {
										if (t_shopName.compareTo("bootshop.btn_Boots") == 0) {
											c_TScreen_BootShop.m_ButtonBoots();
										} else {
											if (t_shopName.compareTo("bootshop.btn_StarBux") == 0) {
												c_TScreen_BootShop.m_ButtonBux();
											} else {
												if (t_shopName.compareTo("bootshop.btn_Drink") == 0) {
													c_TScreen_BootShop.m_ButtonDrink();
												} else {
													if (t_shopName.compareTo("bootshop.btn_Restore") == 0) {
														c_TScreen_BootShop.m_ButtonRestore();
													} else {
														if (t_shopName.compareTo("bootshop.btn_Play") == 0) {
															// bootshop.btn_Play starts play through p_Play2, the
															// same call as gamemenu.btn_Play.
															FreeStoryGlobals.g_player.p_Play2();
														} else {
															if (t_shopName.compareTo("bootshop.btn_Buy") == 0) {
																c_TScreen_BootShop.m_Buy();
															} else {
																if (t_shopName.compareTo("bootshop.btn_Info") == 0) {
																	// btn_Info passes the raw t_param to m_ButtonInfo
																	// and returns, and btn_TryBoots also returns. Every
																	// other boot shop button in this chain falls
																	// through.
																	c_TScreen_BootShop.m_ButtonInfo(t_param);
																	return;
																} else {
																	if (t_shopName.compareTo("bootshop.btn_TryBoots") == 0) {
																		c_TScreen_BootShop.m_ButtonTryBoots();
																		return;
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
			}
		}
		// Pre-match, match, match stats, match ball, special effect and chance events.
		t_matchName = t_name;
		if (t_matchName.compareTo("prematch.btn_Play") == 0) {
			c_TScreen_Prematch.m_Play();
		} else {
			if (t_matchName.compareTo("match.autoplayGood") == 0) {
				// The three autoplay names choose positive, neutral or negative simulation.
				c_TScreen_Match.m_SimulatePositive();
			} else {
				if (t_matchName.compareTo("match.autoplayAverage") == 0) {
					c_TScreen_Match.m_SimulateNeutral();
				} else {
					if (t_matchName.compareTo("match.autoplayPoor") == 0) {
						c_TScreen_Match.m_SimulateNegative();
					} else {
						if (t_matchName.compareTo("match.btn_Time") == 0) {
							// The time button is handled by m_ButtonMatchSpeed.
							c_TScreen_Match.m_ButtonMatchSpeed();
						} else {
							if (t_matchName.compareTo("match.btn_NRG") == 0) {
								c_TScreen_Match.m_ButtonNRG();
							} else {
								if (t_matchName.compareTo("match.btn_WorkRate") == 0) {
									// An empty t_param sends -1; otherwise the trimmed param is
									// parsed, so "2" sends 2. A param made only of spaces is not
									// empty, reaches parseInt as "" after trimming, and throws
									// NumberFormatException.
									if (t_param.length() != 0) {
										c_TScreen_Match.m_ButtonWorkRate(Integer.parseInt(t_param.trim()));
									} else {
										c_TScreen_Match.m_ButtonWorkRate(-1);
									}
								} else {
									if (t_matchName.compareTo("match.btn_Focus") == 0) {
										// Player focus follows the same rule: an empty param gives
										// -1, and "3" gives 3.
										if (t_param.length() != 0) {
											c_TScreen_Match.m_ButtonPlayerFocus(Integer.parseInt(t_param.trim()));
										} else {
											c_TScreen_Match.m_ButtonPlayerFocus(-1);
										}
									} else {
										if (t_matchName.compareTo("match.btn_Play") == 0) {
											c_TScreen_Match.m_ButtonPlay();
										} else {
											if (t_matchName.compareTo("match.btn_Restart") == 0) {
												// Restart and confirm-restart are two separate
												// names, routed to g_GSButtonReplay and
												// g_GSButtonConfirmReplay.
												bb_GSMatchUtility.g_GSButtonReplay();
											} else {
												if (t_matchName.compareTo("match.btn_ConfirmRestart") == 0) {
													bb_GSMatchUtility.g_GSButtonConfirmReplay();
												} else {
													if (t_matchName.compareTo("match.btn_Quit") == 0) {
														// Quit calls m_PauseArcade with true rather than a
														// quit method.
														c_TMatch.m_PauseArcade(true);
													} else {
														if (t_matchName.compareTo("match.btn_MinimiseCommentary") == 0) {
															c_TScreen_Match.m_ButtonMinimiseCommentary();
														} else {
															if (t_matchName.compareTo("match.btn_MaximiseCommentary") == 0) {
																c_TScreen_Match.m_ButtonMaximiseCommentary();
															} else {
																if (t_matchName.compareTo("btn_MatchBall") == 0) {
																	// This name has no screen prefix; it opens the match
																	// ball screen with 0.
																	c_TScreen_MatchBalls.m_SetUpScreen(0);
																} else {
																	if (t_matchName.compareTo("matchstats.btn_Ratings") == 0) {
																		// Ratings is the only branch in the match chain that
																		// returns.
																		c_TScreen_MatchStats.m_ButtonRatings();
																		return;
																	} else {
																		if (t_matchName.compareTo("matchstats.btn_Play") == 0) {
																			c_TScreen_MatchStats.m_ButtonPlay();
																		} else {
																			if (t_matchName.compareTo("matchstats.btn_Twitter") == 0) {
																				c_TScreen_MatchStats.m_ButtonTwitter();
																			} else {
																				if (t_matchName.compareTo("matchstats.btn_Facebook") == 0) {
																					c_TScreen_MatchStats.m_ButtonFacebook();
																				} else {
																					if (t_matchName.compareTo("matchballs.btn_ChangeBall") == 0) {
																						c_TScreen_MatchBalls.m_ChangeBall();
																					} else {
																						if (t_matchName.compareTo("matchballs.btn_MoreBalls") == 0) {
																							c_TScreen_MatchBalls.m_ButtonMoreBalls();
																						} else {
																							if (t_matchName.compareTo("matchballs.btn_Back") == 0) {
																								c_TScreen_MatchBalls.m_ButtonBack();
																							} else {
																								if (t_matchName.compareTo("chooseball.btn_Back") == 0) {
																									c_TScreen_ChooseMatchBall.m_ButtonBack();
																								} else {
																									if (t_matchName.compareTo("chooseball.btn_OK") == 0) {
																										c_TScreen_ChooseMatchBall.m_ButtonOK();
																									} else {
																										if (t_matchName.compareTo("specialeffect.btn_Back") == 0) {
																											c_TScreen_SpecialEffect.m_ButtonBack();
																										} else {
																											if (t_matchName.compareTo("specialeffect.btn_Website") == 0) {
																												c_TScreen_SpecialEffect.m_ButtonWebSite();
																											} else {
																												if (t_matchName.compareTo("specialeffect.btn_Buy") == 0) {
																													c_TScreen_SpecialEffect.m_ButtonBuy();
																												} else {
																													if (t_matchName.compareTo("matchchance.btn_Retry") == 0) {
																														// A chance retry goes to the GS match utility, as
																														// restart does.
																														bb_GSMatchUtility.g_GSButtonRetry();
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
		// Casino, blackjack, roulette, slots, racing, stable, horse sale and negotiation events.
		// No branch in this chain returns.
		t_casinoName = t_name;
		if (t_casinoName.compareTo("casino.btn_Home") == 0) {
			c_TScreen_Casino.m_ButtonHome();
		} else {
			if (t_casinoName.compareTo("casino.btn_Back") == 0) {
				c_TScreen_Casino.m_ButtonBack();
			} else {
				if (t_casinoName.compareTo("casino.btn_AddBux") == 0) {
					// Adding bux from the casino opens boot shop tab 3 only when m_retired is 0.
					// Either way the name continues to the generic handler.
					if (FreeStoryGlobals.g_player.m_retired == 0) {
						c_TScreen_BootShop.m_SetUpScreen(3, "", "");
					}
				} else {
					if (t_casinoName.compareTo("casino.btn_BlackJack") == 0) {
						// BlackJack, Roulette and Slots open their screens with m_SetUpScreen,
						// while Racing goes through c_TScreen_Casino.m_ButtonRacing.
						c_TScreen_BlackJack.m_SetUpScreen();
					} else {
						if (t_casinoName.compareTo("casino.btn_Roulette") == 0) {
							c_TScreen_Roulette.m_SetUpScreen();
						} else {
							if (t_casinoName.compareTo("casino.btn_Racing") == 0) {
								c_TScreen_Casino.m_ButtonRacing();
							} else {
								if (t_casinoName.compareTo("casino.btn_Slots") == 0) {
									c_TScreen_Slots.m_SetUpScreen();
								} else {
									if (t_casinoName.compareTo("casino.btn_StakeDown") == 0) {
										// Stake down and stake up each have their own
										// c_TScreen_Casino method.
										c_TScreen_Casino.m_ButtonStakeDown();
									} else {
										if (t_casinoName.compareTo("casino.btn_StakeUp") == 0) {
											c_TScreen_Casino.m_ButtonStakeUp();
										} else {
											if (t_casinoName.compareTo("blackjack.btn_Quit") == 0) {
												c_TScreen_BlackJack.m_ButtonQuit();
											} else {
												if (t_casinoName.compareTo("blackjack.btn_Hold") == 0) {
													// Hold maps to c_TBlackJack.m_Hold and Hit maps to
													// c_TBlackJack.m_Play. Quit and Play go to the
													// screen class c_TScreen_BlackJack.
													c_TBlackJack.m_Hold();
												} else {
													if (t_casinoName.compareTo("blackjack.btn_Hit") == 0) {
														c_TBlackJack.m_Play();
													} else {
														if (t_casinoName.compareTo("blackjack.btn_Play") == 0) {
															c_TScreen_BlackJack.m_ButtonPlay();
														} else {
															if (t_casinoName.compareTo("roulette.btn_Quit") == 0) {
																c_TScreen_Roulette.m_ButtonQuit();
															} else {
																if (t_casinoName.compareTo("roulette.btn_Green") == 0) {
																	// Bet codes: Green 1, Red 2, Black 3, and segment N
																	// gives N + 3, so roulette.btn_Seg2 bets with 5.
																	c_TScreen_Roulette.m_ButtonBet(1);
																} else {
																	if (t_casinoName.compareTo("roulette.btn_Red") == 0) {
																		c_TScreen_Roulette.m_ButtonBet(2);
																	} else {
																		if (t_casinoName.compareTo("roulette.btn_Black") == 0) {
																			c_TScreen_Roulette.m_ButtonBet(3);
																		} else {
																			if (t_casinoName.compareTo("roulette.btn_Seg1") == 0) {
																				c_TScreen_Roulette.m_ButtonBet(4);
																			} else {
																				if (t_casinoName.compareTo("roulette.btn_Seg2") == 0) {
																					c_TScreen_Roulette.m_ButtonBet(5);
																				} else {
																					if (t_casinoName.compareTo("roulette.btn_Seg3") == 0) {
																						c_TScreen_Roulette.m_ButtonBet(6);
																					} else {
																						if (t_casinoName.compareTo("slots.btn_Quit") == 0) {
																							c_TScreen_Slots.m_ButtonQuit();
																						} else {
																							if (t_casinoName.compareTo("slots.btn_Play") == 0) {
																								c_TScreen_Slots.m_ButtonPlay();
																							} else {
																								if (t_casinoName.compareTo("racing.btn_Quit") == 0) {
																									c_TScreen_Racing.m_ButtonQuit();
																								} else {
																									if (t_casinoName.compareTo("racing.btn_Stable") == 0) {
																										c_TScreen_Racing.m_ButtonStable();
																									} else {
																										if (t_casinoName.compareTo("racingresults.btn_Stable") == 0) {
																											// racing.btn_Stable and racingresults.btn_Stable
																											// both call c_TScreen_Racing.m_ButtonStable.
																											c_TScreen_Racing.m_ButtonStable();
																										} else {
																											if (t_casinoName.compareTo("racing.btn_Race") == 0) {
																												c_TScreen_Racing.m_ButtonRace();
																											} else {
																												if (t_casinoName.compareTo("racingresults.btn_Next") == 0) {
																													// Racing results Next and Quit go to
																													// c_TScreen_RacingResult.
																													c_TScreen_RacingResult.m_ButtonNext();
																												} else {
																													if (t_casinoName.compareTo("racingresults.btn_Quit") == 0) {
																														c_TScreen_RacingResult.m_ButtonQuit();
																													} else {
																														if (t_casinoName.compareTo("racing.SelectHorse1") == 0) {
																															// racing.SelectHorseN selects row N of m_tbl_Horses,
																															// for N from 1 to 6, and only then calls
																															// m_SetUpRunnersTable. So the runners table is set
																															// up after the selection changes. m_tbl_Horses must
																															// be non-null.
																															c_TScreen_Racing.m_tbl_Horses.p_SelectItemByRow(1);
																															c_TScreen_Racing.m_SetUpRunnersTable();
																														} else {
																															if (t_casinoName.compareTo("racing.SelectHorse2") == 0) {
																																c_TScreen_Racing.m_tbl_Horses.p_SelectItemByRow(2);
																																c_TScreen_Racing.m_SetUpRunnersTable();
																															} else {
																																if (t_casinoName.compareTo("racing.SelectHorse3") == 0) {
																																	c_TScreen_Racing.m_tbl_Horses.p_SelectItemByRow(3);
																																	c_TScreen_Racing.m_SetUpRunnersTable();
																																} else {
																																	if (t_casinoName.compareTo("racing.SelectHorse4") == 0) {
																																		c_TScreen_Racing.m_tbl_Horses.p_SelectItemByRow(4);
																																		c_TScreen_Racing.m_SetUpRunnersTable();
																																	} else {
																																		if (t_casinoName.compareTo("racing.SelectHorse5") == 0) {
																																			c_TScreen_Racing.m_tbl_Horses.p_SelectItemByRow(5);
																																			c_TScreen_Racing.m_SetUpRunnersTable();
																																		} else {
																																			if (t_casinoName.compareTo("racing.SelectHorse6") == 0) {
																																				c_TScreen_Racing.m_tbl_Horses.p_SelectItemByRow(6);
																																				c_TScreen_Racing.m_SetUpRunnersTable();
																																			} else {
																																				if (t_casinoName.compareTo("mystable.btn_Quit") == 0) {
																																					// Stable events. The Energy button is handled by
																																					// m_ButtonNRG and SellHorse by m_ButtonSell.
																																					c_TScreen_MyStable.m_ButtonQuit();
																																				} else {
																																					if (t_casinoName.compareTo("mystable.btn_MyStable") == 0) {
																																						c_TScreen_MyStable.m_ButtonMyStable();
																																					} else {
																																						if (t_casinoName.compareTo("mystable.btn_ForSale") == 0) {
																																							c_TScreen_MyStable.m_ButtonForSale();
																																						} else {
																																							if (t_casinoName.compareTo("mystable.btn_SellHorse") == 0) {
																																								c_TScreen_MyStable.m_ButtonSell();
																																							} else {
																																								if (t_casinoName.compareTo("mystable.btn_Train") == 0) {
																																									c_TScreen_MyStable.m_ButtonTrain();
																																								} else {
																																									if (t_casinoName.compareTo("mystable.btn_Energy") == 0) {
																																										c_TScreen_MyStable.m_ButtonNRG();
																																									} else {
																																										if (t_casinoName.compareTo("mystable.btn_Race") == 0) {
																																											c_TScreen_MyStable.m_ButtonRace();
																																										} else {
																																											if (t_casinoName.compareTo("horsesforsale.btn_Quit") == 0) {
																																												c_TScreen_HorsesForSale.m_ButtonQuit();
																																											} else {
																																												if (t_casinoName.compareTo("horsesforsale.btn_Buy") == 0) {
																																													// Horse sale Quit and Buy call
																																													// c_TScreen_HorsesForSale, whose description
																																													// g_ScreenUpdateExtra refreshes under the
																																													// horsesforsale name.
																																													c_TScreen_HorsesForSale.m_ButtonBuy();
																																												} else {
																																													if (t_casinoName.compareTo("negotiate.btn_Lower") == 0) {
																																														// Each negotiation button maps to one
																																														// c_TScreen_Negotiate method. The same class is
																																														// updated by g_ScreenUpdateExtra under the negotiate
																																														// name.
																																														c_TScreen_Negotiate.m_ButtonLower();
																																													} else {
																																														if (t_casinoName.compareTo("negotiate.btn_Higher") == 0) {
																																															c_TScreen_Negotiate.m_ButtonHigher();
																																														} else {
																																															if (t_casinoName.compareTo("negotiate.btn_Accept") == 0) {
																																																c_TScreen_Negotiate.m_ButtonAccept();
																																															} else {
																																																if (t_casinoName.compareTo("negotiate.btn_Decline") == 0) {
																																																	c_TScreen_Negotiate.m_ButtonDecline();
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
						}
					}
				}
			}
		}
		// Pairs cards plus the star man and web page screens. No branch in this chain returns.
		t_pairsName = t_name;
		if (t_pairsName.compareTo("pairs.btn_0") == 0) {
			// pairs.btn_0 to pairs.btn_15 pass their own number to m_ClickCard, giving 16 card
			// indexes from 0 to 15.
			c_TScreen_Pairs.m_ClickCard(0);
		} else {
			if (t_pairsName.compareTo("pairs.btn_1") == 0) {
				c_TScreen_Pairs.m_ClickCard(1);
			} else {
				if (t_pairsName.compareTo("pairs.btn_2") == 0) {
					c_TScreen_Pairs.m_ClickCard(2);
				} else {
					if (t_pairsName.compareTo("pairs.btn_3") == 0) {
						c_TScreen_Pairs.m_ClickCard(3);
					} else {
						if (t_pairsName.compareTo("pairs.btn_4") == 0) {
							c_TScreen_Pairs.m_ClickCard(4);
						} else {
							if (t_pairsName.compareTo("pairs.btn_5") == 0) {
								c_TScreen_Pairs.m_ClickCard(5);
							} else {
								if (t_pairsName.compareTo("pairs.btn_6") == 0) {
									c_TScreen_Pairs.m_ClickCard(6);
								} else {
									if (t_pairsName.compareTo("pairs.btn_7") == 0) {
										c_TScreen_Pairs.m_ClickCard(7);
									} else {
										if (t_pairsName.compareTo("pairs.btn_8") == 0) {
											c_TScreen_Pairs.m_ClickCard(8);
										} else {
											if (t_pairsName.compareTo("pairs.btn_9") == 0) {
												c_TScreen_Pairs.m_ClickCard(9);
											} else {
												if (t_pairsName.compareTo("pairs.btn_10") == 0) {
													c_TScreen_Pairs.m_ClickCard(10);
												} else {
													if (t_pairsName.compareTo("pairs.btn_11") == 0) {
														c_TScreen_Pairs.m_ClickCard(11);
													} else {
														if (t_pairsName.compareTo("pairs.btn_12") == 0) {
															c_TScreen_Pairs.m_ClickCard(12);
														} else {
															if (t_pairsName.compareTo("pairs.btn_13") == 0) {
																c_TScreen_Pairs.m_ClickCard(13);
															} else {
																if (t_pairsName.compareTo("pairs.btn_14") == 0) {
																	c_TScreen_Pairs.m_ClickCard(14);
																} else {
																	if (t_pairsName.compareTo("pairs.btn_15") == 0) {
																		c_TScreen_Pairs.m_ClickCard(15);
																	} else {
																		if (t_pairsName.compareTo("starman.btn_Ok") == 0) {
																			// The star man and web page screens each offer Ok,
																			// Twitter and Facebook buttons, handled by
																			// same-named methods of their own class.
																			c_TScreen_StarMan.m_ButtonOk();
																		} else {
																			if (t_pairsName.compareTo("starman.btn_Twitter") == 0) {
																				c_TScreen_StarMan.m_ButtonTwitter();
																			} else {
																				if (t_pairsName.compareTo("starman.btn_Facebook") == 0) {
																					c_TScreen_StarMan.m_ButtonFacebook();
																				} else {
																					if (t_pairsName.compareTo("webpage.btn_Ok") == 0) {
																						c_TScreen_WebPage.m_ButtonOk();
																					} else {
																						if (t_pairsName.compareTo("webpage.btn_Twitter") == 0) {
																							c_TScreen_WebPage.m_ButtonTwitter();
																						} else {
																							if (t_pairsName.compareTo("webpage.btn_Facebook") == 0) {
																								c_TScreen_WebPage.m_ButtonFacebook();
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
									}
								}
							}
						}
					}
				}
			}
		}
		// Skills, skill choice and ratings events.
		t_skillsName = t_name;
		if (t_skillsName.compareTo("skills.btn_Home") == 0) {
			// skills.btn_Home falls through, but Practice and the six skill buttons return.
			c_TScreen_Skills.m_ButtonHome();
		} else {
			if (t_skillsName.compareTo("skills.btn_Practice") == 0) {
				c_TScreen_Skills.m_ButtonPractice();
				return;
			} else {
				if (t_skillsName.compareTo("skills.btn_Technique") == 0) {
					// Each skill button passes the fixed string GameScreen to its handler.
					c_TScreen_Skills.m_ButtonTechnique("GameScreen");
					return;
				} else {
					if (t_skillsName.compareTo("skills.btn_Pace") == 0) {
						c_TScreen_Skills.m_ButtonPace("GameScreen");
						return;
					} else {
						if (t_skillsName.compareTo("skills.btn_Vision") == 0) {
							c_TScreen_Skills.m_ButtonVision("GameScreen");
							return;
						} else {
							if (t_skillsName.compareTo("skills.btn_SetPieces") == 0) {
								c_TScreen_Skills.m_ButtonSetPieces("GameScreen");
								return;
							} else {
								if (t_skillsName.compareTo("skills.btn_Power") == 0) {
									c_TScreen_Skills.m_ButtonPower("GameScreen");
									return;
								} else {
									if (t_skillsName.compareTo("skills.btn_Defence") == 0) {
										c_TScreen_Skills.m_ButtonDefence("GameScreen");
										return;
									} else {
										if (t_skillsName.compareTo("skillchoice.btn_Level1") == 0) {
											// skillchoice.btn_LevelN passes N, from 1 to 24, with
											// false and then returns. For example, btn_Level12
											// calls m_ButtonSkill(12, false).
											c_TScreen_SkillChoice.m_ButtonSkill(1, false);
											return;
										} else {
											if (t_skillsName.compareTo("skillchoice.btn_Level2") == 0) {
												c_TScreen_SkillChoice.m_ButtonSkill(2, false);
												return;
											} else {
												if (t_skillsName.compareTo("skillchoice.btn_Level3") == 0) {
													c_TScreen_SkillChoice.m_ButtonSkill(3, false);
													return;
												} else {
													if (t_skillsName.compareTo("skillchoice.btn_Level4") == 0) {
														c_TScreen_SkillChoice.m_ButtonSkill(4, false);
														return;
													} else {
														if (t_skillsName.compareTo("skillchoice.btn_Level5") == 0) {
															c_TScreen_SkillChoice.m_ButtonSkill(5, false);
															return;
														} else {
															if (t_skillsName.compareTo("skillchoice.btn_Level6") == 0) {
																c_TScreen_SkillChoice.m_ButtonSkill(6, false);
																return;
															} else {
																if (t_skillsName.compareTo("skillchoice.btn_Level7") == 0) {
																	c_TScreen_SkillChoice.m_ButtonSkill(7, false);
																	return;
																} else {
																	if (t_skillsName.compareTo("skillchoice.btn_Level8") == 0) {
																		c_TScreen_SkillChoice.m_ButtonSkill(8, false);
																		return;
																	} else {
																		if (t_skillsName.compareTo("skillchoice.btn_Level9") == 0) {
																			c_TScreen_SkillChoice.m_ButtonSkill(9, false);
																			return;
																		} else {
																			if (t_skillsName.compareTo("skillchoice.btn_Level10") == 0) {
																				c_TScreen_SkillChoice.m_ButtonSkill(10, false);
																				return;
																			} else {
																				if (t_skillsName.compareTo("skillchoice.btn_Level11") == 0) {
																					c_TScreen_SkillChoice.m_ButtonSkill(11, false);
																					return;
																				} else {
																					if (t_skillsName.compareTo("skillchoice.btn_Level12") == 0) {
																						c_TScreen_SkillChoice.m_ButtonSkill(12, false);
																						return;
																					} else {
																						if (t_skillsName.compareTo("skillchoice.btn_Level13") == 0) {
																							c_TScreen_SkillChoice.m_ButtonSkill(13, false);
																							return;
																						} else {
																							if (t_skillsName.compareTo("skillchoice.btn_Level14") == 0) {
																								c_TScreen_SkillChoice.m_ButtonSkill(14, false);
																								return;
																							} else {
																								if (t_skillsName.compareTo("skillchoice.btn_Level15") == 0) {
																									c_TScreen_SkillChoice.m_ButtonSkill(15, false);
																									return;
																								} else {
																									if (t_skillsName.compareTo("skillchoice.btn_Level16") == 0) {
																										c_TScreen_SkillChoice.m_ButtonSkill(16, false);
																										return;
																									} else {
																										if (t_skillsName.compareTo("skillchoice.btn_Level17") == 0) {
																											c_TScreen_SkillChoice.m_ButtonSkill(17, false);
																											return;
																										} else {
																											if (t_skillsName.compareTo("skillchoice.btn_Level18") == 0) {
																												c_TScreen_SkillChoice.m_ButtonSkill(18, false);
																												return;
																											} else {
																												if (t_skillsName.compareTo("skillchoice.btn_Level19") == 0) {
																													c_TScreen_SkillChoice.m_ButtonSkill(19, false);
																													return;
																												} else {
																													if (t_skillsName.compareTo("skillchoice.btn_Level20") == 0) {
																														c_TScreen_SkillChoice.m_ButtonSkill(20, false);
																														return;
																													} else {
																														if (t_skillsName.compareTo("skillchoice.btn_Level21") == 0) {
																															c_TScreen_SkillChoice.m_ButtonSkill(21, false);
																															return;
																														} else {
																															if (t_skillsName.compareTo("skillchoice.btn_Level22") == 0) {
																																c_TScreen_SkillChoice.m_ButtonSkill(22, false);
																																return;
																															} else {
																																if (t_skillsName.compareTo("skillchoice.btn_Level23") == 0) {
																																	c_TScreen_SkillChoice.m_ButtonSkill(23, false);
																																	return;
																																} else {
																																	if (t_skillsName.compareTo("skillchoice.btn_Level24") == 0) {
																																		c_TScreen_SkillChoice.m_ButtonSkill(24, false);
																																		return;
																																	} else {
																																		if (t_skillsName.compareTo("skillchoice.btn_Home") == 0) {
																																			// Skill choice Home and NRG fall through to the
																																			// later chains, while ratings.btn_Back below
																																			// returns.
																																			c_TScreen_SkillChoice.m_ButtonHome();
																																		} else {
																																			if (t_skillsName.compareTo("skillchoice.btn_NRG") == 0) {
																																				c_TScreen_SkillChoice.m_ButtonNRG();
																																			} else {
																																				if (t_skillsName.compareTo("ratings.btn_Back") == 0) {
																																					c_TScreen_Ratings.m_ButtonBack();
																																					return;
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
								}
							}
						}
					}
				}
			}
		}
		// Contract, season-end, player of the year, desired transfer, achievements and boost
		// events. No branch in this chain returns.
		t_contractName = t_name;
		if (t_contractName.compareTo("contract.btn_Negotiate") == 0) {
			c_TScreen_Contract.m_ButtonNegotiate();
		} else {
			if (t_contractName.compareTo("contract.btn_Accept") == 0) {
				// Accept passes false to m_ButtonAccept.
				c_TScreen_Contract.m_ButtonAccept(false);
			} else {
				if (t_contractName.compareTo("contract.btn_Reject") == 0) {
					c_TScreen_Contract.m_ButtonReject();
				} else {
					if (t_contractName.compareTo("contract.btn_SwipeR") == 0) {
						c_TScreen_Contract.m_ButtonSwipeR();
					} else {
						if (t_contractName.compareTo("contract.btn_SwipeL") == 0) {
							c_TScreen_Contract.m_ButtonSwipeL();
						} else {
							if (t_contractName.compareTo("seasonreview.btn_League") == 0) {
								// The season-end League button is handled by m_ButtonLeagues.
								c_TScreen_SeasonReview.m_ButtonLeagues();
							} else {
								if (t_contractName.compareTo("seasonreview.btn_Play") == 0) {
									c_TScreen_SeasonReview.m_ButtonPlay();
								} else {
									if (t_contractName.compareTo("playeroftheyear.btn_Retire") == 0) {
										// Player of the year offers Retire and Play, each with its
										// own method.
										c_TScreen_PlayerOfTheYear.m_ButtonRetire();
									} else {
										if (t_contractName.compareTo("playeroftheyear.btn_Play") == 0) {
											c_TScreen_PlayerOfTheYear.m_ButtonPlay();
										} else {
											if (t_contractName.compareTo("desiredtransfer.btn_Back") == 0) {
												// The desired transfer combos for league, division
												// and club each call their own method without
												// passing t_param.
												DesiredTransferScreen.buttonBack();
											} else {
												if (t_contractName.compareTo("desiredtransfer.cmb_League") == 0) {
													DesiredTransferScreen.comboLeague();
												} else {
													if (t_contractName.compareTo("desiredtransfer.cmb_Division") == 0) {
														DesiredTransferScreen.comboDivision();
													} else {
														if (t_contractName.compareTo("desiredtransfer.cmb_Club") == 0) {
															DesiredTransferScreen.comboClub();
														} else {
															if (t_contractName.compareTo("desiredtransfer.btn_Ok") == 0) {
																DesiredTransferScreen.buttonOk();
															} else {
																if (t_contractName.compareTo("achievements.btn_Home") == 0) {
																	c_TScreen_Achievements.m_ButtonHome();
																} else {
																	if (t_contractName.compareTo("achievements.btn_GCLeaderboards") == 0) {
																		// The achievements screen has separate leaderboard
																		// and achievements buttons, both handled by
																		// c_TScreen_Achievements.
																		c_TScreen_Achievements.m_ButtonGCLeaderboards();
																	} else {
																		if (t_contractName.compareTo("achievements.btn_GCAchievements") == 0) {
																			c_TScreen_Achievements.m_ButtonGCAchievements();
																		} else {
																			if (t_contractName.compareTo("chooseboost.btn_1") == 0) {
																				// Boost buttons 1 to 5 pass their number to
																				// m_ChooseBoost, and btn_Ok calls m_ButtonOk.
																				c_TScreen_ChooseBoost.m_ChooseBoost(1);
																			} else {
																				if (t_contractName.compareTo("chooseboost.btn_2") == 0) {
																					c_TScreen_ChooseBoost.m_ChooseBoost(2);
																				} else {
																					if (t_contractName.compareTo("chooseboost.btn_3") == 0) {
																						c_TScreen_ChooseBoost.m_ChooseBoost(3);
																					} else {
																						if (t_contractName.compareTo("chooseboost.btn_4") == 0) {
																							c_TScreen_ChooseBoost.m_ChooseBoost(4);
																						} else {
																							if (t_contractName.compareTo("chooseboost.btn_5") == 0) {
																								c_TScreen_ChooseBoost.m_ChooseBoost(5);
																							} else {
																								if (t_contractName.compareTo("chooseboost.btn_Ok") == 0) {
																									c_TScreen_ChooseBoost.m_ButtonOk();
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
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Interview, information, games-we-like, post-match, retirement, agent details and
		// more-info events.
		t_interviewName = t_name;
		if (t_interviewName.compareTo("interview.btn_1") == 0) {
			// interview.btn_1 to btn_15 pass their number to m_ButtonAddText. The interview Ok
			// name is spelled btn_ok in lower case, unlike the btn_Ok used by other screens, so
			// the exact spelling matters.
			c_TScreen_Interview.m_ButtonAddText(1);
		} else {
			if (t_interviewName.compareTo("interview.btn_2") == 0) {
				c_TScreen_Interview.m_ButtonAddText(2);
			} else {
				if (t_interviewName.compareTo("interview.btn_3") == 0) {
					c_TScreen_Interview.m_ButtonAddText(3);
				} else {
					if (t_interviewName.compareTo("interview.btn_4") == 0) {
						c_TScreen_Interview.m_ButtonAddText(4);
					} else {
						if (t_interviewName.compareTo("interview.btn_5") == 0) {
							c_TScreen_Interview.m_ButtonAddText(5);
						} else {
							if (t_interviewName.compareTo("interview.btn_6") == 0) {
								c_TScreen_Interview.m_ButtonAddText(6);
							} else {
								if (t_interviewName.compareTo("interview.btn_7") == 0) {
									c_TScreen_Interview.m_ButtonAddText(7);
								} else {
									if (t_interviewName.compareTo("interview.btn_8") == 0) {
										c_TScreen_Interview.m_ButtonAddText(8);
									} else {
										if (t_interviewName.compareTo("interview.btn_9") == 0) {
											c_TScreen_Interview.m_ButtonAddText(9);
										} else {
											if (t_interviewName.compareTo("interview.btn_10") == 0) {
												c_TScreen_Interview.m_ButtonAddText(10);
											} else {
												if (t_interviewName.compareTo("interview.btn_11") == 0) {
													c_TScreen_Interview.m_ButtonAddText(11);
												} else {
													if (t_interviewName.compareTo("interview.btn_12") == 0) {
														c_TScreen_Interview.m_ButtonAddText(12);
													} else {
														if (t_interviewName.compareTo("interview.btn_13") == 0) {
															c_TScreen_Interview.m_ButtonAddText(13);
														} else {
															if (t_interviewName.compareTo("interview.btn_14") == 0) {
																c_TScreen_Interview.m_ButtonAddText(14);
															} else {
																if (t_interviewName.compareTo("interview.btn_15") == 0) {
																	c_TScreen_Interview.m_ButtonAddText(15);
																} else {
																	if (t_interviewName.compareTo("interview.btn_ok") == 0) {
																		c_TScreen_Interview.m_ButtonOk();
																	} else {
																		if (t_interviewName.compareTo("information.btn_Movie") == 0) {
																			// Information Movie and Back each call one handler.
																			// gameswelike.btn_Ok is handled by m_ButtonBack, and
																			// btn_View by m_ButtonView.
																			c_TScreen_Information.m_ButtonMovie();
																		} else {
																			if (t_interviewName.compareTo("information.btn_Back") == 0) {
																				c_TScreen_Information.m_ButtonBack();
																			} else {
																				if (t_interviewName.compareTo("gameswelike.btn_Ok") == 0) {
																					c_TScreen_GamesWeLike.m_ButtonBack();
																				} else {
																					if (t_interviewName.compareTo("gameswelike.btn_View") == 0) {
																						c_TScreen_GamesWeLike.m_ButtonView();
																					} else {
																						if (t_interviewName.compareTo("matchreview.btn_Agent") == 0) {
																							// The Agent, Trainer and Play buttons of
																							// c_TScreen_MatchReview fall through. Its three
																							// rewarded-ad buttons return right after their
																							// handler.
																							c_TScreen_MatchReview.m_ButtonAgent();
																						} else {
																							if (t_interviewName.compareTo("matchreview.btn_Trainer") == 0) {
																								c_TScreen_MatchReview.m_ButtonTrainer();
																							} else {
																								if (t_interviewName.compareTo("matchreview.btn_Play") == 0) {
																									c_TScreen_MatchReview.m_ButtonPlay();
																								} else {
																									if (t_interviewName.compareTo("matchreview.btn_RewardedAd") == 0) {
																										c_TScreen_MatchReview.m_ButtonRewardedAd();
																										return;
																									} else {
																										if (t_interviewName.compareTo("matchreview.btn_RewardedAdAgent") == 0) {
																											c_TScreen_MatchReview.m_ButtonRewardedAdAgent();
																											return;
																										} else {
																											if (t_interviewName.compareTo("matchreview.btn_RewardedAdTrainer") == 0) {
																												c_TScreen_MatchReview.m_ButtonRewardedAdTrainer();
																												return;
																											} else {
																												if (t_interviewName.compareTo("retirement.btn_Play") == 0) {
																													// details.btn_Back and details.btn_Hire go to
																													// c_TScreen_AgentDetails, and moreinfo.btn_Back to
																													// c_TScreen_MoreInfo.
																													c_TScreen_Retirement.m_ButtonPlay();
																												} else {
																													if (t_interviewName.compareTo("details.btn_Back") == 0) {
																														c_TScreen_AgentDetails.m_ButtonBack();
																													} else {
																														if (t_interviewName.compareTo("details.btn_Hire") == 0) {
																															c_TScreen_AgentDetails.m_ButtonHire();
																														} else {
																															if (t_interviewName.compareTo("moreinfo.btn_Back") == 0) {
																																c_TScreen_MoreInfo.m_ButtonBack();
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
			}
		}
		// On-screen keyboard events. No branch in this chain returns.
		t_keyboardName = t_name;
		if (t_keyboardName.compareTo("keyboard.btn_Space") == 0) {
			KeyboardScreen.buttonSpace();
		} else {
			if (t_keyboardName.compareTo("keyboard.btn_BackSpace") == 0) {
				KeyboardScreen.buttonBackSpace();
			} else {
				if (t_keyboardName.compareTo("keyboard.btn_Ok") == 0) {
					KeyboardScreen.buttonOk();
				} else {
					if (t_keyboardName.compareTo("keyboard.btn_Page0") == 0) {
						// Page buttons 0 to 4 pass their number to buttonPage.
						KeyboardScreen.buttonPage(0);
					} else {
						if (t_keyboardName.compareTo("keyboard.btn_Page1") == 0) {
							KeyboardScreen.buttonPage(1);
						} else {
							if (t_keyboardName.compareTo("keyboard.btn_Page2") == 0) {
								KeyboardScreen.buttonPage(2);
							} else {
								if (t_keyboardName.compareTo("keyboard.btn_Page3") == 0) {
									KeyboardScreen.buttonPage(3);
								} else {
									if (t_keyboardName.compareTo("keyboard.btn_Page4") == 0) {
										KeyboardScreen.buttonPage(4);
									} else {
										if (t_keyboardName.compareTo("keyboard.btn_Char0") == 0) {
											// Character buttons btn_Char0 to btn_Char31 pass their
											// number to buttonChar, 32 indexes in all. For
											// example, btn_Char17 calls buttonChar(17).
											KeyboardScreen.buttonChar(0);
										} else {
											if (t_keyboardName.compareTo("keyboard.btn_Char1") == 0) {
												KeyboardScreen.buttonChar(1);
											} else {
												if (t_keyboardName.compareTo("keyboard.btn_Char2") == 0) {
													KeyboardScreen.buttonChar(2);
												} else {
													if (t_keyboardName.compareTo("keyboard.btn_Char3") == 0) {
														KeyboardScreen.buttonChar(3);
													} else {
														if (t_keyboardName.compareTo("keyboard.btn_Char4") == 0) {
															KeyboardScreen.buttonChar(4);
														} else {
															if (t_keyboardName.compareTo("keyboard.btn_Char5") == 0) {
																KeyboardScreen.buttonChar(5);
															} else {
																if (t_keyboardName.compareTo("keyboard.btn_Char6") == 0) {
																	KeyboardScreen.buttonChar(6);
																} else {
																	if (t_keyboardName.compareTo("keyboard.btn_Char7") == 0) {
																		KeyboardScreen.buttonChar(7);
																	} else {
																		if (t_keyboardName.compareTo("keyboard.btn_Char8") == 0) {
																			KeyboardScreen.buttonChar(8);
																		} else {
																			if (t_keyboardName.compareTo("keyboard.btn_Char9") == 0) {
																				KeyboardScreen.buttonChar(9);
																			} else {
																				if (t_keyboardName.compareTo("keyboard.btn_Char10") == 0) {
																					KeyboardScreen.buttonChar(10);
																				} else {
																					if (t_keyboardName.compareTo("keyboard.btn_Char11") == 0) {
																						KeyboardScreen.buttonChar(11);
																					} else {
																						if (t_keyboardName.compareTo("keyboard.btn_Char12") == 0) {
																							KeyboardScreen.buttonChar(12);
																						} else {
																							if (t_keyboardName.compareTo("keyboard.btn_Char13") == 0) {
																								KeyboardScreen.buttonChar(13);
																							} else {
																								if (t_keyboardName.compareTo("keyboard.btn_Char14") == 0) {
																									KeyboardScreen.buttonChar(14);
																								} else {
																									if (t_keyboardName.compareTo("keyboard.btn_Char15") == 0) {
																										KeyboardScreen.buttonChar(15);
																									} else {
																										if (t_keyboardName.compareTo("keyboard.btn_Char16") == 0) {
																											KeyboardScreen.buttonChar(16);
																										} else {
																											if (t_keyboardName.compareTo("keyboard.btn_Char17") == 0) {
																												KeyboardScreen.buttonChar(17);
																											} else {
																												if (t_keyboardName.compareTo("keyboard.btn_Char18") == 0) {
																													KeyboardScreen.buttonChar(18);
																												} else {
																													if (t_keyboardName.compareTo("keyboard.btn_Char19") == 0) {
																														KeyboardScreen.buttonChar(19);
																													} else {
																														if (t_keyboardName.compareTo("keyboard.btn_Char20") == 0) {
																															KeyboardScreen.buttonChar(20);
																														} else {
																															if (t_keyboardName.compareTo("keyboard.btn_Char21") == 0) {
																																KeyboardScreen.buttonChar(21);
																															} else {
																																if (t_keyboardName.compareTo("keyboard.btn_Char22") == 0) {
																																	KeyboardScreen.buttonChar(22);
																																} else {
																																	if (t_keyboardName.compareTo("keyboard.btn_Char23") == 0) {
																																		KeyboardScreen.buttonChar(23);
																																	} else {
																																		if (t_keyboardName.compareTo("keyboard.btn_Char24") == 0) {
																																			KeyboardScreen.buttonChar(24);
																																		} else {
																																			if (t_keyboardName.compareTo("keyboard.btn_Char25") == 0) {
																																				KeyboardScreen.buttonChar(25);
																																			} else {
																																				if (t_keyboardName.compareTo("keyboard.btn_Char26") == 0) {
																																					KeyboardScreen.buttonChar(26);
																																				} else {
																																					if (t_keyboardName.compareTo("keyboard.btn_Char27") == 0) {
																																						KeyboardScreen.buttonChar(27);
																																					} else {
																																						if (t_keyboardName.compareTo("keyboard.btn_Char28") == 0) {
																																							KeyboardScreen.buttonChar(28);
																																						} else {
																																							if (t_keyboardName.compareTo("keyboard.btn_Char29") == 0) {
																																								KeyboardScreen.buttonChar(29);
																																							} else {
																																								if (t_keyboardName.compareTo("keyboard.btn_Char30") == 0) {
																																									KeyboardScreen.buttonChar(30);
																																								} else {
																																									if (t_keyboardName.compareTo("keyboard.btn_Char31") == 0) {
																																										KeyboardScreen.buttonChar(31);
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
		// A handled advert name ends here; only other names reach the paywall and generic handlers below.
		t_advertName = t_name;
		// Exit closes the interstitial and returns without navigating or recording anything.
		if (t_advertName.compareTo("fake-interstitial.Exit") == 0) {
			c_TScreen_FakeInterstitial.m_CloseScreen();
			return;
		} else {
			if (t_advertName.compareTo("fake-interstitial.OnlineAdvert1") == 0) {
				// Online advert N reads slot N - 1 of m_adverts, so advert 1 uses index 0. The
				// screen is closed first, and then the slot's m_navPath is followed only if the
				// slot is non-null. With a null slot only the close happens, and the branch still
				// returns.
				c_TScreen_FakeInterstitial.m_CloseScreen();
				if (c_TScreen_FakeInterstitial.m_adverts[0] != null) {
					String t_nav = c_TScreen_FakeInterstitial.m_adverts[0].m_navPath;
					// A path that starts with app| navigates inside the app; any other path goes
					// to g_NSSLaunchBrowser. m_navPath must be non-null, because startsWith is
					// called on it.
					if (t_nav.startsWith("app|")) {
						c_TScreen_FakeInterstitial.m_NavigateToAppLocation(t_nav);
					} else {
						bb_various.g_NSSLaunchBrowser(t_nav);
					}
					// After navigating, the click is recorded twice: once as a SocialHub event
					// with the gadget name and path, and once through
					// m_Flurry.p_OnlineFakeIntClicked with this advert's store URL parameter and
					// its number, 1.
					c_SocialHub.m_Instance2().p_RegisterEvent2("Fake Interstitial", t_name, t_nav);
					c_SocialHub.m_Instance2().m_Flurry.p_OnlineFakeIntClicked(FreeStoryGlobals.g_fuseparam_fake_interstitial_1_store_url, 1);
				}
				return;
			} else {
				if (t_advertName.compareTo("fake-interstitial.OnlineAdvert2") == 0) {
					// Online adverts 2 to 5 repeat the same steps, using slot indexes 1 to 4 and
					// their own store URL parameters and numbers.
					c_TScreen_FakeInterstitial.m_CloseScreen();
					if (c_TScreen_FakeInterstitial.m_adverts[1] != null) {
						String t_nav2 = c_TScreen_FakeInterstitial.m_adverts[1].m_navPath;
						if (t_nav2.startsWith("app|")) {
							c_TScreen_FakeInterstitial.m_NavigateToAppLocation(t_nav2);
						} else {
							bb_various.g_NSSLaunchBrowser(t_nav2);
						}
						c_SocialHub.m_Instance2().p_RegisterEvent2("Fake Interstitial", t_name, t_nav2);
						c_SocialHub.m_Instance2().m_Flurry.p_OnlineFakeIntClicked(FreeStoryGlobals.g_fuseparam_fake_interstitial_2_store_url, 2);
					}
					return;
				} else {
					if (t_advertName.compareTo("fake-interstitial.OnlineAdvert3") == 0) {
						c_TScreen_FakeInterstitial.m_CloseScreen();
						if (c_TScreen_FakeInterstitial.m_adverts[2] != null) {
							String t_nav3 = c_TScreen_FakeInterstitial.m_adverts[2].m_navPath;
							if (t_nav3.startsWith("app|")) {
								c_TScreen_FakeInterstitial.m_NavigateToAppLocation(t_nav3);
							} else {
								bb_various.g_NSSLaunchBrowser(t_nav3);
							}
							c_SocialHub.m_Instance2().p_RegisterEvent2("Fake Interstitial", t_name, t_nav3);
							c_SocialHub.m_Instance2().m_Flurry.p_OnlineFakeIntClicked(FreeStoryGlobals.g_fuseparam_fake_interstitial_3_store_url, 3);
						}
						return;
					} else {
						if (t_advertName.compareTo("fake-interstitial.OnlineAdvert4") == 0) {
							c_TScreen_FakeInterstitial.m_CloseScreen();
							if (c_TScreen_FakeInterstitial.m_adverts[3] != null) {
								String t_nav4 = c_TScreen_FakeInterstitial.m_adverts[3].m_navPath;
								if (t_nav4.startsWith("app|")) {
									c_TScreen_FakeInterstitial.m_NavigateToAppLocation(t_nav4);
								} else {
									bb_various.g_NSSLaunchBrowser(t_nav4);
								}
								c_SocialHub.m_Instance2().p_RegisterEvent2("Fake Interstitial", t_name, t_nav4);
								c_SocialHub.m_Instance2().m_Flurry.p_OnlineFakeIntClicked(FreeStoryGlobals.g_fuseparam_fake_interstitial_4_store_url, 4);
							}
							return;
						} else {
							if (t_advertName.compareTo("fake-interstitial.OnlineAdvert5") == 0) {
								c_TScreen_FakeInterstitial.m_CloseScreen();
								if (c_TScreen_FakeInterstitial.m_adverts[4] != null) {
									String t_nav5 = c_TScreen_FakeInterstitial.m_adverts[4].m_navPath;
									if (t_nav5.startsWith("app|")) {
										c_TScreen_FakeInterstitial.m_NavigateToAppLocation(t_nav5);
									} else {
										bb_various.g_NSSLaunchBrowser(t_nav5);
									}
									c_SocialHub.m_Instance2().p_RegisterEvent2("Fake Interstitial", t_name, t_nav5);
									c_SocialHub.m_Instance2().m_Flurry.p_OnlineFakeIntClicked(FreeStoryGlobals.g_fuseparam_fake_interstitial_5_store_url, 5);
								}
								return;
							} else {
								if (t_advertName.compareTo("fake-interstitial.OfflineAdvert1") == 0) {
									// Offline advert N uses slot N + 4, so OfflineAdvert1 reads
									// index 5 and OfflineAdvert5 reads index 9. Its path always
									// goes to m_NavigateToAppLocation, with no app| test and no
									// browser fallback. The event records Clicked rather than the
									// path, and m_Flurry is not called.
									c_TScreen_FakeInterstitial.m_CloseScreen();
									if (c_TScreen_FakeInterstitial.m_adverts[5] != null) {
										String t_nav6 = c_TScreen_FakeInterstitial.m_adverts[5].m_navPath;
										c_TScreen_FakeInterstitial.m_NavigateToAppLocation(t_nav6);
										c_SocialHub.m_Instance2().p_RegisterEvent2("Fake Interstitial", t_name, "Clicked");
									}
									return;
								} else {
									if (t_advertName.compareTo("fake-interstitial.OfflineAdvert2") == 0) {
										c_TScreen_FakeInterstitial.m_CloseScreen();
										if (c_TScreen_FakeInterstitial.m_adverts[6] != null) {
											String t_nav7 = c_TScreen_FakeInterstitial.m_adverts[6].m_navPath;
											c_TScreen_FakeInterstitial.m_NavigateToAppLocation(t_nav7);
											c_SocialHub.m_Instance2().p_RegisterEvent2("Fake Interstitial", t_name, "Clicked");
										}
										return;
									} else {
										if (t_advertName.compareTo("fake-interstitial.OfflineAdvert3") == 0) {
											c_TScreen_FakeInterstitial.m_CloseScreen();
											if (c_TScreen_FakeInterstitial.m_adverts[7] != null) {
												String t_nav8 = c_TScreen_FakeInterstitial.m_adverts[7].m_navPath;
												c_TScreen_FakeInterstitial.m_NavigateToAppLocation(t_nav8);
												c_SocialHub.m_Instance2().p_RegisterEvent2("Fake Interstitial", t_name, "Clicked");
											}
											return;
										} else {
											if (t_advertName.compareTo("fake-interstitial.OfflineAdvert4") == 0) {
												c_TScreen_FakeInterstitial.m_CloseScreen();
												if (c_TScreen_FakeInterstitial.m_adverts[8] != null) {
													String t_nav9 = c_TScreen_FakeInterstitial.m_adverts[8].m_navPath;
													c_TScreen_FakeInterstitial.m_NavigateToAppLocation(t_nav9);
													c_SocialHub.m_Instance2().p_RegisterEvent2("Fake Interstitial", t_name, "Clicked");
												}
												return;
											} else {
												if (t_advertName.compareTo("fake-interstitial.OfflineAdvert5") == 0) {
													c_TScreen_FakeInterstitial.m_CloseScreen();
													if (c_TScreen_FakeInterstitial.m_adverts[9] != null) {
														String t_nav10 = c_TScreen_FakeInterstitial.m_adverts[9].m_navPath;
														c_TScreen_FakeInterstitial.m_NavigateToAppLocation(t_nav10);
														c_SocialHub.m_Instance2().p_RegisterEvent2("Fake Interstitial", t_name, "Clicked");
													}
													return;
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
		// Paywall popup buttons. No branch returns, so these names also reach
		// GSUIInputHandlerModule.
		t_paywallName = t_name;
		if (t_paywallName.compareTo("Paywall.btn_ShowUnlockNowPopup") == 0) {
			c_BespokePaywallInstance.m_ButtonShowUnlockNow();
		} else {
			if (t_paywallName.compareTo("Paywall.btn_HideUnlockNowPopup") == 0) {
				c_BespokePaywallInstance.m_ButtonHideUnlockNow();
			} else {
				if (t_paywallName.compareTo("Paywall.btn_ConfirmYes") == 0) {
					c_BespokePaywallInstance.m_ButtonConfirmYes();
				} else {
					if (t_paywallName.compareTo("Paywall.btn_ConfirmNo") == 0) {
						c_BespokePaywallInstance.m_ButtonConfirmNo();
					}
				}
			}
		}
		// Reached by every name that no earlier branch returned on, whether no chain knew it or
		// its branch fell through. For example, gamemenu.btn_Gender runs m_ButtonGender and then
		// this call, while gamemenu.btn_Shop returns before reaching it.
		GSUIInputHandlerModule.hitGadget(t_name, t_param);
	}
	
	/**
	 * Runs the extra per-call work for the screen named t_name and returns 0 in every case. A
	 * known name runs exactly one screen update and an unknown name runs none; everything after
	 * the ladder runs for any name. t_name must be non-null.
	 */
	public static int g_ScreenUpdateExtra(final String t_name) {
		String t_screenName;
		t_screenName = t_name;
		// Screen names are matched exactly and case-sensitively against the literals below.
		if (t_screenName.compareTo("message") == 0) {
			TScreen_Message.Update();
		} else {
			if (t_screenName.compareTo("startransition") == 0) {
				// The blackjack and roulette names update the game objects c_TBlackJack and
				// c_TRoulette, while slots updates the screen class c_TScreen_Slots.
				c_TScreen_StarTransition.m_Update();
			} else {
				if (t_screenName.compareTo("blackjack") == 0) {
					c_TBlackJack.m_Update();
				} else {
					if (t_screenName.compareTo("roulette") == 0) {
						c_TRoulette.m_Update();
					} else {
						if (t_screenName.compareTo("slots") == 0) {
							c_TScreen_Slots.m_Update();
						} else {
							if (t_screenName.compareTo("negotiate") == 0) {
								c_TScreen_Negotiate.m_Update();
							} else {
								if (t_screenName.compareTo("pairs") == 0) {
									c_TScreen_Pairs.m_Update();
								} else {
									// The match stats and post-match names come from their GS
									// helper functions on every call rather than from literals, so
									// they always match whatever those helpers return.
									if (t_screenName.compareTo(bb_GSScreen_MatchStats.g_GSMatchStatsScreenName()) == 0) {
										c_TScreen_MatchStats.m_Update();
									} else {
										if (t_screenName.compareTo(bb_GSScreen_MatchReview.g_GSMatchReviewScreenName()) == 0) {
											c_TScreen_MatchReview.m_Update();
										} else {
											if (t_screenName.compareTo("gamemenu") == 0) {
												c_TScreen_GameMenu.m_Update();
											} else {
												if (t_screenName.compareTo("shop") == 0) {
													ShopLifestyleScreen.update();
												} else {
													if (t_screenName.compareTo("bootshop") == 0) {
														c_TScreen_BootShop.m_Update();
													} else {
														if (t_screenName.compareTo("interview") == 0) {
															c_TScreen_Interview.m_Update();
														} else {
															if (t_screenName.compareTo("horsesforsale") == 0) {
																// The horses-for-sale screen runs
																// m_UpdateDescription rather than a general update.
																c_TScreen_HorsesForSale.m_UpdateDescription();
															} else {
																if (t_screenName.compareTo("chooseball") == 0) {
																	c_TScreen_ChooseMatchBall.m_Update();
																} else {
																	if (t_screenName.compareTo("playeroftheyear") == 0) {
																		c_TScreen_PlayerOfTheYear.m_Update();
																	} else {
																		if (t_screenName.compareTo("retirement") == 0) {
																			c_TScreen_Retirement.m_Update();
																		} else {
																			if (t_screenName.compareTo("saveslot") == 0) {
																				c_TScreen_SaveSlot.m_Update();
																			} else {
																				if (t_screenName.compareTo("hack") == 0) {
																					HackScreen.update();
																				} else {
																					if (t_screenName.compareTo("mainmenu") == 0) {
																						MainMenuScreen.update();
																					} else {
																						if (t_screenName.compareTo("bookscreen") == 0) {
																							// bookscreen is the last name tested, so any other
																							// unknown name skips every screen update.
																							c_TScreen_BookEngine.m_Update();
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
								}
							}
						}
					}
				}
			}
		}
		// Player energy, relationships and skill tweaks are refreshed on every call for every
		// screen name, unknown ones included. Energy gets false, relationships get true, and the
		// skill tweak gets 1.0f.
		bb_tweakinterface.g_UpdatePlayerEnergy(false);
		bb_tweakinterface.g_UpdatePlayerRelationships(true);
		bb_GSTweakInterface.g_GSUpdateGlobalPlayerSkillTweaks(1.0f);
		// The debug panel opens while key code 68 is down, but only if the panel is not already on
		// screen and the debug console is not active. So holding the key does not reopen the panel
		// on each call, and an active console blocks it.
		if (bb_input.g_KeyDown(68) != 0 && c_DebugPanel.m_OnScreen() == 0 && !c_DebugConsole.m_IsActive()) {
			c_DebugPanel.m_Show();
		}
		// Key code 70 toggles the frame-rate display, hiding it when m_active is true and showing
		// it otherwise. The check uses KeyHit rather than KeyDown, so each press flips the state
		// once instead of on every call while the key is held.
		if (bb_input.g_KeyHit(70) != 0) {
			if (c_DebugFrameRate.m_active) {
				c_DebugFrameRate.m_Hide();
			} else {
				c_DebugFrameRate.m_Show();
			}
		}
		// The grid and console updates run last, after any panel or frame-rate change made above
		// in the same call.
		c_DebugGrid.m_Update();
		c_DebugConsole.m_Update();
		// The return value carries no information; it is always 0.
		return 0;
	}
}
