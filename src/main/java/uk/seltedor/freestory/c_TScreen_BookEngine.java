/*
 * Runs a book-style UI as a state machine held in static fields. m_screenState selects a menu
 * screen or story mode 7, and m_currentPage is pumped once per m_Update; the pump may return a
 * replacement page, or m_forcedNextPage may override it. Outside state 7, m_GetNextPage preloads
 * the neighbouring screen into a shell tree and sets m_nextScreenState, and m_ActiveFromPageTurn
 * later commits that state and runs its entry work, such as creating or loading the player. In
 * state 7, pages come from the player's story path, and each choice handler saves and re-preloads
 * that path. m_PostSetup needs m_screen, so m_SetupScreen must run first.
 */
package uk.seltedor.freestory;

class c_TScreen_BookEngine{

	/**
	 * Active mode. State 7 takes pages from the story path. Every other value is a menu state,
	 * handled by the if-chains in m_GetNextPage, m_Update, m_ActiveFromPageTurn and m_CanProgress.
	 */
	static int m_screenState;
	/**
	 * State that m_ActiveFromPageTurn copies into m_screenState when a page turn completes.
	 * m_GetNextPage and m_PostSetup set it ahead of that turn.
	 */
	static int m_nextScreenState;
	/**
	 * 1 creates a new player from the club-screen inputs and 2 loads a saved career.
	 * m_ActiveFromPageTurn then sets it to 3, and m_Update turns 3 into 0 while starting the first
	 * wait page.
	 */
	static int m_loadingPlayer;

	/**
	 * Set by m_ExitButton and cleared only when state 1 becomes active.
	 */
	static boolean m_exitPressed;
	/**
	 * Debug text box created in m_PostSetup. m_HideSetEventId reads its text as an event id.
	 */
	static c_TInputBox m_inp_SetEventId;

	static c_TScreen m_screen;
	
	/**
	 * Replaced by the result of p_Pump3 on every update. Many methods narrow it to c_StoryPage and
	 * check the result against null before using it.
	 */
	static c_BasePage m_currentPage;
	/**
	 * One-shot override queued by m_ForceChangePage. m_Update applies it after the pump and clears
	 * it, so it wins over the page the pump returned.
	 */
	static c_BasePage m_forcedNextPage;

	/**
	 * Shared guard so only one debug popup is open at a time. Each Show method requires it to be
	 * false and sets it, and the Hide methods clear it.
	 */
	static boolean m_debugActive;
	/**
	 * While true, m_Update refreshes crowd ambience on every non-story frame. m_PostSetup turns it
	 * on last.
	 */
	static boolean m_updateAmb;
	/**
	 * Set whenever a page is fetched with p_GetOldTurnPage. Nothing in this class clears it.
	 */
	static boolean m_doneOldPage;
	
	/**
	 * Polled at the start of m_Update, so m_DebugOutcomeChosen2 runs on the next update pass
	 * rather than when the flag is set.
	 */
	static boolean m_debugOutcomeChosen;

	/**
	 * Makes the book screen. m_SetupScreen calls this lazily when m_screen is still null.
	 */
	public static int m_CreateScreen() {
	
		m_screen = c_TScreen.m_CreateScreen("bookscreen", "", 0, false);
		
		return 0;
	}
	
	/**
	 * Resets the exit and ambience flags and starts on a menu page without draggables.
	 * m_screenState is left unchanged.
	 */
	public static int m_SetupScreen() {
		
		if (m_screen == null) {
			
			m_CreateScreen();
		}
		
		m_currentPage = new c_MenuPage().m_MenuPage_new(false, false);
		
		m_exitPressed = false;
		m_updateAmb = false;
		
		return 0;
	}

	public static void m_PostSetup(){

		// The debug shell is made active before the input box is created and added to m_screen,
		// which must already exist.
		c_SetEventId.m_sing.p_Tickle();
		c_GShell.m_SetActive("Debug", "debugscreen", false, true);
		
	  	m_inp_SetEventId = c_TInputBox.m_CreateInputBox("bookengine.inp_SetEventId", 16, 176, 608, 62, 1, 1, "FFFFFF", "000000", 12, 1.0F, 0, "");
	  	m_screen.p_AddGadget(m_inp_SetEventId);
		
		// Starting state. The splash preload into "GameScreen" fills the first visible screen.
		m_screenState = 11;
		c_TScreen_Splash.m_Preload(1, true, "GameScreen");

		// Replaces the page made by m_SetupScreen, this time with draggables enabled.
		m_currentPage = new c_MenuPage().m_MenuPage_new(true, false);
		// Only when the tutorial step call returns true are both menu button selections reset to
		// -1.
		boolean pGo = c_StoriesTutorial.m_IncrementTutorialStep(0, 10);
		if(pGo){

			c_TweakValueFloat.m_Set("FrontEndButtons", "MenuSelectedButton", -1);
			c_TweakValueFloat.m_Set("FrontEndButtons", "SaveSlotSelectedButton", -1);
		}
		c_TScreen.m_SetActive("bookscreen", "DrawPageTexture", "", false, false, 0);
	
		// When a saved career is loading (mode 2), the title preload is skipped. The forward page
		// shows the loading screen, and the next turn goes straight to state 6.
		if (c_TScreen_BookEngine.m_loadingPlayer == 2) {
		
			c_GShell.m_SetActive("ForwardPreloadPage", "loadingscreen", false, true);
			m_nextScreenState = 6;
		}else{
			c_TScreen_Title.m_Preload(1, true, "ForwardPreloadPage");
		}
		
		m_updateAmb = true;
	}
	
	/**
	 * Only a story page in state 7 has instances to pause. m_ResumeCurrentPage is the counterpart.
	 */
	public static void m_PauseCurrentPage() {

		if ((c_TScreen_BookEngine.m_screenState == 7)) {
		
			if (bb_std_lang.as(c_StoryPage.class,c_TScreen_BookEngine.m_currentPage) != null) {
			
				bb_std_lang.as(c_StoryPage.class,c_TScreen_BookEngine.m_currentPage).p_PauseInstances();
			}
		}
	}
	
	/**
	 * In state 7 this delegates to the story path: a swipe takes the next page in the given
	 * direction, and anything else takes the old turn page. Otherwise it picks a shell tree
	 * (backward for a negative direction, forward otherwise, and "GameScreen" whenever not
	 * swiping), preloads the neighbour for the current state, and returns a new menu page.
	 * Example: state 2, swipe, direction 1, m_loadingPlayer 0 sets m_nextScreenState to 3 with
	 * draggables in "ForwardPreloadPage".
	 */
	public static c_BasePage m_GetNextPage(int screenDirection, boolean swipeScreens) {
	
		c_BasePage tempPage = null;
		boolean doDraggables = false;
		String treeType = "ForwardPreloadPage";
		
		if (c_TScreen_BookEngine.m_screenState == 7) {
		
			if (swipeScreens == true) {
			
				tempPage = FreeStoryGlobals.g_player.m_storyPath.p_GetNextPage(screenDirection);
			}else{
			
				c_TScreen_BookEngine.m_doneOldPage = true;
				tempPage = FreeStoryGlobals.g_player.m_storyPath.p_GetOldTurnPage(screenDirection);
			}
			
		}else{
		
			if (screenDirection < 0) {
			
				treeType = "BackwardPreloadPage";
			}
			
			// Not swiping overrides the direction, so a backward non-swipe still uses
			// "GameScreen".
			if (swipeScreens == false) {
			
				treeType = "GameScreen";
			}
			
			int i = c_TScreen_BookEngine.m_screenState;
		
			if (i == 0) {
			
				// State 0 preloads the splash itself into the chosen tree.
				c_TScreen_Splash.m_Preload(1, true, treeType);
				doDraggables = true;
			}else if (i == 11) {
			
				// In state 11, only a non-swipe turn gets draggables. A forward swipe only
				// advances the cached tutorial step.
				if (swipeScreens == false) {
				
					doDraggables = true;
				}else{
				
					if (screenDirection > 0) {

						c_StoriesTutorial.m_IncrementCacheTutorialStep(0, 20, "MainTutorialStep");
					}
				}
			}else if (i == 1) {
			
				MainMenuScreen.preload(screenDirection, swipeScreens, treeType);
			}else if (i == 2) {
			
				// State 2 sets the next state only on a swipe. A non-swipe returns a menu page
				// without draggables and leaves m_nextScreenState unchanged.
				if (swipeScreens == true) {
				
					if (screenDirection > 0) {
					
						// A saved career jumps straight to state 6, as in m_PostSetup, and its
						// menu page gets no draggables.
						if (c_TScreen_BookEngine.m_loadingPlayer == 2) {
						
							c_TScreen_BookEngine.m_nextScreenState = 6;
						}else{
						
							c_TScreen_BookEngine.m_nextScreenState = 3;
							doDraggables = true;
						}
						c_StoriesTutorial.m_IncrementCacheTutorialStep(0, 40, "MainTutorialStep");
					}else{
					
						c_TScreen_BookEngine.m_nextScreenState = 1;
					}
				}
			}else if (i == 3) {
			
				c_TScreen_ChooseClub.m_Preload(screenDirection, swipeScreens, treeType);
				if (swipeScreens == false) {
				
					doDraggables = true;
				}
			}else if (i == 4) {
			
				c_TScreen_Options.m_Preload(screenDirection, swipeScreens, treeType);
			}else if (i == 6) {
			
				// State 6 leaves early with the first story page instead of a menu page. When
				// swiping, it clears the tree, preloads the path, records the save slot and saves
				// global data.
				if (swipeScreens == true) {
				
					c_GShell.m_shellMap.p_Get(treeType).p_Clear();
				}

				FreeStoryGlobals.g_player.m_storyPath.p_TryPreloadPages(null, true, false, 0);
				tempPage = FreeStoryGlobals.g_player.m_storyPath.p_GetNextPage(1);

				c_TPlayer.m_opLastSaveSlot = c_GameEngine.m_saveslot;

				c_TPlayer.m_CalcGlobalSkillsString();
				c_TPlayer.m_SaveGlobalData();

				// Setting both state fields to 7 sends every later call through the story branch,
				// and makes m_ActiveFromPageTurn ignore the turn that shows this page.
				c_TScreen_BookEngine.m_screenState = 7;
				c_TScreen_BookEngine.m_nextScreenState = 7;

				return tempPage;
			}else if (i == 8) {
			
				c_TScreen_Skills.m_Preload(screenDirection, swipeScreens, treeType);
			}else if (i == 9) {
			
				c_TScreen_SkillChoice.m_Preload(screenDirection, swipeScreens, treeType);
			}else if (i == 10) {
			
				c_TScreen_Skills.m_PreloadMatch(screenDirection, treeType);
			}
		
			if (swipeScreens == true) {
			
				// A backward swipe snaps the info panel in the backward tree to its end.
				if (screenDirection < 0) {
				
					c_InfoPanelAnim.m_SetToEnd(treeType, "InfoPanel");
				}
			}
		
			tempPage = new c_MenuPage().m_MenuPage_new(doDraggables, true);
		}
	
		return tempPage;
	}
	
	/**
	 * Restores the random seed kept in c_TMatch.m_prevSeed, so story randomness continues from
	 * where it was before the chance. When no chance was loaded, the result goes to the page's
	 * match instance and the page is saved, preloaded from and quick-saved. When a chance was
	 * loaded, the method only re-preloads.
	 */
	public static void m_MatchChanceFinished(int matchResult) {
	
		bb_std_lang.print("Chance Result: " + matchResult);
		c_GameEngine.m_gamestate = 2;
	
		bb_random.g_Seed = c_TMatch.m_prevSeed;
	
		if (c_TMatch.m_loadedChance == false) {
		
			c_MatchInstance matchInst = bb_std_lang.as(c_MatchInstance.class,(bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)).p_GetInstanceByType(1));
			
			if (matchInst != null) {
			
				// A swipe finish is used for training 0 with original chance type 11 or 12, or for
				// training 8 or 9. The third argument is true only for untrained type 11 or
				// training 8. Example: training 9 passes true, result, false.
				if ((c_TMatch.m_training == 0 && (c_TMatch.m_originalchancetype == 11 || c_TMatch.m_originalchancetype == 12)) || c_TMatch.m_training == 8 || c_TMatch.m_training == 9) {
				
					matchInst.p_FinishedSwipeChance2((c_TMatch.m_training != 0), matchResult, ((c_TMatch.m_training == 0 && c_TMatch.m_originalchancetype == 11) || (c_TMatch.m_training == 8)), c_TMatch.m_swipeMoves);
					
				}else{
				
					matchInst.p_FinishedChance2(c_TMatch.m_originalchancetype , (c_TMatch.m_training != 0), matchResult, c_TMatch.m_chanceKickDelay, c_TMatch.m_chanceKickCurl, c_TMatch.m_chanceKickDip, c_TMatch.m_chanceKickDir, c_TMatch.m_chanceKickHeight, c_TMatch.m_chanceKickPower, c_TMatch.m_swipeMoves, c_TMatch.m_playerMakeRuns);
				}
			}
			
			if (FreeStoryGlobals.g_StoriesDebugOn) {
				
				c_StoryPath.m_addPostChanceText = true;
			}

			// Only when g_CanResetEvent allows it is the path beyond the current point dropped
			// before the page is saved and preloaded from.
			if(FreeStoryGlobals.g_CanResetEvent()){
				FreeStoryGlobals.g_player.m_storyPath.p_ClearPathFromCurrentPoint();
			}

			// The page state is stored into the path first, then preloading starts from this page,
			// and p_QuickSaveStory persists the result last.
			FreeStoryGlobals.g_player.m_storyPath.m_pageSave = (bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)).p_Save();
			FreeStoryGlobals.g_player.m_storyPath.p_TryPreloadPages((bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)), true, true, 1);
		
			FreeStoryGlobals.g_player.p_QuickSaveStory();
		
		}else{
		
			FreeStoryGlobals.g_player.m_storyPath.p_TryPreloadPages((bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)), true, true, 1);
		}
	}
	
	/**
	 * Closes the outcome combo and releases the debug guard unconditionally.
	 */
	public static void m_HideDebugOutcomes() {
	
		c_TweakValueFloat.m_Set("Debug", "ShowOutcomesCombo", 0);
		c_AScreen_Debug.m_OutcomeCombo.p_Clear();
		c_TScreen_BookEngine.m_debugActive = false;
	}
	
	/**
	 * Maps the chosen combo entry to an outcome code using the text before its first " - ", then
	 * reports it through m_MatchChanceFinished. Unmatched text leaves the code at 0. Example: an
	 * entry starting "Goal - " yields 10. The method then hides the combo, resets the two tweaks
	 * and moves to a wait page.
	 */
	public static void m_DebugOutcomeChosen2() {
	
		int matchOutcome = 0;
		c_MatchInstance matchInst = bb_std_lang.as(c_MatchInstance.class,(bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)).p_GetInstanceByType(1));
		
		if (matchInst != null) {
		
			// The index comes from the "ChosenDesiredOutcome" tweak. It matches the indices that
			// m_ShowDebugOutcomes gave each entry through p_Add6(outcome, i).
			String[] bits = bb_std_lang.split(matchInst.p_GetDebugOutcomes()[(int)c_TweakValueFloat.m_Get("Combo", "ChosenDesiredOutcome").m_value], " - ");
			
			String string = "Success";
			if (bits[0].compareTo(string) == 0) {
			
				matchOutcome = 1;
			}else{

				string = "Offscreen";
				if (bits[0].compareTo(string) == 0) {

					matchOutcome = 4;
				} else {

					string = "Intercepted";
					if (bits[0].compareTo(string) == 0) {

						matchOutcome = 5;
					} else {

						string = "Fail";
						if (bits[0].compareTo(string) == 0) {

							matchOutcome = 2;
						} else {

							string = "Foul";
							if (bits[0].compareTo(string) == 0) {

								matchOutcome = 6;
							} else {

								string = "Pass";
								if (bits[0].compareTo(string) == 0) {

									matchOutcome = 7;
								} else {

									string = "Ball Stopped";
									if (bits[0].compareTo(string) == 0) {

										matchOutcome = 8;
									} else {

										string = "Ball Missed";
										if (bits[0].compareTo(string) == 0) {

											matchOutcome = 9;
										} else {

											string = "Offside";
											if (bits[0].compareTo(string) == 0) {

												matchOutcome = 11;
											} else {

												string = "Assist";
												if (bits[0].compareTo(string) == 0) {

													matchOutcome = 3;
												} else {

													string = "Goal";
													if (bits[0].compareTo(string) == 0) {

														matchOutcome = 10;
													} else {

														string = "Woodwork";
														if (bits[0].compareTo(string) == 0) {

															matchOutcome = 12;
														} else {

															string = "Saved";
															if (bits[0].compareTo(string) == 0) {

																matchOutcome = 13;
															} else {

																string = "Slow";
																if (bits[0].compareTo(string) == 0) {

																	matchOutcome = 14;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}

			m_MatchChanceFinished(matchOutcome);
		
			m_HideDebugOutcomes();
		
			FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value = 0;
			FreeStoryGlobals.g_twk_RenderPitch.m_value = 1;
			
			c_TScreen_BookEngine.m_currentPage = new c_WaitForTexturePage().m_WaitForTexturePage_new(true, false, true, null);
			
			// The flag is cleared last, and only when a match instance was found, so m_Update
			// retries on every pass until then.
			c_TScreen_BookEngine.m_debugOutcomeChosen = false;
		}
	}
	
	/**
	 * Order each pass: pending debug outcome, then pump, then forced-page override, then per-state
	 * work for non-story states.
	 */
	public static int m_Update() {
	
		if (c_TScreen_BookEngine.m_debugOutcomeChosen == true) {
		
			c_TScreen_BookEngine.m_DebugOutcomeChosen2();
		}
		
		c_TScreen_BookEngine.m_currentPage = c_TScreen_BookEngine.m_currentPage.p_Pump3();
		if (c_TScreen_BookEngine.m_forcedNextPage != null) {
		
			c_TScreen_BookEngine.m_currentPage = c_TScreen_BookEngine.m_forcedNextPage;
			c_TScreen_BookEngine.m_forcedNextPage = null;
		}
		
		if (c_TScreen_BookEngine.m_screenState != 7) {
		
			// In state 0, while the page type is not 3, audio channels 5 through 15 inclusive (11
			// channels) are set to volume 0 every frame.
			if (c_TScreen_BookEngine.m_screenState == 0 && c_TScreen_BookEngine.m_currentPage.m_type != 3) {
			
				int i = 5;
				while (i <= 15) {
					c_AudioManager.m_Get().p_SetAdjustedChannelVolume(i, 0);
					
					i++;
				}
			}
			
			if (c_TScreen_BookEngine.m_updateAmb == true) {
			
				c_TMatch.m_UpdateCrowdAmbience(true);
			}
			
			int i = c_TScreen_BookEngine.m_screenState;
			if (i == 3) {
			
				c_TScreen_ChooseClub.m_Update();
			}else if (i == 6) {
			
				// Finishes player loading started in m_ActiveFromPageTurn. Mode 3 is reset to 0,
				// so the wait page starts only once.
				if (c_TScreen_BookEngine.m_loadingPlayer == 3) {
				
					c_TScreen_BookEngine.m_loadingPlayer = 0;
					
					c_TScreen_BookEngine.m_currentPage = new c_WaitForTexturePage().m_WaitForTexturePage_new(true, false, true, null);
				}
			}
		}
	
		return 0;
	}
	
	/**
	 * Leaves the story for state 11. It resets the game, clears the backward tree and preloads the
	 * title into it with direction -1, caches page number 2, refreshes ambience and starts a wait
	 * page without draggables.
	 */
	public static void m_ExitButton() {
	
		FreeStoryGlobals.g_maingame.p_Reset();
		// A type 4 page has its colour lerp turned off before leaving.
		if (c_TScreen_BookEngine.m_currentPage.m_type == 4) {
		
			c_DragTurningPage3D.m_lerpColour = false;
		}
		c_TScreen_BookEngine.m_screenState = 11;
		
		c_GShell.m_shellMap.p_Get("BackwardPreloadPage").p_Clear();
		
		c_TScreen_Title.m_Preload(-1, true, "BackwardPreloadPage");
		
		c_TweakCache.m_floatCache.p_SetNextVal("Book", "PageNum", 2);
		
		c_TMatch.m_UpdateCrowdAmbience(true);
		
		c_TScreen_BookEngine.m_exitPressed = true;
		
		c_TScreen_BookEngine.m_currentPage = new c_WaitForTexturePage().m_WaitForTexturePage_new(false, false, true, null);
	}
	
	/**
	 * Acts only on draggable pages. States 11 and 1 exit the app. In state 7, a page with a match
	 * instance turns in the stored direction only when a chance is loaded; any other story page
	 * exits through m_ExitButton. State 6 ignores the button, and other states turn back once
	 * tutorial step 0 has reached 60.
	 */
	public static void m_OnBackPressed() {
	
		if ((bb_std_lang.as(c_DraggablePage.class, c_TScreen_BookEngine.m_currentPage) != null)) {
		
			int i = c_TScreen_BookEngine.m_screenState;
			if (i == 11) {
			
				bb_functions.g_ExitApp();
			}else if (i == 1) {
			
				bb_functions.g_ExitApp();
			}else if (i == 7) {
			
				c_StoryPage storyPage = bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage);
				if (storyPage != null && storyPage.p_CheckForInstanceType(1)) {

					if (c_TMatch.m_loadedChance == true) {

						c_TScreen_BookEngine.m_currentPage.p_ForcePageChange(c_TMatch.m_screenDirection);
					}
				} else {
					m_ExitButton();
				}
			}else if (i != 6) {
			
				if (c_StoriesTutorial.m_twk_ftueSteps[0].m_value >= 60) {
				
					c_TScreen_BookEngine.m_currentPage.p_ForcePageChange( -1);
				}
			}
		}
	}
	
	/**
	 * A story page resumes its instances. Menu states re-enable progress, except states 3 and 6,
	 * which keep it off; state 8 also clears the overlay and quick messages.
	 */
	public static void m_ResumeCurrentPage() {

		if (c_TScreen_BookEngine.m_screenState == 7) {

			if (bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage) != null) {

				bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage).p_ResumeInstances();
			}
		}else {

			FreeStoryGlobals.g_twk_CanProgress.m_value = 1;

			int i = c_TScreen_BookEngine.m_screenState;
			if (i == 3) {

				FreeStoryGlobals.g_twk_CanProgress.m_value = 0;
			} else if (i == 6) {

				FreeStoryGlobals.g_twk_CanProgress.m_value = 0;
			} else if (i == 8) {

				c_GShell.m_shellMap.p_Get("Overlay").p_Clear();
				c_TQuickMessage.m_ClearAll(true);
			}
		}
	}
	
	/**
	 * Called when a page turn finishes, and ignored in state 7. It commits m_nextScreenState,
	 * clears the forward tree and re-enables progress before each state's entry work, so the entry
	 * work can switch progress off again.
	 */
	public static void m_ActiveFromPageTurn(boolean doDraggables) {
	
		if (c_TScreen_BookEngine.m_screenState != 7) {
		
			c_TScreen_BookEngine.m_screenState = c_TScreen_BookEngine.m_nextScreenState;
			c_GShell.m_shellMap.p_Get("ForwardPreloadPage").p_Clear();
			FreeStoryGlobals.g_twk_CanProgress.m_value = 1;
			
			int bookVal = c_TScreen_BookEngine.m_screenState;
			if (bookVal == 1) {
			
				c_TScreen_BookEngine.m_exitPressed = false;
				
				// The upper/lower character table is loaded lazily when state 1 is entered, and
				// cleared after player setup in state 6.
				if (c_TLocale.m_upperLowerChars == null) {
				
					c_TLocale.m_LoadUpperLowerChars();
				}
			}else if (bookVal == 2) {
			
				// The save slot screen is preloaded in both directions, ready for a turn either
				// way.
				c_TScreen_SaveSlot.m_Preload(1, true, "ForwardPreloadPage");
				c_TScreen_SaveSlot.m_Preload( -1, true, "BackwardPreloadPage");
			}else if (bookVal == 4) {
			
				// The page's classic half, as m_SetUpScreen makes it, but for its SetActive, which would
				// make the options screen the active one in place of the book's and so stop the book.
				if (c_TScreen_Options.m_screen == null) c_TScreen_Options.m_CreateScreen();
				c_TScreen_Options.m_SetupRestoreButton();
				c_TweakValueFloat.m_Set("Menu", "SettingsAppearance", c_TPlayer.m_appearanceLook);
			}
		
			// State 3 and state 6 setup only run for a turn with draggables. Without them, the
			// else branch handles states 3 and 9.
			if (doDraggables == true) {
			
				int i = c_TScreen_BookEngine.m_screenState;
				if (i == 3) {
				
					c_StoriesTutorial.m_IncrementTutorialStep(0, 40);
					c_TScreen_ChooseClub.m_screenShell = "GameScreen";
				}else if (i == 6) {
				
					// State 6 keeps progress off, as m_ResumeCurrentPage also does.
					FreeStoryGlobals.g_twk_CanProgress.m_value = 0;
					
					if (FreeStoryGlobals.g_StoriesDebugOn) {

						c_StoryManager.m_SetupDebug();
					}
						
					if (m_loadingPlayer == 1) {

						// Debug start point: with ShowRealiaTest at 1, the story starts at
						// "RTEST1" when present, and startingChapter 1 also sets field 4 of the
						// "RTEST2" args to "SKIP1". Otherwise, startingChapter 1 starts at "SKIP1"
						// when present.
						if (FreeStoryGlobals.g_StoriesDebugOn) {

							int startingChapter = (int) c_TweakValueFloat.m_Get("Debug", "ShowStartingChapter").m_value;
							float showRealTest = c_TweakValueFloat.m_Get("Debug", "ShowRealiaTest").m_value;

							if (showRealTest == 1) {

								if (c_StoryManager.m_Get().m_storyArgs.p_Contains("RTEST1")) {

									c_StoryManager.m_initialID = "RTEST1";

									if (startingChapter == 1) {

										String[] pData = c_StoryManager.m_Get().m_storyArgs.p_Get("RTEST2");
										pData[4] = "SKIP1";
										c_StoryManager.m_Get().m_storyArgs.p_Set36("RTEST2", pData);

									}
								}
							} else {

								if (startingChapter == 1) {

									if (c_StoryManager.m_Get().m_storyArgs.p_Contains("SKIP1")) {

										c_StoryManager.m_initialID = "SKIP1";
									}
								}
							}
						}

						// The nation comes from the last league and the names are trimmed. The
						// Gender tweak gives the skin and hair suffix, and its value divided by 3
						// is passed to m_Create. Example: Gender 4 gives "PlayerSkin4",
						// "PlayerHair4" and 4 / 3 = 1 by integer division.
						int natid = c_TScreen_ChooseClub.m_lastLeagueId;

						String fname = c_TScreen_ChooseClub.m_inp_NameF.m_txt.trim();
						String lname = c_TScreen_ChooseClub.m_inp_NameL.m_txt.trim();

						int chosenclub = (int) c_TweakValueFloat.m_Get("Player", "Gender").m_value;

						String skinCol = "PlayerSkin" + String.valueOf(chosenclub);
						String hairCol = "PlayerHair" + String.valueOf(chosenclub);

						c_TPlayer.m_Create(natid, fname, lname, skinCol, (chosenclub / 3), false, c_TScreen_ChooseClub.m_teamId, natid, true);
						FreeStoryGlobals.g_player.m_haircol = hairCol;

						if (FreeStoryGlobals.g_fuse_FirstSession) {

							c_SocialHub.m_Instance2().p_RegisterEvent5("First_Session_Complete", "Step", "Nation_Chosen", "IAP_Made", 0);
						}

						// The first entry of each of the five skill arrays is raised from 0 to 1.
						// Non-zero values are kept.
						if (FreeStoryGlobals.g_player.m_technique[0] == 0) {
							FreeStoryGlobals.g_player.m_technique[0] = 1;
						}
						if (FreeStoryGlobals.g_player.m_pace[0] == 0) {
							FreeStoryGlobals.g_player.m_pace[0] = 1;
						}
						if (FreeStoryGlobals.g_player.m_vision[0] == 0) {
							FreeStoryGlobals.g_player.m_vision[0] = 1;
						}
						if (FreeStoryGlobals.g_player.m_setpieces[0] == 0) {
							FreeStoryGlobals.g_player.m_setpieces[0] = 1;
						}
						if (FreeStoryGlobals.g_player.m_power[0] == 0) {
							FreeStoryGlobals.g_player.m_power[0] = 1;
						}

						c_StoriesTutorial.m_ResetCareerSteps();

						c_TweakCache.m_floatCache.p_RemoveItem("Tutorial", "MainTutorialStep");

						// The cached page number is set one beyond the current one before the
						// career is saved.
						c_TweakCache.m_floatCache.p_SetNextVal("Book", "PageNum", (FreeStoryGlobals.g_twk_PageNum.m_value + 1));
						FreeStoryGlobals.g_player.p_SaveCareer();

						c_SocialHub.m_Instance2().m_Flurry.p_SubmitStoryEvent("Profile Created", new String[] { "Team ID", String.valueOf((FreeStoryGlobals.g_player.m_myclub.m_id)), "Nation ID", String.valueOf((FreeStoryGlobals.g_player.m_mynation.m_id)) });

					} else if (m_loadingPlayer == 2) {

						c_TPlayer.m_LoadCareer();
					
						c_TPlayer.m_CalcGlobalSkillsString();
						c_TPlayer.m_SaveGlobalData();
						c_GShell.m_SetActive("GameScreen", "loadingscreen", false, true);
						
						c_SocialHub.m_Instance2().m_Flurry.p_SessionStarted();
					}
				
					// Set to 3 after either branch, and for any other mode too, so m_Update starts
					// the wait page on the next pass.
					m_loadingPlayer = 3;

					c_TLocale.m_ClearUpperLowerChars();
				}
			}else {

				int bookValBack = c_TScreen_BookEngine.m_screenState;
				if (bookValBack == 3) {

					c_TScreen_ChooseClub.m_screenShell = "GameScreen";
				} else if (bookValBack == 9) {

					c_GShell.m_shellMap.p_Get("Overlay").p_Clear();
					c_TQuickMessage.m_ClearAll(true);
				}
			}
		}
	}
	
	/**
	 * Builds "IDs: " followed by each instance id and ", ". Example: ids 5 and 9 give "IDs: 5, 9,
	 * " with a trailing separator. A null page leaves the previous text unchanged.
	 */
	public static void m_SetupEventIdDisplay(c_StoryPage page) {
	
		if (page != null) {
		
			FreeStoryGlobals.g_twk_CurrentEventIds.m_value = "IDs: ";
			
			for (int i = 0; i <= page.m_instances.p_Length2() - 1; i = i + 1) {
			
				FreeStoryGlobals.g_twk_CurrentEventIds.m_value = FreeStoryGlobals.g_twk_CurrentEventIds.m_value + page.m_instances.p_Get2(i).m_id + ", ";
			}
		}
	}
	
	/**
	 * State 7 always returns false. State 11 blocks only backward turns, state 10 blocks both
	 * directions, states 1, 2, 3, 4 and 9 defer to their screens, and any other state allows the
	 * turn.
	 */
	public static boolean m_CanProgress(int direction) {
	
		boolean canProg = false;
		
		if (c_TScreen_BookEngine.m_screenState != 7) {
		
			canProg = true;
			
			int i = c_TScreen_BookEngine.m_screenState;
			if (i == 11) {
			
				if (direction < 0) {
				
					canProg = false;
				}
			}else if (i == 1) {
			
				return MainMenuScreen.canProgress(direction);
			}else if (i == 2) {
			
				return c_TScreen_SaveSlot.m_CanProgess(direction);
			}else if (i == 3) {
			
				return c_TScreen_ChooseClub.m_CanProgress2(direction);
			}else if (i == 4) {
			
				return c_TScreen_Options.m_CanProgress(direction);
			}else if (i == 9) {
			
				return c_TScreen_SkillChoice.m_CanProgress(direction);
			}else if (i == 10) {
			
				canProg = false;
			}
		}
	
		return canProg;
	}
	
	/**
	 * Direction 1 uses the forward preloaded page with draggables, and any other value, including
	 * 0, uses the backward page without them. The wait page is queued and takes effect in the next
	 * m_Update.
	 */
	public static void m_ForceChangePage(int direction) {
	
		c_StoryPage pLPage = null;
		boolean dragdraggables = false;
		
		if (direction == 1) {
		
			pLPage = FreeStoryGlobals.g_player.m_storyPath.m_forwardPLPage;
			dragdraggables = true;
		}else{
		
			pLPage = FreeStoryGlobals.g_player.m_storyPath.m_backwardPLPage;
		}
			
		m_forcedNextPage = new c_WaitForTexturePage().m_WaitForTexturePage_new(dragdraggables, false, false, pLPage);
	}
	
	/**
	 * Only story state 7 forces a turn. Menu states ignore the call.
	 */
	public static void m_ChangePage(int direction) {
	
		if (c_TScreen_BookEngine.m_screenState == 7) {
		
			c_TScreen_BookEngine.m_currentPage.p_ForcePageChange(direction);
		}
	}
	
	/**
	 * Uses the type 4 instance. When the choice is accepted, the method clears the path ahead,
	 * saves the page, preloads from it and quick-saves, then pumps once so the turn is forced on
	 * the refreshed page.
	 */
	public static void m_TrainingSelected(int trainingIdx) {
	
		if (bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage) != null) {
		
			c_SelectTrainingInstance sti = bb_std_lang.as(c_SelectTrainingInstance.class,(bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)).p_GetInstanceByType(4));
			if (sti != null) {
			
				if (sti.p_TrainingSelected(trainingIdx) == true) {
				
					FreeStoryGlobals.g_player.m_storyPath.p_ClearPathFromCurrentPoint();

					FreeStoryGlobals.g_player.m_storyPath.m_pageSave = (bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)).p_Save();
					FreeStoryGlobals.g_player.m_storyPath.p_TryPreloadPages((bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)), true, true, 1);
					FreeStoryGlobals.g_player.p_QuickSaveStory();
					c_TScreen_BookEngine.m_currentPage = c_TScreen_BookEngine.m_currentPage.p_Pump3();
					c_TScreen_BookEngine.m_currentPage.p_ForcePageChange(1);
				}
			}
		}
	}
	
	/**
	 * Unlike the training and interview handlers, this drops both preloaded pages instead of
	 * preloading, and forces no turn, so the page stays in place after one pump.
	 */
	public static void m_DilemmaOptionChosen(int optionIdx) {
	
		if (bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage) != null) {
		
			c_DilemmaInstance di = bb_std_lang.as(c_DilemmaInstance.class,(bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)).p_GetInstanceByType(2));
			if (di != null) {
			
				if (di.p_OptionChosen(optionIdx) == true) {
				
					FreeStoryGlobals.g_player.m_storyPath.p_ClearPathFromCurrentPoint();

					FreeStoryGlobals.g_player.m_storyPath.m_pageSave = (bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)).p_Save();
					// m_ForceChangePage reads these two fields, so it passes null pages while they
					// stay cleared.
					FreeStoryGlobals.g_player.m_storyPath.m_forwardPLPage = null;
					FreeStoryGlobals.g_player.m_storyPath.m_backwardPLPage = null;
					FreeStoryGlobals.g_player.p_QuickSaveStory();
					c_TScreen_BookEngine.m_currentPage = c_TScreen_BookEngine.m_currentPage.p_Pump3();
				}
			}
		}
	}
	
	/**
	 * Same sequence as m_TrainingSelected, using the type 3 instance.
	 */
	public static void m_InterviewOptionChosen(int optionIdx) {
	
		if (bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage) != null) {
		
			c_InterviewInstance ii = bb_std_lang.as(c_InterviewInstance.class,(bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)).p_GetInstanceByType(3));
			if (ii != null) {
			
				if (ii.p_OptionChosen(optionIdx) == true) {
				
					FreeStoryGlobals.g_player.m_storyPath.p_ClearPathFromCurrentPoint();

					FreeStoryGlobals.g_player.m_storyPath.m_pageSave = (bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)).p_Save();
					FreeStoryGlobals.g_player.m_storyPath.p_TryPreloadPages((bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)), true, true, 1);
					FreeStoryGlobals.g_player.p_QuickSaveStory();
					c_TScreen_BookEngine.m_currentPage = c_TScreen_BookEngine.m_currentPage.p_Pump3();
					c_TScreen_BookEngine.m_currentPage.p_ForcePageChange(1);
				}
			}
		}
	}
	
	/**
	 * Shown only on a story page with no other debug popup open. The focus moves from any active
	 * box to the debug box, which is emptied before the keyboard opens.
	 */
	public static void m_ShowSetEventId() {
	
		if (c_TScreen_BookEngine.m_debugActive == false && bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage) != null) {
		
			c_TInputBox.m_ClearActiveInputBox();
			
			//debugging input to load from a specific event id
			c_TGadget.m_activegadget = m_inp_SetEventId;
			m_inp_SetEventId.p_SetText2("", "", -1, -1, 1);
			m_inp_SetEventId.p_ShowKeyboard(false);
			c_TweakValueFloat.m_Set("Debug", "ShowSetEventIdPopup", 1);
			c_TScreen_BookEngine.m_debugActive = true;
		}
	}

	/**
	 * With non-empty text, the method looks up the event args. A "Chapter Start" entry in field 1
	 * rebuilds the chapter path with current point -1. Any other entry adds a step and moves the
	 * forward preload point back by one, and either way preloading follows. The popup closes even
	 * when the text or the lookup is empty.
	 */
	public static void m_HideSetEventId() {

		if (c_TScreen_BookEngine.m_debugActive == true && bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage) != null) {

			if (m_inp_SetEventId.m_txt.compareTo("") != 0) {

				m_inp_SetEventId.p_HideKeyboard();
							
				FreeStoryGlobals.g_player.m_storyPath.p_ClearPathFromCurrentPoint();
				
				String[] evId = c_StoryManager.m_Get().p_GetArgs(m_inp_SetEventId.m_txt);
				
				if(bb_std_lang.length(evId) > 0){
					
					if(evId[1].compareTo("Chapter Start") == 0){
					
						FreeStoryGlobals.g_player.m_storyPath.p_CreateInitialPathForChapter(evId[0]);
						FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo = FreeStoryGlobals.g_player.m_storyPath.m_forwardPLChapterNo;
						FreeStoryGlobals.g_player.m_storyPath.m_currentPathPoint = -1;
					}else{
	
						FreeStoryGlobals.g_player.m_storyPath.p_AddStep2(evId);
						FreeStoryGlobals.g_player.m_storyPath.m_forwardPLPathPoint -= 1;
					}
					FreeStoryGlobals.g_player.m_storyPath.p_TryPreloadPages((bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)), true, true, 1);
				}
			}
			
			c_TweakValueFloat.m_Set("Debug", "ShowSetEventIdPopup", 0);
			c_TScreen_BookEngine.m_debugActive = false;
		}
	}
	
	/**
	 * Lists the current chapter's tallies, if any: one heading, then one entry for each value
	 * under each preference name.
	 */
	public static void m_ShowDebugData() {
	
		if (c_TScreen_BookEngine.m_debugActive == false && bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage) != null) {
		
			c_TweakValueFloat.m_Set("Debug", "ShowDebugData", 1);
			c_TScreen_BookEngine.m_debugActive = true;

			c_AScreen_Debug.m_ClearDebugDataList();

			if (c_StoryManager.m_debugTallies.p_Contains2(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo)) {

				c_AScreen_Debug.m_AddChapterHeading(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo);
				c_StringMap45 chapterPrefs = c_StoryManager.m_debugTallies.p_Get2(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo);
				
				c_KeyEnumerator12 prefNames = chapterPrefs.p_Keys().p_ObjectEnumerator();

				while (prefNames.p_HasNext()) {

					String prefName = prefNames.p_NextObject();

					for (int i = 0; i <= chapterPrefs.p_Get(prefName).p_Length2() - 1; i++) {

						c_AScreen_Debug.m_AddTallyEntry(prefName, chapterPrefs.p_Get(prefName).p_Get2(i));
					}
				}
			}
		}
	}
	
	public static void m_HideDebugData() {
	
		// Closes only while the current page is a story page, so the guard stays set otherwise.
		if (bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage) != null) {
		
			c_TweakValueFloat.m_Set("Debug", "ShowDebugData", 0);
			c_TScreen_BookEngine.m_debugActive = false;
		}
	}
	
	/**
	 * Opens only when the story page has a match instance. Each outcome string is added with its
	 * array index, which m_DebugOutcomeChosen2 later reads back.
	 */
	public static void m_ShowDebugOutcomes() {
	
		if (c_TScreen_BookEngine.m_debugActive == false && bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage) != null) {
		
			//match instance on the current page
			c_MatchInstance matchInst = bb_std_lang.as(c_MatchInstance.class,(bb_std_lang.as(c_StoryPage.class, c_TScreen_BookEngine.m_currentPage)).p_GetInstanceByType(1));
			
			if (matchInst != null) {
			
				c_TweakValueFloat.m_Set("Debug", "ShowOutcomesCombo", 1);
				c_TScreen_BookEngine.m_debugActive = true;
				
				//add outcome types to combo.
				c_AScreen_Debug.m_OutcomeCombo.p_Clear();
				String[] outcomes = matchInst.p_GetDebugOutcomes();
				
				for (int i = 0; i <= bb_std_lang.length(outcomes) - 1; i++) {

					c_AScreen_Debug.m_OutcomeCombo.p_Add6(outcomes[i], i);
				}
			}
		}
	}


	//Old Debug Data stuff.
	public static void m_ShowDebugTallyOld() {

		// Requires m_storySaveData to be non-null, although the data read here is m_storyTally.
		if (c_TScreen_BookEngine.m_debugActive == false && FreeStoryGlobals.g_player != null && FreeStoryGlobals.g_player.m_storySaveData != null) {

			c_TweakValueFloat.m_Set("Debug", "ShowTallyCount", 1);
			c_TScreen_BookEngine.m_debugActive = true;

			c_AScreen_Debug.m_TallyCombo.p_Clear();

			c_KeyEnumerator9 prefNames = FreeStoryGlobals.g_player.m_storyTally.p_Keys().p_ObjectEnumerator();

			while (prefNames.p_HasNext()) {

				String pref = prefNames.p_NextObject();

				//Now get the values
				c_KeyEnumerator10 keyArrayValues = FreeStoryGlobals.g_player.m_storyTally.p_Get(pref).p_Keys().p_ObjectEnumerator();

				// For each preference and value, the counts under all integer keys are summed.
				// Example: counts 2 and 3 give "Count: 5".
				while (keyArrayValues.p_HasNext()) {

					String val = keyArrayValues.p_NextObject();
					int size = 0;
					c_KeyEnumerator7 prefKeys = FreeStoryGlobals.g_player.m_storyTally.p_Get(pref).p_Get(val).p_Keys().p_ObjectEnumerator();

					while (prefKeys.p_HasNext()) {

						int key = prefKeys.p_NextObject();
						size += FreeStoryGlobals.g_player.m_storyTally.p_Get(pref).p_Get(val).p_Get2(key);
					}
					c_AScreen_Debug.m_TallyCombo.p_Add6("Name: " + pref + ". Value: " + val + ". Count: " + String.valueOf(size), 0);
				}
			}
		}
	}

	/**
	 * Adds one combo line for each preference of each chapter in the save data, with the same
	 * guard as the tally view.
	 */
	public static void m_ShowDebugDataOld() {

		if (c_TScreen_BookEngine.m_debugActive == false && FreeStoryGlobals.g_player != null && FreeStoryGlobals.g_player.m_storySaveData != null) {

			c_TweakValueFloat.m_Set("Debug", "ShowData", 1);
			c_TScreen_BookEngine.m_debugActive = true;

			c_AScreen_Debug.m_DataCombo.p_Clear();

			c_KeyEnumerator6 chaptersNums = FreeStoryGlobals.g_player.m_storySaveData.p_Keys().p_ObjectEnumerator();

			while (chaptersNums.p_HasNext()) {

				int chapNum = chaptersNums.p_NextObject();

				c_KeyEnumerator11 chapterPrefs = FreeStoryGlobals.g_player.m_storySaveData.p_Get2(chapNum).p_Keys().p_ObjectEnumerator();

				while (chapterPrefs.p_HasNext()) {

					String pref = chapterPrefs.p_NextObject();

					c_AScreen_Debug.m_DataCombo.p_Add6("Name: " + pref + ". Value: " + FreeStoryGlobals.g_player.m_storySaveData.p_Get2(chapNum).p_Get(pref), 0);
				}
			}
		}
	}
		
	/**
	 * Closes both old popups, empties both combos and releases the guard, whatever is open.
	 */
	public static void m_HideDebugOld() {
	
		c_TweakValueFloat.m_Set("Debug", "ShowTallyCount", 0);
		c_TweakValueFloat.m_Set("Debug", "ShowData", 0);
		
		c_AScreen_Debug.m_DataCombo.p_Clear();
		c_AScreen_Debug.m_TallyCombo.p_Clear();
		c_TScreen_BookEngine.m_debugActive = false;
	}

}
