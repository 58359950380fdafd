/*
 * Game hooks and setup steps. It picks the database and story folders from a version string and
 * chooses a language by matching the device code against a tab-separated table. It also registers
 * the GUI shells and drives a render pitch tweak that g_Resume sets to 2 and each g_PostRender
 * lowers by 1 while positive. Several hooks have empty bodies.
 */
package uk.seltedor.freestory;

class bb_GSApp {
	public static String g_GSGetDatabaseVersion() {
		return "2.01";
	}

	public static void g_GSUpdateDatabaseFolder(String t_version) {
		// Removes every "v" and ".", keeps at most three characters, and uses "0" if nothing is
		// left. Example: "v1.95" gives 195, so the database folder becomes "v2015c" and the story
		// folder "v1"; "v2.01" gives 201 and story folder "v2".
		String t_v = bb_std_lang.replace(
				bb_std_lang.replace(t_version, "v", ""), ".", "");
		if (t_v.length() > 3) {
			t_v = bb_std_lang.slice(t_v, 0, 3);
		}
		if (t_v.length() < 1) {
			t_v = "0";
		}
		int t_verNumber = bb_numberparser.g_TryStrToInt(t_v);
		bb_std_lang
				.print("UpdateDatabaseFolder: version:S = " + t_version
						+ " version:I = " + String.valueOf(t_verNumber));
		// Below 190 the database folder keeps whatever value it already had.
		if (t_verNumber >= 190) {
			FreeStoryGlobals.g_gDatabaseFolder = "v2015c";
		}
		if (t_verNumber >= 201) {
			FreeStoryGlobals.g_gStoryFolder = "v2";
		} else {
			FreeStoryGlobals.g_gStoryFolder = "v1";
		}
		bb_various.g_Applog("gDatabaseFolder = " + FreeStoryGlobals.g_gDatabaseFolder);
		bb_various.g_Applog("gStoryFolder = " + FreeStoryGlobals.g_gStoryFolder);
	}

	public static void g_GSSetupHatch() {

	}

	public static boolean g_GSSetLanguageFromDevice() {
		String[] t_deviceCodeSplit;
		String[] t_fileSplit;
		String[] t_langCodeSplit;
		boolean t_Response = false;
		int t_langDeviceType = 1;
		String t_deviceCode = bb_graphics.g_GetLanguageCode();
		t_deviceCodeSplit = bb_std_lang.emptyStringArray;
		// The device code is split on "_" first, then on "-", and otherwise stays whole; "en-GB"
		// becomes ["en","GB"].
		if (t_deviceCode.indexOf("_") != -1) {
			t_deviceCodeSplit = bb_std_lang.split(t_deviceCode, "_");
		} else {
			if (t_deviceCode.indexOf("-") != -1) {
				t_deviceCodeSplit = bb_std_lang.split(t_deviceCode, "-");
			} else {
				t_deviceCodeSplit = bb_std_lang.stringArray(1);
				t_deviceCodeSplit[0] = t_deviceCode;
			}
		}
		String[] t_codeFile = bb_std_lang.split(bb_app
				.g_LoadString("MyData/Languages/DeviceLanguageCodes.txt"),
				"\n");
		// skip the header line
		t_codeFile = (String[]) bb_std_lang.sliceArray(t_codeFile, 1);
		t_codeFile = t_codeFile;
		for (int t_i = 0; t_i <= bb_std_lang.length(t_codeFile) - 1; t_i = t_i
				+ 1) {
			t_fileSplit = bb_std_lang.split(t_codeFile[t_i], "\t");
			// Rows with fewer than two tab-separated columns are skipped.
			if (bb_std_lang.length(t_fileSplit) > 1) {
				t_langCodeSplit = bb_std_lang.split(
						t_fileSplit[t_langDeviceType], "_");
				// Column 1 holds the row's code, column 0 the language number and column 3 the
				// distance, and the first matching row wins. A row code with a region needs both
				// parts to match the device. A row code without one matches on language alone, so
				// "en" fits "en_GB", but a row "en_GB" never matches a device code with no region.
				if (bb_std_lang.length(t_langCodeSplit) > 1
						&& bb_std_lang.length(t_deviceCodeSplit) > 1
						&& t_langCodeSplit[0].compareTo(t_deviceCodeSplit[0]) == 0
						&& t_langCodeSplit[1].compareTo(t_deviceCodeSplit[1]) == 0) {
					c_TPlayer.m_opLanguage = bb_numberparser
							.g_TryStrToInt(t_fileSplit[0]);
					c_TPlayer.m_opDistance = bb_numberparser
							.g_TryStrToInt(t_fileSplit[3]);
					break;
				} else {
					if (bb_std_lang.length(t_langCodeSplit) == 1
							&& t_langCodeSplit[0].compareTo(t_deviceCodeSplit[0]) == 0) {
						c_TPlayer.m_opLanguage = bb_numberparser
								.g_TryStrToInt(t_fileSplit[0]);
						c_TPlayer.m_opDistance = bb_numberparser
								.g_TryStrToInt(t_fileSplit[3]);
						break;
					}
				}
			}
		}
		// The result reads m_opLanguage as it stands, so a value other than -1 set before this
		// call also returns true.
		if (c_TPlayer.m_opLanguage != -1) {
			t_Response = true;
		}
		return t_Response;
	}

	public static void g_GSRegisterScreenClasses() {

	}

	public static void g_GSSetUpGUI() {
		//---- set up sound configuration
		c_GUIInterface.m_Get().p_LoadSoundConfig("Sounds.txt", ".mp3");
		c_GUIInterface.m_Get().p_AddShell("GameScreen", false, "", 0, 0);
		c_GUIInterface.m_Get().p_AddShell("HUD", false, "", 0, 0);
		c_GUIInterface.m_Get().p_AddShell("Ticker", false, "", 0, 0);
		c_GUIInterface.m_Get().p_AddShell("Tutorial", false, "", 0, 0);
		c_GUIInterface.m_Get().p_AddShell("ShopOverlay", false, "", 0, 0);
		c_GUIInterface.m_Get().p_AddShell("Overlay", false, "", 0, 0);
		c_GUIInterface.m_Get().p_AddShell("PurchaseOverlay", false, "", 0, 0);
		// Console and FrameRate are the only shells added with true as the second argument.
		c_GUIInterface.m_Get().p_AddShell("Console", true, "", 0, 0);
		c_GUIInterface.m_Get().p_AddShell("FrameRate", true, "", 0, 0);
	}

	public static void g_Create() {

	}

	public static void g_PreUpdate() {
		c_TScreen_Options.m_UpdateRestore();

	}

	public static void g_PostUpdate() {
	}

	public static void g_PreRender() {
	}

	public static void g_PostRender() {
		c_TweakValueFloat t_tvf = c_TweakValueFloat.m_Get("Pitch",
				"RenderPitch");
		if (t_tvf != null) {
			// After g_Resume sets 2, two post-render passes bring it to 1 and then 0, and it stays
			// at 0 from then on.
			if (t_tvf.m_value > 0.0F) {
				t_tvf.m_value = t_tvf.m_value - 1.0F;
			}
		}
	}

	public static void g_Setup() {

	}

	public static void g_Suspend() {

	}

	public static void g_Resume() {
		c_TweakValueFloat t_tvf = c_TweakValueFloat.m_Get("Pitch",
				"RenderPitch");
		if (t_tvf != null) {
			t_tvf.m_value = 2.0F;
		}
	}

	public static void g_Close() {

	}

}
