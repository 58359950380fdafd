package uk.seltedor.freestory;

/**
 * The story file's records by id, each record's cells as the story parser read them, kept in id
 * order.
 */
class StoryArgsMap{
	java.util.TreeMap<String,String[]> m_map=new java.util.TreeMap<String,String[]>();
	public final StoryArgsMap m_StringMap_new(){
		return this;
	}
	public final boolean p_Contains(String t_key){
		return m_map.containsKey(t_key);
	}
	public final String[] p_Get(String t_key){
		return m_map.get(t_key);
	}
	public final boolean p_Set36(String t_key,String[] t_value){
		return m_map.put(t_key,t_value)==null;
	}
	public final StoryArgsMap p_Keys(){
		return this;
	}
	public final KeyEnumerator p_ObjectEnumerator(){
		return new KeyEnumerator().m_KeyEnumerator_new(m_map.keySet().iterator());
	}
}
