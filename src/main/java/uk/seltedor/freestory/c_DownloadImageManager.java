/*
 * A static registry of image definitions by id, in which the first definition added for an id is
 * kept.
 */
package uk.seltedor.freestory;

class c_DownloadImageManager{
	static c_StringMap44 m_downloadedImages;
	final static public void m_AddDefinition(String t_id,c_DownloadImageDefinition t_def){
		if(!m_downloadedImages.p_Contains(t_id)){
			m_downloadedImages.p_Add56(t_id,t_def);
		}
	}
	final static public c_DownloadImageDefinition m_GetDefinition(String t_id){
		return m_downloadedImages.p_Get(t_id);
	}
}
