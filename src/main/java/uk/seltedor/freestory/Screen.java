/*
 * Keeps a registry of named UI screens, each with its own gadget list, a lazily built flat cache
 * of gadgets and their children, an optional background image and a queue of help boxes. Static
 * fields hold the active screen, pointer position and hit state, fonts, cursor images and the
 * click sound. m_SetUp must run once before screens are drawn, and m_SetActive switches screens,
 * optionally through the GShell stack. Each frame m_Update turns touch state into a one-update
 * m_mhit flag, then either pumps the shell stack or dispatches input to the active screen's
 * gadgets, and m_Render draws the screen, quick messages and cursor.
 */
package uk.seltedor.freestory;

class c_TScreen
{
	/**
	 * Holds the screen that was active before the last switch; when m_setPreviousScreen is false,
	 * the next switch skips recording and sets the flag back to true.
	 */
	static String m_previousScreenName;
	static c_TScreen m_activescreen;
	static c_Image m_defaultbg;
	static c_GImage m_legacyButtonImage, m_legacyLabelImage;
	/**
	 * Registry of every constructed screen in creation order; m_SetActive searches it by name.
	 */
	static c_List14 m_slist;
	static c_BitmapFontWrapper[] m_myfont;
	c_List15 m_lHelp = null;
	String m_name;
	String m_bgUrl;
	boolean m_overrideBgScale;
	static c_GStrata m_oldUIStrata;
	int m_bgAssetVersion;
	static boolean m_setPreviousScreen;
	/**
	 * Last drawMode given to m_SetActive; 2 enables GUIInterface rendering and touch in classic
	 * appearance, while 1 in new appearance keeps m_Update off the shell-pump path.
	 */
	static int m_drawMode;
	/**
	 * Millisecond time the current touch began on the shell path, or 0 while no touch is down.
	 */
	static int m_newuidown;
	c_List16 m_gadgetlist = null;
	/**
	 * Flattened copy of m_gadgetlist with each gadget followed by its children; an empty cache
	 * means it must be rebuilt.
	 */
	c_List16 m_gadgetlistcache = null;
	c_Image m_bg = null;
	/**
	 * Set after a shell screen change so m_Update ignores everything until the touch is released.
	 */
	static boolean m_waitForRelease;
	static boolean	m_GUI_TEXT;
	static boolean m_GUI_GLOSSY;
	static boolean m_GUI_TEXTSHADOWS;
	static boolean m_GUI_SHOWMOUSE;
	static c_Sound	m_sndClick;
	static float m_mx, m_my;
	/**
	 * True for a single update after a touch is released on the legacy input path.
	 */
	static boolean m_mhit;
	static float m_mstartx;
	static float m_mstarty;
	/**
	 * Horizontal drag distance since the press, e.g. a press at x 100 now at x 40 gives -60.
	 */
	static int m_swipe;
	/**
	 * Millisecond time of the current press on the legacy path, or 0 when not pressed.
	 */
	static int m_mdown;
	static c_ImageAsset m_cursor, m_cursor_over;


	/**
	 * Registers the new screen in m_slist, creating the registry on first use; the gadget lists
	 * stay null here and are created by m_CreateScreen.
	 */
	public final c_TScreen m_TScreen_new()
	{
		m_name = "";
		m_bgUrl = "";
		m_bgAssetVersion = 0;
		m_overrideBgScale = false;
		m_gadgetlist = null;
		m_gadgetlistcache = null;
		m_bg = null;
		if (m_slist == null)
		{
			m_slist = new c_List14().m_List_new();
		}
		m_slist.p_AddLast16(this);
		m_lHelp = new c_List15().m_List_new();
		return this;
	}

	/**
	 * Names need not be unique; m_SetActive takes the first registered screen whose name matches
	 * ignoring case.
	 */
	public static c_TScreen m_CreateScreen(final String pname, final String purl ,final int passetVersion,final boolean overrideScale)
	{
		c_TScreen scr;
		bb_various.g_Applog("Create Screen:" + pname);
		scr = new c_TScreen().m_TScreen_new();
		scr.m_name = pname;
		scr.m_bgUrl = purl;
		scr.m_bgAssetVersion = passetVersion;
		scr.m_overrideBgScale = overrideScale;
		scr.m_gadgetlist = new c_List16().m_List_new();
		scr.m_gadgetlistcache = new c_List16().m_List_new();
		if (scr == null)
		{
			bb_various.g_Applog("WARNING! Could not create screen: " + pname);

		}
		return scr;
	}


	/**
	 * Children of each top-level gadget are cleared before the lists are dropped, and the cache is
	 * emptied so it cannot return gadgets that were removed.
	 */
	public final int p_ClearGadgetList()
	{
		c_Enumerator7 lt;
		lt = m_gadgetlist.p_ObjectEnumerator();
		while (lt.p_HasNext())
		{
			final c_TGadget g = lt.p_NextObject();

			if (g.m_children.p_IsEmpty() == false)
			{
				g.p_ClearChildren();
			}
		}
		m_gadgetlist.p_Clear();
		m_gadgetlistcache.p_Clear();
		return 0;
	}

	public final int p_Clear()
	{
		// The active gadget is global, so it is cleared whichever screen it belonged to.
		c_TGadget.m_activegadget = null;
		m_bg = null;
		p_ClearGadgetList();
		m_lHelp.p_Clear();
		return 0;
	}

	/**
	 * After this the registry is empty, so m_SetActive finds no screen until new ones are created;
	 * m_slist must already exist, meaning at least one screen was constructed.
	 */
	public static int m_ClearAll()
	{
		c_Enumerator6 ls;
		m_activescreen = null;
		ls = m_slist.p_ObjectEnumerator();
		while (ls.p_HasNext())
		{
			c_TScreen s;
			s = ls.p_NextObject();
			s.p_Clear();
		}
		m_slist.p_Clear();
		return 0;
	}

	public final int p_AddGadget(final c_TGadget gadget)
	{
		m_gadgetlist.p_AddLast18(gadget);
		// Emptying the cache makes the next p_GetGadgetList rebuild it with the new gadget
		// included.
		m_gadgetlistcache.p_Clear();
		return 0;
	}

	/**
	 * Returns the cache when it is non-empty, otherwise rebuilds it one level deep: a panel P with
	 * children A and B followed by a button C gives P, A, B, C. A screen with no gadgets rebuilds
	 * an empty list on every call. The returned list is the cache itself.
	 */
	public final c_List16 p_GetGadgetList()
	{
		c_Enumerator7 ggts, gets;
		c_List16 glist;

		if (m_gadgetlistcache.p_IsEmpty()==false)
		{
			glist = m_gadgetlistcache;
		} else {


			glist = new c_List16().m_List_new();

			if (m_gadgetlist != null)
			{



				ggts = m_gadgetlist.p_ObjectEnumerator();
				while (ggts.p_HasNext())
				{
					final c_TGadget g;
					g = ggts.p_NextObject();
					if (g != null)
					{

						glist.p_AddLast18(g);
						gets = g.p_GetChildren().p_ObjectEnumerator();
						while (gets.p_HasNext())
						{

							final c_TGadget c;
							c = gets.p_NextObject();
							glist.p_AddLast18(c);
						}
					}
				}
				m_gadgetlistcache.p_Clear();
				m_gadgetlistcache = glist;

			}

		}




		return glist;
	}

	public static int m_ResetMouse()
	{
		m_GUI_SHOWMOUSE = false;
		return 0;
	}



	/**
	 * Picks the first visible, alive top-level gadget; a visible gadget that is not alive has its
	 * first alive child taken instead, without checking that child's hidden flag. If nothing
	 * qualifies, the active gadget is left unchanged. Needs a non-null m_activescreen.
	 */
	public static int m_FindNewActiveGadget()
	{
		c_Enumerator7 gs;
		c_Enumerator7 gs2;
		gs = m_activescreen.m_gadgetlist.p_ObjectEnumerator();
		while (gs.p_HasNext())
		{
			c_TGadget gd;

			gd = gs.p_NextObject();

			if (gd.m_hidden == 0)
			{
				if (gd.m_alive != 0)
				{
					c_TGadget.m_activegadget = gd;
					break;
				} else
				{
					gs2 = gd.m_children.p_ObjectEnumerator();
					while (gs2.p_HasNext())
					{
						final c_TGadget cg;
						cg = gs2.p_NextObject();
						if (cg.m_alive != 0)
						{
							c_TGadget.m_activegadget = cg;
							return 0;
						}
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Matches names ignoring case, checking each top-level gadget and then its children before
	 * moving on; a match is taken whatever its hidden or alive state. With no match it falls back
	 * to m_FindNewActiveGadget.
	 */
	public static int m_SetActiveGadget(final String gadgetName)
	{
		c_Enumerator7 gs;
		c_Enumerator7 gs2;
		gs = m_activescreen.m_gadgetlist.p_ObjectEnumerator();

		while (gs.p_HasNext())
		{
			c_TGadget gd;
			gd = gs.p_NextObject();

			if (gd.m_name.toLowerCase().compareTo(gadgetName.toLowerCase()) == 0)
			{
				c_TGadget.m_activegadget = gd;
				return 0;
			} else
			{
				gs2 = gd.m_children.p_ObjectEnumerator();

				while (gs2.p_HasNext())
				{
					c_TGadget cg;
					cg = gs2.p_NextObject();
					if (cg.m_name.toLowerCase().compareTo(gadgetName.toLowerCase()) == 0)
					{
						c_TGadget.m_activegadget = cg;
						return 0;
					}

				}

			}
		}
		m_FindNewActiveGadget();
		return 0;
	}
	/**
	 * Routes the switch through GShell in new appearance, or in classic appearance when drawMode
	 * is 2: pop when doPop is set, otherwise push or set. It then activates the first registered
	 * screen whose name matches ignoring case. If no name matches, m_activescreen stays the old
	 * screen. Returns the shell screen, or null when the shell was not used.
	 */
	public static c_GScreen m_SetActive(final String name, final String pushScene, final String gGadget, boolean doPush, boolean doPop, int drawMode)
	{
		c_GScreen newGScreen = null;

		c_Enumerator6  s;
		if (m_activescreen != null)
		{
			if (m_setPreviousScreen)
			{
				m_previousScreenName = m_activescreen.m_name;
			} else
			{
				m_setPreviousScreen = true;
			}
		}
		c_TweakValueString.m_Get("Menu", "CurrentScreen").m_value = name;
		c_TweakValueString.m_Get("Menu", "BorderScreen").m_value = "borders";

		bb_GSUIUtility.g_GSOnSetScreenActive(name);
		c_TScreen.m_drawMode = drawMode;

		if (FreeStoryGlobals.g_IsAppearanceNew() || 
				(FreeStoryGlobals.g_IsAppearanceClassic() && c_TScreen.m_drawMode == 2))
		{
			String gsName = name;
			if (name.compareTo("message") == 0)
			{
				// The "message" screen is mapped to the shell screen name that c_SetMessageScreen
				// supplies.
				gsName = c_SetMessageScreen.m_GetScreen();
			}
			if (doPop)
			{
				newGScreen = c_GShell.m_Pop(pushScene);
			} else
			{
				if (doPush)
				{
					newGScreen = c_GShell.m_Push(pushScene, gsName, false, true);
				} else
				{
					newGScreen = c_GShell.m_SetActive(pushScene, gsName, false, true);
				}
			}


			if (newGScreen != null)
			{
				m_waitForRelease = true;
			}
		}
		bb_std_lang.print("SetActive: " + name);
		m_ResetMouse();

		// Only the active screen keeps a background image; the image is reloaded from m_bgUrl
		// whenever that screen becomes active again.
		if (m_activescreen != null)
		{
			if (m_activescreen.m_bg != null)
			{
				m_activescreen.m_bg = null;
			}
		}

		s = m_slist.p_ObjectEnumerator();
		while (s.p_HasNext())
		{
			c_TScreen scr;
			scr = s.p_NextObject();

			if (scr.m_name.toLowerCase().compareTo(name.toLowerCase()) == 0)
			{
				m_activescreen = scr;
				// The cache is emptied so gadgets changed while the screen was inactive are picked
				// up.
				m_activescreen.m_gadgetlistcache.p_Clear();
				if (m_activescreen.m_bgUrl.compareTo("") != 0)
				{

					m_activescreen.m_bg = bb_various.g_LoadMyImage(m_activescreen.m_bgUrl, 1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,m_activescreen.m_bgAssetVersion);

				}

				// "startransition" is exempt from the empty-screen log.
				if (m_activescreen.m_name.compareTo("startransition") != 0)
				{
					if (m_activescreen.m_gadgetlist == null || m_activescreen.m_gadgetlist.p_Count() == 0)
					{
						bb_various.g_Applog("EmptyScreen: " + m_activescreen.m_name);
					}
				}
				break;
			}
		}

		// With no gadget named, the current active gadget's name is looked up again on the new
		// screen if that gadget is alive and visible.
		if (gGadget.compareTo("") == 0)
		{

			if (c_TGadget.m_activegadget != null)
			{
				if (c_TGadget.m_activegadget.m_alive != 0 && c_TGadget.m_activegadget.m_hidden == 0)
				{
					m_SetActiveGadget(c_TGadget.m_GetActiveGadgetName());
				}
			}

		} else
		{
			m_SetActiveGadget(gGadget);
		}
		return newGScreen;
	}


	/**
	 * Existing fonts are unloaded first so repeated calls do not stack fonts. The font set is
	 * chosen by appearance. Glyph data is reloaded and m_myfont is rebuilt, and DrawMyText indexes
	 * m_myfont by font size.
	 */
	public static int m_LoadFonts()
	{
		c_FontManagerFR.m_Get().p_Unload();
		c_FontManagerFR.m_fontPath.p_SetPath("Fonts/");
		c_FontManagerFR.m_Get().p_SetConfig("Fonts.txt");
		if (FreeStoryGlobals.g_IsAppearanceClassic())
		{
			c_FontManagerFR.m_Get().p_Load2("default", "Fonts/SlotsCache.txt",0,0);
		} 
		else
		{
			c_FontManagerFR.m_Get().p_Load2("new", "Fonts/SlotsCache.txt",0,0);
		}
		c_TLocale.m_ReloadGlyphsData();
		m_myfont = c_BitmapFontWrapper.m_WrapFontRendererFonts();
		return 0;
	}

	/**
	 * Stores the flag; m_DrawShadow is cleared on every wrapper whatever shad is, and DrawMyText
	 * draws its own offset shadow. m_myfont must already be loaded.
	 */
	public static int m_SetTextShadows(boolean shad)
	{
		int i;
		m_GUI_TEXTSHADOWS = shad;
		if (m_myfont.length != 0)
		{
			i = 0;
			while (i <= (bb_std_lang.length(m_myfont) - 1))
			{
				m_myfont[i].m_DrawShadow=false;
				i++;
			}
		}
		return 0;
	}

	public static int m_SetUp(final c_Image bgImage, boolean shads)
	{
		bb_various.g_Applog("TScreen.SetUp");
		m_defaultbg = bgImage;
		// Fonts load before m_SetTextShadows because that call walks m_myfont.
		m_LoadFonts();

		m_SetTextShadows(shads);
		
		m_cursor = bb_various.g_LoadMyImageAsset("Images/Interface/Buttons/Cursor.png", 1, 1,false,0,0);
		m_cursor_over = bb_various.g_LoadMyImageAsset("Images/Interface/Buttons/Cursor_Over.png", 1, 1,false,0,0);

		// Both cursors get a handle of (8, 0) so they share the same hotspot when drawn at the
		// pointer.
		m_cursor.p_SetHandle3(8, 0);
		m_cursor_over.p_SetHandle3(8, 0);
		m_sndClick = bb_various.g_LoadMySound("Sounds/Click." + FreeStoryGlobals.g_fmt);
		m_ResetMouse();

		c_TGadget.m_SetUp();
		return 0;
	}
	/**
	 * Help boxes are shown in the order they are added, starting with p_DoHelp and advancing with
	 * p_NextHelp.
	 */
	public final int p_AddHelp(final String gadgetName, final String helpText, int helpAlign)
	{
		final c_THelpBox helpBox;
		helpBox = c_THelpBox.m_Create(gadgetName, 0, 0, 0, 0, helpText, helpAlign, 0);

		m_lHelp.p_AddLast17(helpBox);
		return 0;
	}


	/**
	 * Returns null so a caller can clear its reference in one assignment; m_activescreen is not
	 * reset here.
	 */
	public final c_TScreen p_Unload()
	{
		p_ClearGadgetList();
		m_bg = null;
		m_lHelp.p_Clear();
		m_slist.p_RemoveFirst4(this);
		return null;
	}
	/**
	 * Compares names exactly, including case, across the flattened list, so children are found
	 * too.
	 */
	public final c_TGadget p_GetGadgetByName(final String gadgetName)
	{

		c_Enumerator7 ggs;
		ggs = p_GetGadgetList().p_ObjectEnumerator();
		while (ggs.p_HasNext())
		{
			c_TGadget g;
			g = ggs.p_NextObject();
			if (g.m_name.compareTo(gadgetName) == 0)
			{
				return g;
			}
		}
		return null;
	}
	/**
	 * Hides the box that is showing and plays the click. If that box's gadget name contains
	 * "btn_Help", the box is removed and the tour ends. Otherwise the next box whose gadget is
	 * visible is shown, and boxes for hidden gadgets are passed over. When the shown box is last,
	 * no box is left showing. Every box's gadget name must resolve, because the lookup result is
	 * dereferenced.
	 */
	public final int p_NextHelp()
	{
		boolean getNext = false;

		c_Enumerator10 hs;

		hs = m_lHelp.p_ObjectEnumerator();
		for (boolean hasNext = hs.p_HasNext(); hasNext; hasNext = hs.p_HasNext())
		{
			final c_THelpBox h;
			h = hs.p_NextObject();
			if (h.m_show)
			{
				h.m_show = false;
				getNext = true;
				bb_various.g_PlayMySound(m_sndClick, 1, 0,1f, 1f, true);
				if (h.m_gdgname.indexOf("btn_Help") != -1)
				{
					m_lHelp.p_RemoveFirst5(h);
					break;
				}
			} else
			{
				if (getNext)
				{
					// If on the right or left, may need to pan to find this item.
					c_TGadget gd = p_GetGadgetByName(h.m_gdgname);
					if (gd.m_hidden == 0)
					{
						// The check uses x plus x offset against the range 0 to 640.
						if ((gd.m_x + gd.m_xoff < 0) || (gd.m_x + gd.m_xoff > 640))
						{
							// We need to find this gadget
							c_TGadget sc = null;
							c_Enumerator7 gs = p_GetGadgetList().p_ObjectEnumerator();
							for (boolean gsIsNotNull = gs.p_HasNext(); gsIsNotNull; gsIsNotNull = gs.p_HasNext())
							{
								c_TGadget s;
								s = gs.p_NextObject();
								c_Enumerator7 gcs = s.m_children.p_ObjectEnumerator();
								for (boolean gcsIsNotNull = gcs.p_HasNext(); gcsIsNotNull; gcsIsNotNull = gcs.p_HasNext())
								{
									c_TGadget c;
									c = gcs.p_NextObject();
									// If this child is the one we want
									if (c == gd)
									{
										// Then this will be what we slide to.
										sc = s;
									}
								}
							}
							// Every scrollable panel gets slidex set to minus the owning gadget's
							// x, e.g. an owner at x 1280 gives -1280; m_Update then eases the
							// panels there.
							if (sc != null)
							{
								gs = p_GetGadgetList().p_ObjectEnumerator();
								hasNext = gs.p_HasNext();
								while (hasNext)
								{
									c_TGadget s;
									s = gs.p_NextObject();
									if (bb_std_lang.as(c_TPanel.class, s) != null)
									{
										if (bb_std_lang.as(c_TPanel.class, s).m_canscroll)
										{
											bb_std_lang.as(c_TPanel.class, s).m_slidex = -sc.m_x;
											bb_std_lang.as(c_TPanel.class, s).m_touching = false;
										}
									}
									hasNext = gs.p_HasNext();
								}
							}
						}

						h.m_show = true;
						break;
					}
				}

			}
		}


		return 0;
	}
	
	public final int p_CheckInput()
	{
		// Hit testing walks the flattened list, so a top-level gadget reporting mouse-over is
		// chosen before its own children; m_mhit then triggers p_Hit on it.
		c_TGadget.m_activegadget = null;
		c_Enumerator7 iter;

		iter = p_GetGadgetList().p_ObjectEnumerator();

		while (iter.p_HasNext())
		{
			c_TGadget g;
			g = iter.p_NextObject();

			if (g.m_hidden == 0 && g.m_alive != 0)
			{

				if (g.p_MouseOver() != 0)
				{
					c_TGadget.m_activegadget = g;
					break;
				}

			}
		}
		
		if (c_TGadget.m_activegadget != null )
		{
			if (c_TGadget.m_activegadget.m_alive != 0 && c_TGadget.m_activegadget.m_hidden == 0)
			{		
				if (m_mhit)
				{	
					bb_various.g_Applog("Hit!");
					c_TGadget.m_activegadget.p_Hit();
				}
			}
		}

		return 0;
	}

	/**
	 * Draws only through GUIInterface, in new appearance while g_flushAssetsState is 0 or in
	 * classic appearance with drawMode 2; otherwise nothing is drawn.
	 */
	public final void p_Draw()
	{
		if ((FreeStoryGlobals.g_IsAppearanceNew() && (FreeStoryGlobals.g_flushAssetsState == 0)) 
		|| (FreeStoryGlobals.g_IsAppearanceClassic() && m_drawMode == 2))
		{
			c_GUIInterface.m_Get().p_Render();
			c_GUIInterface.m_Get().p_ConsumeTouch();
		}
	}
	public static int m_Update()
	{
		// While waiting for release, the whole update returns early, including the game-time pump.
		if (m_waitForRelease)
		{
			if (bb_input.g_TouchDown(0) != 0)
			{
				return 0;
			}
			else
			{
				m_waitForRelease = false;
			}
		}
		m_mx = bb_virtualdisplay.g_VTouchX(0, false);
		m_my = bb_virtualdisplay.g_VTouchY(0, false);
		m_mhit = false;
		if ((FreeStoryGlobals.g_IsAppearanceNew() || 
				(FreeStoryGlobals.g_IsAppearanceClassic() && c_TScreen.m_drawMode == 2)) )
		{
			c_GUIInterface.m_Get().p_CheckTouch();
		}
		
		if (bb_touch.g_gtouchdown)
		{
				m_mstartx = m_mx;
				m_mstarty = m_my;
		}
		c_GScreen s = c_GShell.m_GetCurrent("GameScreen");
		// The shell path runs when the appearance is not classic, a GameScreen shell screen
		// exists, and new appearance is not combined with drawMode 1.
		if (!FreeStoryGlobals.g_IsAppearanceClassic() && s != null && (!FreeStoryGlobals.g_IsAppearanceNew() || c_TScreen.m_drawMode != 1) )
		{
			if (bb_touch.g_gtouchdown)
			{
				if (m_newuidown == 0)
				{
					m_newuidown = bb_app.g_Millisecs();
				}
			}
			else
			{
				m_newuidown = 0;
			}
			
			c_Stack11 stack = c_GShell.m_shellMap.p_Get("GameScreen");
			if (stack != null && stack.p_IsEmpty() == false)
			{
				// The top of the stack is pumped with true and entries at index 0 up to length
				// minus 2 with false.
				stack.p_Top().p_Pump(true);
				for (int i = 0;i <= stack.p_Length2() - 2; i++)
				{
					stack.p_Get2(i).p_Pump(false);
				}
			}
			
		}
		else
		{
			// A pending quick message treats the touch as released so it can be dismissed
			if ((bb_input.g_TouchDown(0) != 0 || bb_input.g_TouchHit(0) != 0) && c_TQuickMessage.m_Count() == 0)
			{
				if (m_mdown == 0)
				{
					m_mdown = bb_app.g_Millisecs();
					m_mstartx = m_mx;
					m_mstarty = m_my;
					m_swipe = 0;
				} else
				{
					m_swipe = (int) (m_mx - m_mstartx);
				}
			} else
			{
				// A release after a press becomes m_mhit, or clears pending quick messages
				// instead.
				if (m_mdown > 0)
				{
					if (c_TQuickMessage.m_Count() != 0)
					{
						c_TQuickMessage.m_ClearAll(false);
					} else
					{
						m_mhit = true;
					}
				}
				m_mdown = 0;
			}
		}
		
		

		bb_timers.g_PumpGameTime();

		// Game time is pumped even when no screen is active.
		if (m_activescreen == null)
		{
			return 0;
		}
		bb_sigui.g_ScreenUpdateExtra(m_activescreen.m_name);
		
		bb_various.g_FeelGoodUpdate();	


		if (m_activescreen != null)
		{

			// While any help box is showing, a hit advances the tour and gadget input is skipped.
			// Scrollable panels move 10% of the remaining gap toward slidex each update: xoff 0
			// and slidex -1280 give -128, then -243.2.
			for (c_Enumerator10 helpIter = m_activescreen.m_lHelp.p_ObjectEnumerator(); helpIter.p_HasNext(); )
			{
				final c_THelpBox h = helpIter.p_NextObject();
				if (h.m_show)
				{
					if (m_mhit)
					{
						m_mhit = false;
						m_activescreen.p_NextHelp();
					}

					for (c_Enumerator7 en6 = m_activescreen.m_gadgetlist.p_ObjectEnumerator(); en6.p_HasNext(); )
					{
						final c_TGadget p = en6.p_NextObject();
						if (bb_std_lang.as(c_TPanel.class, p) != null)
						{
							if (bb_std_lang.as(c_TPanel.class, p).m_canscroll && bb_std_lang.as(c_TPanel.class, p).m_xoff != bb_std_lang.as(c_TPanel.class, p).m_slidex)
							{
								bb_std_lang.as(c_TPanel.class, p).m_xoff += 0.1f * (bb_std_lang.as(c_TPanel.class, p).m_slidex - bb_std_lang.as(c_TPanel.class, p).m_xoff);
								bb_std_lang.as(c_TPanel.class, p).p_OffsetPosition(bb_std_lang.as(c_TPanel.class, p).m_xoff, 0);
							}
						}
					}
					return 0;
				}
			}

			c_Enumerator7 gle;
			gle = m_activescreen.p_GetGadgetList().p_ObjectEnumerator();
			while (gle.p_HasNext())
			{
				c_TGadget cs;
				cs = gle.p_NextObject();
				// An open combo receives exclusive updates until it closes.
				if (bb_std_lang.as(c_TCombo.class, cs) != null)
				{
					if (bb_std_lang.as(c_TCombo.class, cs).m_activated != 0)
					{
						cs.p_Update();
						return 0;
					}
				}
			}

			// A text box that is taking input keeps focus and receives hits directly, bypassing
			// p_CheckInput so the pointer cannot move focus.
			if (bb_std_lang.as(c_TInputBox.class, c_TGadget.m_activegadget) != null && bb_std_lang.as(c_TInputBox.class, c_TGadget.m_activegadget).m_gettinginput != 0)
			{
				c_TGadget.m_activegadget.p_Update();
				if (m_mhit)
				{
					c_TGadget.m_activegadget.p_Hit();
				}
			} else
			{
				m_activescreen.p_CheckInput();
				for (c_Enumerator7 en7 = m_activescreen.p_GetGadgetList().p_ObjectEnumerator(); en7.p_HasNext(); )
				{
					final c_TGadget g = en7.p_NextObject();
					g.p_Update();
					g.p_UpdateChildren();
				}
			}

			// Progress bars are updated here after either input branch.
			for (c_Enumerator7 en8 = m_activescreen.p_GetGadgetList().p_ObjectEnumerator(); en8.p_HasNext(); )
			{
				final c_TGadget p = en8.p_NextObject();
				if (bb_std_lang.as(c_TProgressBar.class, p) != null)
				{
					bb_std_lang.as(c_TProgressBar.class, p).p_Update();
				}

			}
		}
		return 0;
	}



	/**
	 * The over image is used whenever any gadget is active; m_ResetMouse hides the cursor, so
	 * m_SetUp and m_SetActive both hide it.
	 */
	public static int m_DrawMouse()
	{
		if (m_GUI_SHOWMOUSE)
		{
			bb_graphics.g_SetAlpha(1.0f, 0);
			if (c_TGadget.m_activegadget != null)
			{
				bb_graphics.g_DrawImage2(m_cursor_over.p_GetAsset(), m_mx, m_my, 0.0f, FreeStoryGlobals.g_drawscl, FreeStoryGlobals.g_drawscl, 0);
			} else
			{
				bb_graphics.g_DrawImage2(m_cursor.p_GetAsset(), m_mx, m_my, 0.0f, FreeStoryGlobals.g_drawscl, FreeStoryGlobals.g_drawscl, 0);
			}
		}
		return 0;
	}
	/**
	 * The cursor is drawn last so it sits above quick messages and the shop overlay.
	 */
	public static int m_Render()
	{
	
		if (m_activescreen != null)
		{
			
			m_activescreen.p_Draw();
		}
		c_TQuickMessage.m_DrawAll();
		c_ShopOverlay.m_Update();
		m_DrawMouse();
		return 0;
	}

	
	/**
	 * Queues an unrotated, axis-aligned packet with unit i and j axes on the old UI strata;
	 * nothing is queued while m_oldUIStrata is null.
	 */
	public static int m_AddToOldStrata(final c_GImage source, float dx, float dy, float sx, float sy, float ox, float oy, final c_GColour col, int srcBlend, int destBlend)
	{
		if (m_oldUIStrata != null) 
		{
			final c_SlicedImagePacket sip;
			
			sip = c_RenderPool.m_AllocateAndQueue2(m_oldUIStrata);
			sip.m_x = dx;
			sip.m_y = dy;
			sip.m_w = sx;
			sip.m_h = sy;
			sip.m_hx = ox;
			sip.m_hy = oy;
			sip.m_ix = 1.0f;
			sip.m_iy = 0.0f;
			sip.m_jx = 0.0f;
			sip.m_jy = 1.0f;
			sip.m_col.p_Clone4(col);
			sip.m_source = source;
			sip.m_srcblend = srcBlend;
			sip.m_destblend = destBlend;

		}
		return 0;
	}
	/**
	 * Draws only when m_GUI_TEXT is set, and fntSize must index m_myfont. Alignment codes other
	 * than those listed leave the position unchanged. Centring 80-pixel-wide text at tx 200 starts
	 * it at 160.
	 */
	public static int m_DrawMyText(String txt, float tx, float ty, int alignX, int alignY, String col, float alf, int fntSize)
	{
		if (m_GUI_TEXT)
		{
			// At draw scale 2, size 2 falls back to font 1.
			if (fntSize == 2 && FreeStoryGlobals.g_drawscl == 2.0f)
			{
				fntSize = 1;
			}

			switch (alignX)
			{
				case 1://"Left"
					break;
				case 2://"Center"
					tx -= ((float)(m_myfont[fntSize].p_GetTxtWidth(txt)) / 2.0f);
					break;
				case 4://"Right"
					tx -= ((float)(m_myfont[fntSize].p_GetTxtWidth(txt)));
					break;
			}

			switch (alignY)
			{
				case 8://Top
					break;
				case 2://Middle
					ty -= ((float)(m_myfont[fntSize].p_GetFontHeight2()) / 2.0f);
					break;
				case 32://Bottom
					ty -= ((float)m_myfont[fntSize].p_GetFontHeight2());
					break;
			}
			// Shadow offset in pixels
			int i = 1;
			// The shadow is drawn in black at half the requested alpha, then the text is drawn in
			// the hex colour. Colour and alpha are reset to white and 1 so later drawing is not
			// tinted.
			bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f, 0);
			bb_graphics.g_SetAlpha(0.5f * alf, 0);
			m_myfont[fntSize].p_DrawText2(txt, (float)(i) + tx, (float)(i) + ty);
			bb_various.g_SetHexColour(col);
			bb_graphics.g_SetAlpha(alf, 0);

			m_myfont[fntSize].p_DrawText2(txt, tx, ty);
			bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f, 0);
			bb_graphics.g_SetAlpha(1.0f, 0);

		}
		return 0;
	}

	/**
	 * Shows only the first help box; p_NextHelp advances the tour from there.
	 */
	public final int p_DoHelp()
	{
		final c_Enumerator10 enumerator1;
		final c_THelpBox h;
		enumerator1 = this.m_lHelp.p_ObjectEnumerator();
		if (enumerator1.p_HasNext())
		{
			h = enumerator1.p_NextObject();
			h.m_show = true;

		}

		return 0;
	}


	public static int m_Help()
	{
		if ((m_activescreen != null))
		{
			m_activescreen.p_DoHelp();
		}
		return 0;
	}




}
