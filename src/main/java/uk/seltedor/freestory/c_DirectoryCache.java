/*
 * Holds a directory listing; Dirty2 replaces the cached file names by reloading the listing of
 * m_fixedpath.
 */
package uk.seltedor.freestory;

class c_DirectoryCache{
	String m_path="";
	String m_fixedpath="";
	String[] m_files=bb_std_lang.emptyStringArray;
	public c_DirectoryCache m_DirectoryCache_new(){
		return this;
	}
	public int p_Dirty2(){
		this.m_files=bb_filesystem.g_LoadDir(this.m_fixedpath,false,false);
		return 0;
	}
}
