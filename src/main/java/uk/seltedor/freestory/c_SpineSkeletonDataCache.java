package uk.seltedor.freestory;

/**
 * Skeleton data by name, imported once from the file of that name in the spinary folder and shared
 * by every skeleton made from it until a flush.
 */
class c_SpineSkeletonDataCache{
	static c_PathStack m_spinaryfolder;
	static c_StringMap26 m_cache;
	public static c_SpineSkeletonData m_Get(String t_name,c_SpineFileLoader t_loader){
		c_SpineSkeletonData t_data=m_cache.p_Get(t_name);
		if(t_data==null){
			t_data=c_Spinary.m_Imprt(m_spinaryfolder.p_FindFile(t_name));
			if(t_data==null){
				throw new c_SpineException().m_SpineException_new("Skeleton data not found: "+t_name);
			}
			m_cache.p_Set(t_name,t_data);
		}
		return t_data;
	}
	public static int m_Flush(){
		m_cache.p_Clear();
		return 0;
	}
}
