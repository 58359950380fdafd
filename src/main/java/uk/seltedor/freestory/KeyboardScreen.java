/*
 * Builds an on-screen keyboard once and uses it to edit the text of a c_TInputBox. setUpScreen
 * creates the screen on first use, sets the "Keyboard"/"Active" tweak to 1, and copies the box's
 * title, character limit and text into shared static state. The key handlers change the shared txt
 * through updateText or buttonBackSpace, and each change is mirrored to lblText and to inputGadget
 * when it exists. updatePages spreads the locale's keyboard characters over 32 shared char buttons
 * per page, for up to five pages. buttonOk writes txt back to the box and clears Active, but only
 * when textIsValid finds an ASCII letter.
 */
package uk.seltedor.freestory;

class KeyboardScreen {
	static c_TScreen screen;
	static c_GGadget inputGadget;
	
	static c_TInputBox inputBox;
	static c_TPanel panTitle;
	static c_TPanel panMain;
	static c_TPanel panNav;
	static c_TLabel lblText;
	static c_TButton[] btnPage;
	static c_TButton[] btnChar;
	static c_TButton btnBackSpace;
	static c_TButton btnSpace;
	static c_TButton btnOk;
	
	/**
	 * Also indexes btnPage; updatePages highlights btnPage[page] and fills the char buttons from
	 * characters page*32 onward.
	 */
	static int page; //0-4
	/**
	 * Copied from the input box in setUpScreen; updateText truncates txt to this length after each
	 * append.
	 */
	static int txtlimit;
	static String txt;
	/**
	 * Reset in setUpScreen and set by the first non-empty update, so ShiftActive is cleared only
	 * once per session and later shift changes are left alone.
	 */
	static boolean decapitalisedOnce;
	
	public static int buttonBackSpace()
	{
		// Empty text is left unchanged; otherwise only the last character is dropped.
		if (KeyboardScreen.txt.length() > 0) KeyboardScreen.txt = bb_std_lang.slice(KeyboardScreen.txt, 0, KeyboardScreen.txt.length() - 1);
		lblText.p_SetText2(KeyboardScreen.txt, "", -1, -1, 1.0F);
		if (KeyboardScreen.inputGadget != null) {
			KeyboardScreen.inputGadget.p_SetText(KeyboardScreen.txt);
		}
		return 0;
	}
	
	public static int buttonChar(int i)
	{
		String ch = KeyboardScreen.btnChar[i].m_txt;
		// Shift is read at press time: exactly 1.0 gives upper case and any other value lower
		// case, whatever the case of the button label.
		if (c_TweakValueFloat.m_Get("Keyboard", "ShiftActive").m_value == 1.0F) {
			ch = ch.toUpperCase();
		} else {
			ch = ch.toLowerCase();
		}
		updateText(ch);
		return 0;
	}
	
	public static int buttonOk()
	{
		// Text that is empty or has no ASCII letter leaves the keyboard open with nothing written
		// back.
		if (textIsValid()) {
			// screen takes whatever p_Unload returns; createScreen builds the layout again only if
			// that value is null.
			KeyboardScreen.screen = KeyboardScreen.screen.p_Unload();
			KeyboardScreen.inputBox.p_SetText2(KeyboardScreen.txt, "", -1, -1, 1.0F);
			c_TweakValueFloat.m_Set("Keyboard", "Active", 0.0F);
		}
		return 0;
	}
	
	public static int buttonPage(int p)
	{
		// updatePages dims tabs with no characters to 0.5, which fails this strict test, so empty
		// pages can't be selected.
		if (KeyboardScreen.btnPage[p].m_alph > 0.5F) {
			KeyboardScreen.page = p;
			updatePages();
		}
		return 0;
	}
	
	public static int buttonSpace()
	{
		updateText(" ");
		return 0;
	}
	
	public static int createScreen()
	{
		// Builds the gadgets only once; while screen is non-null this method does nothing.
		if (KeyboardScreen.screen == null) {
			KeyboardScreen.screen = c_TScreen.m_CreateScreen("keyboard", "", 0, false);
				KeyboardScreen.panTitle = c_TPanel.m_CreatePanel("keyboard.pan_Title", bb_locale.g_GetLocaleText("CMESSAGE_STARMAN"), 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0F, 0, 0, 3, 0.5F, 1, null);
				KeyboardScreen.screen.p_AddGadget(KeyboardScreen.panTitle);
				KeyboardScreen.panMain = c_TPanel.m_CreatePanel("keyboard.pan_Main", "", 0, 160, 640, 640, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5F, 0, 0, 3, 0.5F, 1, null);
				KeyboardScreen.screen.p_AddGadget(KeyboardScreen.panMain);
					KeyboardScreen.lblText = c_TLabel.m_CreateLabel("keyboard.lbl_Text", "", 16, 176, 608, 96, "666666", "FFFFFF", 1.0F, 1, 1, 2, null, 1.0F, 0, 0, 0, 1, 0.0F);
					KeyboardScreen.panMain.p_AddChild3(KeyboardScreen.lblText, false);
					
					//create pages of characters
					int kx = 12;
					int ky = 310;
					
					KeyboardScreen.btnPage[0] = c_TButton.m_CreateButton("keyboard.btn_Page0", "ABC", kx, ky, 68, 68, 1, 0, "C0C0FF", "FFFFFF", null, "", 1.0F, 1, "", null, false);
					kx += 78;
					KeyboardScreen.btnPage[1] = c_TButton.m_CreateButton("keyboard.btn_Page1", bb_locale.g_GetLocaleText("position_1"), kx, ky, 68, 68, 1, 0, "C0C0FF", "FFFFFF", null, "", 1.0F, 1, "", null, false);
					kx += 78;
					KeyboardScreen.btnPage[2] = c_TButton.m_CreateButton("keyboard.btn_Page2", bb_locale.g_GetLocaleText("position_2"), kx, ky, 68, 68, 1, 0, "C0C0FF", "FFFFFF", null, "", 1.0F, 1, "", null, false);
					kx += 78;
					KeyboardScreen.btnPage[3] = c_TButton.m_CreateButton("keyboard.btn_Page3", bb_locale.g_GetLocaleText("position_3"), kx, ky, 68, 68, 1, 0, "C0C0FF", "FFFFFF", null, "", 1.0F, 1, "", null, false);
					kx += 78;
					KeyboardScreen.btnPage[4] = c_TButton.m_CreateButton("keyboard.btn_Page4", bb_locale.g_GetLocaleText("position_4"), kx, ky, 68, 68, 1, 0, "C0C0FF", "FFFFFF", null, "", 1.0F, 1, "", null, false);
					for (int i = 0; i <= 4; i += 1) KeyboardScreen.panMain.p_AddChild3(KeyboardScreen.btnPage[i], false);
					
					kx += 78;
					
					// x 402 equals kx after the fifth tab (324 + 78), but it is written as a
					// literal, so moving the tabs does not move this button.
					KeyboardScreen.btnBackSpace = c_TButton.m_CreateButton("keyboard.btn_BackSpace", "", 402, ky, 224, 68, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/ArrowL_Red.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0F, 1, "", null, false);

					// Moves down to the first row of char buttons, y = 394.
					ky += 84;
					
					KeyboardScreen.panMain.p_AddChild3(KeyboardScreen.btnBackSpace, false);
					
					kx = 12; //initial
					// 32 buttons in 4 rows of 8; k % 8 == 7 wraps the row. Rows sit at y 394, 472,
					// 550 and 628, and ky ends at 706.
					for (int k = 0; k <= 31; k += 1) {
						KeyboardScreen.btnChar[k] = c_TButton.m_CreateButton("keyboard.btn_Char" + String.valueOf(k), "", kx, ky, 68, 68, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1.0F, 1, "", null, false);
						KeyboardScreen.panMain.p_AddChild3(KeyboardScreen.btnChar[k], false);
						kx += 78;
						if (k % 8 == 7) { kx = 12; ky += 78; }
					}
					
					//spacebar
					KeyboardScreen.btnSpace = c_TButton.m_CreateButton("keyboard.btn_Space", "", 94, ky + 6, 458, 68, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1.0F, 1, "", null, false);
					KeyboardScreen.panMain.p_AddChild3(KeyboardScreen.btnSpace,  false);
					
				KeyboardScreen.panNav = c_TPanel.m_CreatePanel("keyboard.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0F, 0, 0, 3, 0.5F, 1, null);
				KeyboardScreen.screen.p_AddGadget(KeyboardScreen.panNav);
					KeyboardScreen.btnOk = c_TButton.m_CreateButton("keyboard.btn_Ok", "", 448, 816, 176, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgTick, "", 1.0F, 1, "", null, false);
					KeyboardScreen.panNav.p_AddChild3(KeyboardScreen.btnOk, false);
		}
		return 0;
	}
	
	public static int setUpScreen(c_TInputBox inpBox)
	{
		// inputBox must be assigned before its title, limit and text are read below.
		if (KeyboardScreen.screen == null) KeyboardScreen.createScreen();
		c_TweakValueFloat.m_Set("Keyboard", "Active", 1.0F);
		KeyboardScreen.inputBox = inpBox;
		KeyboardScreen.panTitle.p_SetText2(KeyboardScreen.inputBox.m_keyboardTitle, "", -1, -1, 1.0F);
		txtlimit = KeyboardScreen.inputBox.m_limitchars; //initial
		KeyboardScreen.txt = inpBox.m_txt; //initial
		KeyboardScreen.lblText.p_SetText2(KeyboardScreen.txt, "", -1, -1, 1.0F);
		// A new gadget is requested on every setup; if it is null, mirroring is skipped in every
		// handler.
		KeyboardScreen.inputGadget = c_GGadget.m_CreateDurable3("TextInput", 0, 0);
		if (KeyboardScreen.inputGadget != null) {
			KeyboardScreen.inputGadget.p_SetText(KeyboardScreen.txt);
		}
		// Shift is forced on only when the start text is empty; otherwise the previous ShiftActive
		// value stays until the first key clears it.
		if (KeyboardScreen.txt.length() == 0) c_TweakValueFloat.m_Set("Keyboard", "ShiftActive", 1.0F);
		decapitalisedOnce = false;
		
		// Runs last so the buttons show the characters of the current page for the player's
		// language.
		KeyboardScreen.updatePages(); //To establish the initial states of the char buttons
		
		return 0;
	}
	
	public static boolean textIsValid()
	{
		boolean b = false;
		if (txt.compareTo("") != 0) {
			//Check for an alphabetic character
			boolean validCharFound = false;
			for (int i = 0; i < txt.length(); i += 1) {
				// Only ASCII letters count: "123" is rejected and "1a" is accepted, and accented
				// letters on their own are rejected.
				if (txt.charAt(i) >= 'A' && txt.charAt(i) <= 'Z'|| txt.charAt(i) >= 'a' && txt.charAt(i) <= 'z') {
					validCharFound = true;
					break;
				}
			}
			
			if (validCharFound) b = true;
		}
		return b;
	}
	
	//Updates with page chars and the gadgets change to the relevant page
	public static int updatePages()
	{
		//get string of chars
		String chars = c_TLocale.m_GetKeyboardChars(c_TPlayer.m_opLanguage);
		
		//Show/hide the page tabs that don't have chars
		btnPage[0].p_SetAlph(1.0F, 1.0F, 1.0F);
		btnPage[1].p_SetAlph(0.5F, 0.5F, 1.0F);
		btnPage[2].p_SetAlph(0.5F, 0.5F, 1.0F);
		btnPage[3].p_SetAlph(0.5F, 0.5F, 1.0F);
		btnPage[4].p_SetAlph(0.5F, 0.5F, 1.0F);
		
		//enable the tabs of the pages that have chars
		if (chars.length() > 32) btnPage[1].p_SetAlph(1.0F, 1.0F, 1.0F);
		if (chars.length() > 64) btnPage[2].p_SetAlph(1.0F, 1.0F, 1.0F);
		if (chars.length() > 96) btnPage[3].p_SetAlph(1.0F, 1.0F, 1.0F);
		if (chars.length() > 128) btnPage[4].p_SetAlph(1.0F, 1.0F, 1.0F);
		
		//highlight the correct page tab
		btnPage[0].p_SetColour3("C0C0FF", "FFFFFF");
		btnPage[1].p_SetColour3("C0C0FF", "FFFFFF");
		btnPage[2].p_SetColour3("C0C0FF", "FFFFFF");
		btnPage[3].p_SetColour3("C0C0FF", "FFFFFF");
		btnPage[4].p_SetColour3("C0C0FF", "FFFFFF");
		btnPage[page].p_SetColour3("C0FFC0", "FFFFFF");
		
		//copy chars to the char buttons
		for (int p = 0; p <= 4; p += 1) {
			if (p == page) {
				for (int k = 0; k <= 31; k += 1) {
					// For example page 2 and k = 5 give c = 69; with 70 characters that is the
					// last one, and k = 6 shows a blank, dimmed key.
					int c = (p * 32) + k;
					if (chars.length() > c) {
						KeyboardScreen.btnChar[k].p_SetText2(bb_std_lang.slice(chars, c, c + 1), "", -1, -1, 1.0F);
						KeyboardScreen.btnChar[k].p_SetAlph(1.0F, 1.0F, 1.0F);
					} else {
						KeyboardScreen.btnChar[k].p_SetText2("", "", -1, -1, 1.0F);
						KeyboardScreen.btnChar[k].p_SetAlph(0.5F, 1.0F, 1.0F);
					}
				}
			}
		}
		
		return 0;
	}
	
	public static int updateText(String s)
	{
		// The append happens before the truncation, so once txt is at the limit each new character
		// is discarded again.
		txt = txt + s;
		
		//limit the text length
		if (txt.length() > txtlimit) {
			txt = bb_std_lang.slice(txt, 0, txtlimit);
		}
		
		lblText.p_SetText2(txt, "", -1, -1, 1.0F);
		
		if (inputGadget != null) {
			inputGadget.p_SetText(txt);
		}
		
		// Clears shift after the first character, so only the first letter is upper case by
		// default.
		if (!decapitalisedOnce && txt.length() >= 1) {
			decapitalisedOnce = true;
			c_TweakValueFloat.m_Set("Keyboard", "ShiftActive", 0.0F);
		}
		
		bb_std_lang.print(txt);
		
		return 0;
	}
}
