/*
 * Holds one shared instance that the host uses to set up the engine and drive each frame, mostly
 * by writing to or reading from static state in other classes. Setters store the screen size,
 * drawing scale and the host's callback and interface objects. The path getters return path stacks
 * owned by the screen, atlas, spine, tweak and audio classes. p_Update advances audio and the
 * touch interface. p_Render publishes touch positions, renders every shell, then pumps hit, scroll
 * and per-frame state. Touch position and text lookup use engine defaults whenever no host
 * interface is set.
 */
package uk.seltedor.freestory;

class c_GUIInterface {
	static c_GUIInterface m_instance;
	public final c_GUIInterface m_GUIInterface_new() {
		return this;
	}
	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static c_GUIInterface m_Get() {
		if (m_instance == null) {
			m_instance = new c_GUIInterface().m_GUIInterface_new();
		}
		return m_instance;
	}
	public final int p_MemoryWarning() {
		c_AtlasManager.m_FreeUnusedAtlases();
		return 0;
	}
	/**
	 * Stores the point object itself as the screen size, so later changes to p show there too, and
	 * sizes the virtual display to p at scale 1.
	 */
	public final void p_SetSize(c_Point p) {
		c_GScreen.m_screenSize = p;
		bb_virtualdisplay.g_SetVirtualDisplay(p.m_x, p.m_y, 1.0F);
	}
	public final void p_SetDrawingScale(float s) {
		c_GScreen.m_drawingScale = s;
	}
	public final c_PathStack p_ScreensPath() {
		return c_GScreen.m_screensPath;
	}
	public final c_PathStack p_ImagePath() {
		return c_AtlasManager.m_imagePath;
	}
	public final c_PathStack p_SpinaryPath() {
		return c_SpineSkeletonDataCache.m_spinaryfolder;
	}
	public final c_PathStack p_AtlasesPath() {
		return c_AtlasManager.m_atlasesPath;
	}
	public final c_PathStack p_TweakValuesPath() {
		return c_Tweaks.m_tweakValuesPath;
	}
	c_IScreenInterface m_screenInt = null;
	public final void p_SetScreenInterface(c_IScreenInterface i) {
		m_screenInt = i;
	}
	/**
	 * While null, touch positions come from virtual-display touch 0 and p_Update skips touch
	 * updating.
	 */
	c_ITouchInterface m_touchInt = null;
	public final void p_SetTouchInterface(c_ITouchInterface i) {
		m_touchInt = i;
	}
	c_ILocalizationInterface m_localizationInt = null;
	public final void p_SetLocalizationInterface(c_ILocalizationInterface i) {
		m_localizationInt = i;
	}
	c_IGadgetCallback m_gadgetCallback = null;
	public final void p_SetGadgetCallback(c_IGadgetCallback c) {
		m_gadgetCallback = c;
	}
	c_ISaveCallback m_saveCallback = null;
	public final void p_SetSaveCallback(c_ISaveCallback c) {
		m_saveCallback = c;
	}
	c_ILoadCallback m_loadCallback = null;
	public final void p_SetLoadCallback(c_ILoadCallback c) {
		m_loadCallback = c;
	}
	String m_NULL_IMAGE = "NewGUI/White.png";
	c_IAnalyticsInterface m_analyticsInt = null;
	public final c_PathStack p_AudioPath() {
		return c_AudioManager.m_audioPath;
	}
	public final int p_SetTweakEmail(String email) {
		c_DebugPanel.m_TweakEmail = email;
		return 0;
	}
	/**
	 * Registers a shell under name with an empty stack and a settings object whose render target
	 * is optional.
	 */
	public final int p_AddShell(String name, boolean maintainAspectRatio, String renderToTextureName, int w, int h) {
		c_GShell.m_shellList.p_AddLast(name);

		c_Stack11 stack = new c_Stack11().m_Stack_new();
		c_GShell.m_shellMap.p_Set5(name, stack);

		c_GShellSettings ss = new c_GShellSettings().m_GShellSettings_new();
		ss.m_ConstrainToVirtualScreen = maintainAspectRatio;

		// An empty renderToTextureName means the shell has no render target.
		if (renderToTextureName.length() > 0) {
			// "$Main" passes this check and "Main" fails it.
			if (renderToTextureName.indexOf('$') != 0) {
				bb_std_lang.error("Render To Texture names MUST begin with '$' to ensure they are never discarded from the database.");
			}
			// An image already in the atlas database under this name is reused; a new one is made
			// only when the lookup gives null.
			ss.m_renderToTextureImage = c_AtlasManager.m_database.p_Get(renderToTextureName);
			if (ss.m_renderToTextureImage == null) {
				// If either size is zero, both are replaced: w=0, h=300 becomes the device width
				// and the device height.
				if (w == 0 || h == 0) {
					w = bb_app.g_DeviceWidth();
					h = bb_app.g_DeviceHeight();
				}
				ss.m_renderToTextureImage = c_AtlasManager.m_CreateAtlasedImage(renderToTextureName, w, h, true);
			}
		}
		c_GShell.m_shellSettings.p_Set7(name, ss);
		return 0;
	}
	public final void p_LoadSoundConfig(String soundfolder, String configfile) {
		c_AudioManager.m_Init(soundfolder, configfile);
	}
	public final void p_SetDefaultShell(String name) {
		c_GShell.m_defaultGShell = name;
	}
	public final int p_RegisterScreenClass(c_GScreen screen, String screenClassName, String fileName) {
		c_GScreen.m_RegisterClass(screen, screenClassName, fileName);
		return 0;
	}
	public final int p_CheckTouch() {
		bb_touch.g_GCheckTouch();
		return 0;
	}
	public final int p_Update() {
		// The audio manager is only updated if it exists.
		if (c_AudioManager.m_Get() != null) {
			c_AudioManager.m_Get().p_Update();
		}
		if (m_touchInt != null) {
			m_touchInt.p_Update();
		}
		return 0;
	}
	public final c_Point p_GetTouchPosition() {
		if (m_touchInt != null) {
			return m_touchInt.p_GetTouchPosition();
		} else {
			return new c_Point().m_Point_new((int)(bb_virtualdisplay.g_VTouchX(0,false)), (int)(bb_virtualdisplay.g_VTouchY(0,false)));
		}
	}
	public final c_Point p_GetTouchStartPosition() {
		if (m_touchInt != null) {
			return m_touchInt.p_GetTouchStartPosition();
		} else {
			return new c_Point().m_Point_new((int)(bb_virtualdisplay.g_VTouchX(0,false)), (int)(bb_virtualdisplay.g_VTouchY(0,false)));
		}
	}
	public final int p_Render() {
		// The touch and its start for the gels drawn outside any sheet (a sheet sets its own).
		c_Point t_touch = p_GetTouchPosition();
		c_Point t_start = p_GetTouchStartPosition();
		// Written before RenderAll so the gels drawn in this pass read this frame's touch.
		c_GelSheet.m_touch[0] = t_touch.m_x;
		c_GelSheet.m_touch[1] = t_touch.m_y;
		c_GelSheet.m_touchStart[0] = t_start.m_x;
		c_GelSheet.m_touchStart[1] = t_start.m_y;
		c_GShell.m_RenderAll();
		// The touch packet gets the position read after all shells are drawn.
		c_Point p = m_Get().p_GetTouchPosition();
		c_TouchPacket.m_touchx = p.m_x;
		c_TouchPacket.m_touchy = p.m_y;
		// Hit pumping comes after drawing, so the hits recorded during this render are rolled
		// forward here.
		c_Gel.m_PumpHit();
		c_VertScrollBar.m_PumpTapped();
		c_GelText.m_DoBounceScroll();
		c_Mat4.m_SetTmps(0);
		c_Vec3.m_SetTmps(0);
		// Clearing both subjects stops a reference from this frame's expressions carrying into the
		// next frame.
		c_EX_Gel.m_subject = null;
		c_EX_Sheet.m_subject = null;
		c_SubSurfaceArray.m_PumpAll();
		return 0;
	}
	public final int p_ConsumeTouch() {
		bb_touch.g_GConsumeTouch();
		return 0;
	}
	public final String p_GetText(String id) {
		// A host localization interface, when set, takes priority over the locale listener.
		return m_localizationInt != null ? m_localizationInt.p_LocalizeText(id) : bb_localelistener.g_Localise(id);
	}
	public final void p_HitGadget(String ref, String operation) {
		// With no gadget callback set, hits are dropped.
		if (m_gadgetCallback != null) {
			m_gadgetCallback.p_OnHitGadget(ref, operation);
		}
	}
}
