/*
 * Catalogue listener that reacts only to file-delivery events; every other callback does nothing
 * and returns 0. Each delivered ".loc" file is read as a tab-separated table whose first row names
 * the columns. Every later row becomes an inner map from column name to cell, stored in m_map
 * under the row's first cell. m_key holds the current language key that c_TLocale.m_SetUp writes,
 * such as "en_m".
 */
package uk.seltedor.freestory;

class c_TLocaleListener implements c_CatalogueListener {
	public c_TLocaleListener() {
	}
	public final int p_Priority() { return 0;}
	public final int p_CatalogueIndexReady(String p_remotePath,String[] p_index) {
		return 0;
	}
	public final int p_CatalogueFilesReady(String p_remotePath,String[] p_files,boolean[] p_newFiles) {
		String[] bb_std_lang_newline_0=p_files;
		int bb_std_lang_index_0=0;
		while(bb_std_lang_index_0<bb_std_lang.length(bb_std_lang_newline_0)) {
			String p_file=bb_std_lang_newline_0[bb_std_lang_index_0];
			bb_std_lang_index_0+=1;
			if(p_file.endsWith(".loc")) {
				String[] p_lines=bb_std_lang.split(bb_app.g_LoadString(c_CatalogueManager.m_assetsPath+p_file),"\n");
				String[] p_header=bb_std_lang.split(p_lines[0],"\t");
				for(int p_i=1;p_i<bb_std_lang.length(p_lines);p_i=p_i+1) {
					String[] p_elements=bb_std_lang.split(p_lines[p_i],"\t");
					c_StringMap6 p_language=new c_StringMap6().m_StringMap_new();
					// A row whose first cell repeats an earlier one replaces that earlier inner
					// map.
					m_map.p_Set30(p_elements[0],p_language);
					// Column 0 is the row key, so inner entries start at column 1 and are named by
					// the header cell in the same position.
					for(int p_j=1;p_j<bb_std_lang.length(p_elements);p_j=p_j+1) {
						p_language.p_Set9(p_header[p_j],p_elements[p_j]);
					}
				}
			}
		}
		return 0;
	}
	public final int p_CatalogueSafeModeFilesReady(String[] p_files) {
		return 0;
	}
	public final int p_CatalogueIndexFail(String p_remotePath) {
		return 0;
	}
	public final int p_CatalogueFilesFail(String p_remotePath) {
		return 0;
	}
	/**
	 * Used without a null check, so it must already hold a map before any ".loc" file is
	 * delivered.
	 */
	static c_StringMap20 m_map;
	static String m_key;
}
