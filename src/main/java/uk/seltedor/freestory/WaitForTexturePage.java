/*
 * Holds a page turn until the render-to-texture shell "PageRtoTexture" reports that its texture is
 * set, then hands control to a dragged 3D page turn. The constructor clears that flag, pauses the
 * current page and copies the source screen into the texture shell. Each p_Pump3 call then polls
 * the flag and returns this same page until the flag is true. After that, the shared shells are
 * cleared, and a c_DragTurningPage3D is built, pumped once and returned in this page's place.
 */
package uk.seltedor.freestory;

class c_WaitForTexturePage extends c_BasePage{
	boolean m_forward=false;
	boolean m_allowDrag=false;
	c_BasePage m_forceNextPage=null;
	c_BasePage m_nextPage=null;

	public final c_WaitForTexturePage m_WaitForTexturePage_new(boolean forward, boolean allowDrag, boolean resetColourLerp, c_BasePage forceNextPage){
		super.m_BasePage_new();
		this.m_forward=forward;
		this.m_allowDrag=allowDrag;
		this.m_forceNextPage=forceNextPage;
		m_type=2;
		c_GShell.m_shellSettings.p_Get("PageRtoTexture").m_TextureSet=false;
		c_TScreen_BookEngine.m_PauseCurrentPage();
		if (this.m_forward){
			c_GShell.m_CopyScreens("GameScreen","PageRtoTexture");
		} else {
			// A backward turn picks its target page now, because the backward preload page is the
			// screen being captured. A forced page overrides that choice.
			m_nextPage=c_TScreen_BookEngine.m_GetNextPage(-1,true);
			if (this.m_forceNextPage!=null) m_nextPage=this.m_forceNextPage;
			c_GShell.m_CopyScreens("BackwardPreloadPage","PageRtoTexture");
		}
		if (resetColourLerp){
			FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value=0;
			FreeStoryGlobals.g_twk_RenderPitch.m_value=1;
		}
		if (!this.m_forward){
			c_TweakCache.m_SetRtoTValueTweaksFromNextVals();
			c_GShell.m_SetActive("PrePageTtoTexture","PreRtoTexture",false,true);
			c_GShell.m_SetActive("PostPageRtoTexture","PostRtoTexture",false,true);
		}
		return this;
	}

	public c_WaitForTexturePage(){
		super();
	}

	@Override
	public final c_BasePage p_Pump3(){
		c_BasePage d;
		c_BasePage page;
		bb_std_lang.print("Reading Page Wait for Texture Pump");
		if (c_GShell.m_shellSettings.p_Get("PageRtoTexture").m_TextureSet == true){
			bb_std_lang.print("Texture Set");
			if (m_forward){
				c_GShell.m_shellMap.p_Get("GameScreen").p_Clear();
				// A forward turn picks the next page only after the capture, because GameScreen is
				// first snapshotted and then replaced by the forward preload.
				m_nextPage=c_TScreen_BookEngine.m_GetNextPage(1,true);
				if (m_forceNextPage!=null) m_nextPage=m_forceNextPage;
				c_GShell.m_CopyScreens("ForwardPreloadPage","GameScreen");
				c_GShell.m_shellMap.p_Get("ForwardPreloadPage").p_Clear();
				if (m_allowDrag){
					c_GShell.m_shellMap.p_Get("TurningPageSetup").p_Clear();
					c_GShell.m_CopyScreens("PageRtoTexture","TurningPageSetup");
				}
			}
			c_GShell.m_shellMap.p_Get("PageRtoTexture").p_Clear();
			c_GShell.m_shellMap.p_Get("PrePageTtoTexture").p_Clear();
			c_GShell.m_shellMap.p_Get("PostPageRtoTexture").p_Clear();
			// Page type 4 needs crowd ambience, so it is loaded here if it is not already loaded.
			if (m_nextPage.m_type==4){
				if (c_TMatch.m_sndCrowdAmbience==null) c_TMatch.m_LoadCrowdAmbience(100);
			}
			c_DragTurningPage3D d2=new c_DragTurningPage3D().m_DragTurningPage3D_new(m_forward,m_allowDrag,m_nextPage);
			d=d2;
			d.p_Pump3();
			page=d;
		}else{
			page=this;
		}
		return page;
	}
}
