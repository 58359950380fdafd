/*
 * Keeps one named catalogue's asset list and tracks which of its files changed in a download. The
 * list is read from the catalogue's index text file under the manager's shared assets path.
 * Entries marked for deletion are then removed from the device. Each file's time is recorded
 * before a download and compared afterwards. Calls must run in this order: LoadFileNamesFromIndex,
 * then RemoveUnwantedAssets and UpdateFileTimeStamps, then UpdateNewFilesState. The last step
 * matches timestamps to m_files by position.
 */
package uk.seltedor.freestory;

class c_Catalogue{
	// 0 = no index, 1 = has index, 2 = has index and files, -1 = request failed
	int m_state=0;
	String m_name="";
	String[] m_files=bb_std_lang.emptyStringArray;
	int[] m_fileTimeStamps=bb_std_lang.emptyIntArray;
	boolean[] m_fileIsNew=bb_std_lang.emptyBoolArray;
	// Entries prefixed with "#DEL " are removed from the device and dropped from the list
	public final int p_RemoveUnwantedAssets(){
		int t_filesCount=bb_std_lang.length(m_files);
		// Compacts in place, with t_t counting kept entries. For example, [a, "#DEL b", c] becomes
		// [a, c], and "b" (sliced after the 5-character prefix) is removed from the device.
		int t_t=0;
		for(int t_i=0;t_i<t_filesCount;t_i=t_i+1){
			if(m_files[t_i].startsWith("#DEL ")){
				c_DLCService.m_RemoveAsset(bb_std_lang.slice(m_files[t_i],5));
			}else{
				m_files[t_t]=m_files[t_i];
				t_t+=1;
			}
		}
		if(t_t<bb_std_lang.length(m_files)){
			m_files=bb_std_lang.resize(m_files,t_t);
		}
		return 0;
	}
	public final int p_UpdateFileTimeStamps(){
		int t_filesCount=bb_std_lang.length(m_files);
		// Allocated fresh at the list's current length, so each timestamp lines up with the file
		// at the same position.
		m_fileTimeStamps=new int[t_filesCount];
		bb_catalogue.g_CataloguePrint("UpdateFileTimeStamps start");
		for(int t_i=0;t_i<t_filesCount;t_i=t_i+1){
			String t_filePath=c_CatalogueManager.m_assetsPath+m_files[t_i];
			m_fileTimeStamps[t_i]=bb_filesystem.g_FileTime(t_filePath);
			bb_catalogue.g_CataloguePrint(" "+m_files[t_i]+" Timestamp : "+String.valueOf(m_fileTimeStamps[t_i]));
		}
		return 0;
	}
	/**
	 * Blank lines and lines starting with "//" are not file names.
	 */
	public final boolean p_IsValidFileLine(String t_line){
		if(t_line.length()==0 || t_line.startsWith("//")){
			return false;
		}
		return true;
	}
	public final int p_LoadFileNamesFromIndex(){
		String t_filePath=c_CatalogueManager.m_assetsPath+m_name+".txt";
		String t_file=bb_app.g_LoadString(t_filePath);
		bb_catalogue.g_CataloguePrint("Populate file list from "+t_filePath);
		// A failed load is only logged, and parsing continues with whatever text came back.
		if(t_file.compareTo("")==0){
			bb_std_lang.print("Error! Could not open "+t_filePath+" to load asset list");
		}
		// The first pass strips CR, trims in place and counts valid lines so m_files gets the
		// exact size. The second pass copies the already-cleaned lines.
		String[] t_rawFiles=bb_std_lang.split(t_file,"\n");
		int t_validCount=0;
		for(int t_i=0;t_i<bb_std_lang.length(t_rawFiles);t_i=t_i+1){
			t_rawFiles[t_i]=bb_std_lang.replace(t_rawFiles[t_i],"\r","");
			t_rawFiles[t_i]=t_rawFiles[t_i].trim();
			if(p_IsValidFileLine(t_rawFiles[t_i])){
				t_validCount+=1;
			}
		}
		bb_catalogue.g_CataloguePrint("Full populated asset list:  ");
		m_files=bb_std_lang.stringArray(t_validCount);
		int t_filesI=0;
		for(int t_i=0;t_i<bb_std_lang.length(t_rawFiles);t_i=t_i+1){
			if(p_IsValidFileLine(t_rawFiles[t_i])){
				m_files[t_filesI]=t_rawFiles[t_i];
				t_filesI+=1;
				bb_catalogue.g_CataloguePrint("  "+t_rawFiles[t_i]);
			}
		}
		return 0;
	}
	public final int p_UpdateNewFilesState(){
		int t_filesCount=bb_std_lang.length(m_files);
		m_fileIsNew=new boolean[t_filesCount];
		bb_catalogue.g_CataloguePrint("UpdateNewFilesState start");
		for(int t_i=0;t_i<t_filesCount;t_i=t_i+1){
			String t_filePath=c_CatalogueManager.m_assetsPath+m_files[t_i];
			int t_time=bb_filesystem.g_FileTime(t_filePath);
			// A different time, including one for a file absent before the download, marks the
			// file as new.
			if(t_time==m_fileTimeStamps[t_i]){
				m_fileIsNew[t_i]=false;
			}else{
				m_fileIsNew[t_i]=true;
			}
			bb_catalogue.g_CataloguePrint(" "+m_files[t_i]+" is new? : "+String.valueOf((m_fileIsNew[t_i])?1:0));
		}
		return 0;
	}
	public final c_Catalogue m_Catalogue_new(String t_nam){
		m_state=0;
		m_name=t_nam;
		return this;
	}
	public final c_Catalogue m_Catalogue_new2(){
		return this;
	}
}
