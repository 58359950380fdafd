/*
 * Singleton catalogue listener that passes every delivered file ending in .snds to the audio
 * manager's DLC parser. Files are handled the same way whether they arrive through the normal or
 * the safe-mode ready callback, and index and failure notices are ignored. m_Setup registers the
 * listener with the catalogue manager.
 */
package uk.seltedor.freestory;

class c_AudioListener implements c_CatalogueListener{
	static c_AudioListener m_instance;
	public final c_AudioListener m_AudioListener_new(){
		return this;
	}
	public static c_AudioListener m_Get(){
		if(m_instance==null){
			m_instance=new c_AudioListener().m_AudioListener_new();
		}
		return m_instance;
	}
	public static int m_Setup(){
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
		String[] t_fileList=t_files;
		int t_i=0;
		while(t_i<bb_std_lang.length(t_fileList)){
			String t_f=t_fileList[t_i];
			t_i=t_i+1;
			// Matching files are parsed in list order. Other files are skipped, and a name listed
			// twice is parsed twice.
			if(t_f.endsWith(".snds")){
				c_AudioManager.m_Get().p_ParseDLC(t_f);
			}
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
