/*
 * Keeps named shells, each a stack of screens, and controls which screen is current and drawn in
 * each. Push clones a template from c_GScreen.m_screenList, or creates one, onto a shell's stack;
 * Pop shelves the top and reveals the screen beneath. Both rebuild the debug panel from the new
 * top screen's tweak categories. RenderAll draws only the top screen of each shell in m_shellList,
 * possibly into a texture, then the DebugPanel shell, and then processes the touch packets
 * gathered since it reset their list. All state is static and shared.
 */
package uk.seltedor.freestory;

class c_GShell {
	/**
	 * Maps a shell name to its stack of screens; the top of the stack is that shell's current
	 * screen.
	 */
	static c_StringMap2 m_shellMap;
	static c_StringMap4 m_shellSettings;
	/**
	 * Shells drawn by m_RenderAll, in list order; the DebugPanel shell is drawn separately after
	 * them.
	 */
	static c_List m_shellList;
	/**
	 * Shell used by the overloads that take no shell argument.
	 */
	static String m_defaultGShell;
	static boolean m_devMode;
	static int m_updateRate;
	/**
	 * m_RenderAll raises this by one every five calls and sets it back to -1 when
	 * m_packetsProcessed has not passed it.
	 */
	static int m_packetToRender;
	static int m_packetToRenderDelay;
	/**
	 * Image whose FBO m_Render bound for the shell being drawn, or null when drawing to the
	 * display.
	 */
	static c_GImage m_currentRenderTarget;
	static int m_packetsProcessed;
	static boolean m_reparseOnResume;
	/**
	 * Registers each shell's render-to-texture image in the atlas database, keyed by its refname.
	 */
	public static void m_RegisterRenderToTextureImages() {
		for (c_Node6 t_ssn = m_shellSettings.p_FirstNode();t_ssn!=null;t_ssn=t_ssn.p_NextNode()) {
			c_GShellSettings t_ss = t_ssn.p_Value();
			if (t_ss.m_renderToTextureImage!=null) {
				c_AtlasManager.m_database.p_Set6(t_ss.m_renderToTextureImage.m_refname,t_ss.m_renderToTextureImage);
			}
		}
	}
	/**
	 * Returns the screen that becomes current, or null when the stack is left empty or was already
	 * empty; an unknown shell is reported as an error.
	 */
	public static c_GScreen m_Pop(String t_shell) {
		c_GScreen t_result = null;
		c_Stack11 t_s = m_shellMap.p_Get(t_shell);
		if (t_s==null) {
			bb_std_lang.error("ERROR: shell " + t_shell + " not found!");
		} else {
			if (t_s.p_Length2()>0) {
				t_s.p_Top().p_Shelve();
				t_s.p_Pop();
				// Refresh and clear run even when nothing remains, so emptying a shell leaves the
				// debug panel blank.
				c_AtlasManager.m_Refresh();
				c_DebugPanel.m_Clear();
				if (t_s.p_Length2()>0) {
					c_Enumerator3 t_categories=t_s.p_Top().m_relevantTweakCategories.p_ObjectEnumerator();
					while(t_categories.p_HasNext()) {
						c_TweakCategory t_cat = t_categories.p_NextObject();
						bb_std_lang.print("Adding Category to Debug Panel: " + t_cat.m_name);
						c_DebugPanel.m_PopulateCategory(t_cat);
					}
					t_s.p_Top().p_OnRevealed();
					t_result = t_s.p_Top();
				}
			}
		}
		return t_result;
	}
	public static c_GScreen m_Pop2() {
		return m_Pop(m_defaultGShell);
	}
	/**
	 * Pops through m_Pop, so every screen is shelved. An unknown shell is ignored rather than
	 * reported. Always returns 0.
	 */
	public static int m_ClearShell(String t_shell) {
		c_Stack11 t_ss = m_shellMap.p_Get(t_shell);
		if (t_ss!=null) {
			while (t_ss.p_Length2()>0) {
				m_Pop(t_shell);
			}
		}
		return 0;
	}
	/**
	 * Empties every shell, then shelves each template in c_GScreen.m_screenList whose m_shelfstate
	 * is 0, and clears that list.
	 */
	public static void m_Purge() {
		c_KeyEnumerator2 t_keys=m_shellMap.p_Keys().p_ObjectEnumerator();
		while(t_keys.p_HasNext()) {
			String t_shell = t_keys.p_NextObject();
			m_ClearShell(t_shell);
		}
		bb_std_lang.print("Purging screen list.");
		if (c_GScreen.m_screenList!=null) {
			c_Enumerator4 t_screens=c_GScreen.m_screenList.p_ObjectEnumerator();
			while(t_screens.p_HasNext()) {
				c_GScreen t_scr = t_screens.p_NextObject();
				// True only when m_shelfstate equals 0.
				if ((t_scr.m_shelfstate==0?1:0)!=0) {
					t_scr.p_Shelve();
				}
			}
			c_GScreen.m_screenList.p_Clear();
		}
	}
	/**
	 * A template with exactly this name is reloaded when t_forceLoad is set and it is not custom,
	 * and then a clone is pushed, so the template itself never sits on a stack. Without a match
	 * the screen is created and its clone is pushed. If creation fails, nothing is pushed and null
	 * is returned.
	 */
	public static c_GScreen m_Push(String t_shell,String t_name,boolean t_forceLoad,boolean t_callScreenChanged) {
		c_GScreen t_result = null;
		// In dev mode with reparse-on-resume, every push reloads the screen definition.
		if (m_reparseOnResume && m_devMode) {
			t_forceLoad = true;
		}
		bb_std_lang.print("SETTING ACTIVE: " + t_name);
		if (t_callScreenChanged) {
			c_GelEmbed.m_ScreenChanged();
			c_Gel.m_ScreenChanged();
			c_Profiling.m_ScreenChanged();
			c_GelStatic.m_ScreenChanged();
		}
		c_GScreen t_cloned=null;
		c_Enumerator4 t_s=c_GScreen.m_screenList.p_ObjectEnumerator();
		while(t_s.p_HasNext()) {
			c_GScreen t_screen = t_s.p_NextObject();
			// compareTo returns 0 only for identical strings, so matching is exact and
			// case-sensitive.
			if (t_name.compareTo(t_screen.m_name)!=0) {
				continue;
			}
			if (t_forceLoad && !t_screen.m_custom) {
				t_screen.p_Load();
			}
			t_cloned = bb_std_lang.as(c_GScreen.class,t_screen.p_Clone());
			if (t_cloned!=null) {
				m_shellMap.p_Get(t_shell).p_Push31(t_cloned);
				c_AtlasManager.m_Refresh();
				c_DebugPanel.m_Clear();
				c_Enumerator3 t_categories=t_cloned.m_relevantTweakCategories.p_ObjectEnumerator();
				while(t_categories.p_HasNext()) {
					c_TweakCategory t_cat = t_categories.p_NextObject();
					bb_std_lang.print("Adding Category to Debug Panel: " + t_cat.m_name);
					c_DebugPanel.m_PopulateCategory(t_cat);
				}
			}
			t_cloned.p_OnActive();
			t_result = t_cloned;
			return t_result;
		}
		// No loaded screen with that name, so create one
		t_cloned = c_GScreen.m_CreateScreen(t_name,t_name,null);
		if (t_cloned!=null) {
			t_result = bb_std_lang.as(c_GScreen.class,t_cloned.p_Clone());
			m_shellMap.p_Get(t_shell).p_Push31(t_result);
			c_AtlasManager.m_Refresh();
			c_DebugPanel.m_Clear();
			c_Enumerator3 t_newCategories=t_result.m_relevantTweakCategories.p_ObjectEnumerator();
			while(t_newCategories.p_HasNext()) {
				c_TweakCategory t_cat2 = t_newCategories.p_NextObject();
				bb_std_lang.print("Adding Category to Debug Panel: " + t_cat2.m_name);
				c_DebugPanel.m_PopulateCategory(t_cat2);
			}
			t_result.p_OnActive();
		} else {
			bb_std_lang.print("CURRENT AGUISCREEN = NULL");
		}
		return t_result;
	}
	public static c_GScreen m_Push2(String t_name,boolean t_forceLoad,boolean t_callScreenChanged) {
		return m_Push(m_defaultGShell,t_name,t_forceLoad,t_callScreenChanged);
	}
	/**
	 * Pops and shelves everything first, so the new screen ends up as the shell's only entry.
	 */
	public static c_GScreen m_SetActive(String t_shell,String t_name,boolean t_forceLoad,boolean t_callScreenChanged) {
		c_Stack11 t_s = m_shellMap.p_Get(t_shell);
		if (t_s==null) {
			bb_std_lang.error("ERROR: shell " + t_shell + " not found!");
		}
		while (t_s.p_Length2()>0) {
			m_Pop(t_shell);
		}
		return m_Push(t_shell,t_name,t_forceLoad,t_callScreenChanged);
	}
	public static c_GScreen m_SetActive2(String t_name,boolean t_forceLoad,boolean t_callScreenChanged) {
		return m_SetActive(m_defaultGShell,t_name,t_forceLoad,t_callScreenChanged);
	}
	/**
	 * For each named shell with a screen, drops the top without shelving it and pushes the same
	 * name again with forced loading, so it is reloaded and re-cloned. Screens below stay as they
	 * were. Unknown or empty shells are skipped.
	 */
	public static int m_Reparse(String[] t_shells) {
		String[] t_list=t_shells;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_list)) {
			String t_d = t_list[t_index];
			t_index=t_index+1;
			c_Stack11 t_s = m_shellMap.p_Get(t_d);
			if (t_s!=null && t_s.p_Length2()>0) {
				String t_n = t_s.p_Top().m_name;
				t_s.p_Pop();
				m_Push(t_d,t_n,true,true);
			}
		}
		return 0;
	}
	/**
	 * Reads the top screen without changing the stack; returns null for an unknown or empty shell.
	 */
	public static c_GScreen m_GetCurrent(String t_shell) {
		c_GScreen t_result = null;
		c_Stack11 t_ss = m_shellMap.p_Get(t_shell);
		if (t_ss!=null && t_ss.p_Length2()!=0) {
			t_result = t_ss.p_Top();
		}
		return t_result;
	}
	public static c_GScreen m_GetCurrent2() {
		return m_GetCurrent(m_defaultGShell);
	}
	/**
	 * Pushes the same screen objects, not clones, onto t_shellTo in index order, so both shells
	 * share them.
	 */
	public static void m_CopyScreens(String t_shellFrom,String t_shellTo) {
		for (int t_count=0;t_count<m_shellMap.p_Get(t_shellFrom).p_Length2();t_count=t_count+1) {
			m_shellMap.p_Get(t_shellTo).p_Push31(m_shellMap.p_Get(t_shellFrom).p_Get2(t_count));
		}
	}
	/**
	 * Draws only the top screen, into the shell's FBO if it has a render-to-texture image, else to
	 * the display. The clip is set even when the stack is empty.
	 */
	public static int m_Render(String t_shell) {
		c_Stack11 t_s = m_shellMap.p_Get(t_shell);
		c_GShellSettings t_settings = m_shellSettings.p_Get(t_shell);
		if (t_settings.m_Visible!=0) {
			if (t_settings.m_ConstrainToVirtualScreen) {
				c_GelClip.m_FullScreen();
			} else {
				c_GelClip.m_FullDisplay();
			}
			if (t_s!=null && t_s.p_Length2()>0) {
				if (t_settings.m_renderToTextureImage!=null) {
					// Stays false until the frame is drawn, so a failed bind leaves the texture
					// marked as not set.
					t_settings.m_TextureSet = false;
					m_currentRenderTarget = t_settings.m_renderToTextureImage;
					bb_graphics.g_BindFBO(t_settings.m_renderToTextureImage.m_image);
					// A non-positive FBO id means the bind failed, and this shell is skipped for
					// the frame.
					if (t_settings.m_renderToTextureImage.m_image.m_surface.FBO()<=0) {
						bb_std_lang.print("BINDING FBO FAILED!" + String.valueOf(-t_settings.m_renderToTextureImage.m_image.m_surface.FBO()) + " " + String.valueOf(t_settings.m_renderToTextureImage.m_image.m_surface.ID()));
						return 0;
					}
				} else {
					bb_graphics.g_UnbindFBO();
					m_currentRenderTarget = null;
				}
				// The strata is flushed, filled by the screen's Render, and then drawn.
				c_GStrata.m_current = t_s.p_Top().m_strata;
				c_GStrata.m_current.p_Flush();
				t_s.p_Top().p_Render();
				c_GStrata.m_current.p_Draw();
				t_settings.m_TextureSet = true;
			}
		}
		return 0;
	}
	public static int m_RenderAll() {
		bb_graphics.g_PushMatrix();
		m_updateRate = 0;
		// With the delay at 0 it resets to 5 and m_packetToRender rises; the decrement leaves 4.
		// It reaches 0 again on the fifth call, so the target rises once every five calls.
		if (m_packetToRenderDelay<=0) {
			m_packetToRenderDelay = 5;
			m_packetToRender+=1;
		}
		m_packetToRenderDelay-=1;
		// Set to -1 so that, unless drawing raises it past m_packetToRender, the check after
		// drawing resets m_packetToRender to -1.
		m_packetsProcessed = -1;
		c_AtlasManager.m_FlushUnpacked();
		// Cleared before drawing and processed afterwards, so only the packets queued while this
		// frame draws are handled.
		c_TouchPacket.m_tail = null;
		c_TouchPacket.m_head = null;
		for (c_Node3 t_node = m_shellList.p_FirstNode();t_node!=null;t_node=t_node.p_NextNode()) {
			m_Render(t_node.p_Value());
		}
		// Unbound here so the debug panel draws to the display.
		bb_graphics.g_UnbindFBO();
		if (m_packetsProcessed<=m_packetToRender) {
			m_packetToRender = -1;
		}
		// The debug panel is drawn last, on top of the other shells, and is always clipped to the
		// virtual screen.
		c_GShellSettings t_settings = m_shellSettings.p_Get("DebugPanel");
		if (t_settings!=null && t_settings.m_Visible!=0) {
			c_GelClip.m_FullScreen();
			c_Stack11 t_s2 = m_shellMap.p_Get("DebugPanel");
			if (t_s2!=null && t_s2.p_Top()!=null) {
				c_GStrata.m_current = t_s2.p_Top().m_strata;
				c_GStrata.m_current.p_Flush();
				t_s2.p_Top().p_Render();
				c_GStrata.m_current.p_Draw();
			}
		}
		// p_Process returns the next packet; the loop ends when it returns null.
		for (c_TouchPacket t_tp = c_TouchPacket.m_head;t_tp!=null;) {
			t_tp = t_tp.p_Process();
		}
		// m_pressed's length also bounds m_grabbed and m_grabbing. A pending grab becomes the held
		// grab only where none is held, and pending grabs are then cleared.
		int t_l = bb_std_lang.length(c_Gel.m_pressed);
		for (int t_i = 0;t_i<t_l;t_i=t_i+1) {
			if (c_Gel.m_grabbed[t_i]==null) {
				c_Gel.m_grabbed[t_i] = c_Gel.m_grabbing[t_i];
			}
			c_Gel.m_grabbing[t_i] = null;
		}
		c_TouchPacket.m_head = null;
		c_Instantiatable.m_EmptyShelfQueue();
		if (c_RenderPacket.m_is3D) {
			c_RenderPacket.m_is3D = false;
			bb_graphics.g_Go2D();
		}
		bb_graphics.g_BackFaceCulling(false);
		bb_graphics.g_AlphaTest(false);
		bb_graphics.g_PopMatrix();
		return 0;
	}
}
