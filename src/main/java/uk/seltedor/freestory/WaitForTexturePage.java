package uk.seltedor.freestory;

class WaitForTexturePage extends c_BasePage{
	boolean forward=false;
	boolean allowDrag=false;
	c_BasePage forceNextPage=null;
	c_BasePage nextPage=null;

	public WaitForTexturePage(boolean forward, boolean allowDrag, boolean resetColourLerp, c_BasePage forceNextPage){
		super();
		this.forward=forward;
		this.allowDrag=allowDrag;
		this.forceNextPage=forceNextPage;
		type=2;
		// Cleared here so pump3 keeps waiting until the render-to-texture pass sets the flag
		// again.
		c_GShell.m_shellSettings.get("PageRtoTexture").textureSet=false;
		TScreenBookEngine.pauseCurrentPage();
		if (this.forward){
			c_GShell.m_CopyScreens("GameScreen","PageRtoTexture");
		} else {
			// Going backward, the next page is resolved now; going forward it is resolved in pump3
			// once the texture is ready. A forced page always wins.
			nextPage=TScreenBookEngine.getNextPage(-1,true);
			if (this.forceNextPage!=null) nextPage=this.forceNextPage;
			c_GShell.m_CopyScreens("BackwardPreloadPage","PageRtoTexture");
		}
		if (resetColourLerp){
			FreeStoryGlobals.g_twk_PageTurnColourLerp.value=0;
			FreeStoryGlobals.g_twk_RenderPitch.value=1;
		}
		if (!this.forward){
			TweakCache.setRtoTValueTweaksFromNextVals();
			c_GShell.m_SetActive("PrePageTtoTexture","PreRtoTexture",false,true);
			c_GShell.m_SetActive("PostPageRtoTexture","PostRtoTexture",false,true);
		}
	}

	public WaitForTexturePage(){
		super();
	}

	@Override
	public final c_BasePage pump3(){
		c_BasePage d;
		c_BasePage page;
		bb_std_lang.print("Reading Page Wait for Texture Pump");
		// Until the texture is set this returns itself, so the wait repeats on every pump.
		if (c_GShell.m_shellSettings.get("PageRtoTexture").textureSet == true){
			bb_std_lang.print("Texture Set");
			if (forward){
				c_GShell.m_shellMap.get("GameScreen").clear();
				nextPage=TScreenBookEngine.getNextPage(1,true);
				if (forceNextPage!=null) nextPage=forceNextPage;
				c_GShell.m_CopyScreens("ForwardPreloadPage","GameScreen");
				c_GShell.m_shellMap.get("ForwardPreloadPage").clear();
				if (allowDrag){
					c_GShell.m_shellMap.get("TurningPageSetup").clear();
					c_GShell.m_CopyScreens("PageRtoTexture","TurningPageSetup");
				}
			}
			c_GShell.m_shellMap.get("PageRtoTexture").clear();
			c_GShell.m_shellMap.get("PrePageTtoTexture").clear();
			c_GShell.m_shellMap.get("PostPageRtoTexture").clear();
			// Crowd ambience is loaded only when a type 4 page follows and no sound is loaded yet.
			if (nextPage.type==4){
				if (c_TMatch.m_sndCrowdAmbience==null) c_TMatch.m_LoadCrowdAmbience(100);
			}
			c_DragTurningPage3D d2=new c_DragTurningPage3D(forward,allowDrag,nextPage);
			d=d2;
			// The new page is pumped once in this same call before it is returned.
			d.pump3();
			page=d;
		}else{
			page=this;
		}
		return page;
	}
}
