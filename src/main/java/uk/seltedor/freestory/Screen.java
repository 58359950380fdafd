package uk.seltedor.freestory;

class Screen
{
	static String previousScreenName;
	static Screen activeScreen;
	static Image defaultBg;
	static GImage legacyButtonImage, legacyLabelImage;
	static ScreenList screens;
	static BitmapFontWrapper[] myFont;
	HelpList helps = null;
	String name;
	String bgUrl;
	boolean overrideBgScale;
	static GStrata oldUiStrata;
	int bgAssetVersion;
	static boolean setPreviousScreen;
	static int drawMode;
	static int newUiDown;
	GadgetList gadgets = null;
	GadgetList gadgetCache = null;
	Image bg = null;
	static boolean waitForRelease;
	static boolean	guiText;
	static boolean guiGlossy;
	static boolean guiTextShadows;
	static boolean guiShowMouse;
	static Sound	clickSound;
	static float mX, mY;
	static boolean mHit;
	static float mStartX;
	static float mStartY;
	static int swipe;
	static int mDown;
	static ImageAsset cursor, cursorOver;


	/**
	 * Every initialised screen registers itself in the shared list, which is created on first use.
	 * unload removes it.
	 */
	public final Screen init()
	{
		name = "";
		bgUrl = "";
		bgAssetVersion = 0;
		overrideBgScale = false;
		gadgets = null;
		gadgetCache = null;
		bg = null;
		if (screens == null)
		{
			screens = new ScreenList().init();
		}
		screens.addLast(this);
		helps = new HelpList().init();
		return this;
	}

	public static Screen createScreen(final String pname, final String purl ,final int passetVersion,final boolean overrideScale)
	{
		Screen scr;
		bb_various.g_Applog("Create Screen:" + pname);
		scr = new Screen().init();
		scr.name = pname;
		scr.bgUrl = purl;
		scr.bgAssetVersion = passetVersion;
		scr.overrideBgScale = overrideScale;
		scr.gadgets = new GadgetList().init();
		scr.gadgetCache = new GadgetList().init();
		if (scr == null)
		{
			bb_various.g_Applog("WARNING! Could not create screen: " + pname);

		}
		return scr;
	}


	public final int clearGadgetList()
	{
		GadgetEnumerator lt;
		lt = gadgets.objectEnumerator();
		while (lt.hasNext())
		{
			final Gadget g = lt.nextObject();

			if (g.children.isEmpty() == false)
			{
				g.clearChildren();
			}
		}
		gadgets.clear();
		gadgetCache.clear();
		return 0;
	}

	/**
	 * Also clears the global active gadget, even when that gadget belongs to another screen.
	 */
	public final int clear()
	{
		Gadget.activeGadget = null;
		bg = null;
		clearGadgetList();
		helps.clear();
		return 0;
	}

	/**
	 * Needs at least one screen created, since screens is null until then.
	 */
	public static int clearAll()
	{
		ScreenEnumerator ls;
		activeScreen = null;
		ls = screens.objectEnumerator();
		while (ls.hasNext())
		{
			Screen s;
			s = ls.nextObject();
			s.clear();
		}
		screens.clear();
		return 0;
	}

	/**
	 * Clearing the cache makes the next getGadgetList rebuild so the new gadget is included.
	 */
	public final int addGadget(final Gadget gadget)
	{
		gadgets.addLast(gadget);
		gadgetCache.clear();
		return 0;
	}

	/**
	 * Returns the gadgets flattened one level deep, each top-level gadget followed by its direct
	 * children. For example, A(a1,a2),B gives A,a1,a2,B. The result is cached until the cache is
	 * cleared. An empty result is never treated as cached, so it is rebuilt on each call.
	 */
	public final GadgetList getGadgetList()
	{
		GadgetEnumerator ggts, gets;
		GadgetList glist;

		if (gadgetCache.isEmpty()==false)
		{
			glist = gadgetCache;
		} else {


			glist = new GadgetList().init();

			if (gadgets != null)
			{



				ggts = gadgets.objectEnumerator();
				while (ggts.hasNext())
				{
					final Gadget g;
					g = ggts.nextObject();
					if (g != null)
					{

						glist.addLast(g);
						gets = g.getChildren().objectEnumerator();
						while (gets.hasNext())
						{

							final Gadget c;
							c = gets.nextObject();
							glist.addLast(c);
						}
					}
				}
				gadgetCache.clear();
				gadgetCache = glist;

			}

		}




		return glist;
	}

	public static int resetMouse()
	{
		guiShowMouse = false;
		return 0;
	}



	/**
	 * Picks the first visible live top-level gadget. If a visible top-level gadget is not live,
	 * its live children are tried instead. Children of hidden gadgets are never picked. If none
	 * qualify, the active gadget is left unchanged.
	 */
	public static int findNewActiveGadget()
	{
		GadgetEnumerator gs;
		GadgetEnumerator gs2;
		gs = activeScreen.gadgets.objectEnumerator();
		while (gs.hasNext())
		{
			Gadget gd;

			gd = gs.nextObject();

			if (gd.hidden == 0)
			{
				if (gd.alive != 0)
				{
					Gadget.activeGadget = gd;
					break;
				} else
				{
					gs2 = gd.children.objectEnumerator();
					while (gs2.hasNext())
					{
						final Gadget cg;
						cg = gs2.nextObject();
						if (cg.alive != 0)
						{
							Gadget.activeGadget = cg;
							return 0;
						}
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Names match case-insensitively, top-level gadgets first and then their children, without
	 * checking visibility. With no match, it falls back to findNewActiveGadget.
	 */
	public static int setActiveGadget(final String gadgetName)
	{
		GadgetEnumerator gs;
		GadgetEnumerator gs2;
		gs = activeScreen.gadgets.objectEnumerator();

		while (gs.hasNext())
		{
			Gadget gd;
			gd = gs.nextObject();

			if (gd.name.toLowerCase().compareTo(gadgetName.toLowerCase()) == 0)
			{
				Gadget.activeGadget = gd;
				return 0;
			} else
			{
				gs2 = gd.children.objectEnumerator();

				while (gs2.hasNext())
				{
					Gadget cg;
					cg = gs2.nextObject();
					if (cg.name.toLowerCase().compareTo(gadgetName.toLowerCase()) == 0)
					{
						Gadget.activeGadget = cg;
						return 0;
					}

				}

			}
		}
		findNewActiveGadget();
		return 0;
	}
	/**
	 * doPop takes priority over doPush. Either way, GShell receives the mapped name (for
	 * "message") while the Screen lookup below still uses the given name.
	 */
	public static GScreen setActive(final String name, final String pushScene, final String gGadget, boolean doPush, boolean doPop, int drawMode)
	{
		GScreen newGScreen = null;

		ScreenEnumerator  s;
		if (activeScreen != null)
		{
			// When setPreviousScreen is false, this activation leaves previousScreenName unchanged
			// and re-enables recording for later switches.
			if (setPreviousScreen)
			{
				previousScreenName = activeScreen.name;
			} else
			{
				setPreviousScreen = true;
			}
		}
		TweakValueString.get("Menu", "CurrentScreen").value = name;
		TweakValueString.get("Menu", "BorderScreen").value = "borders";

		GSUIUtility.gsOnSetScreenActive(name);
		Screen.drawMode = drawMode;

		if (FreeStoryGlobals.isAppearanceNew() || 
				(FreeStoryGlobals.isAppearanceClassic() && Screen.drawMode == 2))
		{
			String gsName = name;
			if (name.compareTo("message") == 0)
			{
				gsName = SetMessageScreen.getScreen();
			}
			if (doPop)
			{
				newGScreen = GShell.pop(pushScene);
			} else
			{
				if (doPush)
				{
					newGScreen = GShell.push(pushScene, gsName, false, true);
				} else
				{
					newGScreen = GShell.setActive(pushScene, gsName, false, true);
				}
			}


			if (newGScreen != null)
			{
				// Swallows the touch that triggered this switch. See update.
				waitForRelease = true;
			}
		}
		bb_std_lang.print("SetActive: " + name);
		resetMouse();

		if (activeScreen != null)
		{
			if (activeScreen.bg != null)
			{
				activeScreen.bg = null;
			}
		}

		s = screens.objectEnumerator();
		while (s.hasNext())
		{
			Screen scr;
			scr = s.nextObject();

			if (scr.name.toLowerCase().compareTo(name.toLowerCase()) == 0)
			{
				activeScreen = scr;
				activeScreen.gadgetCache.clear();
				if (activeScreen.bgUrl.compareTo("") != 0)
				{

					activeScreen.bg = bb_various.g_LoadMyImage(activeScreen.bgUrl, 1,Image.defaultFlags,FreeStoryGlobals.useResizedMatchAssets,activeScreen.bgAssetVersion);

				}

				if (activeScreen.name.compareTo("startransition") != 0)
				{
					if (activeScreen.gadgets == null || activeScreen.gadgets.count() == 0)
					{
						bb_various.g_Applog("EmptyScreen: " + activeScreen.name);
					}
				}
				return newGScreen;
			}
		}

		if (gGadget.compareTo("") == 0)
		{

			if (Gadget.activeGadget != null)
			{
				if (Gadget.activeGadget.alive != 0 && Gadget.activeGadget.hidden == 0)
				{
					setActiveGadget(Gadget.getActiveGadgetName());
				}
			}

		} else
		{
			setActiveGadget(gGadget);
		}
		return newGScreen;
	}


	/**
	 * The old fonts are unloaded before the path and config change. The wrappers are built only
	 * after glyph data reloads.
	 */
	public static int loadFonts()
	{
		FontManagerFR.get().unload();
		FontManagerFR.fontPath.setPath("Fonts/");
		FontManagerFR.get().setConfig("Fonts.txt");
		if (FreeStoryGlobals.isAppearanceClassic())
		{
			FontManagerFR.get().load("default", "Fonts/SlotsCache.txt",0,0);
		} 
		else
		{
			FontManagerFR.get().load("new", "Fonts/SlotsCache.txt",0,0);
		}
		Locale.reloadGlyphsData();
		myFont = BitmapFontWrapper.wrapFontRendererFonts();
		return 0;
	}

	public static int setTextShadows(boolean shad)
	{
		int i;
		guiTextShadows = shad;
		if (myFont.length != 0)
		{
			i = 0;
			while (i <= (bb_std_lang.length(myFont) - 1))
			{
				myFont[i].drawShadow=false;
				i++;
			}
		}
		return 0;
	}

	/**
	 * Fonts must load before setTextShadows, which walks myFont.
	 */
	public static int setUp(final Image bgImage, boolean shads)
	{
		bb_various.g_Applog("TScreen.SetUp");
		defaultBg = bgImage;
		loadFonts();

		setTextShadows(shads);
		
		cursor = bb_various.g_LoadMyImageAsset("Images/Interface/Buttons/Cursor.png", 1, 1,false,0,0);
		cursorOver = bb_various.g_LoadMyImageAsset("Images/Interface/Buttons/Cursor_Over.png", 1, 1,false,0,0);

		cursor.setHandle(8, 0);
		cursorOver.setHandle(8, 0);
		clickSound = bb_various.g_LoadMySound("Sounds/Click." + FreeStoryGlobals.fmt);
		resetMouse();

		Gadget.setUp();
		return 0;
	}
	public final int addHelp(final String gadgetName, final String helpText, int helpAlign)
	{
		final HelpBox helpBox;
		helpBox = HelpBox.create(gadgetName, 0, 0, 0, 0, helpText, helpAlign, 0);

		helps.addLast(helpBox);
		return 0;
	}


	/**
	 * Returns null so a caller can drop its reference in one statement.
	 */
	public final Screen unload()
	{
		clearGadgetList();
		bg = null;
		helps.clear();
		screens.removeFirst(this);
		return null;
	}
	public final Gadget getGadgetByName(final String gadgetName)
	{

		GadgetEnumerator ggs;
		ggs = getGadgetList().objectEnumerator();
		while (ggs.hasNext())
		{
			Gadget g;
			g = ggs.nextObject();
			if (g.name.compareTo(gadgetName) == 0)
			{
				return g;
			}
		}
		return null;
	}
	/**
	 * Hides the help box now shown and shows the next one whose gadget is visible. Hidden gadgets'
	 * helps are skipped. A help on a gadget whose name contains "btn_Help" ends the sequence and
	 * is removed from the list. Each help after the shown one must name a gadget on this screen.
	 */
	public final int nextHelp()
	{
		boolean getNext = false;

		HelpEnumerator hs;

		hs = helps.objectEnumerator();
		for (boolean hasNext = hs.hasNext(); hasNext; hasNext = hs.hasNext())
		{
			final HelpBox h;
			h = hs.nextObject();
			if (h.show)
			{
				h.show = false;
				getNext = true;
				bb_various.g_PlayMySound(clickSound, 1, 0,1f, 1f, true);
				if (h.gdgName.indexOf("btn_Help") != -1)
				{
					helps.removeFirst(h);
					break;
				}
			} else
			{
				if (getNext)
				{
					// If on the right or left, may need to pan to find this item.
					Gadget gd = getGadgetByName(h.gdgName);
					if (gd.hidden == 0)
					{
						// The gadget lies outside the 0..640 range. Its parent in the flattened
						// list is found, the last match wins, and every scrollable panel is told
						// to slide to -parent.x.
						if ((gd.x + gd.xoff < 0) || (gd.x + gd.xoff > 640))
						{
							// We need to find this gadget
							Gadget sc = null;
							GadgetEnumerator gs = getGadgetList().objectEnumerator();
							for (boolean gsIsNotNull = gs.hasNext(); gsIsNotNull; gsIsNotNull = gs.hasNext())
							{
								Gadget s;
								s = gs.nextObject();
								GadgetEnumerator gcs = s.children.objectEnumerator();
								for (boolean gcsIsNotNull = gcs.hasNext(); gcsIsNotNull; gcsIsNotNull = gcs.hasNext())
								{
									Gadget c;
									c = gcs.nextObject();
									// If this child is the one we want
									if (c == gd)
									{
										// Then this will be what we slide to.
										sc = s;
									}
								}
							}
							if (sc != null)
							{
								gs = getGadgetList().objectEnumerator();
								hasNext = gs.hasNext();
								while (hasNext)
								{
									Gadget s;
									s = gs.nextObject();
									if (bb_std_lang.as(Panel.class, s) != null)
									{
										if (bb_std_lang.as(Panel.class, s).canScroll)
										{
											bb_std_lang.as(Panel.class, s).slideX = -sc.x;
											bb_std_lang.as(Panel.class, s).touching = false;
										}
									}
									hasNext = gs.hasNext();
								}
							}
						}

						h.show = true;
						break;
					}
				}

			}
		}


		return 0;
	}
	
	/**
	 * The active gadget is reset each call. The first visible, live gadget under the pointer in
	 * flattened order wins, so a parent is chosen before its children.
	 */
	public final int checkInput()
	{
		Gadget.activeGadget = null;
		GadgetEnumerator iter;

		iter = getGadgetList().objectEnumerator();

		while (iter.hasNext())
		{
			Gadget g;
			g = iter.nextObject();

			if (g.hidden == 0 && g.alive != 0)
			{

				if (g.mouseOver() != 0)
				{
					Gadget.activeGadget = g;
					break;
				}

			}
		}
		
		if (Gadget.activeGadget != null )
		{
			if (Gadget.activeGadget.alive != 0 && Gadget.activeGadget.hidden == 0)
			{		
				if (mHit)
				{	
					bb_various.g_Applog("Hit!");
					Gadget.activeGadget.hit();
				}
			}
		}

		return 0;
	}

	public final void draw()
	{
		// New-UI rendering pauses while an asset flush is in progress.
		if ((FreeStoryGlobals.isAppearanceNew() && (FreeStoryGlobals.flushAssetsState == 0)) 
		|| (FreeStoryGlobals.isAppearanceClassic() && drawMode == 2))
		{
			GUIInterface.get().render();
			GUIInterface.get().consumeTouch();
		}
	}
	/**
	 * Runs once per frame. While waitForRelease is set it returns before reading the touch, so the
	 * press that switched screens cannot count as a hit on the new screen. The flag clears on the
	 * first frame with no touch down.
	 */
	public static int update()
	{
		if (waitForRelease)
		{
			if (Input.touchDown(0) != 0)
			{
				return 0;
			}
			else
			{
				waitForRelease = false;
			}
		}
		mX = VirtualDisplay.vTouchX(0, false);
		mY = VirtualDisplay.vTouchY(0, false);
		mHit = false;
		if ((FreeStoryGlobals.isAppearanceNew() || 
				(FreeStoryGlobals.isAppearanceClassic() && Screen.drawMode == 2)) )
		{
			GUIInterface.get().checkTouch();
		}
		
		if (Touch.gTouchDown)
		{
				mStartX = mX;
				mStartY = mY;
		}
		GScreen s = GShell.getCurrent("GameScreen");
		if (!FreeStoryGlobals.isAppearanceClassic() && s != null && (!FreeStoryGlobals.isAppearanceNew() || Screen.drawMode != 1) )
		{
			if (Touch.gTouchDown)
			{
				if (newUiDown == 0)
				{
					newUiDown = App.millisecs();
				}
			}
			else
			{
				newUiDown = 0;
			}
			
			GScreenStack stack = GShell.shellMap.get("GameScreen");
			if (stack != null && stack.isEmpty() == false)
			{
				stack.top().pump(true);
				// Only the top of the GameScreen stack is pumped with true. For a stack of 3, the
				// top gets true and get(0) and get(1) get false.
				for (int i = 0;i <= stack.length() - 2; i++)
				{
					stack.get(i).pump(false);
				}
			}
			
		}
		else
		{
			// A pending quick message treats the touch as released so it can be dismissed
			if ((Input.touchDown(0) != 0 || Input.touchHit(0) != 0) && QuickMessage.count() == 0)
			{
				if (mDown == 0)
				{
					mDown = App.millisecs();
					mStartX = mX;
					mStartY = mY;
					swipe = 0;
				} else
				{
					// Horizontal drag distance in virtual pixels since the press began. For
					// example, a start at 100 and a current position of 40 gives -60.
					swipe = (int) (mX - mStartX);
				}
			} else
			{
				// mHit is set only on the frame the touch ends, and only if a press was recorded.
				// It stays true for just that frame, because it is reset to false on every call.
				if (mDown > 0)
				{
					if (QuickMessage.count() != 0)
					{
						QuickMessage.clearAll(false);
					} else
					{
						mHit = true;
					}
				}
				mDown = 0;
			}
		}
		
		

		// Game time advances even when no screen is active.
		Timers.pumpGameTime();

		if (activeScreen == null)
		{
			return 0;
		}
		SigUI.screenUpdateExtra(activeScreen.name);
		
		bb_various.g_FeelGoodUpdate();	


		if (activeScreen != null)
		{

			// While any help box is shown, a tap only advances the help and panels keep sliding.
			// All other gadget input and updates are skipped this frame.
			for (HelpEnumerator helpIter = activeScreen.helps.objectEnumerator(); helpIter.hasNext(); )
			{
				final HelpBox h = helpIter.nextObject();
				if (h.show)
				{
					if (mHit)
					{
						mHit = false;
						activeScreen.nextHelp();
					}

					for (GadgetEnumerator en6 = activeScreen.gadgets.objectEnumerator(); en6.hasNext(); )
					{
						final Gadget p = en6.nextObject();
						if (bb_std_lang.as(Panel.class, p) != null)
						{
							if (bb_std_lang.as(Panel.class, p).canScroll && bb_std_lang.as(Panel.class, p).xoff != bb_std_lang.as(Panel.class, p).slideX)
							{
								// Eases xoff 10% of the remaining distance each frame. For
								// example, from xoff 0 toward slideX -200 it goes -20, -38, -54.2
								// and so on, moving only while a help box is shown.
								bb_std_lang.as(Panel.class, p).xoff += 0.1f * (bb_std_lang.as(Panel.class, p).slideX - bb_std_lang.as(Panel.class, p).xoff);
								bb_std_lang.as(Panel.class, p).offsetPosition(bb_std_lang.as(Panel.class, p).xoff, 0);
							}
						}
					}
					return 0;
				}
			}

			GadgetEnumerator gle;
			gle = activeScreen.getGadgetList().objectEnumerator();
			while (gle.hasNext())
			{
				Gadget cs;
				cs = gle.nextObject();
				if (bb_std_lang.as(Combo.class, cs) != null)
				{
					// An open combo receives all updates this frame. Nothing after it runs.
					if (bb_std_lang.as(Combo.class, cs).activated != 0)
					{
						cs.update();
						return 0;
					}
				}
			}

			// An InputBox taking input gets exclusive updates, and checkInput is skipped so focus
			// cannot move away while typing.
			if (bb_std_lang.as(InputBox.class, Gadget.activeGadget) != null && bb_std_lang.as(InputBox.class, Gadget.activeGadget).gettingInput != 0)
			{
				Gadget.activeGadget.update();
				if (mHit)
				{
					Gadget.activeGadget.hit();
				}
			} else
			{
				activeScreen.checkInput();
				for (GadgetEnumerator en7 = activeScreen.getGadgetList().objectEnumerator(); en7.hasNext(); )
				{
					final Gadget g = en7.nextObject();
					g.update();
					g.updateChildren();
				}
			}

			for (GadgetEnumerator en8 = activeScreen.getGadgetList().objectEnumerator(); en8.hasNext(); )
			{
				final Gadget p = en8.nextObject();
				if (bb_std_lang.as(ProgressBar.class, p) != null)
				{
					bb_std_lang.as(ProgressBar.class, p).update();
				}

			}
		}
		return 0;
	}



	public static int drawMouse()
	{
		if (guiShowMouse)
		{
			bb_graphics.g_SetAlpha(1.0f, 0);
			if (Gadget.activeGadget != null)
			{
				bb_graphics.g_DrawImage2(cursorOver.getAsset(), mX, mY, 0.0f, FreeStoryGlobals.drawscl, FreeStoryGlobals.drawscl, 0);
			} else
			{
				bb_graphics.g_DrawImage2(cursor.getAsset(), mX, mY, 0.0f, FreeStoryGlobals.drawscl, FreeStoryGlobals.drawscl, 0);
			}
		}
		return 0;
	}
	public static int render()
	{
	
		if (activeScreen != null)
		{
			
			activeScreen.draw();
		}
		QuickMessage.drawAll();
		ShopOverlay.update();
		drawMouse();
		return 0;
	}

	
	public static int addToOldStrata(final GImage source, float dx, float dy, float sx, float sy, float ox, float oy, final GColour col, int srcBlend, int destBlend)
	{
		// Does nothing until an old-UI strata has been set.
		if (oldUiStrata != null) 
		{
			final SlicedImagePacket sip;
			
			sip = RenderPool.allocateAndQueue(oldUiStrata);
			sip.x = dx;
			sip.y = dy;
			sip.w = sx;
			sip.h = sy;
			sip.hx = ox;
			sip.hy = oy;
			sip.ix = 1.0f;
			// Identity axes, so the packet is drawn unrotated and unskewed.
			sip.iy = 0.0f;
			sip.jx = 0.0f;
			sip.jy = 1.0f;
			sip.col.clone(col);
			sip.source = source;
			sip.srcBlend = srcBlend;
			sip.destBlend = destBlend;

		}
		return 0;
	}
	/**
	 * Size 2 drops to size 1 at draw scale 2. Center alignment of text 100 wide at tx 320 starts
	 * at 270. Unknown alignment codes leave the position as given.
	 */
	public static int drawMyText(String txt, float tx, float ty, int alignX, int alignY, String col, float alf, int fntSize)
	{
		if (guiText)
		{
			if (fntSize == 2 && FreeStoryGlobals.drawscl == 2.0f)
			{
				fntSize = 1;
			}

			switch (alignX)
			{
				case 1://"Left"
					break;
				case 2://"Center"
					tx -= ((float)(myFont[fntSize].getTxtWidth(txt)) / 2.0f);
					break;
				case 4://"Right"
					tx -= ((float)(myFont[fntSize].getTxtWidth(txt)));
					break;
			}

			switch (alignY)
			{
				case 8://Top
					break;
				case 2://Middle
					ty -= ((float)(myFont[fntSize].getFontHeight()) / 2.0f);
					break;
				case 32://Bottom
					ty -= ((float)myFont[fntSize].getFontHeight());
					break;
			}
			// Shadow offset in pixels
			int i = 1;
			// The shadow is drawn first, black at half the alpha. Afterwards the colour and alpha
			// go back to opaque white for later drawing.
			bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f, 0);
			bb_graphics.g_SetAlpha(0.5f * alf, 0);
			myFont[fntSize].drawText(txt, (float)(i) + tx, (float)(i) + ty);
			bb_various.g_SetHexColour(col);
			bb_graphics.g_SetAlpha(alf, 0);

			myFont[fntSize].drawText(txt, tx, ty);
			bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f, 0);
			bb_graphics.g_SetAlpha(1.0f, 0);

		}
		return 0;
	}

	/**
	 * Starts help at the first box only. nextHelp advances from there.
	 */
	public final int doHelp()
	{
		final HelpEnumerator enumerator1;
		final HelpBox h;
		enumerator1 = this.helps.objectEnumerator();
		if (enumerator1.hasNext())
		{
			h = enumerator1.nextObject();
			h.show = true;

		}

		return 0;
	}


	public static int help()
	{
		if ((activeScreen != null))
		{
			activeScreen.doHelp();
		}
		return 0;
	}




}
