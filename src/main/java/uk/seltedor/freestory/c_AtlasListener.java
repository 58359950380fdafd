/*
 * Singleton catalogue listener that reacts to newly available files. Every file ending in the key
 * suffix is loaded as an atlas key file, looked up through the atlas path. After the whole list
 * has been scanned, it marks screen and shell requirements dirty and refreshes the atlas manager.
 * Both the normal and safe-mode ready callbacks go through p_ProcessFiles, while the index and
 * failure callbacks do nothing.
 */
package uk.seltedor.freestory;

class c_AtlasListener implements c_CatalogueListener{
	static c_AtlasListener m_instance;
	String m_keyFileSuffix=".key";
	public final c_AtlasListener m_AtlasListener_new(){
		return this;
	}
	/**
	 * The single shared instance is created lazily, on the first call.
	 */
	public static c_AtlasListener m_Get(){
		if(m_instance==null){
			m_instance=new c_AtlasListener().m_AtlasListener_new();
		}
		return m_instance;
	}
	public static int m_Setup(){
		// This registration must happen before any catalogue callbacks can reach the listener.
		c_CatalogueManager.m_Get().p_AddListener(m_Get());
		return 0;
	}
	public final int p_Priority(){
		return 1;
	}
	public final int p_CatalogueIndexReady(String t_name,String[] t_files){
		return 0;
	}
	public final int p_ProcessFiles(String[] t_files){
		boolean t_refresh=false;
		String[] t_fileList=t_files;
		int t_i=0;
		while(t_i<bb_std_lang.length(t_fileList)){
			String t_f=t_fileList[t_i];
			t_i=t_i+1;
			if(t_f.endsWith(m_keyFileSuffix)){
				c_AtlasManager.m_LoadKeyFile(c_AtlasManager.m_atlasesPath.p_FindFile(t_f));
				t_refresh=true;
			}
		}
		// The refresh runs once per batch, not once per key file. An empty list, or one with no
		// key files, triggers no refresh at all.
		if(t_refresh){
			bb_screen_framework.g_DirtyAllScreenRequirements();
			bb_strata_framework.g_DirtyAllShellRequirements();
			c_AtlasManager.m_Refresh();
		}
		return 0;
	}
	public final int p_CatalogueFilesReady(String t_name,String[] t_files,boolean[] t_fileIsNew){
		p_ProcessFiles(t_files);
		return 0;
	}
	public final int p_CatalogueSafeModeFilesReady(String[] t_files){
		p_ProcessFiles(t_files);
		return 0;
	}
	public final int p_CatalogueIndexFail(String t_name){
		return 0;
	}
	public final int p_CatalogueFilesFail(String t_name){
		return 0;
	}
}
