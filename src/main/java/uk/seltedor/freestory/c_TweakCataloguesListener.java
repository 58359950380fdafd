/*
 * Records catalogue loading progress as float tweaks, one per catalogue name, in the category
 * named by m_CataloguesStr. The singleton from m_Get registers itself with the catalogue manager
 * in p_Setup, and each callback then stores a status: 1 when the index is ready, 2 when the files
 * are ready, -1 when the index fails, -2 when the files fail, and 0 when the catalogue is first
 * registered or requested. The files-ready callbacks, including the safe-mode one, also load every
 * file whose name starts with "TWEAK_" as extra tweaks.
 */
package uk.seltedor.freestory;

class c_TweakCataloguesListener implements c_CatalogueListener
{
	public final c_TweakCataloguesListener m_TweakCataloguesListener_new() {
		return this;
	}

	/**
	 * Category name used for every status tweak; nothing in this class assigns it, so it must be
	 * set before any callback runs.
	 */
	static String m_CataloguesStr;
	static c_TweakCataloguesListener m_instance;

	public static c_TweakCataloguesListener m_Get() {
		if(m_instance == null) {
			m_instance = new c_TweakCataloguesListener().m_TweakCataloguesListener_new();
		}
		return m_instance;
	}

	public final int p_Setup() {
		c_CatalogueManager.m_Get().p_AddListener(m_Get());
		return 0;
	}

	public final int p_Priority() {
		return 2;
	}

	/**
	 * An existing tweak is updated in place; otherwise a new game variable holding the value is
	 * added. GetOrAddCategory creates the category on first use.
	 */
	public final int p_SetTweak(String t_catalogue, float t_value) {
		c_TweakCategory t_tc = c_Tweaks.m_GetOrAddCategory(m_CataloguesStr);
		if(t_tc.m_tweaks.p_Contains(t_catalogue)) {
			c_TweakValueFloat.m_Set(m_CataloguesStr, t_catalogue, t_value);
		} else {
			c_GameVariable t_t = new c_GameVariable().m_GameVariable_new2();
			t_t.m_value = t_value;
			t_tc.m_tweaks.p_Add8(t_catalogue, t_t);
		}
		return 0;
	}

	public final int p_CatalogueIndexReady(String t_name, String[] t_files) {
		bb_std_lang.print("TCL - CatalogueIndexReady: " + t_name);
		p_SetTweak(t_name, 1.0f);
		return 0;
	}

	public final int p_ProcessFiles(String[] t_files) {
		String[] t_list = t_files;
		int t_index = 0;
		// Files are handled in array order, and the prefix match is case-sensitive.
		while(t_index < bb_std_lang.length(t_list)) {
			String t_f = t_list[t_index];
			t_index = t_index + 1;
			if(t_f.startsWith("TWEAK_")) {
				c_Tweaks.m_LoadExtraTweaks(t_f);
			}
		}
		return 0;
	}

	public final int p_CatalogueFilesReady(String t_name, String[] t_files, boolean[] t_fileIsNew) {
		bb_std_lang.print("TCL - CatalogueFilesReady: " + t_name);
		p_SetTweak(t_name, 2.0f);
		p_ProcessFiles(t_files);
		return 0;
	}

	public final int p_CatalogueSafeModeFilesReady(String[] t_files) {
		p_ProcessFiles(t_files);
		return 0;
	}

	public final int p_CatalogueIndexFail(String t_name) {
		bb_std_lang.print("TCL - CatalogueIndexFail: " + t_name);
		p_SetTweak(t_name, -1.0f);
		return 0;
	}

	public final int p_CatalogueFilesFail(String t_name) {
		bb_std_lang.print("TCL - CatalogueFilesFail: " + t_name);
		p_SetTweak(t_name, -2.0f);
		return 0;
	}

	/**
	 * Adds the tweak with 0 only when it is absent, so a status already recorded by a callback is
	 * never reset.
	 */
	public final int p_RegisterTweakOnce(String t_catalogue) {
		c_TweakCategory t_tc = c_Tweaks.m_GetOrAddCategory(m_CataloguesStr);
		if(!t_tc.m_tweaks.p_Contains(t_catalogue)) {
			c_GameVariable t_t = new c_GameVariable().m_GameVariable_new2();
			t_t.m_value = 0.0f;
			t_tc.m_tweaks.p_Add8(t_catalogue, t_t);
		}
		return 0;
	}

	public final int p_SetTweakRequestCatalogue(String t_name) {
		c_TweakCategory t_tc = c_Tweaks.m_GetOrAddCategory(m_CataloguesStr);
		// Has the same effect as p_RegisterTweakOnce, but tests for absence by getting null from
		// the map.
		c_TweakValue t_tvf = t_tc.m_tweaks.p_Get(t_name);
		if(t_tvf == null) {
			c_GameVariable t_t = new c_GameVariable().m_GameVariable_new2();
			t_t.m_value = 0.0f;
			t_tc.m_tweaks.p_Add8(t_name, t_t);
		}
		return 0;
	}

	public final int p_SetTweakRequestAssets(String t_name) {
		return 0;
	}
}
