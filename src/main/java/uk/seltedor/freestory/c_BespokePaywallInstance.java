/*
 * Runs the paywall page of the story. Setup shows a title with the player's short name. The
 * buttons toggle the Paywall/ShowConfirm tweak value that drives the confirm overlay, and record
 * funnel events. Confirming starts the purchase of the unlock-all product and sets
 * Paywall/UnlockInProgress to 1. Each update then polls the social hub: the progress flag is
 * cleared once no purchase is running, and a completed purchase applies the full unlock, clears
 * chapter progress and the story path, and saves the career.
 */
package uk.seltedor.freestory;

class c_BespokePaywallInstance extends c_BaseInstance {

	/* Functions: */
	static public int m_ButtonConfirmNo() {
		bb_std_lang.print("ButtonConfirmNo");
		c_TweakValueFloat.m_Set("Paywall" , "ShowConfirm" , 0.0f);
		return 0;
	}
	
	/**
	 * Hides the overlay before starting the purchase; the value returned is
	 * m_TriggerInAppPurchase's result, which is always 0.
	 */
	static public int m_ButtonConfirmYes() {
		bb_std_lang.print("ButtonConfirmYes");
		c_TweakValueFloat.m_Set("Paywall" , "ShowConfirm" , 0.0f);
		// funnel event
		c_SocialHub.m_Instance2().m_Flurry.p_RegisterStoryFunnel("PAY" , "Pressed TICK on overlay message" , 0);
		return m_TriggerInAppPurchase();
	}
	
	static public int m_ButtonHideUnlockNow() {
		bb_std_lang.print("ButtonHideUnlockNow");
		c_TweakValueFloat.m_Set("Paywall" , "ShowConfirm" , 0.0f);
		return 0;
	}
	
	static public int m_ButtonShowUnlockNow() {
		bb_std_lang.print("ButtonShowUnlockNow");
		c_TweakValueFloat.m_Set("Paywall" , "ShowConfirm" , 1.0f);
		// funnel event
		c_SocialHub.m_Instance2().m_Flurry.p_RegisterStoryFunnel("PAY" , "Pressed UNLOCK NOW" , 0);
		return 0;
	}
	
	static public void m_ClearOutStoryPath() {
		// reset the complete save to a fresh one and drop the page save
		FreeStoryGlobals.g_player.m_storyPath.m_completeSave = FreeStoryGlobals.g_player.m_storyPath.p_GetFreshSaveString();
		FreeStoryGlobals.g_player.m_storyPath.m_pageSave = "";
	}
	
	static public int m_TriggerInAppPurchase() {
		bb_std_lang.print("TriggerInAppPurchase of uk.seltedor.freestory.unlockall");
		c_SocialHub.m_Instance2().p_PurchaseProduct("uk.seltedor.freestory.unlockall");
		// Set after the purchase request so the UI shows progress; p_HasUpdateFinished and
		// p_Setup4 are the places that reset it to 0.
		c_TweakValueFloat.m_Set("Paywall" , "UnlockInProgress" , 1.0f);
		return 0;
	}
	
	static public int m_UnlockComplete() {
		// update player settings
		c_TPlayer.m_fullUnlock = 1;
		// do ui things
		c_TScreen_BookEngine.m_ForceChangePage(-1);
		// The current chapter number is taken from the story path before m_ClearOutStoryPath runs,
		// and is stored for the chapter-progress clearing on the next line.
		c_TweakValueFloat.m_Set("FrontEndButtons" , "ChapterToDelete" , (FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo));
		c_TScreen_SaveSlot.m_ClearChapterProgress();
		c_TPlayer.m_RefreshFreeVersionStatus();
		m_ClearOutStoryPath();
		// and save the unlock to player obj
		FreeStoryGlobals.g_player.p_SaveCareer();
		return 0;
	}
	
	static public int m_UpdateFunnelEvents(String pageId) {
		// Fires only at chapter 4, path point 1; for example page "40013" logs the upsell event,
		// while any other page id logs the chapter-start event.
		if (FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo == 4 && FreeStoryGlobals.g_player.m_storyPath.m_currentPathPoint == 1) {
			// first path point of Chapter 4
			if (pageId.compareTo("40013") == 0) {
				c_SocialHub.m_Instance2().m_Flurry.p_RegisterStoryFunnel("PAY" , "Reached upsell page" , 0);
			} else {
				c_SocialHub.m_Instance2().m_Flurry.p_RegisterStoryFunnel("PAY" , "Saw start of Chapter 4" , 0);
			}
		}
		return 0;
	}
	
	/* Methods: */
	public final c_BespokePaywallInstance m_BespokePaywallInstance_new(String[] args) {
		super.m_BaseInstance_new(args , 6 , false , 0);
		return this;
	}
	
	public final c_BespokePaywallInstance m_BespokePaywallInstance_new2() {
		super.m_BaseInstance_new2();
		return this;
	}
	
	@Override
	public final boolean p_CanProgress(int dir) {
		// Only backward movement (dir -1) is allowed, so the reader cannot page forward past the
		// paywall.
		return (dir == -1);
	}
	
	@Override
	public final c_InstanceIssue p_CheckForIssue2(int y , int dir , String shell , int prevInstType , int nextInstType) {
		return null;
	}
	
	@Override
	public final boolean p_HasUpdateFinished(float holdCounter) {
		if (c_SocialHub.m_Instance2().p_IsPurchaseInProgress() == false) {
			c_TweakValueFloat.m_Set("Paywall" , "UnlockInProgress" , 0.0f);
		}
		// This check runs on every update call, so m_UnlockComplete runs on each call for which
		// the hub reports the product as purchased.
		if (c_SocialHub.m_Instance2().p_HasPurchasedProduct("uk.seltedor.freestory.unlockall") == true) {
			bb_std_lang.print("Has purchased uk.seltedor.freestory.unlockall");
			m_UnlockComplete();
			c_TweakValueFloat.m_Set("Paywall" , "UnlockInProgress" , 0.0f);
		}
		return super.p_HasUpdateFinished(holdCounter);
	}
	
	@Override
	public final void p_Setup4(int y , int dir , String shell) {
		c_GShell.m_SetActive(shell , "paywall" , false , true);
		// update title text
		String text = bb_std_lang.replace(bb_locale.g_GetLocaleText("PaywallTitle") , "$playername" , FreeStoryGlobals.g_player.m_shortname);
		c_GGadget gadget = c_GGadget.m_CreateDisposable2(shell , "Title" , 0 , 0);
		gadget.p_SetText(c_StoryManager.m_ReplaceTokens(text));
		c_TweakValueFloat.m_Set("Paywall" , "UnlockInProgress" , 0.0f);
		return;
	}
	
}
