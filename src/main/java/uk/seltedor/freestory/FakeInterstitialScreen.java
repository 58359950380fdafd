/*
 * Drives a screen of in-app adverts. m_PreLoad fills the shared m_adverts array with ten entries
 * and sets m_nextFakeInterstitialAd from g_Rand2(1, 5). m_NavigateToAppLocation turns an advert's
 * "|" separated location into a jump to a shop, lifestyle, casino or skills screen. m_CloseScreen
 * unloads m_screen and returns to the game menu.
 */
package uk.seltedor.freestory;

class c_TScreen_FakeInterstitial
{

	/**
	 * m_PreLoad writes indexes 0 to 9, so this array must already be allocated with at least ten
	 * entries before it runs, or an index error is thrown.
	 */
	static c_FakeInterstitial[] m_adverts;
	static int m_nextFakeInterstitialAd;
	/**
	 * Null while no screen is loaded; m_CloseScreen tests it, so a second close skips the unload
	 * and only switches screens.
	 */
	static c_TScreen m_screen;

	public static void m_CloseScreen()
	{
		// The screen is unloaded and cleared first, and the switch to the game menu happens
		// whether or not a screen was loaded.
		if (m_screen!=null) { m_screen.p_Unload(); m_screen = null; }
		bb_std_lang.print("CLOSING FAKE INTERSTITIAL CURRENTLY ONLY TAKES YOU TO GAME SCREEN");
		c_TScreen.m_SetActive("gamemenu", "GameScreen", "", false, false, 0);
	}

	// Location is a "|" separated path: app|area|target[|item]
	public static void m_NavigateToAppLocation( String location)
	{
		String area;
		String storeType;
		String lifestyleType;
		String casinoGame;
		int shopSection;
		// Index 0 ("app") is never examined, and only the parts from index 1 onwards steer the
		// dispatch. For example, "app|store|nrg" splits into three parts and opens the shop with
		// section 1 and an empty item.
		String[] splitStr = bb_std_lang.split(location,"|");
		bb_std_lang.print(" ----- Fake Ad clicked. Location: " + location);
		// These are set before any branch runs, so they change even when the location matches no
		// destination and no screen opens.
		c_TScreen.m_setPreviousScreen = false;
		c_TScreen.m_previousScreenName = "fake-interstitial";
		// A location with no "|" yields one part and falls through without navigating.
		if (bb_std_lang.length(splitStr) > 1)
		{
			area = splitStr[1];
			// Every comparison below is exact and case-sensitive, so "Store" would not match
			// "store".
			if (area.compareTo("store") == 0)
			{
				// A bare "app|store" has no shop type and opens nothing.
				if (bb_std_lang.length(splitStr) > 2)
				{
					storeType = splitStr[2];
					if (storeType.compareTo("boots") == 0)
					{
						// An optional fourth part is passed to the shop as its item argument;
						// without it an empty string is passed.
						if (bb_std_lang.length(splitStr) > 3)
						{
							c_TScreen_BootShop.m_SetUpScreen(2, "", splitStr[3]);
						} else
						{
							c_TScreen_BootShop.m_SetUpScreen(2, "", "");
						}
					} else
					{
						if (storeType.compareTo("nrg") == 0)
						{
							if (bb_std_lang.length(splitStr) > 3)
							{
								c_TScreen_BootShop.m_SetUpScreen(1, "", splitStr[3]);
							} else
							{
								c_TScreen_BootShop.m_SetUpScreen(1, "", "");
							}
						} else
						{
							if (storeType.compareTo("bux") == 0)
							{
								if (bb_std_lang.length(splitStr) > 3)
								{
									c_TScreen_BootShop.m_SetUpScreen(3, "", splitStr[3]);
								} else
								{
									c_TScreen_BootShop.m_SetUpScreen(3, "", "");
								}
							} else
							{
								if (storeType.compareTo("staff") == 0)
								{
									// Staff uses section 0, switched to 3 under the classic
									// appearance, so the same location lands on different sections
									// depending on that setting.
									shopSection = 0;
									if (FreeStoryGlobals.g_IsAppearanceClassic())
									{
										shopSection = 3;
									}
									if (bb_std_lang.length(splitStr) > 3)
									{
										c_TScreen_BootShop.m_SetUpScreen(shopSection, "", splitStr[3]);
									} else
									{
										c_TScreen_BootShop.m_SetUpScreen(shopSection, "", "");
									}
								} else
								{
									// Any other shop type falls back to section 3 and ignores a
									// fourth part, so "app|store|gems|x" behaves like
									// "app|store|bux".
									c_TScreen_BootShop.m_SetUpScreen(3, "", "");
								}

							}

						}

					}


				}

			} else
			{
				if (area.compareTo("lifestyle") == 0)
				{
					// Lifestyle needs a third part; a missing or unknown type leaves the current
					// screen as it is.
					if (bb_std_lang.length(splitStr) > 2)
					{
						lifestyleType = splitStr[2];
						if (lifestyleType.compareTo("items") == 0)
						{
							ShopLifestyleScreen.setUpScreen(1);
						} else
						{
							if (lifestyleType.compareTo("vehicles") == 0)
							{
								ShopLifestyleScreen.setUpScreen(2);
							} else
							{
								if (lifestyleType.compareTo("property") == 0)
								{
									ShopLifestyleScreen.setUpScreen(3);
								}

							}

						}

					}

				} else
				{
					if (area.compareTo("casino") == 0)
					{
						// A missing or unrecognised game opens the casino screen instead of doing
						// nothing, unlike the store and lifestyle branches.
						if (bb_std_lang.length(splitStr) > 2)
						{
							casinoGame = splitStr[2];
							if (casinoGame.compareTo("blackjack") == 0)
							{
								c_TScreen_BlackJack.m_SetUpScreen();
							} else
							{
								if (casinoGame.compareTo("roulette") == 0)
								{
									c_TScreen_Roulette.m_SetUpScreen();
								} else
								{
									if (casinoGame.compareTo("slots") == 0)
									{
										c_TScreen_Slots.m_SetUpScreen();
									} else
									{
										if (casinoGame.compareTo("horseracing") == 0)
										{
											c_TScreen_Racing.m_SetUpScreen();
										} else
										{
											// "horseracing" and "racing" both open the same racing
											// screen.
											if (casinoGame.compareTo("racing") == 0)
											{
												c_TScreen_Racing.m_SetUpScreen();
											} else
											{
												c_TScreen_Casino.m_SetUpScreen(true);
											}

										}

									}

								}

							}

						} else
						{
							c_TScreen_Casino.m_SetUpScreen(true);
						}

					} else
					{
						// Skill ignores any further parts. An unknown area ends the method without
						// navigating.
						if (area.compareTo("skill") == 0)
						{
							c_TScreen_Skills.m_SetUpScreen(true);
						}

					}

				}

			}

		}
	}

	// Slots 0-4 hold the remotely configured adverts, slots 5-9 the bundled offline ones.
	public static void m_PreLoad()
	{
		int i;
		// This value is redrawn on every preload, whichever slots end up filled.
		m_nextFakeInterstitialAd = bb_various.g_Rand2(1, 5);
		for(i = 0;i <=4;i++)
		{
			// The loop runs i from 0 to 4, and the chain matches i + 1 against 1 to 5, so each
			// pass fills remote slot i and offline slot i + 5. For example, i = 2 fills slot 2
			// from the third set of remote settings and slot 7 with offline-ad-3.png linking to
			// "app|store|boots".
			if (i + 1 == 1)
			{
				// Every pass tests the activation value numbered 1. That single setting decides
				// whether all five remote slots take their image and store URLs or two empty
				// strings.
				if (FreeStoryGlobals.g_fuseparam_fake_interstitial_1_activated > 0)
				{
					m_adverts[i + 0]= new c_FakeInterstitial().m_FakeInterstitial_new(FreeStoryGlobals.g_fuseparam_fake_interstitial_1_image_url, FreeStoryGlobals.g_fuseparam_fake_interstitial_1_store_url);
				} else
				{
					m_adverts[i + 0]= new c_FakeInterstitial().m_FakeInterstitial_new("", "");
				}

				// Offline adverts are created regardless of the activation setting. Each gets a
				// bundled image named by slot number and a fixed location string for
				// m_NavigateToAppLocation.
				m_adverts[i + 5]= new c_FakeInterstitial().m_FakeInterstitial_new("Images/fake-ad/offline-ad-" + String.valueOf(i + 1) + ".png", "app|store|nrg");
			} else
			{
				if (i + 1 == 2)
				{
					if (FreeStoryGlobals.g_fuseparam_fake_interstitial_1_activated > 0)
					{
						m_adverts[i + 0]= new c_FakeInterstitial().m_FakeInterstitial_new(FreeStoryGlobals.g_fuseparam_fake_interstitial_2_image_url, FreeStoryGlobals.g_fuseparam_fake_interstitial_2_store_url);
					} else
					{
						m_adverts[i + 0]= new c_FakeInterstitial().m_FakeInterstitial_new("", "");
					}

					m_adverts[i + 5]= new c_FakeInterstitial().m_FakeInterstitial_new("Images/fake-ad/offline-ad-" + String.valueOf(i + 1) + ".png", "app|store|staff|com.newstargames.newstarsoccer.topagent_1.1");
				} else
				{
					if (i + 1 == 3)
					{
						if (FreeStoryGlobals.g_fuseparam_fake_interstitial_1_activated > 0)
						{
							m_adverts[i + 0]= new c_FakeInterstitial().m_FakeInterstitial_new(FreeStoryGlobals.g_fuseparam_fake_interstitial_3_image_url, FreeStoryGlobals.g_fuseparam_fake_interstitial_3_store_url);
						} else
						{
							m_adverts[i + 0]= new c_FakeInterstitial().m_FakeInterstitial_new("", "");
						}

						m_adverts[i + 5]= new c_FakeInterstitial().m_FakeInterstitial_new("Images/fake-ad/offline-ad-" + String.valueOf(i + 1) + ".png", "app|store|boots");
					} else
					{
						if (i + 1 == 4)
						{
							if (FreeStoryGlobals.g_fuseparam_fake_interstitial_1_activated > 0)
							{
								m_adverts[i + 0]= new c_FakeInterstitial().m_FakeInterstitial_new(FreeStoryGlobals.g_fuseparam_fake_interstitial_4_image_url, FreeStoryGlobals.g_fuseparam_fake_interstitial_4_store_url);
							} else
							{
								m_adverts[i + 0]= new c_FakeInterstitial().m_FakeInterstitial_new("", "");
							}

							m_adverts[i + 5]= new c_FakeInterstitial().m_FakeInterstitial_new("Images/fake-ad/offline-ad-" + String.valueOf(i + 1) + ".png", "app|lifestyle|items");
						} else
						{
							if (i + 1 == 5)
							{
								if (FreeStoryGlobals.g_fuseparam_fake_interstitial_1_activated > 0)
								{
									m_adverts[i + 0]= new c_FakeInterstitial().m_FakeInterstitial_new(FreeStoryGlobals.g_fuseparam_fake_interstitial_5_image_url, FreeStoryGlobals.g_fuseparam_fake_interstitial_5_store_url);
								} else
								{
									m_adverts[i + 0]= new c_FakeInterstitial().m_FakeInterstitial_new("", "");
								}

								m_adverts[i + 5]= new c_FakeInterstitial().m_FakeInterstitial_new("Images/fake-ad/offline-ad-" + String.valueOf(i + 1) + ".png", "app|store|staff|com.newstargames.newstarsoccer.trainer_1.1");
							}

						}

					}

				}

			}

		}
	}
}
